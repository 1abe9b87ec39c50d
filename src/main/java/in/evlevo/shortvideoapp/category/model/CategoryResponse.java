/*
 * Holds a category list and a language list that Gson fills from the JSON keys "category" and
 * "language", on top of the fields inherited from BaseResponse. Language is a static nested class
 * ordered by name without regard to case, so Collections.sort on the language list gives
 * alphabetical order. Category is a non-static inner class, so each instance belongs to an
 * enclosing CategoryResponse.
 */
package in.evlevo.shortvideoapp.category.model;

import in.evlevo.shortvideoapp.widget.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Category List Response
 */

public class CategoryResponse extends BaseResponse {
    @SerializedName("category")
    private List<Category> mCategory;
    @SerializedName("language")
    private List<Language> mLanguage;

    public List<Category> getCategory() {
        return mCategory;
    }

    public List<Language> getLanguage() {
        return mLanguage;
    }

    public void setCategory(List<Category> mCategory) {
        this.mCategory = mCategory;
    }

    public void setLanguage(List<Language> mLanguage) {
        this.mLanguage = mLanguage;
    }


    public static class Language implements Comparable<Language> {
        @SerializedName("id")
        private int mLId;
        @SerializedName("value")
        private String mLName;

        public int getLId() {
            return mLId;
        }

        public String getLName() {
            return mLName;
        }

        public void setLId(int mLId) {
            this.mLId = mLId;
        }

        public void setLName(String mLName) {
            this.mLName = mLName;
        }

        @Override
        public int compareTo(Language o) {
            // Compares names ignoring case, so "english" sorts before "Hindi", although plain
            // String order would put every uppercase letter first. A null name on this object
            // throws NullPointerException, and so does compareToIgnoreCase when o has a null name.
            return (mLName).compareToIgnoreCase( o.mLName);
        }
    }

    public class Category {
        @SerializedName("id")
        private int mCId;
        @SerializedName("logo")
        private String mCLogo;
        @SerializedName("name")
        private String mCName;

        public int getCId() {
            return mCId;
        }

        public String getCLogo() {
            return mCLogo;
        }

        public String getCName() {
            return mCName;
        }

        public void setCId(int mCId) {
            this.mCId = mCId;
        }

        public void setCLogo(String mCLogo) {
            this.mCLogo = mCLogo;
        }

        public void setCName(String mCName) {
            this.mCName = mCName;
        }
    }
}
