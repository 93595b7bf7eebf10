// Stand-in for the public library's video tag: an id and a name.
package com.huawei.it.xinsheng.lib.publics.video.bean;

public class TagListLabelObj {
	private String lableId;
	private String name;

	public TagListLabelObj(String lableId, String name) {
		this.lableId = lableId;
		this.name = name;
	}

	public String getLableId() {
		return lableId;
	}

	public String getName() {
		return name;
	}
}
