// Stand-in for the maker's public library value helper: a null String reads as "".
package com.huawei.it.xinsheng.lib.publics.util;

public class VOUtil {
	public static String get(String value) {
		return value == null ? "" : value;
	}

	public static int get(int value) {
		return value;
	}
}
