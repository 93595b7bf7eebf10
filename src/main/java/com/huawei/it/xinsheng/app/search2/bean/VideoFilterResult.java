/*
 * Carries the labels and tag lists of a video filter result, which stay null until set. The
 * getters return the stored list itself, so a caller's changes to that list show through.
 */
package com.huawei.it.xinsheng.app.search2.bean;

import com.huawei.it.xinsheng.lib.publics.video.bean.VideoLabel;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoTagList;

import java.util.ArrayList;

public class VideoFilterResult {
    private ArrayList<VideoLabel> mLabels = null;
    private ArrayList<VideoTagList> mTagList = null;

    public ArrayList<VideoLabel> getmLabels() {
        return mLabels;
    }

    public void setmLabels(ArrayList<VideoLabel> mLabels) {
        this.mLabels = mLabels;
    }

    public ArrayList<VideoTagList> getmTagList() {
        return mTagList;
    }

    public void setmTagList(ArrayList<VideoTagList> mTagList) {
        this.mTagList = mTagList;
    }
}
