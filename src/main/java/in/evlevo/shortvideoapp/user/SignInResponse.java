/*
 * Sign-in reply body: status and message come from BaseResponse, and Gson fills Data from the
 * "data" object with the user's name, email, id and image. SignInActivity stores these four values
 * in preferences after a successful sign-in.
 */
package in.evlevo.shortvideoapp.user;

import in.evlevo.shortvideoapp.widget.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class SignInResponse extends BaseResponse {

    @SerializedName("data")
    private Data mData;

    public Data getData() {
        return mData;
    }

    public void setData(Data data) {
        this.mData = data;
    }

    /**
     * All four values are strings, including user_id, so they go straight into
     * PrefsUtils.putString.
     */
    public class Data {

        @SerializedName("username")
        private String mUserName;

        @SerializedName("useremail")
        private String mUserEmail;

        @SerializedName("user_id")
        private String mUserId;

        @SerializedName("user_img")
        private String mUserImg;

        public String getUserEmail() {
            return mUserEmail;
        }

        public String getUserId() {
            return mUserId;
        }

        public String getUserImg() {
            return mUserImg;
        }

        public String getUserName() {
            return mUserName;
        }

        public void setUserEmail(String userEmail) {
            this.mUserEmail = userEmail;
        }

        public void setUserId(String userId) {
            this.mUserId = userId;
        }

        public void setUserImg(String userImg) {
            this.mUserImg = userImg;
        }

        public void setUserName(String userName) {
            this.mUserName = userName;
        }
    }
}
