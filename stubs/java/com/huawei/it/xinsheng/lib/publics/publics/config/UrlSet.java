// Stand-in for the public library's fixed URLs: the video class list and the video tag list, on
// the base address of UrlController.
package com.huawei.it.xinsheng.lib.publics.publics.config;

public class UrlSet {

	public static String getVideoLabelListUrl() {
		return UrlController.getVideoUrlByFormat("IntegrationVideoServlet", "doQueryVideoClassList", new String[0]);
	}

	public static String getTagListUrl() {
		return UrlController.getVideoUrlByFormat("IntegrationVideoServlet", "doQueryTagList", new String[0]);
	}
}
