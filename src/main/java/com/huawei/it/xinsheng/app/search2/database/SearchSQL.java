/*
 * Builds SQLite selection strings for the search history table, filtered by user id, row id or
 * search text. The user-id and content selections end with an ORDER BY, so one string sets both
 * the filter and the newest-first order.
 */
package com.huawei.it.xinsheng.app.search2.database;

public class SearchSQL {
	/** 搜索历史 */
	public final static String SEARCH_HISTORY_TABLE_NAME = "PaperSearchHistoryTable";
	public final static String USER_ID = "uid";
	public final static String SEARCH_HISTORY_CREAT_TIME = "createDate";
	public final static String SEARCH_CONTENT = "searchContent";

	public static String getSearchDeleteEarlistRecode(int uid) {
		// Matches rows whose time equals that user's earliest; e.g. uid 7 gives createDate =
		// (select MIN(createDate) from PaperSearchHistoryTable where uid = 7).
		String selection = SEARCH_HISTORY_CREAT_TIME + " = (select MIN("
				+ SEARCH_HISTORY_CREAT_TIME + ")" + " from "
				+ SEARCH_HISTORY_TABLE_NAME + " where " + USER_ID + " = " + uid
				+ ")";
		return selection;
	}

	public static String getSearchIdSelection(int searchId) {
		return "ID" + "=" + searchId;
	}

	public static String getSearchByUid(int uid) {
		return "(" + USER_ID + " = " + uid + ") ORDER BY "
				+ SEARCH_HISTORY_CREAT_TIME + " DESC";
	}

	public static String delSearchByUid(int uid) {
		return "(" + USER_ID + " = " + uid + ")";
	}

	public static String getSearchByContent(String searchContent, int uid) {
		// 转义双引号，避免搜索内容破坏SQL语句
		String escaped = searchContent == null ? null : searchContent.replace("\"", "\"\"");
		return "(" + SEARCH_CONTENT + " = \"" + escaped + "\") and "
				+ getSearchByUid(uid);
	}

	public static String getSearchByContent(int uid) {
		// Leaves the content as a ? placeholder, so the query must supply exactly one bind
		// argument.
		return "(" + SEARCH_CONTENT + " =?) and " + getSearchByUid(uid);
	}
}
