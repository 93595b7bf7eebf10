package com.huawei.it.xinsheng.app.search2.view.wheelview;

/**
 * Listener for current-item changes on a WheelViewScond, reporting the old and new values as ints.
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 * 
	 * @param wheel
	 *            : the wheel view whose state has changed
	 * @param oldValue
	 *            : the old value of current item
	 * @param newValue
	 *            : the new value of current item
	 */
	public void onChanged(WheelViewScond wheel, int oldValue, int newValue);
}
