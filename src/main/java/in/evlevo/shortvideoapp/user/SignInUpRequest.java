/*
 * One write-only holder is shared by several calls: each caller sets just the fields its endpoint
 * uses. Gson writes each field under its @SerializedName key, so mUserId goes out as "user_id".
 * There are no getters because only serialization reads the fields.
 */
package in.evlevo.shortvideoapp.user;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-in (email, password), forgot-password (email) and profile update (name, user_id).
 */
public class SignInUpRequest {
    @SerializedName("email")
    private String mEmail;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("name")
    private String mName;

    @SerializedName("user_id")
    private String mUserId;

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }
}
