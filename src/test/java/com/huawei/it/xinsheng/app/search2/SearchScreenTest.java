/*
 * Drives the search screen through its views the way a user would and checks what each action
 * leaves behind. Screens are opened with the host's extras through open() and talk to the search
 * server that the shared support class runs. Helpers type and submit a query, wait for a result
 * list to reach a row count, and read the history list and the history table. The table is read
 * through a second database handle on the same file. Night, user and English settings live in
 * system properties and a static flag, so every test resets them afterwards.
 */
package com.huawei.it.xinsheng.app.search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.bean.CircleSearchResult;
import com.huawei.it.xinsheng.app.search2.database.SearchSQL;
import com.huawei.it.xinsheng.app.search2.fragment.NewSearchPaperFragment;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database.XsDBManager;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;
import com.huawei.it.xinsheng.stub.AppConfigs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search screen as the host opens it: type selector, query rules, history, night and English settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchScreenTest extends SearchTestSupport {

	/**
	 * View ids of the query field, the search button and the back button of this screen, as the
	 * tests below click and type into them.
	 */
	private static final int EDIT = 2047476185;
	private static final int SEARCH = 2047476181;
	private static final int BACK = 2047476182;

	@After
	public void reset() {
		// System properties and the static English flag outlive the activity, so a night or user-2
		// setting would leak into the next test without this reset.
		System.clearProperty("xinsheng.night");
		System.clearProperty("xinsheng.userId");
		AppConfigs.isEnglish = false;
	}

	private static Bundle extras(String typeName, boolean enChange) {
		Bundle extras = new Bundle();
		// With no gid in the extras, open() always picks SearchMainActivity; leaving typeName out
		// gives the global screen with its type selector.
		if (typeName != null) {
			extras.putString("typeName", typeName);
		}
		extras.putBoolean("isEnChange", enChange);
		return extras;
	}

	private static void search(Activity activity, String text) {
		// type() gives the field focus first, so the search click reads the text as it would after
		// real typing.
		type(activity, EDIT, text);
		activity.findViewById(SEARCH).performClick();
	}

	/** Waits until a shown result list holds the given number of rows. */
	private static void waitRows(Activity activity, int rows) {
		waitUntil(() -> maxRows(activity.getWindow().getDecorView()) == rows);
	}

	/**
	 * Walks the view tree depth first and returns the largest adapter count of any
	 * PullToRefreshListView found, 0 when none has an adapter; for example lists of 2 and 20 rows
	 * give 20.
	 */
	private static int maxRows(View view) {
		int rows = 0;
		if (view instanceof PullToRefreshListView) {
			ListAdapter adapter = ((PullToRefreshListView) view).getRefreshableView().getAdapter();
			rows = adapter == null ? 0 : adapter.getCount();
		}
		// A list view is also searched through its children, so a nested list cannot hide a larger
		// count.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				rows = Math.max(rows, maxRows(((ViewGroup) view).getChildAt(i)));
			}
		}
		return rows;
	}

	private static ListView historyList(Activity activity) {
		return (ListView) activity.findViewById(R.id.gvw_history_tip);
	}

	private static List<String> history(Activity activity) {
		// Items are returned in the adapter's order, which the tests treat as newest first.
		List<String> items = new ArrayList<String>();
		ListAdapter adapter = historyList(activity).getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			items.add((String) adapter.getItem(i));
		}
		return items;
	}

	/** Stored history rows of user 1, read as the screen opens its database. */
	private static int storedRows(Activity activity) {
		// Opens the same database file and version as the screen, counts user 1's rows, then
		// closes its own handle so the screen's connection is left alone.
		XsDBManager db = XsDBManager.create(activity.getApplicationContext(), "huawei_xinsheng.db", false, 24, null);
		int rows = db.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(1)).size();
		db.closeDb(db.getDatabase());
		return rows;
	}

	/** Lets the clock move on, so the next history entry gets a later time. */
	private static void tick() {
		// History order rests on creation times, so two searches within the same millisecond could
		// tie; waitUntil also idles the main looper while it waits.
		long now = System.currentTimeMillis();
		waitUntil(() -> System.currentTimeMillis() > now);
	}

	private static String hint(Activity activity) {
		return ((EditText) activity.findViewById(EDIT)).getHint().toString();
	}

	@Test
	public void typeSelectorSwitchesTypeAndHint() {
		// The global screen starts on the forum type; each radio button then changes both the
		// field hint and the type label to its own text.
		FragmentActivity global = open(extras(null, false));
		assertTrue(((RadioButton) global.findViewById(R.id.rb_type_forum)).isChecked());
		assertEquals("Search Forum", hint(global));
		int[] buttons = { R.id.rb_type_video, R.id.rb_type_group, R.id.rb_type_paper };
		String[] hints = { "Search Video", "Search Circle", "Search Paper" };
		for (int i = 0; i < buttons.length; i++) {
			global.findViewById(buttons[i]).performClick();
			assertEquals(hints[i], hint(global));
			assertEquals(hints[i], ((TextView) global.findViewById(R.id.tv_search_type_name)).getText().toString());
		}
		// The paper type is still selected here, so this search lists paper results.
		search(global, "harvest");
		waitRows(global, 2);

		// A typeName extra fixes the type, so the selector is missing and the hint is the paper
		// one from the start.
		FragmentActivity scoped = open(extras("paper", false));
		assertNull(scoped.findViewById(R.id.rg_search_type));
		assertEquals("Search Paper", hint(scoped));
		search(scoped, "harvest");
		waitRows(scoped, 2);
	}

	@Test
	public void badQueriesToastAndDoNotSearch() {
		FragmentActivity activity = open(extras(null, false));
		// Each pair is a rejected query and the toast it must raise: empty, only blanks, a single
		// letter inside blanks, 31 characters, and a double asterisk; the first message is read
		// from a resource given as a number.
		String[][] cases = { { "", activity.getString(2047148282) },
				{ "   ", activity.getString(R.string.inputcontent_cannot_null) },
				{ " a ", activity.getString(R.string.input_no_single_word) },
				{ "abcdefghijabcdefghijabcdefghijk", activity.getString(R.string.inputcontent_not_length_then_30) },
				{ "ab**cd", activity.getString(R.string.inputcontent_cannothavetwostart) } };
		for (String[] c : cases) {
			search(activity, c[0]);
			assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
			// A rejected query leaves the history panel showing instead of switching to results.
			assertEquals(View.VISIBLE, activity.findViewById(R.id.rly_search_history).getVisibility());
		}
		assertEquals(0, history(activity).size());
		assertEquals(0, storedRows(activity));
		// Exactly 30 characters is accepted and lands in the history, so the length limit is 30.
		search(activity, "abcdefghijabcdefghijabcdefghij");
		assertEquals(Arrays.asList("abcdefghijabcdefghijabcdefghij"), history(activity));
	}

	@Test
	public void historyKeepsTenNewestWithoutDuplicatesPerUser() {
		FragmentActivity activity = open(extras(null, false));
		// Eleven distinct words with "cloud" searched twice: by time the order becomes kayak,
		// cloud, w1..w9, and keeping the ten newest drops kayak while "cloud" appears once.
		for (String word : new String[] { "cloud", "kayak", "cloud", "w1", "w2", "w3", "w4", "w5", "w6", "w7", "w8", "w9" }) {
			search(activity, word);
			tick();
		}
		assertEquals(Arrays.asList("w9", "w8", "w7", "w6", "w5", "w4", "w3", "w2", "w1", "cloud"), history(activity));
		assertEquals(10, storedRows(activity));

		// History is kept per user, so user 2 starts with an empty list on a freshly opened
		// screen.
		System.setProperty("xinsheng.userId", "2");
		assertEquals(0, history(open(extras(null, false))).size());
	}

	@Test
	public void historyEntrySearchesAgainDeleteMarkAndClear() {
		FragmentActivity activity = open(extras(null, false));
		search(activity, "cloud");
		// "cloud" gives 20 rows and "kayak" 1, so the row count shows which query the results
		// belong to.
		waitRows(activity, 20);
		search(activity, "kayak");
		waitRows(activity, 1);
		ListView list = historyList(activity);
		// A click on the view with this id brings the history panel back while results exist.
		activity.findViewById(2047476186).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rly_search_history).getVisibility());
		// History is newest first (kayak, cloud), so position 1 is "cloud"; picking it fills the
		// field, searches again and moves "cloud" to the front.
		list.performItemClick(null, 1, 0);
		assertEquals("cloud", ((EditText) activity.findViewById(EDIT)).getText().toString());
		assertEquals(Arrays.asList("cloud", "kayak"), history(activity));
		waitRows(activity, 20);

		// The row view is built on its own just to reach its clear button, which removes entry 1,
		// "kayak".
		list.getAdapter().getView(1, null, list).findViewById(R.id.clear).performClick();
		assertEquals(Arrays.asList("cloud"), history(activity));

		activity.findViewById(R.id.tvw_history_clear).performClick();
		// The positive button only closes the dialog and keeps the one entry; the negative button
		// then empties the list and the table and hides the clear link.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dialog clicks post their work to the main looper, so it is run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, history(activity).size());
		activity.findViewById(R.id.tvw_history_clear).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, history(activity).size());
		assertEquals(View.GONE, activity.findViewById(R.id.tvw_history_clear).getVisibility());
		assertEquals(0, storedRows(activity));
	}

	@Test
	public void backLeavesResultsThenClosesScreen() {
		FragmentActivity activity = open(extras(null, false));
		search(activity, "kayak");
		// Submitting a query hides the history panel; the back button first returns to it without
		// finishing, and only a second back closes the screen.
		assertEquals(View.GONE, activity.findViewById(R.id.rly_search_history).getVisibility());
		activity.findViewById(BACK).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rly_search_history).getVisibility());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nightModeColours() {
		// Must be set before open(), since the screen reads the night setting while it is built.
		System.setProperty("xinsheng.night", "true");
		FragmentActivity activity = open(extras(null, false));
		int night = activity.getResources().getColor(2047344779);
		// Requiring the night colour to differ from the other colour resource keeps the background
		// check from passing in day mode as well.
		assertTrue(night != activity.getResources().getColor(2047344870));
		assertEquals(night, ((ColorDrawable) activity.findViewById(R.id.rootview).getBackground()).getColor());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.history_clear_line_small_night).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.history_clear_line_small).getVisibility());
		search(activity, "kayak");
		ListView list = historyList(activity);
		// The history row is built directly from the adapter to check its night text colour and
		// night divider.
		View row = list.getAdapter().getView(0, null, list);
		int nightText = activity.getResources().getColor(2047344785);
		assertEquals(nightText, ((EditText) activity.findViewById(EDIT)).getCurrentTextColor());
		assertEquals(nightText, ((TextView) row.findViewById(R.id.ivw_history_name)).getCurrentTextColor());
		assertEquals(View.VISIBLE, row.findViewById(R.id.ll_list_line_night).getVisibility());
	}

	@Test
	public void englishPaperScreenShowsResearchOnly() {
		// Set before open() so the screen is built in English.
		AppConfigs.isEnglish = true;
		FragmentActivity activity = open(extras("paper", true));
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabScriper)).getChildAt(0);
		// The first tab of the strip sizes to its content.
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, tabs.getChildAt(0).getLayoutParams().width);
		for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("search_main_fragment")
				.getChildFragmentManager().getFragments()) {
			// Every paper page of the main fragment hides its lly_head header in this setup.
			if (page instanceof NewSearchPaperFragment) {
				assertEquals(View.GONE, page.getView().findViewById(R.id.lly_head).getVisibility());
			}
		}
		search(activity, "cloud");
		// A "cloud" search on this paper screen lists 3 rows.
		waitRows(activity, 3);
	}

	@Test
	public void enChangeExtraStartsPaperOnResearchSection() {
		// The isEnChange extra alone, without the English flag, still leads the paper search to
		// the same 3 rows.
		FragmentActivity activity = open(extras("paper", true));
		search(activity, "cloud");
		waitRows(activity, 3);
	}
}
