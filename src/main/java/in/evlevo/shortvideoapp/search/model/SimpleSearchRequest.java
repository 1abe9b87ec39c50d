package in.evlevo.shortvideoapp.search.model;

import unnamed.h11;
import unnamed.qv;

/**
 * Keyword-only request. mKeyword stays null until setKeyword is called.
 */
public class SimpleSearchRequest {

    @h11("keyword")
    @qv
    private String mKeyword;

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }
}
