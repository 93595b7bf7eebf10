// Stand-in for the public library's video sort entry: the sort type sent with a video search and
// its display name.
package com.huawei.it.xinsheng.lib.publics.video.bean;

public class VideoSortBean {
	private String sortTyp;
	private String cateName;

	public VideoSortBean() {
	}

	public VideoSortBean(String sortTyp, String cateName) {
		this.sortTyp = sortTyp;
		this.cateName = cateName;
	}

	public String getSortTyp() {
		return sortTyp;
	}

	public String getCateName() {
		return cateName;
	}
}
