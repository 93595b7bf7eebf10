/*
 * Wraps one search hit whose values all live in a private Inner holder created by the constructor.
 * Each getter and setter reads or writes the matching Inner field, and isCircleCard classifies the
 * hit from sync_type.
 */
package com.huawei.it.xinsheng.app.search2.bean;

public class SearchResult{

    /**
     * This field is package-private and not final, so code in the same package could replace it.
     * If it were set to null, every accessor would throw NullPointerException.
     */
    Inner json;

    public SearchResult() {
        // Creating the holder here gives each SearchResult its own Inner, so no two results share
        // values.
        json = new Inner();
    }

    /**
     * True only when sync_type is exactly "2". The default "-1" gives false, setSync_type("2")
     * gives true, and " 2" or "02" give false. Calling equals on the literal makes a null
     * sync_type return false instead of throwing.
     */
    public boolean isCircleCard() {
        if ("2".equals(json.sync_type))
            return true;
        else
            return false;
    }
    public String getTitle() {
        return json.title;
    }

    public void setTitle(String title) {
        this.json.title = title;
    }

    public String getSummary() {
        return json.summary;
    }

    public void setSummary(String summary) {
        this.json.summary = summary;
    }

    public String getTid() {
        return json.tid;
    }

    public void setTid(String tid) {
        this.json.tid = tid;
    }

    public String getFid() {
        return json.fid;
    }

    public void setFid(String fid) {
        this.json.fid = fid;
    }

    public String getMaskId() {
        return json.maskId;
    }

    public void setMaskId(String maskId) {
        this.json.maskId = maskId;
    }

    public String getMaskName() {
        return json.maskName;
    }

    public void setMaskName(String maskName) {
        this.json.maskName = maskName;
    }

    public String getUid() {
        return json.uid;
    }

    public void setUid(String uid) {
        this.json.uid = uid;
    }

    /**
     * The lowercase c follows the field name cTime, so the accessor pair reads getcTime and
     * setcTime.
     */
    public String getcTime() {
        return json.cTime;
    }

    public void setcTime(String cTime) {
        this.json.cTime = cTime;
    }

    public String getViewCount() {
        return json.viewCount;
    }

    public void setViewCount(String viewCount) {
        this.json.viewCount = viewCount;
    }

    public String getReplyCount() {
        return json.replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.json.replyCount = replyCount;
    }

    public String getSign() {
        return json.sign;
    }

    public void setSign(String sign) {
        this.json.sign = sign;
    }

    public String getTclassId() {
        return json.tclassId;
    }

    public void setTclassId(String tclassId) {
        this.json.tclassId = tclassId;
    }

    public String getTclassName() {
        return json.tclassName;
    }

    public void setTclassName(String tclassName) {
        this.json.tclassName = tclassName;
    }

    public String getBoardName() {
        return json.boardName;
    }

    public void setBoardName(String boardName) {
        this.json.boardName = boardName;
    }

    public String getHide() {
        return json.hide;
    }

    public void setHide(String hide) {
        this.json.hide = hide;
    }

    public String getSync_type() {
        return json.sync_type;
    }

    public void setSync_type(String sync_type) {
        this.json.sync_type = sync_type;
    }

    /**
     * Although Inner's fields are private, SearchResult can read and write them directly, because
     * Java lets a top-level class reach the private members of its nested classes.
     */
    private class Inner
    {
        private String title = "";
        private String summary = "";
        private String tid = "";
        private String fid = "";
        private String maskId = "";
        private String maskName = "";
        private String uid = "";
        private String cTime = "";
        private String viewCount = "";
        private String replyCount = "";
        private String sign = "";
        private String tclassId = "";
        private String tclassName = "";
        private String boardName = "";
        /**
         * hide and sync_type start at "-1" while the others start empty, so a freshly built result
         * is never a circle card.
         */
        private String hide = "-1";
        private String sync_type = "-1";
    }
}
