/*
 * Only setters exist: the object is filled and then turned into JSON by Gson. Gson reads the
 * fields directly under the keys given by @SerializedName, whatever the field names are.
 */
package in.evlevo.shortvideoapp.user;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-up fields, sent as the JSON "user_data" part.
 */
public class RegisterUpRequest {
    @SerializedName("email")
    private String mEmail;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("name")
    private String mName;

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public void setName(String name) {
        this.mName = name;
    }
}
