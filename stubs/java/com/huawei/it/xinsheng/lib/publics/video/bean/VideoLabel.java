// Stand-in for the public library's video class: an id, a name and its sub-classes.
package com.huawei.it.xinsheng.lib.publics.video.bean;

import java.util.ArrayList;

public class VideoLabel {
	private String id;
	private String name;
	private ArrayList<VideoLabel> resultList = new ArrayList<VideoLabel>();

	public VideoLabel(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ArrayList<VideoLabel> getResultList() {
		return resultList;
	}
}
