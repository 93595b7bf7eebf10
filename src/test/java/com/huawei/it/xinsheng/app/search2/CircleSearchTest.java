/*
 * Tests the circle-wide search screen, opened with typeName "group" and an optional gid. The
 * search helper opens the screen, types the word and clicks search. page picks one of three
 * SearchCircleFragment pages (1 topics, 2 circles, 3 photos), and title reads the row beans as
 * CircleCenterSearchResult. The tests cover paging, switching tabs, filters that carry over
 * between tabs, ordering, and how a gid limits results to one circle. The last test checks the
 * toast shown when a search fails after the screen is left.
 */
package com.huawei.it.xinsheng.app.search2;

import static com.huawei.it.xinsheng.app.search2.VideoSearchTest.find;
import static com.huawei.it.xinsheng.app.search2.VideoSearchTest.list;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.it.xinsheng.app.search2.bean.CircleCenterSearchResult;
import com.huawei.it.xinsheng.app.search2.fragment.SearchCircleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * Circle search (typeName "group"): topic, circle and photo tabs, paging, time, author and order;
 * a search scoped by the host's gid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CircleSearchTest extends SearchTestSupport {

	@Test
	public void tabsPagingAndFilters() {
		// With a null gid all 23 topics holding "cloud" match: one full page of 20, then 3 more
		// once row 19 is selected.
		FragmentActivity activity = search(null, "cloud");
		ListView topics = page(activity, 1);
		waitUntil(() -> topics.getAdapter().getCount() == 20);
		topics.setSelection(19);
		waitUntil(() -> topics.getAdapter().getCount() == 23);
		View root = find(activity, SearchCircleFragment.class, 1).getParentFragment().getView();
		// The tab strip's first child is the row holding the tab views, so tab i is child i of
		// that row.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.new_circle_tabs)).getChildAt(0);
		assertEquals(3, tabs.getChildCount());
		// Tab indices 0, 1 and 2 match page positions 1, 2 and 3.
		tabs.getChildAt(1).performClick();
		waitUntil(() -> page(activity, 2).getAdapter().getCount() == 2);
		tabs.getChildAt(2).performClick();
		waitUntil(() -> page(activity, 3).getAdapter().getCount() == 3);

		// The one-week filter reruns the photo tab (3 becomes 1) and stays on when moving back to
		// topics, which then shows 6 instead of 23.
		root.findViewById(R.id.new_circle_btn_filter).performClick();
		root.findViewById(R.id.new_circle_search_fragment_within_one_week).performClick();
		waitUntil(() -> page(activity, 3).getAdapter().getCount() == 1);
		tabs.getChildAt(0).performClick();
		waitUntil(() -> topics.getAdapter().getCount() == 6);
		// Same rule as on the circle screen: the author filter takes the name from the header
		// field, so "Erin" is typed before tapping it.
		type(activity, 2047476185, "Erin");
		root.findViewById(R.id.new_circle_search_fragment_type_author).performClick();
		waitUntil(() -> topics.getAdapter().getCount() == 2);
		assertEquals("Cloud container registry: how do you do it?", title(topics, 0));
		// Ordering by release time changes only the order, so only the first title is awaited.
		root.findViewById(R.id.new_circle_search_fragment_order_by_release_time).performClick();
		waitUntil(() -> title(topics, 0).equals("Shooting storm clouds"));
	}

	@Test
	public void scopedSearchUsesHostGid() {
		// Gid 201 keeps 21 of the 23 topics, the same count the in-circle screen reaches for that
		// circle.
		ListView topics = page(search("201", "cloud"), 1);
		waitUntil(() -> topics.getAdapter().getCount() == 20);
		topics.setSelection(19);
		waitUntil(() -> topics.getAdapter().getCount() == 21);

		FragmentActivity activity = search("203", "sunset");
		((ViewGroup) ((ViewGroup) activity.findViewById(R.id.new_circle_tabs)).getChildAt(0)).getChildAt(2).performClick();
		ListView photos = page(activity, 3);
		waitUntil(() -> photos.getAdapter().getCount() == 2);
		// The third "sunset" photo belongs to circle 205.
		assertEquals("Sunset over the harbour", title(photos, 0));
		assertEquals("Sunset through the trees", title(photos, 1));
	}

	@Test
	public void searchFailingAfterTheScreenIsLeftToastsTheGenericText() throws IOException {
		Bundle extras = new Bundle();
		extras.putString("typeName", "group");
		// Opened without a gid, so this failure path runs the circle-wide search.
		FragmentActivity activity = open(extras);
		type(activity, 2047476185, "cloud");
		leaveBeforeSearchFails(() -> activity.findViewById(2047476181).performClick(), 2047148677);
	}

	/**
	 * A null gid is stored as a null extra, which is how the unscoped search is opened.
	 */
	private static FragmentActivity search(String gid, String word) {
		Bundle extras = new Bundle();
		extras.putString("typeName", "group");
		extras.putString("gid", gid);
		FragmentActivity activity = open(extras);
		type(activity, 2047476185, word);
		activity.findViewById(2047476181).performClick();
		return activity;
	}

	private static ListView page(FragmentActivity activity, int position) {
		return list(find(activity, SearchCircleFragment.class, position));
	}

	/**
	 * Every tab's adapter is read through CircleCenterSearchResult, so this works on topic and
	 * photo lists alike.
	 */
	private static String title(ListView list, int row) {
		return ((CircleCenterSearchResult) list.getAdapter().getItem(row)).getTitle();
	}
}
