/*
 * Gives the space search type a page whose content view is an empty FrameLayout created on the
 * host activity, so choosing that type shows a blank area.
 */
package com.huawei.it.xinsheng.app.search2.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Search page for the "space" type. Nothing produces that type yet, so the page has no content and
 * ignores every search hook it inherits.
 */
public class NewSearchSpaceFragment extends BaseSearchFragment {

    public NewSearchSpaceFragment() {
    }

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }
}
