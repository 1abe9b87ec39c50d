/*
 * Carries a search reply on top of BaseResponse: Gson fills the "data" array into a list of
 * SearchModel entries, each an "id" and "title" pair, which callers read through getSearchData.
 */
package in.evlevo.shortvideoapp.search.model;

import in.evlevo.shortvideoapp.widget.BaseResponse;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchResponse extends BaseResponse {

    /**
     * Being Serializable, a single entry can be passed as an Intent or Bundle extra.
     */
    public static class SearchModel implements Serializable {
        @SerializedName("id")
        private int mTId;

        @SerializedName("title")
        private String mTTitle;

        public int getTId() {
            return mTId;
        }

        public String getTTitle() {
            return mTTitle;
        }

        public void setTId(int id) {
            this.mTId = id;
        }

        public void setTTitle(String title) {
            this.mTTitle = title;
        }
    }

    @SerializedName("data")
    private List<SearchModel> mSearchData;

    public List<SearchModel> getSearchData() {
        return mSearchData;
    }

    public void setSearchData(List<SearchModel> searchData) {
        this.mSearchData = searchData;
    }
}
