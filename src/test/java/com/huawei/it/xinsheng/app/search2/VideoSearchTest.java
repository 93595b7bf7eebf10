/*
 * Checks video search through the result pages and the filter panel of the video screen opened
 * with typeName "video". Results come from the shared search server; one test switches the base
 * address to a missing path to force a failure, and another starts a second server on edited data.
 * find() locates a result page by its type and pager position, list() reads its list, and the
 * filter buttons are found by ids built from the server's class and tag ids.
 */
package com.huawei.it.xinsheng.app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.fragment.SearchVideoNewFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import searchserver.SearchServer;

/**
 * Video search (typeName "video"): the word lists matching videos, highlighted; class, label and
 * time narrow them; a pull-up loads page 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoSearchTest extends SearchTestSupport {

	@Test
	public void searchListsHighlightsNarrowsAndPages() {
		Bundle extras = new Bundle();
		extras.putString("typeName", "video");
		FragmentActivity activity = open(extras);
		type(activity, 2047476185, "cloud");
		activity.findViewById(2047476181).performClick();
		// The first page of the pager, position 0, holds the video results.
		Fragment page = find(activity, SearchVideoNewFragment.class, 0);
		ListView list = list(page);
		waitUntil(() -> list.getAdapter().getCount() == 10);
		TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_circle_search_title);
		Spanned text = (Spanned) title.getText();
		// Exactly one span colours the match, and its text equals the query in any letter case.
		ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		assertEquals("cloud", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString().toLowerCase());
		// Selecting the last of the 10 rows triggers the next page, which adds 2 more to make 12.
		list.setSelection(9);
		waitUntil(() -> list.getAdapter().getCount() == 12);

		View filters = page.getParentFragment().getView();
		// Filter buttons appear only once the server's class and tag lists arrive, so the test
		// waits for one of them.
		waitUntil(() -> filters.findViewById(10032) != null);
		// Class 999999 is skipped.
		assertNull(filters.findViewById(1009999));
		filters.findViewById(R.id.new_video_btn_filter).performClick();
		// The rows come from the server's class and tag lists; a button's id is its data id + 10000.
		int[][] steps = { { 10011, 8 }, { 10042, 4 }, { 10021, 3 }, { 10001, 5 },
				{ R.id.new_forum_search_fragment_within_one_week, 2 } };
		for (int[] step : steps) {
			filters.findViewById(step[0]).performClick();
			waitUntil(() -> list.getAdapter().getCount() == step[1]);
		}
	}

	@Test
	public void failedSearchToastsAndTheNextOneRuns() throws IOException {
		Bundle extras = new Bundle();
		extras.putString("typeName", "video");
		FragmentActivity activity = open(extras);
		View page = find(activity, SearchVideoNewFragment.class, 0).getView();
		type(activity, 2047476185, "zzzz");
		String base = System.getProperty("xinsheng.baseUrl");
		// A path the server does not serve makes the search fail, and the failure toast shows the
		// server's reason.
		System.setProperty("xinsheng.baseUrl", base + "/down");
		try {
			activity.findViewById(2047476181).performClick();
			waitUntil(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.setProperty("xinsheng.baseUrl", base);
		}
		// With the address restored, the same query runs again and reaches the no-data view, which
		// repeats the query as shown.
		activity.findViewById(2047476181).performClick();
		waitUntil(() -> page.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
		assertEquals("No results for \" zzzz\" ", ((TextView) page.findViewById(R.id.textview_nodata_search_content)).getText().toString());
		leaveBeforeSearchFails(() -> activity.findViewById(2047476181).performClick(), R.string.load_failed);
	}

	@Test
	public void aTagNarrowsTheSearchWhenNoClassIsChecked() throws Exception {
		// No class at all, then a single class: neither gets a checked "all" class button.
		for (String classes : new String[] { "[]", "[{\"id\":\"13\",\"name\":\"Sports\",\"children\":[]}]" }) {
			Path data = Files.createTempFile("videos", ".json");
			// The server reads its data from the file named by xinsheng.serverData, so this copy
			// differs only in its video classes.
			Files.write(data, SearchServer.loadData().put("videoClasses", new JSONArray(classes)).toString().getBytes(StandardCharsets.UTF_8));
			System.setProperty("xinsheng.serverData", data.toString());
			SearchServer other = SearchServer.start(0);
			String base = System.getProperty("xinsheng.baseUrl");
			System.setProperty("xinsheng.baseUrl", "http://127.0.0.1:" + other.getPort());
			try {
				Bundle extras = new Bundle();
				extras.putString("typeName", "video");
				FragmentActivity activity = open(extras);
				type(activity, 2047476185, "cloud");
				activity.findViewById(2047476181).performClick();
				Fragment page = find(activity, SearchVideoNewFragment.class, 0);
				waitUntil(() -> list(page).getAdapter().getCount() == 10);
				View filters = page.getParentFragment().getView();
				waitUntil(() -> filters.findViewById(10042) != null);
				filters.findViewById(R.id.new_video_btn_filter).performClick();
				filters.findViewById(10042).performClick();
				waitUntil(() -> list(page).getAdapter().getCount() == 5);
			} finally {
				System.setProperty("xinsheng.baseUrl", base);
				System.clearProperty("xinsheng.serverData");
				other.stop();
			}
		}
	}

	/** The result page of the type with the "position" argument its pager gave, found through the fragment managers. */
	static Fragment find(FragmentActivity activity, Class<? extends Fragment> type, int position) {
		// Fragments are checked in a growing list, so child fragments are appended and visited
		// breadth first; only added fragments are expanded.
		List<Fragment> fragments = new ArrayList<Fragment>(activity.getSupportFragmentManager().getFragments());
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			if (type.isInstance(fragment) && fragment.getArguments().getInt("position") == position) {
				return fragment;
			}
			if (fragment != null && fragment.isAdded() && fragment.getChildFragmentManager().getFragments() != null) {
				fragments.addAll(fragment.getChildFragmentManager().getFragments());
			}
		}
		return null;
	}

	static ListView list(Fragment page) {
		// The result list uses the platform's standard list id inside the page's view.
		return (ListView) page.getView().findViewById(android.R.id.list);
	}
}
