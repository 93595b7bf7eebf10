/*
 * Tests the forum search screen, opened with typeName "forum" and an optional forumId. Each test
 * opens the screen through open, which stores the activity. search types a word, clicks search and
 * waits until the forum page's list holds the expected rows and the no-data view agrees with
 * whether the count is zero. check taps one filter and waits for the new row count. page finds the
 * SearchForumNewFragment again on each call. The tests cover highlighted titles, paging by
 * pull-up, filters rerunning the search, the no-match text and the failure toast.
 */
package com.huawei.it.xinsheng.app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.bean.SearchResult;
import com.huawei.it.xinsheng.app.search2.fragment.SearchForumNewFragment;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

/** Forum search: SearchMainActivity opened with typeName "forum" (NewSearchForumFragment + SearchForumNewFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ForumSearchTest extends SearchTestSupport {

	/**
	 * Set by open and read by page, check and the failure test, so open must run before any of
	 * them.
	 */
	private FragmentActivity activity;

	@Test
	public void searchListsHighlightedPostsAndPullUpLoadsNextPageOnce() {
		ListView list = search(open("forum", null), "cloud", 20);
		int[] pullUps = {0};
		PullToRefreshListView pull = (PullToRefreshListView) page().getView().findViewById(R.id.search_pull_refresh_lv);
		// Wraps the fragment's own refresh handlers so pull-ups can be counted while each call
		// still goes to the fragment.
		pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
				page().onPullDownToRefresh(view);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
				pullUps[0]++;
				page().onPullUpToRefresh(view);
			}
		});
		TextView title = (TextView) list.getChildAt(0).findViewById(R.id.tv_circle_search_title);
		Spanned text = (Spanned) title.getText();
		// The matched word is marked with a ForegroundColorSpan; the first span must cover exactly
		// "cloud", ignoring case.
		ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		assertTrue(spans.length > 0);
		assertEquals("cloud", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString().toLowerCase());

		// Reaching row 19 loads the second and last page: 20 + 6 = 26.
		list.setSelection(19);
		waitUntil(() -> list.getAdapter().getCount() == 26);
		// Back to the top and down to the end after the last page: one more (empty) page is asked for,
		// then none while the list stays there.
		int[] loads = {0};
		// The observer is registered only after both pages have loaded, so loads counts just the
		// changes from here on.
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				loads[0]++;
			}
		});
		list.setSelection(0);
		waitUntil(() -> true);
		list.setSelection(25);
		// Returning to the bottom causes a second pull-up, and the empty page it brings changes
		// the adapter exactly once.
		waitUntil(() -> pullUps[0] == 2 && loads[0] == 1);
		// Further idle rounds with the list still at the bottom must not cause a third pull-up.
		for (int i = 0; i < 10; i++) {
			waitUntil(() -> true);
		}
		assertEquals(2, pullUps[0]);
		// Limiting the search to titles reruns it: 26 becomes 17.
		check(R.id.new_forum_search_fragment_show_just_title, list, 17);
	}

	@Test
	public void eachFilterRerunsTheSearch() {
		// Forum 101 holds 15 posts with "cloud"; each check below reruns the search with the
		// options chosen so far.
		ListView list = search(open("forum", "101"), "cloud", 15);
		check(R.id.new_forum_search_fragment_show_just_title, list, 10);
		check(R.id.new_forum_search_fragment_show_just_reply, list, 5);
		check(R.id.new_forum_search_fragment_within_one_month, list, 3);
		// Dropping the forum limit with the reply filter still on gives 5, and all content then
		// gives 11.
		check(R.id.new_forum_search_fragment_show_all_forum, list, 5);
		check(R.id.new_forum_search_fragment_show_all_content, list, 11);
		assertEquals("Moving our build farm to the cloud", first(list));
		// Ordering by relevance puts a different post first, so the test waits for that title and
		// not for a count.
		activity.findViewById(R.id.new_forum_search_fragment_order_by_about).performClick();
		waitUntil(() -> "Private cloud or public cloud?".equals(first(list)));

		// An author search for "cloud" finds nothing; typing "Alice" and searching again lists
		// only her 5 posts.
		check(R.id.new_forum_search_fragment_type_author, list, 0);
		search(activity, "Alice", 5);
		for (int i = 0; i < 5; i++) {
			assertEquals("Alice", ((SearchResult) list.getAdapter().getItem(i)).getMaskName());
		}
	}

	@Test
	public void wordWithoutMatchShowsNoResultText() {
		search(open("forum", null), "zeppelin", 0);
		View noData = page().getView().findViewById(R.id.nodata_layout);
		assertEquals(View.VISIBLE, noData.getVisibility());
		// The expected no-data text puts a space inside the opening quote and one after the
		// closing quote.
		assertEquals(activity.getString(R.string.search_nodata_str, "\" zeppelin\" "),
				((TextView) noData.findViewById(R.id.textview_nodata_search_content)).getText().toString());
	}

	@Test
	public void searchFailingAfterTheScreenIsLeftToastsTheGenericText() throws IOException {
		type(open("forum", null), 2047476185, "cloud");
		leaveBeforeSearchFails(() -> activity.findViewById(2047476181).performClick(), 2047148677);
	}

	private FragmentActivity open(String typeName, String forumId) {
		Bundle extras = new Bundle();
		extras.putString("typeName", typeName);
		extras.putString("forumId", forumId);
		activity = open(extras);
		return activity;
	}

	/** Types the word, taps search and waits for the list of the forum page to hold count rows. */
	private ListView search(FragmentActivity activity, String word, int count) {
		type(activity, 2047476185, word);
		activity.findViewById(2047476181).performClick();
		ListView list = (ListView) page().getView().findViewById(android.R.id.list);
		View noData = page().getView().findViewById(R.id.nodata_layout);
		// For count 0 the no-data view must be visible, and otherwise hidden, so an empty list
		// alone does not satisfy the wait.
		waitUntil(() -> list.getAdapter().getCount() == count && (noData.getVisibility() == View.VISIBLE) == (count == 0));
		return list;
	}

	private void check(int id, ListView list, int count) {
		activity.findViewById(id).performClick();
		waitUntil(() -> list.getAdapter().getCount() == count);
	}

	private static String first(ListView list) {
		return ((SearchResult) list.getAdapter().getItem(0)).getTitle();
	}

	/**
	 * Looked up on each call, not kept, so the current fragment is always used.
	 */
	private SearchForumNewFragment page() {
		return findFragment(activity.getSupportFragmentManager(), SearchForumNewFragment.class);
	}
}
