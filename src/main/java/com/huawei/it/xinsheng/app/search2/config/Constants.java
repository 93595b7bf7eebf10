/*
 * Shared search values: an integer code and two query-string fragments, each ending in "=", to
 * which a parameter value is appended.
 */
package com.huawei.it.xinsheng.app.search2.config;

public class Constants {
	public static final int PAPER_HIGH_SEARCH_CODE = 10;
	public static final String HTTP_SEARCH_CARD_CONTENT = "&key=";
	public static final String HTTP_SEARCH_MASK_NAME = "&maskName=";
}
