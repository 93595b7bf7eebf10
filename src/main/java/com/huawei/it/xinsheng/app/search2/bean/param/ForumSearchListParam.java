/*
 * Holds the query inputs for a circle search: a search type and content, plus page number, forum
 * ID, topic flag, sort order and creation time. Every setter passes its argument through
 * VOUtil.get before storing it, and every getter passes the stored value through it again before
 * returning. Whatever that helper does is therefore applied both when a value is stored and when
 * it is read.
 */
package com.huawei.it.xinsheng.app.search2.bean.param;

import com.huawei.it.xinsheng.lib.publics.util.VOUtil;

/**
 * Description：形胜圈 ：圈搜索入参
 */
public class ForumSearchListParam {

    private String sSearchType; //广场或话题
    private String sSearchContent;//搜索子对象名称

    /**
     * page is a primitive int, so it reads as 0, not null, until setPage is called.
     */
    private int page; //页码
    private String forumId;//活动实例ID
    private String istopic;//阶段
    private String order;//排序条件
    private String cTime;//创建时间

    public String getsSearchType() {
        return VOUtil.get(sSearchType);
    }

    public void setsSearchType(String sSearchType) {
        this.sSearchType = VOUtil.get(sSearchType);
    }

    public String getsSearchContent() {
        return VOUtil.get(sSearchContent);
    }

    public void setsSearchContent(String sSearchContent) {
        this.sSearchContent = VOUtil.get(sSearchContent);
    }

    public int getPage() {
        return VOUtil.get(page);
    }

    public void setPage(int page) {
        this.page = VOUtil.get(page);
    }

    public String getForumId() {
        return VOUtil.get(forumId);
    }

    public void setForumId(String forumId) {
        this.forumId = VOUtil.get(forumId);
    }

    public String getIstopic() {
        return VOUtil.get(istopic);
    }

    public void setIstopic(String istopic) {
        this.istopic = VOUtil.get(istopic);
    }

    public String getOrder() {
        return VOUtil.get(order);
    }

    public void setOrder(String order) {
        this.order = VOUtil.get(order);
    }

    public String getcTime() {
        return VOUtil.get(cTime);
    }

    public void setcTime(String cTime) {
        this.cTime = VOUtil.get(cTime);
    }
}
