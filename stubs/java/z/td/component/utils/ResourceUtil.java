// Stand-in for the component library's resource helper: reads resources through the
// application Context.
package z.td.component.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.huawei.it.xinsheng.stub.HostApplication;

public class ResourceUtil {

	public static Resources getResources() {
		return HostApplication.getContext().getResources();
	}

	public static String getString(int resId) {
		return HostApplication.getContext().getString(resId);
	}

	public static String getString(int resId, Object... formatArgs) {
		return HostApplication.getContext().getString(resId, formatArgs);
	}

	public static int getColor(int resId) {
		return HostApplication.getContext().getColor(resId);
	}

	public static ColorStateList getColorStateList(int resId) {
		return HostApplication.getContext().getColorStateList(resId);
	}

	public static Drawable getDrawable(int resId) {
		return HostApplication.getContext().getDrawable(resId);
	}

	public static int dip2px(float dp) {
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}
}
