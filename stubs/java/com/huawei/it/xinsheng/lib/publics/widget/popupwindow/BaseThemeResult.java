// Stand-in for the maker's public-library tab/board entry: an id and a display name.
package com.huawei.it.xinsheng.lib.publics.widget.popupwindow;

public class BaseThemeResult {
	public String themeId;
	public String themeName;

	public String getThemeId() {
		return themeId;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}
}
