/*
 * Runs a keyword search limited to one circle, identified by gid, and keeps a per-user search
 * history. A typed term goes through onCheckData and is saved to the app database as a
 * CircleSearchResult row for uid. It is then handed to a CircleLocalSearchFragment, which shows
 * results in the content container. The in-memory history list mirrors those rows after each
 * notifyHistory, and ListViewAdapter draws from it; tapping an entry refills the input, and the
 * clear controls remove one row or all rows. initContentView must run before initViewData,
 * initViewListener and initDayOrNight, which dereference the views it binds; initViewData opens
 * the database that the history methods use.
 */
package com.huawei.it.xinsheng.app.search2.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.bean.CircleSearchResult;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search2.config.Constants;
import com.huawei.it.xinsheng.app.search2.database.SearchSQL;
import com.huawei.it.xinsheng.app.search2.fragment.CircleLocalSearchFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database.XsDBManager;
import com.huawei.it.xinsheng.lib.publics.widget.dialog.SureDialog;
import com.huawei.it.xinsheng.lib.publics.widget.progressedittext.CopyNoSpaceEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.ResourceUtil;

/**
 * 定制圈内本地搜索
 *
 * @packageName :com.huawei.it.xinsheng.app.search2.activity
 */

public class CircleLocalSearchActivity extends AppBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "NewSearchActivity";
    /**
     * Analytics labels indexed by oldposition in simpleSearch, so oldposition must stay within 0
     * to 3 when a search runs.
     */
    private static final String[] itemEngs = { "forum", "video", "news", "group"};


    /**
     * Defaults to 0 and is otherwise only assigned from the restored bundle; simpleSearch uses it
     * to pick a label, and on restore initViewData acts only when it is 3.
     */
    private int oldposition = 0;// 记录上一次的位置
    /**
     * Tag used both to add the result fragment and to find it again, because StartSearch and the
     * restore path take NCFragment from the FragmentManager rather than from this field.
     */
    private final String CIRCLE_FRAGMENT_TAG = "CircleFragment";
    /**
     * Circle id, read from the launching intent or the restored bundle, then passed to the
     * fragment and to analytics.
     */
    private String gid;
    private String forumId = "";
    /**
     * Default comma-separated sort ids; written to the saved state together with forumId.
     */
    private String sortId = "1,2,3,4,8";
    /**
     * Replaced with a new instance on every history refresh instead of being reused.
     */
    private ListViewAdapter mHistoryAdapter;
    private FragmentManager fm;
    private LinearLayout datalay;
    private ListView gvw_history_tip;
    /**
     * History panel; simpleSearch hides it and shows the results container.
     */
    private View rly_search_history;
    /**
     * Clear-all control, visible only while history has at least one entry.
     */
    private TextView tvw_history_clear;
    private Button btnSearch, btnBack;
    /**
     * Result fragment; null until initData or a lookup by tag sets it, which is why
     * onDisModeChange checks it.
     */
    private CircleLocalSearchFragment NCFragment;

    private DisplayMetrics metrics;
    private ImageView cancelEdit;
    private CopyNoSpaceEditText copyNoSpaceEditText;
    /**
     * Current user id, read in onCreate; every history query, insert and delete is limited to this
     * value.
     */
    private int uid = 0;
    /**
     * Stays null until initViewData calls initDbManager; before that, notifyHistory skips the
     * database and deleteHistory does nothing.
     */
    private XsDBManager dbManager = null;
    /**
     * Rebuilt by notifyHistory as one map per term under the key "history"; the adapter draws from
     * history, not from this list.
     */
    private ArrayList<HashMap<String, String>> lstData = new ArrayList<>();

    /**
     * In-memory copy of this user's saved terms in the order the query returns them;
     * ListViewAdapter reads it by position, so it must be reloaded before a new adapter is set.
     */
    private ArrayList<String> history = new ArrayList<>();
    public static final String SEARCH_CIRCLE = "3";
    /**
     * Kept so initViewData and onResume can tell a fresh launch (null) from a recreation.
     */
    private Bundle savedInstanceState;
    private boolean isEnChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are set before super.onCreate is called. A fresh launch takes gid from the
        // intent; a recreation takes gid and oldposition from the bundle.
        this.savedInstanceState = savedInstanceState;
        if (savedInstanceState == null) {
            getdata();
        } else {
            gid = savedInstanceState.getString("gid");
            oldposition = savedInstanceState.getInt("oldposition");
        }
        fm = getSupportFragmentManager();
        uid = UserInfo.getUserId();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves four values, but onCreate reads back only gid and oldposition.
        super.onSaveInstanceState(outState);
        outState.putString("gid", gid);
        outState.putString("forumId", forumId);
        outState.putString("sortId", sortId);
        outState.putInt("oldposition", oldposition);
    }


    /**
     * isEnChange falls back to false when the extra is absent.
     */
    private void getdata() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        gid = bundle.getString("gid");
        isEnChange = bundle.getBoolean("isEnChange", false);
    }

    /**
     * Runs only on a fresh launch, because after recreation the FragmentManager restores the
     * fragment under the same tag. setGid is called before commit, so the fragment holds gid
     * before it is attached.
     */
    protected void initData() {
        FragmentTransaction transaction = fm.beginTransaction();
        NCFragment = new CircleLocalSearchFragment();
        transaction.add(R.id.search_common_gridding_content_1, NCFragment, CIRCLE_FRAGMENT_TAG);
        NCFragment.setGid(gid);
        transaction.commit();
    }


    public String getSearchContent() {
        // Returns the same trimmed text that simpleSearch would search for.
        return this.copyNoSpaceEditText.getText().toString().trim();
    }


    @Override
    protected void initDayOrNight(boolean day) {
        // The fragment is asked to switch its own theme first; the branches below then restyle the
        // header, input, history list and result container with day or night resources.
        super.initDayOrNight(day);
        onDisModeChange();
        if (day) {
            findViewById(R.id.search_common_header_frame).setBackgroundColor(getResources().getColor(2047344870));
            btnSearch.setBackgroundResource(2046951921);
            findViewById(R.id.search_common_header_btnclear).setBackgroundResource(2046952285);
            btnBack.setBackgroundResource(2046952519);
            findViewById(R.id.history_clear_line_big).setBackgroundColor(getResources().getColor(2047344645));

            findViewById(R.id.search_common_edittext_frame).setBackgroundResource(2046951597);
            copyNoSpaceEditText.setHintTextColor(getResources().getColor(R.color.search_hint_color));
            copyNoSpaceEditText.setTextColor(getResources().getColor(2047344677));
            findViewById(R.id.defaultheaderlayout).setBackgroundResource(2047344755);
            rly_search_history.setBackgroundColor(getResources().getColor(2047344870));
            findViewById(R.id.search_common_gridding_content_1).setBackgroundColor(getResources().getColor(2047344870));
            gvw_history_tip.setBackgroundResource(2047344870);
            gvw_history_tip.setDivider(ResourceUtil.getResources().getDrawable(2046951608));
            // The 2 dp divider is converted to pixels for the current screen density.
            gvw_history_tip.setDividerHeight(ResourceUtil.dip2px(2));
            gvw_history_tip.setSelector(2046952319);
        } else {
            findViewById(R.id.search_common_header_frame).setBackgroundColor(getResources().getColor(2047344779));
            btnSearch.setBackgroundResource(2046951922);
            findViewById(R.id.search_common_header_btnclear).setBackgroundResource(2046952286);
            btnBack.setBackgroundResource(2046952519);
            findViewById(R.id.history_clear_line_big).setBackgroundColor(ResourceUtil.getColor(2047344646));
            findViewById(R.id.search_common_edittext_frame).setBackgroundResource(2046951598);
            copyNoSpaceEditText.setHintTextColor(getResources().getColor(2047344785));
            copyNoSpaceEditText.setTextColor(getResources().getColor(2047344785));
            findViewById(R.id.defaultheaderlayout).setBackgroundResource(2046951612);
            rly_search_history.setBackgroundColor(getResources().getColor(2047344779));
            findViewById(R.id.search_common_gridding_content_1).setBackgroundColor(getResources().getColor(2047344779));
            gvw_history_tip.setBackgroundResource(2047344779);
            gvw_history_tip.setDivider(ResourceUtil.getResources().getDrawable(2046951612));
            gvw_history_tip.setDividerHeight(ResourceUtil.dip2px(2));
            gvw_history_tip.setSelector(2046952353);
        }
    }

    public void onDisModeChange() {
        // Forwards only to a fragment attached to this activity; a fragment not yet added is
        // skipped.
        if (this.NCFragment != null && this.NCFragment.isAdded()) {
            NCFragment.estimateDayOrNight();
        }
    }


    /**
     * Handles the four controls registered in initViewListener; cancelEdit is the view with the
     * btnclear id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_common_header_btnclear:
                // Emptying the text also hides this button, because TextSwich sees a length of 0.
                copyNoSpaceEditText.setText("");
                HwaManager.get().performEvent(2047475917, 2047149415, "1");
                break;
            case R.id.search_common_header_btnsearch:
                simpleSearch();
                break;
            case R.id.search_common_header_btnback:
                // finish only schedules the close, so the analytics event below still runs.
                finish();
                HwaManager.get().performEvent(2047475917, 2047149127, "1");
                break;
            case R.id.tvw_clear_history:
                HwaManager.get().performEvent(2047475917, 2047149416, "1");
                // Only asks for confirmation; rows are deleted in the dialog's listener.
                showDialog();
                break;

        }

    }

    @Override
    protected void gestureFinishActivity() {
        super.gestureFinishActivity();
        // Logs a separate event when the screen is closed by gesture instead of the back button.
        HwaManager.get().performEvent(2047475917, 2047149437, "1");
    }

    private void simpleSearch() {

        // Invalid input stops here after a toast. Valid input closes the keyboard, stores the
        // term, reloads the list, switches from the history panel to the results container and
        // starts the fragment search.
        if (onCheckData()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            String TemsearchContent = copyNoSpaceEditText.getText().toString().trim();
            // The term is saved before notifyHistory so that the reloaded list includes it with
            // its new timestamp.
            saveSearchHistory(TemsearchContent);
            notifyHistory();
            datalay.setVisibility(View.VISIBLE);
            rly_search_history.setVisibility(View.GONE);
            StartSearch(gid, TemsearchContent);
            HwaManager.get().performEvent(2047475917, 2047149198, TemsearchContent, getString(2047149418), itemEngs[oldposition]);
        }
    }

    private void StartSearch(String gid, String searchContent) {
        // The fragment is fetched by tag so that one recreated by the FragmentManager is found; if
        // no fragment has that tag, no search runs.
        NCFragment = (CircleLocalSearchFragment) fm.findFragmentByTag(CIRCLE_FRAGMENT_TAG);
        if (NCFragment != null) {
            NCFragment.CircleSearchRefresh(gid, searchContent);
            NCFragment.setGid(gid);
        }
    }


    @SuppressLint("NewApi")
    private boolean onCheckData() {
        // Checks run in order, and the first failure shows its toast and returns false: empty;
        // whitespace only; one character after trimming; more than 30 characters counting
        // surrounding spaces; containing "**". Example: " ab " passes (trimmed length 2, raw
        // length 4), "a" fails the single-character rule, and 31 letters fail the length rule.
        boolean isDataLegal = false;
        String searchKeyword = this.copyNoSpaceEditText.getText().toString();
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastEngine.$(this.getString(2047148282));
        } else if (searchKeyword.trim().isEmpty()) {
            ToastEngine.$(this.getString(R.string.inputcontent_cannot_null));
        } else if (searchKeyword.trim().length() == 1) {
            ToastEngine.$(this.getString(R.string.input_no_single_word));
        } else if (searchKeyword.length() > 30) {
            ToastEngine.$(this.getString(R.string.inputcontent_not_length_then_30));
        } else if (searchKeyword.contains("**")) {
            ToastEngine.$(this.getString(R.string.inputcontent_cannothavetwostart));
        } else {
            isDataLegal = true;
        }

        return isDataLegal;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // After a recreation, every resume re-runs simpleSearch with whatever text the input
        // holds; a fresh launch searches nothing automatically.
        if (savedInstanceState != null) {
            simpleSearch();
        }
    }


    protected int getContentLayoutId() {
        return R.layout.main_circle_local_search;
    }


    private void initDbManager() {
        // Must run before saveSearchHistory, deleteContent or onItemClick touch the database,
        // since they use dbManager without a null check.
        dbManager = XsDBManager.create(getApplicationContext(), "huawei_xinsheng.db", false, 24, null);
    }

    /**
     * 清空所有搜索历史记录
     */
    private void deleteHistory() {
        // Empties the in-memory list and deletes every row for this uid, then rebuilds the
        // adapter; if no database is open, the list and the rows are left as they are.
        if (dbManager != null) {
            history.clear();
            dbManager.deleteByWhere(CircleSearchResult.class, SearchSQL.delSearchByUid(uid));
            notifyDataChanged();
        }
    }

    private void notifyDataChanged() {
        // Rebuilds the adapter from the in-memory list without rereading the database, and hides
        // the clear-all control when the list is empty.
        if (history != null) {
            ArrayList<HashMap<String, String>> lstData = new ArrayList<>();
            for (String sHistory : this.history) {
                HashMap<String, String> map = new HashMap<>();
                map.put("history", sHistory);
                lstData.add(map);
            }
            this.mHistoryAdapter = new ListViewAdapter();
            this.mHistoryAdapter.notifyDataSetChanged();
            gvw_history_tip.setAdapter(this.mHistoryAdapter);
            if (history.size() == 0) {
                this.tvw_history_clear.setVisibility(View.GONE);
            } else {
                tvw_history_clear.setVisibility(View.VISIBLE);
            }
        }
    }


    private void notifyHistory() {
        // Reloads the list from the database when it is open; otherwise the current in-memory list
        // is shown again unchanged.
        if (dbManager != null) {
            history.clear();
            List<CircleSearchResult> listResult = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));
            for (CircleSearchResult result : listResult) {
                history.add(result.getSearchContent());
            }
        }
        if (history != null) {
            // The field is replaced, not cleared, so one map is built for each term now in
            // history.
            lstData = new ArrayList<>();
            for (String sHistory : this.history) {
                HashMap<String, String> map = new HashMap<>();
                map.put("history", sHistory);
                lstData.add(map);
            }
            if (history.size() == 0) {
                tvw_history_clear.setVisibility(View.GONE);
            } else {
                tvw_history_clear.setVisibility(View.VISIBLE);
            }

            // A new adapter is installed each time, so the list view redraws from the current
            // history.
            this.mHistoryAdapter = new ListViewAdapter();
            this.mHistoryAdapter.notifyDataSetChanged();
            this.gvw_history_tip.setAdapter(this.mHistoryAdapter);
        }
    }

    /**
     * Deletes this uid's rows whose searchContent equals the text. The text and uid are bound
     * through "?" rather than spliced into the SQL. The handle is closed afterwards.
     */
    private void deleteContent(String content) {
        SQLiteDatabase database = dbManager.getDatabase();
        String sql = "delete from " + SearchSQL.SEARCH_HISTORY_TABLE_NAME + " where " + SearchSQL.SEARCH_CONTENT + "=? and " + SearchSQL.USER_ID + "=?";
        database.execSQL(sql, new Object[]{content, uid});
        dbManager.closeDb(database);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The size check ignores positions beyond the current list. The term is saved again, which
        // refreshes its timestamp, and placed in the input with the cursor at the end; no search
        // runs and the history panel stays visible.
        if ((this.history != null) && (this.history.size() > position)) {
            String sContent = this.history.get(position);
            saveSearchHistory(sContent);
            notifyHistory();
            this.copyNoSpaceEditText.setText(sContent);
            this.copyNoSpaceEditText.setSelection(sContent.length());
            this.datalay.setVisibility(View.VISIBLE);
            HwaManager.get().performEvent(2047475917, 2047149421, "1");
        }
    }

    private void saveSearchHistory(String searchContent) {
        // Keeps one row per term and uid. A new term is inserted; an existing one only has its
        // createDate set to the current epoch milliseconds. After either step, a count above 10
        // deletes the rows chosen by getSearchDeleteEarlistRecode. Example: with 10 stored terms,
        // an 11th makes 11 rows and triggers the delete, while repeating a stored term keeps 10
        // rows and deletes nothing. Empty text is ignored.
        if (!TextUtils.isEmpty(searchContent)) {
            List<CircleSearchResult> listContent = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByContent(searchContent, uid));
            if ((listContent == null) || (listContent.size() == 0)) {
                dbManager.save(conver2SearchResult(searchContent));
            } else {
                CircleSearchResult result = listContent.get(0);
                result.setCreateDate(String.valueOf(new Date().getTime()));
                dbManager.update(result);
            }
            List<CircleSearchResult> list = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL.getSearchByUid(uid));
            if ((list != null) && (list.size() > 10)) {
                dbManager.deleteByWhere(CircleSearchResult.class, SearchSQL.getSearchDeleteEarlistRecode(uid));
            }
        }
    }

    /**
     * Builds an unsaved row for the current uid, stamped with the current time in epoch
     * milliseconds as a string.
     */
    private CircleSearchResult conver2SearchResult(String searchContent) {
        CircleSearchResult result = new CircleSearchResult();
        result.setCreateDate(String.valueOf(new Date().getTime()));
        result.setSearchContent(searchContent);
        result.setUid(uid);
        return result;
    }


    /**
     * Any button dismisses the dialog. Only DialogInterface.BUTTON_NEGATIVE clears the history.
     */
    private void showDialog() {
        SureDialog.Builder sd = new SureDialog.Builder(this).setButtonNum(2).setMessage(getResources().getString(2047148257)).setButtonClickListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        deleteHistory();
                        break;
                }
            }
        });
        sd.build();
    }

    protected boolean isShowActionBar() {
        return false;
    }


    protected void initViewData() {
        // Sets a search action key and plain single-class text input, with the local-search hint
        // and a left icon.
        this.copyNoSpaceEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.copyNoSpaceEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        this.copyNoSpaceEditText.setHint(getString(R.string.search_local));
        setDrawable(getResources().getDrawable(R.drawable.circle_search));
        this.metrics = new DisplayMetrics();
        // Fills metrics with the default display's size and density.
        getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
        initDbManager();
        // History is loaded before the fragment is set up, so the panel is filled on both fresh
        // and restored launches.
        notifyHistory();
        // A recreation must not add a second fragment, because the FragmentManager already
        // restored one under CIRCLE_FRAGMENT_TAG.
        if (savedInstanceState == null) {
            initData();
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction t = fragmentManager.beginTransaction();
            // Only oldposition 3 is handled, by re-fetching the restored fragment and giving it
            // the restored gid; any other value, including the default 0, leaves the fragment as
            // restored.
            switch (oldposition) {

                case 3:
                    NCFragment = (CircleLocalSearchFragment) fm.findFragmentByTag(CIRCLE_FRAGMENT_TAG);
                    NCFragment.setGid(gid);
                    t.show(NCFragment);
                    break;
            }
        }

    }


    protected void initViewListener() {
        // cancelEdit and the three buttons go to this activity's onClick, list taps go to
        // onItemClick, TextSwich toggles the clear button and KeyListener searches on Enter.
        this.cancelEdit.setOnClickListener(this);
        this.copyNoSpaceEditText.addTextChangedListener(new TextSwich());
        this.copyNoSpaceEditText.setOnKeyListener(new KeyListener());
        this.gvw_history_tip.setOnItemClickListener(this);
        this.tvw_history_clear.setOnClickListener(this);
        this.btnSearch.setOnClickListener(this);
        this.btnBack.setOnClickListener(this);
    }


    protected void initContentView(Bundle savedInstanceState) {
        this.copyNoSpaceEditText = ((CopyNoSpaceEditText) findViewById(R.id.search_common_header_searchedt));
        this.cancelEdit = ((ImageView) findViewById(R.id.search_common_header_btnclear));
        // datalay and the fragment container share the id search_common_gridding_content_1, so
        // showing datalay shows the results.
        this.datalay = ((LinearLayout) findViewById(R.id.search_common_gridding_content_1));

        this.gvw_history_tip = ((ListView) findViewById(R.id.gvw_history_tip));
        this.tvw_history_clear = ((TextView) findViewById(R.id.tvw_clear_history));
        this.rly_search_history = findViewById(R.id.rly_search_history);

        this.btnSearch = ((Button) findViewById(R.id.search_common_header_btnsearch));
        this.btnBack = ((Button) findViewById(R.id.search_common_header_btnback));

    }

    /**
     * Draws history directly by position, so history must be current whenever the list view asks
     * for rows. getItemId uses the term's hashCode, so two terms with equal hashes share an id.
     */
    public class ListViewAdapter extends BaseAdapter {
        public int getCount() {
            return CircleLocalSearchActivity.this.history.size();
        }

        public Object getItem(int i) {
            return CircleLocalSearchActivity.this.history.get(i);
        }

        public long getItemId(int i) {
            return CircleLocalSearchActivity.this.history.get(i).hashCode();
        }

        /**
         * Row views are reused through ViewHolder, and the delete listener is replaced on every
         * bind so that it captures the current position.
         */
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            LayoutInflater inflater = LayoutInflater.from(CircleLocalSearchActivity.this);
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_history, null);
                holder.content = ((TextView) convertView.findViewById(R.id.ivw_history_name));
                holder.clear = ((ImageView) convertView.findViewById(R.id.clear));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.clear.setVisibility(View.VISIBLE);
            holder.clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the term at this row's position from the database, then reloads the
                    // list from it; the row built by conver2SearchResult is used only for its
                    // searchContent.
                    deleteContent(conver2SearchResult(CircleLocalSearchActivity.this.history.get(position)).getSearchContent());
                    notifyHistory();
                }
            });
            // The text colour is chosen from ModeInfo.isDay at bind time, so rows pick up the
            // theme when they are redrawn.
            holder.content.setTextColor(ModeInfo.isDay() ?
                    CircleLocalSearchActivity.this.getResources().getColor(2047344727) : CircleLocalSearchActivity.this.getResources().getColor(2047344785));
            holder.content.setText(CircleLocalSearchActivity.this.history.get(position));
            return convertView;
        }
    }

    /**
     * Caches the two child views of a history row so getView skips findViewById on reused rows.
     */
    static class ViewHolder {
        ImageView clear;
        TextView content;
    }


    private class KeyListener implements View.OnKeyListener {
        /**
         * Only the key-down half of Enter searches, so one press runs one search.
         * Returning false lets other handlers still see the key.
         */
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                simpleSearch();
            }
            return false;
        }
    }

    /**
     * Shows the clear button only while the input holds text; the other two callbacks do nothing.
     */
    private class TextSwich implements TextWatcher {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (copyNoSpaceEditText.getText().toString().length() == 0) {
                cancelEdit.setVisibility(View.GONE);
            } else {
                cancelEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Result code PAPER_HIGH_SEARCH_CODE must come with a "searchtype" extra. Its term is stored
     * and placed in the input, but no search is run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Constants.PAPER_HIGH_SEARCH_CODE) {
            PaperSearchType searchType = (PaperSearchType) intent.getSerializableExtra("searchtype");
            saveSearchHistory(searchType.getSearchContent());
            this.copyNoSpaceEditText.setText(searchType.getSearchContent());
            notifyHistory();
        }
        // The base class still receives every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void setDrawable(Drawable drawable) {
        // Bounds must be set because setCompoundDrawables draws with the drawable's bounds, not
        // its intrinsic size; here a 50 by 50 pixel box is placed at the input's left.
        drawable.setBounds(0, 0, 50, 50);
        copyNoSpaceEditText.setCompoundDrawables(drawable, null, null, null);
    }


    @Override
    protected void changeHwaData() {
        super.changeHwaData();
        // Reports a page view for this screen, carrying gid and a fixed local-search label.
        HwaManager.get().performPv(2047475801, ResourceUtil.getString(2047149147), gid,  "localsearch", "1");
    }
}
