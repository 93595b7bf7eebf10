/*
 * Carries one page of circle hits to the screen. count keeps the server's total as text.
 * getListSearchResult hands out the list itself.
 */
package com.huawei.it.xinsheng.app.search2.bean;

import java.util.ArrayList;

/**
 * Parsed circle search page. The list starts empty, because the parser sets it only for a code 1
 * reply with a result array and callers addAll from it without a check.
 */
public class CircleSearchResultObject {
    private String count = "";
    private ArrayList<CircleCenterSearchResult> listSearchResult = new ArrayList<CircleCenterSearchResult>();

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<CircleCenterSearchResult> getListSearchResult() {
        return listSearchResult;
    }

    /**
     * Replaces the list whole; a null here would remove the empty default that callers rely on.
     */
    public void setListSearchResult(ArrayList<CircleCenterSearchResult> listSearchResult) {
        this.listSearchResult = listSearchResult;
    }
}
