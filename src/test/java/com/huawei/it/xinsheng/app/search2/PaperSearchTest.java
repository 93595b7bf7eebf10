/*
 * Tests the paper search screen, opened with typeName "paper" and an optional sortId. openPaper
 * stores the activity. search and check click and then wait on list(), which finds the page the
 * pager is showing and returns its list. The tests cover paging by ten, the detail intent, the
 * read colour shown after returning, section tabs and theme or reply options, and the advanced
 * search screen both in the round trip and in its input checks. The failure test checks the toast
 * shown when a search fails after the screen is left.
 */
package com.huawei.it.xinsheng.app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.activity.PaperSeachTypeActivity;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchResultBean;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search2.fragment.NewSearchPaperFragment;


import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Paper search: SearchMainActivity opened with typeName "paper" (NewSearchPaperFragment + SearchPaperFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PaperSearchTest extends SearchTestSupport {

	/**
	 * Set by openPaper and read by list, check and the other helpers, so openPaper must run first.
	 */
	private FragmentActivity activity;

	@Test
	public void searchPagesByTenAndRowOpensPaperDetail() {
		// Papers page by 10: selecting row 9 loads the rest, 10 + 3 = 13.
		ListView list = search(openPaper(null), "cloud", 10);
		list.setSelection(9);
		waitUntil(() -> list().getAdapter().getCount() == 13);
		// The next page is added below the rows already read: the list does not jump to the top.
		assertTrue(list().getFirstVisiblePosition() > 0);

		// The first row must be laid out before its child view is clicked.
		list().setSelection(0);
		waitUntil(() -> list().getFirstVisiblePosition() == 0);
		list().getChildAt(0).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.huawei.it.xinsheng.action.PAPER_DETAIL", detail.getAction());
		// The detail intent carries sortId as a String but infoId and cateId as ints, so the
		// getters must match those types.
		assertEquals("1", detail.getStringExtra("sortId"));
		assertEquals(501, detail.getIntExtra("infoId", 0));
		assertEquals(11, detail.getIntExtra("cateId", 0));
	}

	@Test
	public void sectionTabsAndThemeReplyOptionsRerunTheSearch() {
		// sortId "3" opens the screen on one section, where 5 papers match; keeping only replies
		// leaves 4.
		search(openPaper("3"), "cloud", 5);
		check(R.id.new_paper_search_fragment_just_reply, 4);
		// An opened reply's title shows in the read colour when the user comes back.
		list().getChildAt(0).performClick();
		// Pausing and resuming the activity is what makes the opened reply's title redraw in the
		// read colour.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
		waitUntil(() -> ((TextView) list().getChildAt(0).findViewById(R.id.paper_search_title)).getCurrentTextColor()
				== activity.getResources().getColor(2047344841));
		((ViewGroup) ((ViewGroup) activity.findViewById(R.id.new_paper_tabs)).getChildAt(0)).getChildAt(4).performClick();
		waitUntil(() -> list().getAdapter().getCount() == 2);
		assertEquals(4, ((ViewPager) activity.findViewById(R.id.new_paper_pager)).getCurrentItem());
		check(R.id.new_paper_search_fragment_just_theme, 3);
		check(R.id.new_paper_search_fragment_just_reply, 2);
		check(R.id.new_paper_search_fragment_default_all_content, 3);
	}

	@Test
	public void advancedSearchFindsTheAuthorsPapersAndStoresTheWords() {
		search(openPaper(null), "cloud", 10);
		// The advanced button starts PaperSeachTypeActivity for a result; the test builds that
		// activity from the same intent and checks that it receives the current word.
		activity.findViewById(R.id.new_paper_search_fragment_condition_high).performClick();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		PaperSeachTypeActivity advanced = Robolectric.buildActivity(PaperSeachTypeActivity.class, request.intent).setup().get();
		assertEquals("cloud", ((EditText) advanced.findViewById(R.id.content_editText1)).getText().toString());
		// "paper" in Research is found in papers of Grace, Heidi and Frank; two of them are Grace's.
		((EditText) advanced.findViewById(R.id.content_editText1)).setText("paper");
		((EditText) advanced.findViewById(R.id.sign_editText1)).setText("Grace");
		// Tapping the all-papers box twice leaves it as it was; only the article box is then
		// chosen.
		advanced.findViewById(R.id.all_paper_checkBox1).performClick();
		advanced.findViewById(R.id.all_paper_checkBox1).performClick();
		advanced.findViewById(R.id.artcle_checkBox2).performClick();
		advanced.findViewById(R.id.confim_button).performClick();
		// A valid form closes the advanced screen, and its result intent is passed back by hand
		// with request code 10.
		assertTrue(advanced.isFinishing());

		shadowOf(activity).receiveResult(request.intent, 10, shadowOf(advanced).getResultIntent());
		waitUntil(() -> list().getAdapter().getCount() == 2);
		for (int i = 0; i < 2; i++) {
			assertEquals("Grace", ((PaperSearchResultBean) list().getAdapter().getItem(i)).getRESERVE_INDEX_FIELD2());
		}
		// The advanced result moves the pager to item 4, and the all-sections tab keeps the author
		// limit, so it also shows Grace's 2 papers.
		assertEquals(4, ((ViewPager) activity.findViewById(R.id.new_paper_pager)).getCurrentItem());
		// The all-sections tab still searches that author only.
		((ViewGroup) ((ViewGroup) activity.findViewById(R.id.new_paper_tabs)).getChildAt(0)).getChildAt(0).performClick();
		waitUntil(() -> ((ViewPager) activity.findViewById(R.id.new_paper_pager)).getCurrentItem() == 0
				&& list().getAdapter().getCount() == 2);
		for (int i = 0; i < 2; i++) {
			assertEquals("Grace", ((PaperSearchResultBean) list().getAdapter().getItem(i)).getRESERVE_INDEX_FIELD2());
		}
		ListView history = (ListView) activity.findViewById(R.id.gvw_history_tip);
		// Both searched words are kept, with the newest, "paper", first.
		assertEquals(2, history.getAdapter().getCount());
		assertEquals("paper", history.getAdapter().getItem(0));
	}

	@Test
	public void searchFailingAfterTheScreenIsLeftToastsTheGenericText() throws IOException {
		type(openPaper(null), 2047476185, "cloud");
		leaveBeforeSearchFails(() -> activity.findViewById(2047476181).performClick(), 2047148677);
	}

	@Test
	public void advancedScreenRejectsLongTextStarsAndNoType() {
		// Opened directly with a PaperSearchType that has sortId "1", without going through the
		// search screen.
		PaperSearchType sent = new PaperSearchType();
		sent.setSortId("1");
		PaperSeachTypeActivity advanced = Robolectric.buildActivity(PaperSeachTypeActivity.class,
				new Intent().putExtra("searchtype", sent)).setup().get();
		EditText title = (EditText) advanced.findViewById(R.id.title_editText1);
		// 31 characters, one more than the 30 allowed in a title.
		title.setText("1234567890123456789012345678901");
		confirm(advanced, R.string.inputtitle_not_length_then_30);
		title.setText("cloud");
		((EditText) advanced.findViewById(R.id.content_editText1)).setText("a**b");
		confirm(advanced, R.string.inputcontent_cannothavetwostart);
		((EditText) advanced.findViewById(R.id.content_editText1)).setText("");
		// The text fields are valid now, so this click on the huaweiren box makes the no-type
		// message appear.
		advanced.findViewById(R.id.huaweiren_paper_checkBox1).performClick();
		confirm(advanced, R.string.inputsing_paper_type_must_selectone);
	}

	/**
	 * A rejected form shows the given message as a toast and the screen stays open.
	 */
	private void confirm(PaperSeachTypeActivity advanced, int message) {
		advanced.findViewById(R.id.confim_button).performClick();
		assertEquals(advanced.getString(message), ShadowToast.getTextOfLatestToast());
		assertFalse(advanced.isFinishing());
	}

	private FragmentActivity openPaper(String sortId) {
		Bundle extras = new Bundle();
		extras.putString("typeName", "paper");
		extras.putString("sortId", sortId);
		activity = open(extras);
		return activity;
	}

	private ListView search(FragmentActivity activity, String word, int count) {
		type(activity, 2047476185, word);
		activity.findViewById(2047476181).performClick();
		waitUntil(() -> list().getAdapter().getCount() == count);
		return list();
	}

	private void check(int id, int count) {
		activity.findViewById(id).performClick();
		waitUntil(() -> list().getAdapter().getCount() == count);
	}

	/** The list of the paper page shown by the pager. */
	private ListView list() {
		int current = ((ViewPager) activity.findViewById(R.id.new_paper_pager)).getCurrentItem();
		Fragment page = findFragment(activity.getSupportFragmentManager(), NewSearchPaperFragment.class).getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.new_paper_pager + ":" + current);
		// The page is found through the tag that FragmentPagerAdapter gives its pages, pager id
		// plus item index, so the lookup follows whichever tab is shown.
		return (ListView) page.getView().findViewById(android.R.id.list);
	}
}
