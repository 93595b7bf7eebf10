/*
 * Carries the query inputs for a video search list: category and label IDs, page size and current
 * page, search text, label sort name, publish time range and sort type. As in the circle search
 * parameters, each setter stores its argument only after passing it through VOUtil.get. Each
 * getter passes the stored value through it again before returning it, and this includes the two
 * int fields.
 */
package com.huawei.it.xinsheng.app.search2.bean.param;

import com.huawei.it.xinsheng.lib.publics.util.VOUtil;

/**
 * Description：云视频 ：圈搜索入参
 */
public class VideoSearchListParam {

    private String videoCateId; //视频分类
    private String labelId; //标签ID

    /**
     * size and currentPage are primitive ints, so both read as 0 until their setters are called.
     */
    private int size; //每次加载记录数

    private int currentPage; //当前页
    private String search;//搜索内容

    private String currentSortName;//标签排序类型名称
    private String timeslot;//发布时间范围
    private String sortType; //排序

    public String getVideoCateId() {
        return VOUtil.get(videoCateId);
    }

    public void setVideoCateId(String videoCateId) {
        this.videoCateId = VOUtil.get(videoCateId);
    }

    public String getLabelId() {
        return VOUtil.get(labelId);
    }

    public void setLabelId(String labelId) {
        this.labelId = VOUtil.get(labelId);
    }

    public int getSize() {
        return VOUtil.get(size);
    }

    public void setSize(int size) {
        this.size = VOUtil.get(size);
    }

    public int getCurrentPage() {
        return VOUtil.get(currentPage);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = VOUtil.get(currentPage);
    }

    public String getSearch() {
        return VOUtil.get(search);
    }

    public void setSearch(String search) {
        this.search = VOUtil.get(search);
    }

    public String getCurrentSortName() {
        return VOUtil.get(currentSortName);
    }

    public void setCurrentSortName(String currentSortName) {
        this.currentSortName = VOUtil.get(currentSortName);
    }

    public String getTimeslot() {
        return VOUtil.get(timeslot);
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = VOUtil.get(timeslot);
    }

    public String getSortType() {
        return VOUtil.get(sortType);
    }

    public void setSortType(String sortType) {
        this.sortType = VOUtil.get(sortType);
    }
}
