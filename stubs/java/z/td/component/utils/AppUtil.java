// Stand-in for the component library's app helper: the version code of the running package.
package z.td.component.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.it.xinsheng.stub.HostApplication;

public class AppUtil {
	public static int getVersionCode() {
		try {
			Context context = HostApplication.getContext();
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}
}
