/*
 * Resolves a search type key ("forum", "paper", "video" or "group") to its display name, tab
 * position, results fragment and tab list entry. types and typeNames are parallel arrays that
 * getTypeTabData and getPositionByType index together, while getNameByType and
 * createSearchFragment switch on the key directly. The static hwaTypeMap is shared by all callers
 * but is filled only in the constructor, so it stays empty until get() or another construction has
 * run.
 */
package com.huawei.it.xinsheng.app.search2.util;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.fragment.BaseSearchFragment;
import com.huawei.it.xinsheng.app.search2.fragment.NewSearchCircleFragment;
import com.huawei.it.xinsheng.app.search2.fragment.NewSearchForumFragment;
import com.huawei.it.xinsheng.app.search2.fragment.NewSearchPaperFragment;
import com.huawei.it.xinsheng.app.search2.fragment.NewSearchSpaceFragment;
import com.huawei.it.xinsheng.app.search2.fragment.NewSearchVideoFragment;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.BaseThemeResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import z.td.component.utils.ResourceUtil;

/**
 * 搜索类型管理器 <br/>
 * 用来管理搜索所需的资源
 */
public final class SearchInfoManager {

    //****************************
    //          单例模式
    //****************************
    private static SearchInfoManager manager;

    /**
     * 单例模式
     */
    public static SearchInfoManager get() {
        // The outer test skips locking once the instance exists. The inner test re-checks under
        // the class lock, so a thread that waited on the lock does not construct a second
        // instance.
        if (manager == null) {
            synchronized (SearchInfoManager.class) {
                if (manager == null) {
                    manager = new SearchInfoManager();
                }
            }
        }
        return manager;
    }

    //****************************
    //          资源配置数组
    //****************************
    /**
     * 搜索入口资源
     */
    public static final Map<String, String> hwaTypeMap = new LinkedHashMap<String, String>(4);

    /**
     * 搜索类型的名称
     */
    private static String[] typeNames = {
            ResourceUtil.getString(R.string.str_search_type_forum),
            ResourceUtil.getString(R.string.str_search_type_paper_line_break),
            ResourceUtil.getString(R.string.str_search_type_video),
            ResourceUtil.getString(R.string.str_search_type_group)
    };

    /**
     * 例 "forum","paper","video","group"
     */
    private static String[] types = {"forum", "paper", "video", "group"};

    /**
     * 得到类型名字
     */
    public static String getNameByType(String type) {
        String name;
        // Any key other than the four listed falls back to the forum name, and a null key throws
        // NullPointerException because a String switch calls hashCode. The paper name here is a
        // different resource from the line-break variant held in typeNames.
        switch (type) {
            case "forum":
                name = ResourceUtil.getString(R.string.str_search_type_forum);
                break;
            case "paper":
                name = ResourceUtil.getString(R.string.str_search_type_paper);
                break;
            case "video":
                name = ResourceUtil.getString(R.string.str_search_type_video);
                break;
            case "group":
                name = ResourceUtil.getString(R.string.str_search_type_group);
                break;
            default:
                name = ResourceUtil.getString(R.string.str_search_type_forum);
                break;

        }
        return name;
    }

    /**
     * 构造方法，搜索入口资源配置
     */
    public SearchInfoManager() {
        // Running the constructor again overwrites the same four keys, so the map keeps four
        // entries in this order. "paper" is the only key whose value differs from the key itself.
        hwaTypeMap.put("forum", "forum");
        hwaTypeMap.put("paper", "news");
        hwaTypeMap.put("video", "video");
        hwaTypeMap.put("group", "group");
    }

    /**
     * 创建 搜索Fragment 根据类型
     *
     * @param type 搜索类型
     */
    public static BaseSearchFragment createSearchFragment(String type) {
        BaseSearchFragment fragment = null;
        // "space" gets a fragment here but is absent from types, so it has no tab and no position.
        // An unknown key returns null.
        switch (type) {
            case "forum":
                fragment = new NewSearchForumFragment();
                break;
            case "paper":
                fragment = new NewSearchPaperFragment();
                break;
            case "video":
                fragment = new NewSearchVideoFragment();
                break;
            case "group":
                fragment = new NewSearchCircleFragment();
                break;
            case "space":
                fragment = new NewSearchSpaceFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * 类型的位置，找不到时返回 types.length
     */
    public int getPositionByType(String type) {
        // Starting at types.length makes a miss return 4, one past the last index. For example,
        // "space" gives 4 while "video" gives 2.
        int position = types.length;
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals(type)) {
                position = i;
                break;
            }
        }
        return position;
    }

    public List<BaseThemeResult> getTypeTabData() {
        // A new list is built on every call, with one entry per types index and the name taken
        // from the same index of typeNames.
        List<BaseThemeResult> searchTabList = null;
        if (searchTabList == null) {
            searchTabList = new ArrayList<>();
            try {
                for (int i = 0; i < types.length; i++) {
                    BaseThemeResult baseThemeResult = new BaseThemeResult();
                    baseThemeResult.themeId = types[i];
                    baseThemeResult.themeName = typeNames[i];
                    searchTabList.add(baseThemeResult);
                }
            } catch (Exception e) {
                // If typeNames were shorter than types, the index exception lands here and an
                // empty list is returned instead of a partial one.
                searchTabList = new ArrayList<>();
            }
        }
        return searchTabList;
    }
}
