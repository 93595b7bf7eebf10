// Stand-in for the maker's public-library search text field, a plain EditText.
package com.huawei.it.xinsheng.lib.publics.widget.progressedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CopyNoSpaceEditText extends EditText {

	public CopyNoSpaceEditText(Context context) {
		super(context);
	}

	public CopyNoSpaceEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
