/*
 * Binds forum search hits into the item_search row and hides the image in every row. The board
 * text is built before setInfo is called. For a circle card with board "B", it is the group label,
 * a space and "B". With an empty board it is the label alone.
 */
package com.huawei.it.xinsheng.app.search2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.app.search2.bean.SearchResult;

import java.util.ArrayList;

/**
 * Forum search rows: title, summary, board, author and time, then replies/views. A card synced
 * from a circle carries the circle label before its board name.
 */
public class SearchCardAdapter extends SearchRowAdapter<SearchResult> {

    public SearchCardAdapter(LayoutInflater inflater, ArrayList<SearchResult> items, Context context) {
        super(inflater, context, items, R.layout.item_search);
    }

    @Override
    protected void bindView(ViewHolder holder, SearchResult item) {
        holder.image.setVisibility(View.GONE);
        setHighlighted(holder.title, item.getTitle());
        setHighlighted(holder.content, item.getSummary());
        String boardName = item.isCircleCard()
                ? join(" ", context.getString(R.string.str_search_type_group), item.getBoardName())
                : item.getBoardName();
        setInfo(holder, boardName, item.getMaskName(), item.getcTime());
        setText(holder.name, join("/", item.getReplyCount(), item.getViewCount()));
    }
}
