/*
 * Carries one page of forum hits. count keeps the server's total as text. setListSearchResult
 * swaps the list whole, so a null argument would remove the empty default.
 */
package com.huawei.it.xinsheng.app.search2.bean;

import java.util.ArrayList;

/**
 * Parsed forum search page. The list starts empty, because the parser sets it only for a code 1
 * reply with a result array and callers addAll from it without a check.
 */
public class SearchResultObject {
    private String count = "";
    private ArrayList<SearchResult> listSearchResult = new ArrayList<SearchResult>();

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<SearchResult> getListSearchResult() {
        return listSearchResult;
    }

    public void setListSearchResult(ArrayList<SearchResult> listSearchResult) {
        this.listSearchResult = listSearchResult;
    }
}
