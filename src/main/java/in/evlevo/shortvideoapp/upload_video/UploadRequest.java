package in.evlevo.shortvideoapp.upload_video;

import unnamed.h11;
import unnamed.qv;

public class UploadRequest {

    @qv
    @h11("u_video_category")
    private int mVCategory;

    @qv
    @h11("u_video_title")
    private String mVTitle;

    @qv
    @h11("u_video_language")
    private String mVLanguage;

    @h11("u_video_email")
    @qv
    private String mVEmail;

    @h11("u_video_username")
    @qv
    private String mVUserName;

    @qv
    @h11("u_video_size")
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
