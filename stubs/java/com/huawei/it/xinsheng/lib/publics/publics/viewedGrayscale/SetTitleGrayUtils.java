// Stand-in for the maker's public library class that remembers which items were already opened,
// so lists can grey their titles. The stand-in of the paper detail screen (ActivitySkipUtils)
// records each paper it opens; the memory lasts as long as the process.
package com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale;

import java.util.HashSet;
import java.util.Set;

public class SetTitleGrayUtils {
	private static final SetTitleGrayUtils INSTANCE = new SetTitleGrayUtils();
	private final Set<String> browsed = new HashSet<String>();

	public static SetTitleGrayUtils getSetTitleGrayUtils() {
		return INSTANCE;
	}

	public synchronized void addBrowser(String id, int type) {
		browsed.add(type + ":" + id);
	}

	public synchronized boolean isBrowser(String id, int type) {
		return browsed.contains(type + ":" + id);
	}
}
