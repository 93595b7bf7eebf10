// Stand-in for the maker's public library class holding the day/night display mode. The mode
// comes from the setting xinsheng.night ("true" = night), read at each call.
package com.huawei.it.xinsheng.lib.publics.publics.config;

public class ModeInfo {
	public static boolean isDay() {
		return !Boolean.getBoolean("xinsheng.night");
	}
}
