package in.evlevo.shortvideoapp.api;

import unnamed.h11;

/**
 * Nothing sets defaults, so fields left unset stay 0 for the ints and null for the Strings when
 * this object is serialized.
 */
public class ViewRequest {

    @h11("video_id")
    private int mVideoId;

    @h11("phone_id")
    private String mPhoneId;

    @h11("user_id")
    private int mUserId;

    @h11("value")
    private int mValue;

    @h11("type")
    private String mType;

    public String getPhoneId() {
        return mPhoneId;
    }

    public String getType() {
        return mType;
    }

    public int getVideoId() {
        return mVideoId;
    }

    public int getmUserId() {
        return mUserId;
    }

    public int getmValue() {
        return mValue;
    }

    public void setmUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public void setmValue(int mValue) {
        this.mValue = mValue;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setPhoneId(String mPhoneId) {
        this.mPhoneId = mPhoneId;
    }

    public void setVideoId(int mVideoId) {
        this.mVideoId = mVideoId;
    }

}
