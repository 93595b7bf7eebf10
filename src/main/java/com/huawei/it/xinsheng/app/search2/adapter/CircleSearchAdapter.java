/*
 * Binds circle topic hits into the shared item_search row. SearchRowAdapter inflates and themes
 * the row; this class only maps bean fields to views. Empty fields hide their views, so a topic
 * with no logo shows no image. A comment count of "" with views "12" shows just "12" instead of
 * "/12".
 */
package com.huawei.it.xinsheng.app.search2.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.bean.CircleCenterSearchResult;

import java.util.ArrayList;

/**
 * Circle topic rows: title, content, circle name, author and time, then comments/views.
 */
public class CircleSearchAdapter extends SearchRowAdapter<CircleCenterSearchResult> {

    public CircleSearchAdapter(Context context, ArrayList<CircleCenterSearchResult> items) {
        super(LayoutInflater.from(context), context, items, R.layout.item_search);
    }

    @Override
    protected void bindView(ViewHolder holder, CircleCenterSearchResult item) {
        setImage(holder.image, item.logo);
        setHighlighted(holder.title, item.getTitle());
        setHighlighted(holder.content, item.getContent());
        setInfo(holder, item.getGroup_name(), item.getTopic_maskName(), item.getcTime());
        setText(holder.name, join("/", item.getCommentNum(), item.getViewNum()));
    }
}
