package in.evlevo.shortvideoapp.search.model;

import unnamed.h11;
import unnamed.qv;

/**
 * Request holder for a keyword search. The keyword is null and both ids are 0 until their setters
 * run.
 */
public class SearchVideoRequest {

    @h11("keyword")
    @qv
    private String mKeyword;

    @h11("phone_id")
    @qv
    private int phoneId;

    @h11("user_id")
    @qv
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
