// Stand-in for the public library's video list item: the values of one video row.
package com.huawei.it.xinsheng.lib.publics.video.bean;

public class VideoItemObj {
	private String infoId;
	private String preImg;
	private String smallImgId;
	private String title;
	private String watchNum;
	private String longTime;
	private String cmtNum;
	private String gradePnumber;
	private String issueDate;
	private String grade;
	private String isOpen;
	private String categoryName;
	private String nickName;

	public String getInfoId() {
		return infoId;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public String getPreImg() {
		return preImg;
	}

	public void setPreImg(String preImg) {
		this.preImg = preImg;
	}

	public String getSmallImgId() {
		return smallImgId;
	}

	public void setSmallImgId(String smallImgId) {
		this.smallImgId = smallImgId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getWatchNum() {
		return watchNum;
	}

	public void setWatchNum(String watchNum) {
		this.watchNum = watchNum;
	}

	public String getLongTime() {
		return longTime;
	}

	public void setLongTime(String longTime) {
		this.longTime = longTime;
	}

	public String getCmtNum() {
		return cmtNum;
	}

	public void setCmtNum(String cmtNum) {
		this.cmtNum = cmtNum;
	}

	public void setGradePnumber(String gradePnumber) {
		this.gradePnumber = gradePnumber;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
