// Stand-in for the public library's URL builder: search URLs on the base address of the setting
// xinsheng.baseUrl (default this machine, port 8080), in the scheme the replacement search server
// (stubs/java/searchserver) answers. The parameters come as name/value pairs and are written as
// given (callers encode free text); every result holds a "?", so callers may append "&...".
package com.huawei.it.xinsheng.lib.publics.publics.config;

public class UrlController {

	/** {base}/{app}/{mod}/{act}?name=value&..., e.g. /mobile/search/index?p=1. */
	public static String getPHPUrlByFormat(String app, String mod, String act, String... params) {
		return base() + "/" + app + "/" + mod + "/" + act + "?" + pairs(params);
	}

	/** {base}/paper/{method}?name=value&... */
	public static String getPaperUrlByFormat(String method, String[] params) {
		return base() + "/paper/" + method + "?" + pairs(params);
	}

	/** {base}/video/{servlet}/{method}?name=value&... */
	public static String getVideoUrlByFormat(String servlet, String method, String[] params) {
		return base() + "/video/" + servlet + "/" + method + "?" + pairs(params);
	}

	private static String base() {
		return System.getProperty("xinsheng.baseUrl", "http://127.0.0.1:8080");
	}

	private static String pairs(String[] params) {
		StringBuilder query = new StringBuilder();
		for (int i = 0; i + 1 < params.length; i += 2) {
			query.append(i == 0 ? "" : "&").append(params[i]).append('=').append(params[i + 1]);
		}
		return query.toString();
	}
}
