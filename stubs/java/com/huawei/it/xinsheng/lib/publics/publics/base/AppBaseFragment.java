// Stand-in for the base fragment of the maker's public library: the view comes from
// initContentView, then the data, listener and day/night hooks run once the activity exists.
package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

public abstract class AppBaseFragment extends Fragment {

	/** The host activity; set from onAttach, so it can be read before onCreate. */
	public Activity getActivityZ() {
		return getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initContentView(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViewData();
		initViewListener();
		initDayOrNight(ModeInfo.isDay());
	}

	protected abstract View initContentView(Bundle savedInstanceState);

	protected void initViewData() {
	}

	protected void initViewListener() {
	}

	protected void initDayOrNight(boolean isDay) {
	}

	protected void initView() {
	}

	protected void setAdapter() {
	}

	protected void getInitData() {
	}

	public void estimateDayOrNight() {
	}
}
