package in.evlevo.shortvideoapp.user;

import in.evlevo.shortvideoapp.widget.BaseResponse;

import unnamed.h11;

public class SignInResponse extends BaseResponse {

    @h11("data")
    private Data mData;

    public Data getData() {
        return mData;
    }

    public void setData(Data data) {
        this.mData = data;
    }

    public class Data {

        @h11("username")
        private String mUserName;

        @h11("useremail")
        private String mUserEmail;

        @h11("user_id")
        private String mUserId;

        @h11("user_img")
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
