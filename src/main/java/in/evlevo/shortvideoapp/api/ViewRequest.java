/*
 * Plain request body that Gson turns into JSON using the snake_case keys given by the annotations;
 * callers fill it through the setters, and the getters expose the same five values.
 */
package in.evlevo.shortvideoapp.api;

import com.google.gson.annotations.SerializedName;

public class ViewRequest {

    /**
     * Unset int fields serialise as 0, and unset Strings are left out because Gson skips nulls by
     * default.
     */
    @SerializedName("video_id")
    private int mVideoId;

    @SerializedName("phone_id")
    private String mPhoneId;

    @SerializedName("user_id")
    private int mUserId;

    @SerializedName("value")
    private int mValue;

    @SerializedName("type")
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
