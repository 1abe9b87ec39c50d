package in.evlevo.shortvideoapp.videodetails.model;

import unnamed.h11;
import unnamed.qv;

/**
 * All three ids are primitive ints, so any that are left unset stay 0 rather than absent.
 */
public class RelatedVideoRequest {

    @h11("v_id")
    @qv
    private int mVId;

    @h11("phone_id")
    @qv
    private int phoneId;

    @h11("user_id")
    @qv
    private int userId;

    public int getPhoneId() {
        return phoneId;
    }

    public int getUserId() {
        return userId;
    }

    public int getVId() {
        return mVId;
    }

    public void setPhoneId(int phoneId) {
        this.phoneId = phoneId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVId(int vId) {
        this.mVId = vId;
    }
}
