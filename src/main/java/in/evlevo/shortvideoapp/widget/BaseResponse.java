/*
 * Gson fills both fields from the reply. A missing status key leaves false, and a missing message
 * key leaves null.
 */
package in.evlevo.shortvideoapp.widget;

import com.google.gson.annotations.SerializedName;

/**
 * The status and message every server reply carries.
 */
public class BaseResponse {
    @SerializedName("status")
    private boolean mStatus;

    @SerializedName("message")
    private String mMessage;

    public boolean getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }
}
