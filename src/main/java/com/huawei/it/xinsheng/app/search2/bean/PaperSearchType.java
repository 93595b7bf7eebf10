/*
 * Passed between the paper search screens as a Serializable extra. sortId is a comma list such as
 * "1,4", which the advanced screen splits into its type boxes. searchScale starts as "0", and
 * userId and uid have setters only.
 */
package com.huawei.it.xinsheng.app.search2.bean;

import java.io.Serializable;

/**
 * Criteria of one paper search. It travels to the advanced search screen and back as an Intent
 * extra. searchType starts as "1", the normal search; "0" limits to replies and "2" is the advanced
 * search. Text fields start as "" because the URL builder encodes them without a null check.
 */
public class PaperSearchType implements Serializable {
    /**
     * A fixed value keeps the serialized form readable when fields are added.
     */
    private static final long serialVersionUID = 1L;

    private String searchContent = "";
    private String searchType = "1";
    private String sortId = "";
    private String searchScale = "0";
    private String author = "";
    private String userId = "";
    private int uid;

    /**
     * Puts every field back to its starting value.
     */
    public void clear() {
        // Resets this same object in place, so anyone holding a reference to it sees the cleared
        // values.
        searchContent = "";
        searchType = "1";
        sortId = "";
        searchScale = "0";
        author = "";
        userId = "";
        uid = 0;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getSearchScale() {
        return searchScale;
    }

    public void setSearchScale(String searchScale) {
        this.searchScale = searchScale;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
