/*
 * Single-callback interface; an implementer hides its filter view when asked.
 */
package com.huawei.it.xinsheng.app.search2.interfaces;

public interface TouchEventListenser {
	
	public void hideFiterView();

}
