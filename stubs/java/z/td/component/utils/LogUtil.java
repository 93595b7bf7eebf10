// Stand-in for the component library's log helper, writing to android.util.Log.
package z.td.component.utils;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "LogUtil";

	public static void $_sys(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
