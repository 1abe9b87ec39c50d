package in.evlevo.shortvideoapp;

import com.google.gson.annotations.SerializedName;

/**
 * Plain holder for paging and id fields. Unset ints stay 0, and phoneId stays null until it is
 * set.
 */
public class BaseRequest {
    @SerializedName("page")
    private int mPage;

    @SerializedName("phone_id")
    private String phoneId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("video_id")
    private int videoId;

    public int getPage() {
        return this.mPage;
    }

    public String getPhoneId() {
        return this.phoneId;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getVideoId() {
        return this.videoId;
    }

    public void setPage(int i) {
        this.mPage = i;
    }

    public void setPhoneId(String str) {
        this.phoneId = str;
    }

    public void setUserId(int i) {
        this.userId = i;
    }

    public void setVideoId(int i) {
        this.videoId = i;
    }
}
