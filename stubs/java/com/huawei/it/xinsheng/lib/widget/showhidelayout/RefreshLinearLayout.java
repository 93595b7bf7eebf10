// Stand-in for the maker's show/hide LinearLayout: it keeps the scrolling view it works with.
package com.huawei.it.xinsheng.lib.widget.showhidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RefreshLinearLayout extends LinearLayout {
	private View targetView;

	public RefreshLinearLayout(Context context) {
		super(context);
	}

	public RefreshLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTargetView(View targetView) {
		this.targetView = targetView;
	}
}
