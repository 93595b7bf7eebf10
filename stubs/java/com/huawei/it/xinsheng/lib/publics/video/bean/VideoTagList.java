// Stand-in for the public library's video tag group: an id, a name and its tags.
package com.huawei.it.xinsheng.lib.publics.video.bean;

import java.util.ArrayList;

public class VideoTagList {
	private String lableId;
	private String name;
	private ArrayList<TagListLabelObj> tags = new ArrayList<TagListLabelObj>();

	public VideoTagList(String lableId, String name) {
		this.lableId = lableId;
		this.name = name;
	}

	public String getLableId() {
		return lableId;
	}

	public String getName() {
		return name;
	}

	public ArrayList<TagListLabelObj> getTags() {
		return tags;
	}
}
