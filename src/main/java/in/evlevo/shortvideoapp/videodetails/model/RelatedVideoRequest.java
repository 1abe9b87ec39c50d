/*
 * Request body for fetching related videos: a video id, a phone id and a user id, which Gson
 * writes under the keys v_id, phone_id and user_id.
 */
package in.evlevo.shortvideoapp.videodetails.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RelatedVideoRequest {

    @SerializedName("v_id")
    @Expose
    private int mVId;

    @SerializedName("phone_id")
    @Expose
    private int phoneId;

    @SerializedName("user_id")
    @Expose
    private int userId;

    public int getPhoneId() {
        return phoneId;
    }

    public int getUserId() {
        return userId;
    }

    public int getVId() {
        return mVId;
    }

    public void setPhoneId(int phoneId) {
        this.phoneId = phoneId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVId(int vId) {
        this.mVId = vId;
    }
}
