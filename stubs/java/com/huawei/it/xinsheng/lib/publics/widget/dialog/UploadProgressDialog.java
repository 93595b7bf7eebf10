// Stand-in for the maker's public-library progress dialog, a plain Dialog.
package com.huawei.it.xinsheng.lib.publics.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class UploadProgressDialog extends Dialog {

	public UploadProgressDialog(Context context) {
		super(context);
	}
}
