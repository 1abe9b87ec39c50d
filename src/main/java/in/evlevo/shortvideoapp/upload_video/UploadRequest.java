/*
 * Holds the metadata sent with a video upload: category as an int, and title, language, uploader
 * email, username and size as strings. Gson writes each field under the key given in its
 * SerializedName. The Expose marks keep the fields included when a Gson instance is set to
 * serialize only exposed fields.
 */
package in.evlevo.shortvideoapp.upload_video;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class UploadRequest {

    @Expose
    @SerializedName("u_video_category")
    private int mVCategory;

    @Expose
    @SerializedName("u_video_title")
    private String mVTitle;

    @Expose
    @SerializedName("u_video_language")
    private String mVLanguage;

    @SerializedName("u_video_email")
    @Expose
    private String mVEmail;

    @SerializedName("u_video_username")
    @Expose
    private String mVUserName;

    /**
     * Size is a string, so its format and units are whatever the caller passes to setVSize.
     */
    @Expose
    @SerializedName("u_video_size")
    private String mVSize;

    public int getVCategory() {
        return mVCategory;
    }

    public void setVCategory(int VCategory) {
        this.mVCategory = VCategory;
    }

    public String getVEmail() {
        return mVEmail;
    }

    public void setVEmail(String VEmail) {
        this.mVEmail = VEmail;
    }

    public String getVLanguage() {
        return mVLanguage;
    }

    public void setVLanguage(String VLanguage) {
        this.mVLanguage = VLanguage;
    }

    public String getVSize() {
        return mVSize;
    }

    public void setVSize(String VSize) {
        this.mVSize = VSize;
    }

    public String getVTitle() {
        return mVTitle;
    }

    public void setVTitle(String VTitle) {
        this.mVTitle = VTitle;
    }

    public String getVUserName() {
        return mVUserName;
    }

    public void setVUserName(String VUserName) {
        this.mVUserName = VUserName;
    }
}
