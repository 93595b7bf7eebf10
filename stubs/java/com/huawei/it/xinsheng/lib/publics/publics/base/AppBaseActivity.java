// Stand-in for the base activity of the maker's public library: onCreate sets the content layout
// and runs the subclass hooks in order; a swipe from the left edge finishes the screen.
package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.Window;

import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

public abstract class AppBaseActivity extends FragmentActivity {
	private float downX;
	private float downY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!isShowActionBar()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(getContentLayoutId());
		initContentView(savedInstanceState);
		initViewData();
		initViewListener();
		initDayOrNight(ModeInfo.isDay());
	}

	@Override
	protected void onResume() {
		super.onResume();
		changeHwaData();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			int width = getWindow().getDecorView().getWidth();
			if (downX < width / 10f && dx > width / 3f && Math.abs(ev.getY() - downY) < dx / 2) {
				gestureFinishActivity();
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	protected abstract int getContentLayoutId();

	protected abstract void initContentView(Bundle savedInstanceState);

	protected abstract void initViewData();

	protected abstract void initViewListener();

	protected void initDayOrNight(boolean isDay) {
		if (isShowActionBar()) {
			initActionBarView(isDay);
		}
	}

	protected boolean isShowActionBar() {
		return true;
	}

	protected void initActionBarView(boolean isDay) {
	}

	protected void gestureFinishActivity() {
		finish();
	}

	/** Analytics hook run at each resume. */
	protected void changeHwaData() {
	}
}
