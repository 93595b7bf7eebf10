/*
 * Abstract base for search screens: subclasses must supply the type name, forum id, sort id, gid,
 * current search text and search hint, while setForumId and setSortId default to doing nothing.
 */
package com.huawei.it.xinsheng.app.search2.activity;

import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

public abstract class BaseSearchActivity extends AppBaseActivity {
    public abstract String getTypeName();

    public abstract void setTypeName(String typeName);

    public abstract String getForumId();

    public void setForumId(String id) {
    }

    public abstract String getSortId();

    public void setSortId(String id) {

    }

    public abstract String getGid();

    public abstract String getSearchContent();

    public abstract void setEditSearchHint();

}
