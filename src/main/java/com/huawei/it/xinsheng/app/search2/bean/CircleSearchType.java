/*
 * Holds the filters of one circle search. Each setter changes one criterion, and clear() resets
 * them all before a new search. The values are strings sent as they are, so whoever sets them must
 * store the exact codes the request expects. type has a setter but no getter here.
 */
package com.huawei.it.xinsheng.app.search2.bean;

/**
 * Criteria of one circle search. searchType "0" sends the text as a keyword and "1" as an author
 * name; order and cTime "" mean no ordering and no time limit; gid "" means every circle. The URL
 * builder calls methods on searchType, order and cTime, so they start, and clear() leaves them,
 * non-null.
 */
public class CircleSearchType {
    private String gid = "";
    private String type = "";
    private String order = "";
    private String cTime = "";
    private String searchType = "0";
    private String searchContent = "";

    /**
     * Puts every field back to its starting value.
     */
    public void clear() {
        gid = "";
        type = "";
        order = "";
        cTime = "";
        searchType = "0";
        searchContent = "";
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getSearchType() {
        return searchType;
    }

    /**
     * Values other than "0" and "1" are stored without a check.
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
