/*
 * Body of a paged video list request that Gson writes with the keys c_id, l_id, order_by, page,
 * sort, phone_id and user_id. Each field carries @Expose, so it is still written by a Gson built
 * with excludeFieldsWithoutExposeAnnotation. Int fields left unset go out as 0, while an unset
 * phone id stays null, which Gson omits unless it is built with serializeNulls.
 */
package in.evlevo.shortvideoapp.category.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Video List Request
 */

public class VideoListRequest {
    @SerializedName("c_id")
    @Expose
    private int mCId;
    @SerializedName("l_id")
    @Expose
    private int mLId;
    @SerializedName("order_by")
    @Expose
    private int mOrderBy;
    @SerializedName("page")
    @Expose
    private int mPage;
    @SerializedName("sort")
    @Expose
    private int mSort;

    @SerializedName("phone_id")
    @Expose
    private String mPhoneId;


    @SerializedName("user_id")
    @Expose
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
