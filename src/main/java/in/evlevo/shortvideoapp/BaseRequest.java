package in.evlevo.shortvideoapp;

import unnamed.h11;

/**
 * Plain holder for paging and id fields. Unset ints stay 0, and phoneId stays null until it is
 * set.
 */
public class BaseRequest {
    @h11("page")
    private int mPage;

    @h11("phone_id")
    private String phoneId;

    @h11("user_id")
    private int userId;

    @h11("video_id")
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
