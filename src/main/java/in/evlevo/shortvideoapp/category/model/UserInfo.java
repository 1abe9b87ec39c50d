/*
 * Serializable record of one user that Gson reads from the keys email, id, name and user_img, with
 * the id kept as a String, not a number. VideoResponse.VideoModel holds a list of these, and being
 * Serializable lets them travel inside that serializable model.
 */
package in.evlevo.shortvideoapp.category.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserInfo implements Serializable {
    @SerializedName("email")
    private String mEmail;
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("user_img")
    private String mUserImg;

    public String getmEmail() {
        return mEmail;
    }

    public String getmId() {
        return mId;
    }

    public String getmName() {
        return mName;
    }

    public String getmUserImg() {
        return mUserImg;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmUserImg(String mUserImg) {
        this.mUserImg = mUserImg;
    }
}
