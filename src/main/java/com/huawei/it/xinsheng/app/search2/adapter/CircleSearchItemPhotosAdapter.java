/*
 * Binds circle photo hits into the same row layout the group adapter uses, reading the photo
 * fields of the shared bean. Owner "A" and album "B" read "A • B". An empty album leaves just "A",
 * and if both are empty the name view is hidden.
 */
package com.huawei.it.xinsheng.app.search2.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.bean.CircleCenterSearchResult;

import java.util.ArrayList;

/**
 * Circle photo rows: photo title, author and album, and upload time.
 */
public class CircleSearchItemPhotosAdapter extends SearchRowAdapter<CircleCenterSearchResult> {

    public CircleSearchItemPhotosAdapter(Context context, ArrayList<CircleCenterSearchResult> items) {
        super(LayoutInflater.from(context), context, items, R.layout.circle_search_item_photos_layout);
    }

    @Override
    protected void bindView(ViewHolder holder, CircleCenterSearchResult item) {
        setImage(holder.image, item.getPhoto_img());
        setHighlighted(holder.title, item.getTitle());
        setHighlighted(holder.name, join(" \u2022 ", item.getPhoto_maskName(), item.getAlbum_name()));
        setText(holder.time, item.getcTime());
    }
}
