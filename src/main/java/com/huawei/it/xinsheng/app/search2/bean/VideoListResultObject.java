/*
 * Carries one page of video hits. totalCount is the server's total as an int and stays 0 until
 * set. resultList is the list itself, and setResultList replaces it whole.
 */
package com.huawei.it.xinsheng.app.search2.bean;

import com.huawei.it.xinsheng.lib.publics.video.bean.VideoItemObj;

import java.util.ArrayList;

/**
 * Parsed video search page. The list starts empty, because the parser sets it only when the reply
 * has a result array and callers read its size without a check.
 */
public class VideoListResultObject {
    private int totalCount;
    private ArrayList<VideoItemObj> resultList = new ArrayList<VideoItemObj>();

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<VideoItemObj> getResultList() {
        return resultList;
    }

    public void setResultList(ArrayList<VideoItemObj> resultList) {
        this.resultList = resultList;
    }
}
