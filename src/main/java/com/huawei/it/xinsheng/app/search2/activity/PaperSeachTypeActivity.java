/*
 * Lets the user refine a paper search. The form opens filled from the criteria passed in, the user
 * edits the text fields and type boxes, and onConfirm checks the form and hands a fresh criteria
 * object back. TYPE_BOX_IDS and TYPE_SORT_IDS pair a checkbox with its sort id by index, so
 * initViewData, onCheckedChanged and onConfirm all walk them in step. A box's visibility is the
 * state they share: it decides whether "All" can change the box and whether the box counts on
 * confirm.
 */
package com.huawei.it.xinsheng.app.search2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search2.config.Constants;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;

import z.td.component.manager.toast.ToastEngine;

/**
 * Advanced paper search. Started for a result with extra "searchtype" (a PaperSearchType); on
 * confirm it returns Constants.PAPER_HIGH_SEARCH_CODE with the words, the author and the checked
 * paper types in a new PaperSearchType under the same extra. Back returns nothing.
 */
public class PaperSeachTypeActivity extends AppBaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/** The paper type boxes and the sort id each one stands for, in the same order. */
	private static final int[] TYPE_BOX_IDS = { R.id.huaweiren_paper_checkBox1, R.id.huawei_poople_checkBox2,
			R.id.manage_paper_checkBox2, R.id.artcle_checkBox2, R.id.hour_24_checkBox1 };
	/**
	 * To add a type, put a box id above and a sort id here at the same index. typeBoxes is sized
	 * from TYPE_BOX_IDS, so if this array were shorter the loops that read TYPE_SORT_IDS[i] would
	 * go past its end.
	 */
	private static final String[] TYPE_SORT_IDS = { "1", "2", "3", "4", "8" };
	/** A visitor sees only the sections of NewSearchPaperFragment's visitor list "1,4". */
	private static final String VISITOR_SORT_IDS = ",1,4,";

	/**
	 * Only read, in initViewData, to fill the form; the answer goes back in a new object.
	 */
	private PaperSearchType searchType;
	private View rootView;
	private CheckBox allBox;
	/**
	 * Filled in initContentView in TYPE_BOX_IDS order, so typeBoxes[i] goes with TYPE_SORT_IDS[i].
	 */
	private CheckBox[] typeBoxes = new CheckBox[TYPE_BOX_IDS.length];
	private EditText titleEdit, contentEdit, signEdit, keywordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so it is set before the base class runs. The caller must
		// supply the extra, because initViewData uses it without a null check.
		searchType = (PaperSearchType) getIntent().getSerializableExtra("searchtype");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getContentLayoutId() {
		// The mode is read once, when the layout is chosen at creation.
		return ModeInfo.isDay() ? R.layout.paper_search_type : R.layout.paper_night_search_type;
	}

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		// Kept so that initDayOrNight can repaint the scroll view's background.
		rootView = findViewById(R.id.selfScrollView1);
		allBox = (CheckBox) findViewById(R.id.all_paper_checkBox1);
		for (int i = 0; i < TYPE_BOX_IDS.length; i++) {
			typeBoxes[i] = (CheckBox) findViewById(TYPE_BOX_IDS[i]);
		}
		titleEdit = (EditText) findViewById(R.id.title_editText1);
		contentEdit = (EditText) findViewById(R.id.content_editText1);
		signEdit = (EditText) findViewById(R.id.sign_editText1);
		keywordEdit = (EditText) findViewById(R.id.keyword_editText1);
	}

	@Override
	protected void initViewData() {
		// The words go to the content field, the author to the sign field, and each sort id of the
		// comma list checks its box. Runs before the listeners exist.
		contentEdit.setText(searchType.getSearchContent());
		signEdit.setText(searchType.getAuthor());
		// Both sides are wrapped in commas so that only whole ids match. A sortId of "3,8" gives
		// ",3,8,", which checks the boxes for "3" and "8" and clears the rest; an empty sortId
		// gives ",," and checks none.
		String sortIds = "," + searchType.getSortId() + ",";
		boolean isVisitor = UserInfo.isVisitor();
		for (int i = 0; i < typeBoxes.length; i++) {
			String id = "," + TYPE_SORT_IDS[i] + ",";
			// For a visitor, a box outside the visitor list is hidden and never checked here.
			// onCheckedChanged and onConfirm both skip hidden boxes, so a visitor can only pick
			// "1" or "4".
			if (isVisitor && !VISITOR_SORT_IDS.contains(id)) {
				typeBoxes[i].setVisibility(View.GONE);
			} else {
				typeBoxes[i].setChecked(sortIds.contains(id));
			}
		}
	}

	@Override
	protected void initViewListener() {
		// Only "All" gets a listener. Checking every type box by hand does not check "All".
		allBox.setOnCheckedChangeListener(this);
		findViewById(R.id.clear_select_button).setOnClickListener(this);
		findViewById(R.id.confim_button).setOnClickListener(this);
	}

	@Override
	protected void initDayOrNight(boolean isDay) {
		super.initDayOrNight(isDay);
		// The layout already follows the mode; the background uses the search screens' colours.
		rootView.setBackgroundColor(getResources().getColor(isDay ? 2047344870 : 2047344779));
	}

	@Override
	protected boolean isShowActionBar() {
		return false;
	}

	/** "All" checks or unchecks every type box the user can see. */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking "All" also unchecks every visible box, so it cannot be used to keep the
		// current selection.
		for (CheckBox box : typeBoxes) {
			if (box.getVisibility() == View.VISIBLE) {
				box.setChecked(isChecked);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.clear_select_button:
				// Resets the whole form, including the title and keyword fields that initViewData
				// never fills.
				titleEdit.setText("");
				contentEdit.setText("");
				signEdit.setText("");
				keywordEdit.setText("");
				// If "All" was checked, this fires onCheckedChanged, which clears the visible
				// boxes. The loop below clears every box either way, hidden ones included.
				allBox.setChecked(false);
				for (CheckBox box : typeBoxes) {
					box.setChecked(false);
				}
				break;
			case R.id.confim_button:
				onConfirm();
				break;
			default:
				break;
		}
	}

	/**
	 * The words are the non-empty title, content and keyword, trimmed and joined by a space; the
	 * author is the trimmed sign. Each field holds at most 30 characters and no "**"; words or an
	 * author must be given, the words are not a single character, and one type is checked.
	 */
	private void onConfirm() {
		// The fields are checked in this order, and the first failure shows its toast and stops.
		// The keyword field reuses the content messages.
		if (!checkField(titleEdit, R.string.inputtitle_not_length_then_30, R.string.inputtitle_cannothavetwostart)
				|| !checkField(contentEdit, R.string.inputcontent_not_length_then_30, R.string.inputcontent_cannothavetwostart)
				|| !checkField(signEdit, R.string.inputsign_not_length_then_30, R.string.inputsign_cannothavetwostart)
				|| !checkField(keywordEdit, R.string.inputcontent_not_length_then_30, R.string.inputcontent_cannothavetwostart)) {
			return;
		}
		StringBuilder words = new StringBuilder();
		// Joined in the order title, content, keyword. Title "a", content "" and keyword " b "
		// give "a b".
		for (EditText edit : new EditText[] { titleEdit, contentEdit, keywordEdit }) {
			String word = edit.getText().toString().trim();
			if (word.length() > 0) {
				words.append(words.length() > 0 ? " " : "").append(word);
			}
		}
		String author = signEdit.getText().toString().trim();
		StringBuilder sortId = new StringBuilder();
		for (int i = 0; i < typeBoxes.length; i++) {
			// A hidden box never counts, even if the layout left it checked.
			if (typeBoxes[i].getVisibility() == View.VISIBLE && typeBoxes[i].isChecked()) {
				sortId.append(sortId.length() > 0 ? "," : "").append(TYPE_SORT_IDS[i]);
			}
		}
		// The tests run in this order, so empty words and an empty author are reported first even
		// when no type is checked. A single character means words of total length 1, such as title
		// "x" alone. An author with no words passes both tests.
		if (words.length() == 0 && author.length() == 0) {
			ToastEngine.$(R.string.inputcontent_cannot_null);
		} else if (words.length() == 1) {
			ToastEngine.$(R.string.input_no_single_word);
		} else if (sortId.length() == 0) {
			ToastEngine.$(R.string.inputsing_paper_type_must_selectone);
		} else {
			// A new bean: the fragment clears the one it sent, which in-process is the very object
			// read from the extra.
			PaperSearchType result = new PaperSearchType();
			result.setSearchContent(words.toString());
			result.setAuthor(author);
			result.setSortId(sortId.toString());
			// Marks the result as an advanced search, whatever type came in.
			result.setSearchType("2");
			Intent data = new Intent();
			data.putExtra("searchtype", result);
			// The caller matches this result code rather than RESULT_OK.
			setResult(Constants.PAPER_HIGH_SEARCH_CODE, data);
			finish();
		}
	}

	/**
	 * Counts raw characters before any trim, so spaces count toward the 30: 31 spaces fail even
	 * though the trimmed text is empty.
	 */
	private boolean checkField(EditText edit, int tooLongId, int twoStarsId) {
		String text = edit.getText().toString();
		if (text.length() > 30) {
			ToastEngine.$(tooLongId);
			return false;
		}
		if (text.contains("**")) {
			ToastEngine.$(twoStarsId);
			return false;
		}
		return true;
	}
}
