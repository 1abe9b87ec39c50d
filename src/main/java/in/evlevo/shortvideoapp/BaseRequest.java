/*
 * Plain data holder that Gson maps to and from JSON. It carries a page number, a phone id, a user
 * id and a video id, each tied to the snake_case key in its annotation. Int fields left unset
 * serialize as 0, and a default Gson leaves out a null phone id.
 */
package in.evlevo.shortvideoapp;

import com.google.gson.annotations.SerializedName;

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

    public void setPage(int page) {
        this.mPage = page;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
