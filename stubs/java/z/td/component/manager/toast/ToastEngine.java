// Stand-in for the component library's toast helper: shows a short android.widget.Toast.
package z.td.component.manager.toast;

import android.widget.Toast;

import com.huawei.it.xinsheng.stub.HostApplication;

public class ToastEngine {

	public static void $(int resId) {
		Toast.makeText(HostApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
	}

	public static void $(String msg) {
		Toast.makeText(HostApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
