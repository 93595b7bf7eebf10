/*
 * Base for search fragments: it supplies empty refresh and high-search hooks that subclasses
 * override, plus a helper that styles the shared tab strip for day or night mode and highlights
 * the selected tab.
 */
package com.huawei.it.xinsheng.app.search2.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.bean.PaperSearchType;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator.CustomPagerSlidingTabScrip;

import z.td.component.utils.ResourceUtil;

public abstract class BaseSearchFragment extends AppBaseFragment {

	protected CustomPagerSlidingTabScrip tabs;
	protected Context context;
	/**
	 * Index of the tab that changeTabsAttribute highlights; it starts at the first tab.
	 */
	protected int currentPage = 0;

	/**
	 * These hooks do nothing here, so calling one on a subclass that does not override it has no
	 * effect.
	 */
	public void setHighPaperSearch(PaperSearchType oSearchBean) {
	}

	public void PaperSearchRefresh(String SearchContent) {
	};

	public void ForumSearchRefresh(String SearchContent, String mType) {
	}

	public void VideoSearchRefresh(String SearchContent) {
	}

	public void CircleSearchRefresh(String SearchContent, String gid) {
	}

	/**
	 * Requires tabs to be set and its first child to be the LinearLayout that holds the tab views.
	 */
	protected void changeTabsAttribute() {
		if (ModeInfo.isDay()) {
			tabs.setBackgroundResource(2047344870);
			tabs.setTextColorResource(2047344653);
			tabs.setUnderlineColorResource(2047344838);
			tabs.setIndicatorColorResource(2047344877);
			tabs.setDividerColorResource(2047344838);
		} else {
			tabs.setBackgroundResource(2047344779);
			tabs.setTextColorResource(2047344654);
			tabs.setUnderlineColorResource(2047344791);
			tabs.setIndicatorColorResource(2047344877);
			tabs.setDividerColorResource(2047344791);
		}
		LinearLayout tabContainer = (LinearLayout) tabs.getChildAt(0);
		// An out-of-range currentPage makes getChildAt return null, the instanceof test fails and
		// no tab is highlighted.
		View view = tabContainer.getChildAt(currentPage);
		if (view instanceof TextView) {
			((TextView) view).setTextColor(ResourceUtil
					.getColor(1057488912));
		}
	}
}
