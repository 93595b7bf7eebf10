// Stand-in for the maker's public-library confirm dialog: a message with a confirm button, which
// reports DialogInterface.BUTTON_NEGATIVE, and (with two buttons) a cancel button, which reports
// DialogInterface.BUTTON_POSITIVE. build() shows it.
package com.huawei.it.xinsheng.lib.publics.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SureDialog extends AlertDialog {

	protected SureDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private final Context context;
		private int buttonNum = 2;
		private String message;
		private DialogInterface.OnClickListener listener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setButtonNum(int buttonNum) {
			this.buttonNum = buttonNum;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setButtonClickListener(DialogInterface.OnClickListener listener) {
			this.listener = listener;
			return this;
		}

		public SureDialog build() {
			SureDialog dialog = new SureDialog(context);
			dialog.setMessage(message);
			dialog.setButton(BUTTON_NEGATIVE, context.getString(android.R.string.ok), listener);
			if (buttonNum > 1) {
				dialog.setButton(BUTTON_POSITIVE, context.getString(android.R.string.cancel), listener);
			}
			dialog.show();
			return dialog;
		}
	}
}
