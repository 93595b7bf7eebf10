// Stand-in for the maker's public library class holding the signed-in user. The values come
// from the settings xinsheng.userName, xinsheng.userId and xinsheng.visitor, read at each call.
package com.huawei.it.xinsheng.lib.publics.publics.config;

public class UserInfo {
	public static String getUserName() {
		return System.getProperty("xinsheng.userName", "user1");
	}

	public static int getUserId() {
		return Integer.getInteger("xinsheng.userId", 1);
	}

	public static boolean isVisitor() {
		return Boolean.getBoolean("xinsheng.visitor");
	}
}
