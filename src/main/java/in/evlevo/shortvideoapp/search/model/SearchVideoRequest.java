/*
 * Holds the body of a video search request: Gson writes keyword, phone_id and user_id under those
 * JSON names, and @Expose keeps them in the output when the Gson instance filters on that
 * annotation.
 */
package in.evlevo.shortvideoapp.search.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SearchVideoRequest {

    @SerializedName("keyword")
    @Expose
    private String mKeyword;

    @SerializedName("phone_id")
    @Expose
    private int phoneId;

    @SerializedName("user_id")
    @Expose
    private int userId;

    public String getKeyword() {
        return mKeyword;
    }

    public int getPhoneId() {
        return phoneId;
    }

    public int getUserId() {
        return userId;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public void setPhoneId(int phoneId) {
        this.phoneId = phoneId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
