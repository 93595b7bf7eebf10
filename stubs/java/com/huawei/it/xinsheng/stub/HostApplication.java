// Stand-in for the host app's Application: keeps the application Context that the maker's
// libraries read through getContext().
package com.huawei.it.xinsheng.stub;

import android.app.Application;
import android.content.Context;

public class HostApplication extends Application {
	private static Context sContext;

	@Override
	public void onCreate() {
		super.onCreate();
		sContext = getApplicationContext();
	}

	public static Context getContext() {
		return sContext;
	}
}
