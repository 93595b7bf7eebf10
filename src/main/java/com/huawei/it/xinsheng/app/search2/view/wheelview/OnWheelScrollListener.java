package com.huawei.it.xinsheng.app.search2.view.wheelview;

/**
 * Scroll lifecycle callbacks, each given the WheelViewScond whose scrolling started or finished.
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            : the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelViewScond wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel
	 *            : the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelViewScond wheel);
}
