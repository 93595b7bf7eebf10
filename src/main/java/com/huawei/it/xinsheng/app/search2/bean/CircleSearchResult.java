/*
 * Records one past search of a user as a row of its table, bound through the @Table annotation.
 * Only uid, createDate and searchContent have setters, and only searchContent can be read back
 * through this class.
 */
package com.huawei.it.xinsheng.app.search2.bean;

import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database.annotation.Table;

/**
 * One search history row. Each field is a column of PaperSearchHistoryTable; id is the primary key
 * that update() matches on, and createDate holds epoch milliseconds as a string.
 */
@Table(name = "PaperSearchHistoryTable")
public class CircleSearchResult {
    private int id;
    private int uid;
    private String createDate = "";
    private String searchContent = "";

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
