/*
 * Binds circle group hits into the photo-style row through the shared base. The owner line nests
 * two joins: owner "A", members "5" and topics "9" read "A • 5/9". With no owner the line reads
 * "5/9", and with nothing at all the view is hidden.
 */
package com.huawei.it.xinsheng.app.search2.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.bean.CircleCenterSearchResult;

import java.util.ArrayList;

/**
 * Circle group rows: group name, owner with members/topics, and creation time.
 */
public class CircleSearchItemCricleAdapter extends SearchRowAdapter<CircleCenterSearchResult> {

    public CircleSearchItemCricleAdapter(Context context, ArrayList<CircleCenterSearchResult> items) {
        super(LayoutInflater.from(context), context, items, R.layout.circle_search_item_photos_layout);
    }

    @Override
    protected void bindView(ViewHolder holder, CircleCenterSearchResult item) {
        setImage(holder.image, item.getGroup_img());
        setHighlighted(holder.title, item.getGroup_name());
        setHighlighted(holder.name, join(" \u2022 ", item.getGroup_maskName(),
                join("/", item.getGroup_members(), item.getGroup_topic())));
        setText(holder.time, item.getcTime());
    }
}
