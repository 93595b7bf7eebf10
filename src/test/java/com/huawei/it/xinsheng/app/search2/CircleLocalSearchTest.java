/*
 * Drives the single-circle search screen from start to finish. The screen is opened with only a
 * gid and a word is searched. The test then checks that the word enters the history, that results
 * come from circle 201 only and page in, and that the time and author filters narrow them.
 * Reopening the screen with the same extras shows that the history outlives the activity. A second
 * test reuses the leave-then-fail helper to check the toast shown when a search fails after the
 * screen has gone.
 */
package com.huawei.it.xinsheng.app.search2;

import static com.huawei.it.xinsheng.app.search2.VideoSearchTest.find;
import static com.huawei.it.xinsheng.app.search2.VideoSearchTest.list;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.huawei.it.xinsheng.app.search2.fragment.SearchCircleLocalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * Search inside one circle (CircleLocalSearchActivity opened with a gid only): the word is kept in
 * the history, the results come from that circle only, and the filters narrow them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CircleLocalSearchTest extends SearchTestSupport {

	@Test
	public void searchInsideCircleKeepsHistoryAndFilters() {
		// Without a typeName extra, the gid alone is what selects the in-circle search screen.
		Bundle extras = new Bundle();
		extras.putString("gid", "201");
		FragmentActivity activity = open(extras);
		type(activity, R.id.search_common_header_searchedt, "cloud");
		activity.findViewById(R.id.search_common_header_btnsearch).performClick();
		// The history list fills as soon as the search button is clicked, before any results
		// arrive, so it can be checked right away.
		ListView history = (ListView) activity.findViewById(R.id.gvw_history_tip);
		assertEquals(1, history.getAdapter().getCount());
		assertEquals("cloud", history.getAdapter().getItem(0));
		// Position 1 picks the topic page of the in-circle search.
		ListView topics = list(find(activity, SearchCircleLocalFragment.class, 1));
		// 23 topics hold the word; 21 of them are in circle 201.
		waitUntil(() -> topics.getAdapter().getCount() == 20);
		// A page holds 20 rows, so selecting row 19 reaches the end and asks for the next page: 20
		// + 1 = 21.
		topics.setSelection(19);
		waitUntil(() -> topics.getAdapter().getCount() == 21);
		// The filter button opens the panel, and the one-week option then reruns the search: 21
		// becomes 5.
		activity.findViewById(R.id.new_circle_btn_filter).performClick();
		activity.findViewById(R.id.new_circle_search_fragment_within_one_week).performClick();
		waitUntil(() -> topics.getAdapter().getCount() == 5);
		// The author filter reads the word in the header field, so "Alice" is typed first; with
		// the one-week filter still on, 5 becomes 1.
		type(activity, R.id.search_common_header_searchedt, "Alice");
		activity.findViewById(R.id.new_circle_search_fragment_type_author).performClick();
		waitUntil(() -> topics.getAdapter().getCount() == 1);

		// A fresh activity with the same gid must still list "cloud", and tapping that row puts
		// the word back in the search field.
		FragmentActivity again = open(extras);
		ListView saved = (ListView) again.findViewById(R.id.gvw_history_tip);
		assertEquals("cloud", saved.getAdapter().getItem(0));
		saved.performItemClick(null, 0, 0);
		assertEquals("cloud", ((EditText) again.findViewById(R.id.search_common_header_searchedt)).getText().toString());
	}

	@Test
	public void searchFailingAfterTheScreenIsLeftToastsTheGenericText() throws IOException {
		Bundle extras = new Bundle();
		extras.putString("gid", "201");
		FragmentActivity activity = open(extras);
		type(activity, R.id.search_common_header_searchedt, "cloud");
		// The click is passed as a task so the helper can run it after leaving the screen; the
		// number is the message resource the helper compares against.
		leaveBeforeSearchFails(() -> activity.findViewById(R.id.search_common_header_btnsearch).performClick(), 2047148677);
	}
}
