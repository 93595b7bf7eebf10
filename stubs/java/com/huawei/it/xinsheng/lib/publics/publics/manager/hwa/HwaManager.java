// Stand-in for the maker's public library analytics manager: it sends nothing and only logs
// each event, page view and data change it is given.
package com.huawei.it.xinsheng.lib.publics.publics.manager.hwa;

import android.util.Log;

import java.util.Arrays;

public class HwaManager {
	private static final String TAG = "HwaManager";
	private static final HwaManager INSTANCE = new HwaManager();

	public static HwaManager get() {
		return INSTANCE;
	}

	public void performEvent(int page, int event, String value, String... params) {
		Log.i(TAG, "event " + page + " " + event + " " + value + " " + Arrays.toString(params));
	}

	public void performEvent(int page, String event, String value, String... params) {
		Log.i(TAG, "event " + page + " " + event + " " + value + " " + Arrays.toString(params));
	}

	public void performPv(int page, String... params) {
		Log.i(TAG, "pv " + page + " " + Arrays.toString(params));
	}

	public void changeData(int page, String value, String... params) {
		Log.i(TAG, "data " + page + " " + value + " " + Arrays.toString(params));
	}
}
