/*
 * Runs the search screen: a query box with input checks, a per-user search history list kept in a
 * SQLite table, and a result area hosted by a SearchMainFragment. The search type, forum, sort and
 * group filters come from the launching intent or from saved state, and the other search
 * components read and change them through the getters and setters. A search can start from the
 * button, the Enter key, a history tap or a restore after recreation. Each one saves the text to
 * history, reloads the list, switches to the result view and asks the fragment to search by
 * typeName. The shared isResult flag makes the back actions return from results to history before
 * the screen closes.
 */
package com.huawei.it.xinsheng.app.search2.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.bean.CircleSearchResult;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search2.config.Constants;
import com.huawei.it.xinsheng.app.search2.database.SearchSQL;
import com.huawei.it.xinsheng.app.search2.fragment.BaseSearchFragment;
import com.huawei.it.xinsheng.app.search2.fragment.NewSearchPaperFragment;
import com.huawei.it.xinsheng.app.search2.fragment.SearchMainFragment;
import com.huawei.it.xinsheng.app.search2.holder.SearchTypeHolder;
import com.huawei.it.xinsheng.app.search2.util.SearchInfoManager;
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
 * Description: 搜索主界面
 */
public class SearchMainActivity extends BaseSearchActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, SearchTypeHolder.OnTypeClickListener {

    private static final String TAG = SearchMainActivity.class.getSimpleName();

    /**
     * Tag under which the result fragment is added, so instantiateFragment can find a fragment the
     * FragmentManager restored instead of adding a second one.
     */
    private final String SEARCH_MAIN_FRAGMENT = "search_main_fragment";

    private View rootView;

    private View lly_search_edit;

    private CopyNoSpaceEditText editSearch;

    private ImageView clearEdit;

    private LinearLayout datalay;

    private ListView gvw_history_tip;// 历史搜索

    private TextView tvw_history_clear;// 清除历史

    private View rly_search_history;// 历史搜索框

    private Button btnSearch, btnBack;

    private FragmentManager fm;

    /**
     * Kept from onCreate; when it is non-null the activity was recreated, which makes onResume
     * rerun the search and instantiateFragment reuse the tagged fragment.
     */
    private Bundle savedInstanceState;

    /**
     * Only read in onActivityResult, where it must be a NewSearchPaperFragment to receive the
     * advanced paper search.
     */
    private BaseSearchFragment searchFragment;

    /**
     * Created only in global mode, so every use of it is guarded by isGlobalSearch.
     */
    private SearchTypeHolder searchTypeHolder;

    private FrameLayout typeContain;

    private String forumId = "";// 版块ID
    /**
     * Default sort list; the intent or saved state replaces it, and onCreate restores a default if
     * that leaves it empty.
     */
    private String sortId = "1,2,3,4,8";
    private String gid;
    private int uid = 0;

    private String typeName;

    /**
     * Recomputed in onCreate: it is false only when the caller names one of the four known types,
     * and in that case no type selector is shown.
     */
    private boolean isGlobalSearch = true;  // 默认全局搜索
    /**
     * Read only from the launch intent, so after recreation it stays false.
     */
    private boolean isEnChange;
    /**
     * Makes the fragment setup in onWindowFocusChanged run once, on the first focus gain.
     */
    private boolean isFristIn = true;

    /**
     * Last touch position, updated on every down and move event in dispatchTouchEvent.
     */
    private float lastX = 0;
    private float lastY = 0;

    /**
     * Null until initDbManager runs from initViewData; the history methods check it before use.
     */
    private XsDBManager dbManager = null;

    private ArrayList<HashMap<String, String>> lstData = new ArrayList<HashMap<String, String>>();
    /**
     * Backing list of the history adapter, holding query texts in the order the uid query returns
     * them.
     */
    private ArrayList<String> lstHistory = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A fresh launch reads the intent extras. A recreation restores what onSaveInstanceState
        // wrote and sets isRestore, so the first getSearchContent call returns the saved text.
        this.savedInstanceState = savedInstanceState;
        if (savedInstanceState == null) {
            getData();
        } else {
            typeName = savedInstanceState.getString("typeName");
            forumId = savedInstanceState.getString("forumId");
            sortId = savedInstanceState.getString("sortId");
            gid = savedInstanceState.getString("gid");
            // The default here is saveContent itself, which is still null at this point, so a
            // missing key leaves it null.
            saveContent = savedInstanceState.getString("content", saveContent);
            isRestore = true;
        }
        // Example: typeName "paper" keeps that type and turns off global mode; null or any other
        // name turns global mode on and forces typeName to "forum".
        if (!TextUtils.isEmpty(typeName) && (typeName.equals("forum")
                || typeName.equals("paper")
                || typeName.equals("video")
                || typeName.equals("group"))) {
            isGlobalSearch = false;
        } else {
            isGlobalSearch = true;// 默认论坛
            typeName = "forum";
        }
        // Example: a caller that sends no sortId gets "1,2,3,4,8", or "4" when the English flag
        // was set in the intent.
        if (TextUtils.isEmpty(sortId)) {
            sortId = isEnChange ? "4" : "1,2,3,4,8";
        }

        fm = getSupportFragmentManager();
        uid = UserInfo.getUserId();
        // Called only after every filter field and the fragment manager are set.
        super.onCreate(savedInstanceState);
        HwaManager.get().performPv(2047475917);
    }

    // 保存搜索条件
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match the ones onCreate reads back; the query is saved trimmed.
        outState.putString("typeName", typeName);
        outState.putString("forumId", forumId);
        outState.putString("sortId", sortId);
        outState.putString("gid", gid);
        outState.putString("content", editSearch.getText().toString().trim());
        outState.putBoolean("isResult", isResult);
    }

    /**
     * Reads the launch extras; isEnChange is read only here.
     */
    private void getData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        typeName = bundle.getString("typeName");
        forumId = bundle.getString("forumId");
        sortId = bundle.getString("sortId");
        isEnChange = bundle.getBoolean("isEnChange", false);	// 是否是英文版
        gid = bundle.getString("gid");
    }

    /**
     * One-shot pair: saveContent holds the restored query and isRestore marks that it has not yet
     * been consumed.
     */
    private String saveContent;
    private boolean isRestore;
    private boolean isResult;	// 是否在显示搜索结果状态

    /**
     * Example: after a rotation with "camera" saved, the first call returns "camera" and clears
     * isRestore; later calls read the trimmed edit box.
     */
    @Override
    public String getSearchContent() {
        String content;
        if (isRestore) {
            isRestore = false;
            content = saveContent;
        } else {
            content = editSearch.getText().toString().trim();
        }
        return content;
    }

    @Override
    public void onClick(View v) {
        // The raw ids compared here are the same values initContentView uses to find btnBack,
        // btnSearch and clearEdit.
        switch (v.getId()) {
            case 2047476182:		// 返回按钮
                // In the result state this only switches back to history; otherwise the screen
                // finishes and the back event is logged.
                if (onBackFinish()) {
                    finish();
                    HwaManager.get().performEvent(2047475917, 2047149127, "1");
                }
                break;
            case R.id.tvw_history_clear:
                HwaManager.get().performEvent(2047475917, 2047149416, "1");
                showDialog();
                break;
            case 2047476181:		// 搜索按钮
                onSimpleSearch();
                break;

            // Emptying the text also lets TextSwich hide the clear icon, since the length becomes
            // 0.
            case 2047476186:// 清除按钮
                editSearch.setText("");
                HwaManager.get().performEvent(2047475917, 2047149415, "1");
                if (isResult) {	// 如果是搜索结果状态，切换到搜索历史
                    backHistory();
                }

                break;
            default:
                break;
        }

    }

    /**
     * Returns to the history view and, in global mode, resets the type selector to the current
     * typeName.
     */
    private void backHistory() {
        showHistory();
        if (isGlobalSearch) {
            searchTypeHolder.setData(typeName);
        }
    }

    /**
     * 点击左上角的返回按钮时，如果在显示搜索结果，先返回到历史页
     *
     * @return true 表示可以直接结束界面
     */
    private boolean onBackFinish() {
        // Shared by the top-left button and the system back key, so both first leave the result
        // view.
        boolean isFinish = true;
        if (isResult) {	// 如果是搜索结果状态，切换到搜索历史
            backHistory();
            isFinish = false;
        }
        return isFinish;

    }

    @Override
    protected void gestureFinishActivity() {
        super.gestureFinishActivity();
        HwaManager.get().performEvent(2047475917, 2047149437, "1");
    }

    @Override
    public void onBackPressed() {
        // 搜索结果状态下先返回历史页
        if (onBackFinish()) {
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_main;
    }

    @Override
    public void onTypeClick(String tName) {
        if (!typeName.equals(tName)) {
            typeName = tName;
            setEditSearchHint();
            HwaManager.get().performEvent(2047475917, 2047149141,
                    SearchInfoManager.get().hwaTypeMap.get(typeName));
        }
    }

    /** 显示搜索结果 */
    public void showResult() {
        // datalay is the container the result fragment is placed in, the same id
        // instantiateFragment uses.
        datalay.setVisibility(View.VISIBLE);
        rly_search_history.setVisibility(View.GONE);
        isResult = true;
    }

    /** 显示搜索历史页 */
    public void showHistory() {
        // Hides the results with INVISIBLE instead of GONE, then shows the history list and clears
        // isResult.
        datalay.setVisibility(View.INVISIBLE);
        rly_search_history.setVisibility(View.VISIBLE);
        isResult = false;
    }

    /**
     * 执行简单搜索
     */
    private void onSimpleSearch() {
        // Order matters: validate, hide the keyboard, save the text, reload the list so it
        // includes the new entry, then search and log.
        if (onCheckData()) {
            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
            String temsearchContent = editSearch.getText().toString().trim();
            saveSearchHistory(temsearchContent);
            notifyHistory();
            startSearch(temsearchContent);

            HwaManager.get().performEvent(2047475917,
                    2047149198, temsearchContent, getString(2047149418), SearchInfoManager.get().hwaTypeMap.get(typeName));
        }
    }


    @Override
    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    @Override
    public String getForumId() {
        return forumId;
    }

    @Override
    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    @Override
    public String getSortId() {
        return sortId;
    }

    @Override
    public String getTypeName() {
        return typeName;
    }

    @Override
    public void setTypeName(String tName) {
        this.typeName = tName;

    }

    @Override
    public void setEditSearchHint() {
        // Fills the format string with the display name for the current typeName, so the hint
        // follows type changes.
        this.editSearch.setHint(String.format(ResourceUtil.getString(R.string.str_search_type_name_info), SearchInfoManager.get().getNameByType(typeName)));
    }

    @Override
    public String getGid() {
        return gid;
    }

    /**
     * 开始搜索
     */
    private void startSearch(String searchContent) {
        // The view switches even if the fragment is still null before the first window focus; in
        // that case only the view changes.
        showResult();
        if (searchMainFragment != null) {
            searchMainFragment.doSearchByType(typeName);

        }
    }

    /**
     * Set by instantiateFragment, either from the FragmentManager by tag or newly created.
     */
    SearchMainFragment searchMainFragment;

    /**
     * 检验搜索条件是否合格：
     * 不能为空、不能只有空格、不能只有一个字、长度不能超过30、不能包含连续的"**"
     *
     * @return 合格返回 true
     */
    @SuppressLint("NewApi")
    private boolean onCheckData() {
        // Returns true only when every check passes, and each failure shows one toast. Example:
        // "a" fails as a single character, and " ab " passes because trimmed length is 2.
        // Twenty-nine letters plus two spaces fail, since the length limit is checked on the
        // untrimmed text. "a**b" fails.
        boolean retErr = false;
        String tem = editSearch.getText().toString();
        if (TextUtils.isEmpty(tem)) {
            ToastEngine.$(getString(2047148282));
        } else if (tem.trim().isEmpty()) {
            ToastEngine.$(getString(R.string.inputcontent_cannot_null));
        } else if (tem.trim().length() == 1) {
            ToastEngine.$(getString(R.string.input_no_single_word));
        } else if (tem.length() > 30) {
            ToastEngine.$(getString(R.string.inputcontent_not_length_then_30));
        } else if (tem.contains("**")) {
            ToastEngine.$(getString(R.string.inputcontent_cannothavetwostart));
        } else {
            retErr = true;
        }


        return retErr;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event goes to the normal dispatch first; this method then records the position and
        // returns false whatever super returned.
        super.dispatchTouchEvent(ev);

        int action = ev.getAction();
        float nowX = ev.getX();
        float nowY = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = nowX;
                lastY = nowY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = nowX;
                lastY = nowY;
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // savedInstanceState is never cleared, so after a recreation every resume reruns the
        // search through the same checks and toasts as a manual search.
        if(savedInstanceState != null){
            onSimpleSearch();	// 搜索
        }
    }

    private void initDbManager() {
        // Opens the history database by file name with version 24; the search history lives there.
        dbManager = XsDBManager.create(getApplicationContext(), "huawei_xinsheng.db", false, 24, null);
    }

    /**
     * Clears the in-memory list, deletes this uid's rows, then rebuilds the list view from the now
     * empty list.
     */
    private void deleteHistory() {
        if (dbManager != null) {
            lstHistory.clear();
            dbManager.deleteByWhere(CircleSearchResult.class, SearchSQL.delSearchByUid(uid));
            notifyDataChanged();
        }
    }

    /**
     * Rebuilds the adapter over lstHistory without reading the database, and shows the clear label
     * only when history is not empty.
     */
    private void notifyDataChanged() {
        if (lstHistory != null) {
            ArrayList<HashMap<String, String>> lstData = new ArrayList<HashMap<String, String>>();
            for (String sHistory : lstHistory) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("history", sHistory);
                lstData.add(map);
            }
            mHistoryAdapter = new ListViewAdapter();
            mHistoryAdapter.notifyDataSetChanged();
            gvw_history_tip.setAdapter(mHistoryAdapter);

            if (lstHistory.size() == 0) {
                tvw_history_clear.setVisibility(View.GONE);
            } else {
                tvw_history_clear.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads this uid's history from the database when it is open. It then sets a new adapter so
     * the ListView rebinds every row, and shows the clear label only for a non-empty list.
     */
    private void notifyHistory() {
        if (dbManager != null) {
            lstHistory.clear();
            List<CircleSearchResult> listResult = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL
                    .getSearchByUid(uid));
            for (CircleSearchResult result : listResult) {
                lstHistory.add(result.getSearchContent());
            }
        }
        if (lstHistory != null) {
            lstData = new ArrayList<HashMap<String, String>>();
            for (String sHistory : lstHistory) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("history", sHistory);
                lstData.add(map);
            }

            if (lstHistory.size() == 0) {
                tvw_history_clear.setVisibility(View.GONE);
            } else {
                tvw_history_clear.setVisibility(View.VISIBLE);
            }

            mHistoryAdapter = new ListViewAdapter();
            mHistoryAdapter.notifyDataSetChanged();
            gvw_history_tip.setAdapter(mHistoryAdapter);
        }
    }


    private void deleteContent(String content) {
        // Deletes by exact text among this uid's rows, with both values passed as bound arguments,
        // then closes the database handle it obtained.
        SQLiteDatabase database = dbManager.getDatabase();

        // The match is on exact text, among this uid's rows.
        String sql = "delete from PaperSearchHistoryTable where searchContent=? and uid=?";

        database.execSQL(sql, new Object[]{content, uid});

        dbManager.closeDb(database);
    }


    /**
     * Caches a row's views in the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView content;
        ImageView clear;

        View subLine;
        View subLineLayout;
        View subLineNight;
    }

    /**
     * Inner class reading lstHistory directly, so counts and rows always follow the activity's
     * current list.
     */
    public class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lstHistory.size();
        }

        @Override
        public Object getItem(int i) {
            return lstHistory.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids come from the text's hash, so identical texts would share an id.
            return lstHistory.get(i).hashCode();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            LayoutInflater inflater = LayoutInflater.from(SearchMainActivity.this);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_history, null);
                holder.content = (TextView) convertView.findViewById(R.id.ivw_history_name);
                holder.clear = (ImageView) convertView.findViewById(R.id.clear);
                holder.subLineLayout = convertView.findViewById(2047476393);

                holder.subLine = convertView.findViewById(2047476127);
                holder.subLineNight = convertView.findViewById(R.id.ll_list_line_night);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.clear.setVisibility(View.VISIBLE);
            // The listener is set again on each bind because rows are recycled, and it captures
            // this row's position.
            holder.clear.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The record built here is used only to carry the text; the delete matches on
                    // that text and uid, and the list is then reloaded from the database.
                    deleteContent(conver2SearchResult(lstHistory.get(position)).getSearchContent());
                    notifyHistory();
                }
            });
            // Text colour follows the day or night mode at bind time, which is why initDayOrNight
            // asks the adapter to rebind.
            holder.content.setTextColor(ModeInfo.isDay() ? getResources().getColor(2047344727) : getResources().getColor(2047344785));
            holder.content.setText(lstHistory.get(position));

            // 最后一个不显示下分割线
            holder.subLineLayout.setVisibility(position == lstHistory.size() - 1 ? View.GONE : View.VISIBLE);
            // 日间和夜间分割线的相互切换
            if (ModeInfo.isDay()) {
                holder.subLine.setVisibility(View.VISIBLE);
                holder.subLineNight.setVisibility(View.GONE);
            } else {
                holder.subLine.setVisibility(View.GONE);
                holder.subLineNight.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

    }

    private ListViewAdapter mHistoryAdapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check covers a tap landing after the list has shrunk.
        if (lstHistory != null && lstHistory.size() > position) {
            String sContent = lstHistory.get(position);
            // A history tap goes through the same save and reload as a typed search, then fills
            // the box with the cursor at the end. It skips onCheckData.
            saveSearchHistory(sContent);
            notifyHistory();
            editSearch.setText(sContent);
            editSearch.setSelection(sContent.length());
            startSearch(sContent);
            HwaManager.get().performEvent(2047475917, 2047149421, "1");
        }


    }


    private CircleSearchResult conver2SearchResult(String content) {
        // Builds an unsaved record for the current uid, stamped with the current time in
        // milliseconds as a string.
        CircleSearchResult result = new CircleSearchResult();
        result.setCreateDate(String.valueOf(new Date().getTime()));
        result.setSearchContent(content);
        result.setUid(uid);
        return result;
    }

    private void saveSearchHistory(String content) {
        // Empty text is ignored. If a row with this text already exists for the uid, its timestamp
        // is renewed, so repeating a search does not create a duplicate. Otherwise a new row is
        // inserted.
        if (!TextUtils.isEmpty(content)) {
            List<CircleSearchResult> listContent = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL
                    .getSearchByContent(uid), new String[]{content});
            if (listContent != null && listContent.size() != 0) {// 更新
                CircleSearchResult result = listContent.get(0);
                result.setCreateDate(String.valueOf(new Date().getTime()));
                dbManager.update(result);
            } else { // 保存
                dbManager.save(conver2SearchResult(content));
            }
            List<CircleSearchResult> lstResult = dbManager.findAllByWhere(CircleSearchResult.class, SearchSQL
                    .getSearchByUid(uid));
            // Example: saving an eleventh distinct query gives 11 rows, which is more than 10, so
            // the earliest-record delete defined in SearchSQL runs once for this uid.
            if (lstResult != null && lstResult.size() > 10) {// 超过10条时删除最早的记录
                dbManager.deleteByWhere(CircleSearchResult.class, SearchSQL.getSearchDeleteEarlistRecode(uid));
            }
        }

    }

    @Override
    protected void initViewData() {
        // The database is opened before notifyHistory, which needs dbManager to load the saved
        // list.
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        initDbManager();
        notifyHistory();
        setEditSearchHint();
    }

    private void showDialog() {
        // Two-button confirmation: the negative button clears all history, and the positive one
        // only closes the dialog.
        new SureDialog.Builder(this).setButtonNum(2).setMessage(getResources().getString(2047148257))
                .setButtonClickListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                deleteHistory();
                                break;

                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;

                            default:
                                break;
                        }
                    }
                }).build();

    }

    @Override
    protected boolean isShowActionBar() {
        return false;
    }

    @Override
    protected void initActionBarView(boolean isDay) {
        super.initActionBarView(isDay);
    }

    private void instantiateFragment() {
        // On recreation the restored fragment is shown again. Otherwise a new one is created for
        // the current typeName and placed into the result container, with a commit that tolerates
        // saved state.
        searchMainFragment = (SearchMainFragment) fm.findFragmentByTag(SEARCH_MAIN_FRAGMENT);
        if (savedInstanceState != null && searchMainFragment != null) {
            fm.beginTransaction().show(searchMainFragment).commit();
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            searchMainFragment = SearchMainFragment.newInstance(typeName);
            ft.replace(R.id.search_common_gridding_content_1, searchMainFragment
                    , SEARCH_MAIN_FRAGMENT).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initViewListener() {
        clearEdit.setOnClickListener(this);
        editSearch.addTextChangedListener(new TextSwich());
        editSearch.setOnKeyListener(new KeyListener());
        gvw_history_tip.setOnItemClickListener(this);
        tvw_history_clear.setOnClickListener(this);
        // The search button's listener is attached only after a 33 ms post, so taps before then do
        // nothing.
        btnSearch.postDelayed(new Runnable() {

            @Override
            public void run() {
                btnSearch.setOnClickListener(SearchMainActivity.this);
            }
        }, 33);
        btnBack.setOnClickListener(this);

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Binds every view used elsewhere. The type selector is built and filled only in global
        // mode, and otherwise its container keeps its layout default.
        rootView = findViewById(R.id.rootview);
        lly_search_edit = findViewById(2047476183);
        editSearch = (CopyNoSpaceEditText) findViewById(2047476185);
        clearEdit = (ImageView) findViewById(2047476186);
        datalay = (LinearLayout) findViewById(R.id.search_common_gridding_content_1);
        gvw_history_tip = (ListView) findViewById(R.id.gvw_history_tip);
        tvw_history_clear = (TextView) findViewById(R.id.tvw_history_clear);
        rly_search_history = findViewById(R.id.rly_search_history);
        btnSearch = (Button) findViewById(2047476181);
        btnBack = (Button) findViewById(2047476182);
        typeContain = (FrameLayout) findViewById(R.id.fl_search_type);

        if (isGlobalSearch) {
            searchTypeHolder = new SearchTypeHolder(this, this);
            typeContain.addView(searchTypeHolder.getRootView());
            searchTypeHolder.setData(typeName);
            // Inside this branch global mode is always true, so the container is always made
            // visible here.
            typeContain.setVisibility(isGlobalSearch ? View.VISIBLE : View.GONE);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only Constants.PAPER_HIGH_SEARCH_CODE is handled. It carries a PaperSearchType under
        // "searchtype", whose text is stored, shown and handed to the paper fragment.
        if (resultCode == Constants.PAPER_HIGH_SEARCH_CODE) {
            PaperSearchType searchType = (PaperSearchType) data.getSerializableExtra("searchtype");
            saveSearchHistory(searchType.getSearchContent());
            editSearch.setText(searchType.getSearchContent());
            notifyHistory();
            // The advanced search is handed on only when the current fragment is a paper fragment;
            // the history update above happens either way.
            if (searchFragment != null && searchFragment instanceof NewSearchPaperFragment) {
                searchFragment.setHighPaperSearch(searchType);
            }
        }
        // Reached for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initDayOrNight(boolean isDay) {
        // Swaps backgrounds, colours and separators between the day and night sets, and refreshes
        // the type selector only when it exists.
        super.initDayOrNight(isDay);
        if (isGlobalSearch) {
            searchTypeHolder.refreshForDayOrNight(isDay);
        }

        if (isDay) {
            rootView.setBackgroundColor(getResources().getColor(2047344870));
            lly_search_edit.setBackgroundResource(2046951597);
            btnSearch.setBackgroundResource(2046951921);
            btnBack.setBackgroundResource(2046952519);
            editSearch.setHintTextColor(getResources().getColor(R.color.search_hint_color));
            editSearch.setTextColor(getResources().getColor(2047344677));
            findViewById(2047476186).setBackgroundResource(2046952285);// clearEdit
            rly_search_history.setBackgroundColor(getResources().getColor(2047344870));
            findViewById(R.id.search_common_gridding_content_1).setBackgroundColor(getResources().getColor(2047344870));
            gvw_history_tip.setSelector(2046952319);

            findViewById(R.id.history_clear_line_big).setBackgroundColor(getResources().getColor(2047344645));
            findViewById(R.id.history_clear_line_small).setVisibility(View.VISIBLE);
            findViewById(R.id.history_clear_line_small_night).setVisibility(View.GONE);

            findViewById(2047476180).setBackgroundColor(getResources().getColor(2047344870));
        } else {
            rootView.setBackgroundColor(getResources().getColor(2047344779));
            lly_search_edit.setBackgroundResource(2046951598);
            btnSearch.setBackgroundResource(2046951922);
            btnBack.setBackgroundResource(2046952519);
            editSearch.setHintTextColor(getResources().getColor(2047344785));
            editSearch.setTextColor(getResources().getColor(2047344785));
            findViewById(2047476186).setBackgroundResource(2046952286);// clearEdit
            rly_search_history.setBackgroundColor(getResources().getColor(2047344779));
            findViewById(R.id.search_common_gridding_content_1).setBackgroundColor(getResources().getColor(2047344779));
            gvw_history_tip.setSelector(2046952353);

            findViewById(R.id.history_clear_line_big).setBackgroundColor(ResourceUtil.getColor(2047344646));
            findViewById(R.id.history_clear_line_small).setVisibility(View.GONE);
            findViewById(R.id.history_clear_line_small_night).setVisibility(View.VISIBLE);

            findViewById(2047476180).setBackgroundColor(getResources().getColor(2047344779));

        }

        // A rebind makes getView reapply the mode-specific row text colour and separator lines.
        if (mHistoryAdapter != null) {
            mHistoryAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Shows the clear icon only while the box holds at least one character.
     */
    private class TextSwich implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            int length = editSearch.getText().toString()
                    .length();
            if (length == 0) {
                clearEdit.setVisibility(View.GONE);
            } else {
                clearEdit.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    private class KeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Only the key-down half of Enter starts a search, so one press does not search twice.
            // Returning false leaves the key event unconsumed.
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                onSimpleSearch();

            }
            return false;
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Creates the result fragment on the first focus gain only, guarded by isFristIn; searches
        // started before then switch the view without searching.
        if (hasFocus && isFristIn) {
            isFristIn = false;
            instantiateFragment();
        }
    }

}
