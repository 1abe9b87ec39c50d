package in.evlevo.shortvideoapp.category.model;

import unnamed.h11;
import unnamed.qv;

/**
 * Video List Request
 */

public class VideoListRequest {
    @h11("c_id")
    @qv
    private int mCId;
    @h11("l_id")
    @qv
    private int mLId;
    @h11("order_by")
    @qv
    private int mOrderBy;
    @h11("page")
    @qv
    private int mPage;
    @h11("sort")
    @qv
    private int mSort;

    /**
     * This is the only reference field, so it stays null until setmPhoneId is called. Every int
     * field here starts at 0.
     */
    @h11("phone_id")
    @qv
    private String mPhoneId;


    /**
     * The explicit 0 is the same as the int default. It changes only when setmUserId is called.
     */
    @h11("user_id")
    @qv
    private int mUserId = 0;

    public int getCId() {
        return mCId;
    }

    public int getLId() {
        return mLId;
    }

    public int getOrderBy() {
        return mOrderBy;
    }

    public int getPage() {
        return mPage;
    }

    public int getSort() {
        return mSort;
    }

    public String getmPhoneId() {
        return mPhoneId;
    }

    public int getmUserId() {
        return mUserId;
    }

    public void setCId(int mCId) {
        this.mCId = mCId;
    }

    public void setLId(int mLId) {
        this.mLId = mLId;
    }

    public void setOrderBy(int mOrderBy) {
        this.mOrderBy = mOrderBy;
    }

    public void setPage(int mPage) {
        this.mPage = mPage;
    }

    public void setSort(int mSort) {
        this.mSort = mSort;
    }

    public void setmPhoneId(String mPhoneId) {
        this.mPhoneId = mPhoneId;
    }

    public void setmUserId(int mUserId) {
        this.mUserId = mUserId;
    }
}
