/*
 * Carries one page of videos parsed by Gson: a count from "count" and the video list from "data",
 * plus the BaseResponse fields. Each VideoModel has a type tag that is not in the JSON. Items
 * built by Gson keep TYPE_LIST, while TYPE_LOAD and TYPE_AD mark placeholder rows made with the
 * int constructor, which fill no other field. addAds changes the parsed list in place by slotting
 * TYPE_AD placeholders among the videos, and each call inserts a fresh set, so calling it twice
 * adds ads twice.
 */
package in.evlevo.shortvideoapp.category.model;

import in.evlevo.shortvideoapp.widget.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Category Video List Fetch Response
 */

public class VideoResponse extends BaseResponse {
    @SerializedName("count")
    private int mCount;
    @SerializedName("data")
    private List<VideoModel> mData;

    /**
     * Walks a copy of the list so that inserting into mData neither throws
     * ConcurrentModificationException nor changes the number of passes, which stays at the
     * original size. An ad goes in at each original index that is a non-zero multiple of 3, but
     * every insert shifts later items right, so the gaps shrink: seven videos v0..v6 get ads at
     * indexes 3 and 6, giving v0 v1 v2 AD v3 v4 AD v5 v6. Three or fewer videos get no ad, and a
     * null or empty list is left untouched. mData must be modifiable, as the ArrayList Gson
     * creates is.
     */
    public void addAds() {
        if (mData != null && mData.size() > 0) {
            int index = 0;
            List<VideoModel> videoModels = new ArrayList<>(mData);
            for (VideoModel videoModel : videoModels) {
                if (index != 0 && index % 3 == 0) {
                    mData.add(index, new VideoModel(VideoModel.TYPE_AD));
                }
                index++;
            }
        }
    }

    public int getCount() {
        return mCount;
    }

    public List<VideoModel> getData() {
        return mData;
    }

    public void setCount(int mCount) {
        this.mCount = mCount;
    }

    public void setData(List<VideoModel> mData) {
        this.mData = mData;
    }


    /**
     * One video row, either parsed from a JSON item or a placeholder. It is Serializable, so a
     * whole model, including its UserInfo list, can be put into an Intent or Bundle.
     */
    public static class VideoModel implements Serializable {
        public static final int TYPE_LIST = 1;
        public static final int TYPE_LOAD = 2;
        public static final int TYPE_AD = 3;
        /**
         * Not mapped to any JSON key. Gson calls the no-argument constructor, which sets
         * TYPE_LIST, so parsed items count as list rows.
         */
        private int mType = TYPE_LIST;
        /**
         * Read through isCFVPath, separately from mVPath; the cf_video_url value is kept in
         * mcfVPath.
         */
        @SerializedName("is_cf_video")
        private boolean iscfVPath;
        @SerializedName("download_count")
        private int mDownloadCount;
        @SerializedName("email")
        private String mEmail;
        @SerializedName("like")
        private int mLike;
        @SerializedName("like_count")
        private int mLikeCount;
        @SerializedName("share_count")
        private int mShareCount;
        @SerializedName("status")
        private int mStatus;
        @SerializedName("username")
        private String mUsername;
        @SerializedName("category_name")
        private String mVCategory;
        @SerializedName("id")
        private int mVId;
        @SerializedName("language_name")
        private String mVLanguage;
        @SerializedName("language_id")
        private int mVLanguageId;
        @SerializedName("path")
        private String mVPath;
        @SerializedName("size")
        private String mVSize;
        @SerializedName("thumbnail")
        private String mVThumbnail;
        @SerializedName("title")
        private String mVTitle;
        @SerializedName("video_of_day")
        private int mVVideoOfDay;
        /**
         * Kept as the String the JSON gives, not parsed to a number; the same holds for mVSize.
         */
        @SerializedName("view")
        private String mVView;
        @SerializedName("cf_video_url")
        private String mcfVPath;
        /**
         * UserInfo entries under the userinfo key; null when the key is absent from the item.
         */
        @SerializedName("userinfo")
        private List<UserInfo> userInfo;


        public VideoModel() {
            this(TYPE_LIST);
        }

        /**
         * Sets only the type. Every JSON-backed field keeps its default of 0, false or null, and
         * addAds builds its TYPE_AD placeholders this way.
         */
        public VideoModel(int pType) {
            mType = pType;
        }

        public String getCFVPath() {
            return mcfVPath;
        }

        public int getType() {
            return mType;
        }

        public List<UserInfo> getUserInfo() {
            return userInfo;
        }

        public String getVCategory() {
            return mVCategory;
        }

        public int getVId() {
            return mVId;
        }

        public String getVLanguage() {
            return mVLanguage;
        }

        public int getVLanguageId() {
            return mVLanguageId;
        }

        public String getVPath() {
            return mVPath;
        }

        public String getVSize() {
            return mVSize;
        }

        public String getVThumbnail() {
            return mVThumbnail;
        }

        public String getVTitle() {
            return mVTitle;
        }

        public int getVVideoOfDay() {
            return mVVideoOfDay;
        }

        public String getVView() {
            return mVView;
        }

        public int getmDownloadCount() {
            return mDownloadCount;
        }

        public String getmEmail() {
            return mEmail;
        }

        public int getmLike() {
            return mLike;
        }

        public int getmLikeCount() {
            return mLikeCount;
        }

        public int getmShareCount() {
            return mShareCount;
        }

        public int getmStatus() {
            return mStatus;
        }

        public String getmUsername() {
            return mUsername;
        }

        public boolean isCFVPath() {
            return iscfVPath;
        }

        public void setCFVPath(String mcfVPath) {
            this.mcfVPath = mcfVPath;
        }

        public void setIsCFVPath(boolean iscfVPath) {
            this.iscfVPath = iscfVPath;
        }

        public void setUserInfo(List<UserInfo> userInfo) {
            this.userInfo = userInfo;
        }

        public void setVCategory(String mVCategory) {
            this.mVCategory = mVCategory;
        }

        public void setVId(int mVId) {
            this.mVId = mVId;
        }

        public void setVLanguage(String mVLanguage) {
            this.mVLanguage = mVLanguage;
        }

        public void setVLanguageId(int mVLanguageId) {
            this.mVLanguageId = mVLanguageId;
        }

        public void setVPath(String mVPath) {
            this.mVPath = mVPath;
        }

        public void setVSize(String mVSize) {
            this.mVSize = mVSize;
        }

        public void setVThumbnail(String mVThumbnail) {
            this.mVThumbnail = mVThumbnail;
        }

        public void setVTitle(String mVTitle) {
            this.mVTitle = mVTitle;
        }

        public void setVVideoOfDay(int mVVideoOfDay) {
            this.mVVideoOfDay = mVVideoOfDay;
        }

        public void setVView(String mVView) {
            this.mVView = mVView;
        }

        public void setmDownloadCount(int mDownloadCount) {
            this.mDownloadCount = mDownloadCount;
        }

        public void setmEmail(String mEmail) {
            this.mEmail = mEmail;
        }

        public void setmLike(int mLike) {
            this.mLike = mLike;
        }

        public void setmLikeCount(int mLikeCount) {
            this.mLikeCount = mLikeCount;
        }

        public void setmShareCount(int mShareCount) {
            this.mShareCount = mShareCount;
        }

        public void setmUsername(String mUsername) {
            this.mUsername = mUsername;
        }
    }
}
