/*
 * Holds one document hit from a paper search as a mutable record. Two families of fields sit side
 * by side: upper-case and autn_-prefixed text fields, and camel-case fields such as title,
 * cateName and four int ids. Each field has a plain getter and setter. No accessor converts,
 * validates or links values, so the record returns exactly what the filling code stored. Text
 * fields start as empty strings and int fields at zero, so a fresh instance needs no null checks,
 * but an unset id cannot be told apart from a real zero.
 */
package com.huawei.it.xinsheng.app.search2.bean;

import z.td.component.bean.base.BaseBean;

/**
 * Extends BaseBean, so whatever BaseBean supplies is inherited here; nothing in this class
 * overrides it or calls into it.
 */
public class PaperSearchResultBean extends BaseBean {

    /**
     * These four are the only numeric fields, and none of them has a range check, so negatives are
     * accepted. Every other identifier, DOC_ID and DOC_CNODE_ID included, is stored as a String.
     */
    private int cateId;
    private int infoId;
    private int pageId;
    private int sortId;

    /**
     * Each String field starts as empty, so its getter returns null only after its setter was
     * given null, because setters store the argument as passed.
     */
    private String autn_section = "";
    private String autn_summary = "";
    private String DOC_DIR_IDS = "";
    private String DOC_CNODE_NAME = "";
    private String DOC_CNODE_ID = "";
    /**
     * DRETITLE, autn_title and title are three independent fields. Setting one leaves the other
     * two unchanged, so a reader must pick the one the filling code actually set.
     */
    private String DRETITLE = "";
    /**
     * This field and createDate, DREDATE, DOC_MODIFY_DATE and publishDate are held as plain text.
     * Nothing here parses or checks their format, so any date logic belongs to the caller.
     */
    private String DREDATE_YEAR_MONTH = "";
    private String APP_ID = "";
    private String autn_links = "";
    private String DOC_KEYWORDS = "";
    private String DOC_DESCRIPTION = "";
    private String autn_title = "";
    private String autn_database = "";
    private String autn_id = "";
    private String createDate = "";
    private String DRECONTENT = "";
    private String RESERVE_INDEX_FIELD1 = "";
    private String DOC_ID = "";
    private String autn_reference = "";
    private String DOC_MODIFY_USER_IDS = "";
    private String DOC_AUTHOR_IDS = "";
    private String RESERVE_INDEX_FIELD2 = "";
    private String DREDATE = "";
    /**
     * Both RESERVE_NUM fields are Strings. Converting them with Integer.parseInt on the empty
     * default throws NumberFormatException, so callers must check for empty text first.
     */
    private String RESERVE_NUM_FIELD2 = "";
    private String RESERVE_FIELD3 = "";
    private String DOC_MODIFY_DATE = "";
    private String DOC_URL = "";
    private String RESERVE_FIELD1 = "";
    private String autn_weight = "";
    private String RESERVE_FIELD2 = "";
    private String RESERVE_NUM_FIELD1 = "";
    private String cateName = "";
    private String content = "";
    private String publishDate = "";
    private String sortName = "";
    private String title = "";
    private String userName = "";

    /**
     * Unlike every other field, this one is public and has no accessor, so code reads and writes
     * it directly, including writing null. It starts at "-1" rather than empty text.
     */
    public String isOpen = "-1";

    public String getAutn_section() {
        return autn_section;
    }

    public void setAutn_section(String autn_section) {
        this.autn_section = autn_section;
    }

    public String getAutn_summary() {
        return autn_summary;
    }

    public void setAutn_summary(String autn_summary) {
        this.autn_summary = autn_summary;
    }

    /**
     * Accessor names copy the field spelling exactly, underscores and capitals included. Renaming
     * either the field or its accessor changes the property name seen by any code that looks
     * values up by name.
     */
    public String getDOC_DIR_IDS() {
        return DOC_DIR_IDS;
    }

    public void setDOC_DIR_IDS(String DOC_DIR_IDS) {
        this.DOC_DIR_IDS = DOC_DIR_IDS;
    }

    public String getDOC_CNODE_NAME() {
        return DOC_CNODE_NAME;
    }

    public void setDOC_CNODE_NAME(String DOC_CNODE_NAME) {
        this.DOC_CNODE_NAME = DOC_CNODE_NAME;
    }

    public String getDOC_CNODE_ID() {
        return DOC_CNODE_ID;
    }

    public void setDOC_CNODE_ID(String DOC_CNODE_ID) {
        this.DOC_CNODE_ID = DOC_CNODE_ID;
    }

    public String getDRETITLE() {
        return DRETITLE;
    }

    public void setDRETITLE(String DRETITLE) {
        this.DRETITLE = DRETITLE;
    }

    public String getDREDATE_YEAR_MONTH() {
        return DREDATE_YEAR_MONTH;
    }

    public void setDREDATE_YEAR_MONTH(String DREDATE_YEAR_MONTH) {
        this.DREDATE_YEAR_MONTH = DREDATE_YEAR_MONTH;
    }

    public String getAPP_ID() {
        return APP_ID;
    }

    public void setAPP_ID(String APP_ID) {
        this.APP_ID = APP_ID;
    }

    public String getAutn_links() {
        return autn_links;
    }

    public void setAutn_links(String autn_links) {
        this.autn_links = autn_links;
    }

    public String getDOC_KEYWORDS() {
        return DOC_KEYWORDS;
    }

    public void setDOC_KEYWORDS(String DOC_KEYWORDS) {
        this.DOC_KEYWORDS = DOC_KEYWORDS;
    }

    public String getDOC_DESCRIPTION() {
        return DOC_DESCRIPTION;
    }

    public void setDOC_DESCRIPTION(String DOC_DESCRIPTION) {
        this.DOC_DESCRIPTION = DOC_DESCRIPTION;
    }

    public String getAutn_title() {
        return autn_title;
    }

    public void setAutn_title(String autn_title) {
        this.autn_title = autn_title;
    }

    public String getAutn_database() {
        return autn_database;
    }

    public void setAutn_database(String autn_database) {
        this.autn_database = autn_database;
    }

    public String getAutn_id() {
        return autn_id;
    }

    public void setAutn_id(String autn_id) {
        this.autn_id = autn_id;
    }

    /**
     * createDate sits among the upper-case fields but is separate from DREDATE and
     * DOC_MODIFY_DATE. Nothing keeps these dates in step.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDRECONTENT() {
        return DRECONTENT;
    }

    public void setDRECONTENT(String DRECONTENT) {
        this.DRECONTENT = DRECONTENT;
    }

    public String getRESERVE_INDEX_FIELD1() {
        return RESERVE_INDEX_FIELD1;
    }

    public void setRESERVE_INDEX_FIELD1(String RESERVE_INDEX_FIELD1) {
        this.RESERVE_INDEX_FIELD1 = RESERVE_INDEX_FIELD1;
    }

    public String getDOC_ID() {
        return DOC_ID;
    }

    public void setDOC_ID(String DOC_ID) {
        this.DOC_ID = DOC_ID;
    }

    public String getAutn_reference() {
        return autn_reference;
    }

    public void setAutn_reference(String autn_reference) {
        this.autn_reference = autn_reference;
    }

    public String getDOC_MODIFY_USER_IDS() {
        return DOC_MODIFY_USER_IDS;
    }

    public void setDOC_MODIFY_USER_IDS(String DOC_MODIFY_USER_IDS) {
        this.DOC_MODIFY_USER_IDS = DOC_MODIFY_USER_IDS;
    }

    public String getDOC_AUTHOR_IDS() {
        return DOC_AUTHOR_IDS;
    }

    public void setDOC_AUTHOR_IDS(String DOC_AUTHOR_IDS) {
        this.DOC_AUTHOR_IDS = DOC_AUTHOR_IDS;
    }

    public String getRESERVE_INDEX_FIELD2() {
        return RESERVE_INDEX_FIELD2;
    }

    public void setRESERVE_INDEX_FIELD2(String RESERVE_INDEX_FIELD2) {
        this.RESERVE_INDEX_FIELD2 = RESERVE_INDEX_FIELD2;
    }

    public String getDREDATE() {
        return DREDATE;
    }

    public void setDREDATE(String DREDATE) {
        this.DREDATE = DREDATE;
    }

    public String getRESERVE_NUM_FIELD2() {
        return RESERVE_NUM_FIELD2;
    }

    public void setRESERVE_NUM_FIELD2(String RESERVE_NUM_FIELD2) {
        this.RESERVE_NUM_FIELD2 = RESERVE_NUM_FIELD2;
    }

    public String getRESERVE_FIELD3() {
        return RESERVE_FIELD3;
    }

    public void setRESERVE_FIELD3(String RESERVE_FIELD3) {
        this.RESERVE_FIELD3 = RESERVE_FIELD3;
    }

    public String getDOC_MODIFY_DATE() {
        return DOC_MODIFY_DATE;
    }

    public void setDOC_MODIFY_DATE(String DOC_MODIFY_DATE) {
        this.DOC_MODIFY_DATE = DOC_MODIFY_DATE;
    }

    public String getDOC_URL() {
        return DOC_URL;
    }

    public void setDOC_URL(String DOC_URL) {
        this.DOC_URL = DOC_URL;
    }

    public String getRESERVE_FIELD1() {
        return RESERVE_FIELD1;
    }

    public void setRESERVE_FIELD1(String RESERVE_FIELD1) {
        this.RESERVE_FIELD1 = RESERVE_FIELD1;
    }

    public String getAutn_weight() {
        return autn_weight;
    }

    public void setAutn_weight(String autn_weight) {
        this.autn_weight = autn_weight;
    }

    public String getRESERVE_FIELD2() {
        return RESERVE_FIELD2;
    }

    public void setRESERVE_FIELD2(String RESERVE_FIELD2) {
        this.RESERVE_FIELD2 = RESERVE_FIELD2;
    }

    public String getRESERVE_NUM_FIELD1() {
        return RESERVE_NUM_FIELD1;
    }

    public void setRESERVE_NUM_FIELD1(String RESERVE_NUM_FIELD1) {
        this.RESERVE_NUM_FIELD1 = RESERVE_NUM_FIELD1;
    }

    /**
     * Stores the int as given. An unset instance returns 0 here.
     */
    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    /**
     * content is a separate field from DRECONTENT and autn_summary, and nothing copies text
     * between them.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getInfoId() {
        return infoId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    /**
     * publishDate is held as text like the other dates, so a setter call with any string, even a
     * non-date, succeeds.
     */
    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    /**
     * Returns only the camel-case title field, not DRETITLE or autn_title, so a caller wanting the
     * index title must use those getters instead.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * userName is a free-text field with no tie to DOC_AUTHOR_IDS or DOC_MODIFY_USER_IDS. Setting
     * a name leaves those id lists as they were.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
