/*
 * Request body holding only a keyword, written by Gson as "keyword"; under Gson's default settings
 * a null keyword is omitted.
 */
package in.evlevo.shortvideoapp.search.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SimpleSearchRequest {

    @SerializedName("keyword")
    @Expose
    private String mKeyword;

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }
}
