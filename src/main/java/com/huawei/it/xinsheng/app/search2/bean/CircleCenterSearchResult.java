/*
 * A plain holder for one circle hit, filled through its setters and read by the three circle
 * adapters. Which fields carry data depends on the kind of hit: topics use title, content, group
 * name, author and counts; groups use the group fields; photos use the photo fields and
 * album_name. The setters store whatever they are given, null included; only the starting values
 * are sure to be non-null.
 */
package com.huawei.it.xinsheng.app.search2.bean;

/**
 * One circle search hit: a topic, a group or a photo, depending on the request type. Every String
 * starts as "", except hide and sync_forum, which start as "-1" like the parser's defaults.
 */
public class CircleCenterSearchResult {
    /**
     * These three are public fields, read and written directly with no accessors.
     */
    public String logo = "";
    public String hide = "-1";
    public String sync_forum = "-1";

    private String title = "";
    private String commentNum = "";
    /**
     * Kept as the server's text; the adapters show it as it is.
     */
    private String cTime = "";
    private String group_name = "";
    private String topic_maskName = "";
    private String tid = "";
    private String typeId = "";
    private String content = "";
    private String viewNum = "";
    private String album_id = "";
    private String album_maskName = "";
    private String album_name = "";
    private String gid = "";
    private String group_maskName = "";
    private String photo_maskName = "";
    /**
     * CircleSearchItemPhotosAdapter only checks whether this is empty, and hides the image when it
     * is.
     */
    private String photo_img = "";
    /**
     * The counts are strings, so members "5" and topics "9" are joined as text into "5/9", not
     * added.
     */
    private String group_members = "";
    private String group_topic = "";
    private String group_img = "";
    private String dist = "";
    private String commend = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * The lower-case c after get matches the field name cTime; callers must use this exact
     * spelling.
     */
    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getTopic_maskName() {
        return topic_maskName;
    }

    public void setTopic_maskName(String topic_maskName) {
        this.topic_maskName = topic_maskName;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_maskName(String album_maskName) {
        this.album_maskName = album_maskName;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGroup_maskName() {
        return group_maskName;
    }

    public void setGroup_maskName(String group_maskName) {
        this.group_maskName = group_maskName;
    }

    public String getPhoto_maskName() {
        return photo_maskName;
    }

    public void setPhoto_maskName(String photo_maskName) {
        this.photo_maskName = photo_maskName;
    }

    public String getPhoto_img() {
        return photo_img;
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    public String getGroup_members() {
        return group_members;
    }

    public void setGroup_members(String group_members) {
        this.group_members = group_members;
    }

    public String getGroup_topic() {
        return group_topic;
    }

    public void setGroup_topic(String group_topic) {
        this.group_topic = group_topic;
    }

    public String getGroup_img() {
        return group_img;
    }

    public void setGroup_img(String group_img) {
        this.group_img = group_img;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setCommend(String commend) {
        this.commend = commend;
    }
}
