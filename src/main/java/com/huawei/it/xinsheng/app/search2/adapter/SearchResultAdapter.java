/*
 * Binds video hits into the video row layout through the shared base. The image counts as present
 * when either the preview path or the small image id is non-empty; the two are joined with no
 * separator. With no nick name the uploader part is "", so the meta line shows category, date and
 * length only, such as "C • D • L".
 */
package com.huawei.it.xinsheng.app.search2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.huawei.it.xinsheng.app.search2.R;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoItemObj;

import java.util.ArrayList;

/**
 * Video search rows: title, category, uploader, issue date and length, then comments/plays.
 */
public class SearchResultAdapter extends SearchRowAdapter<VideoItemObj> {

    public SearchResultAdapter(LayoutInflater inflater, ArrayList<VideoItemObj> items, Context context) {
        super(inflater, context, items, R.layout.item_search_video);
    }

    @Override
    protected void bindView(ViewHolder holder, VideoItemObj item) {
        setImage(holder.image, join("", item.getPreImg(), item.getSmallImgId()));
        setHighlighted(holder.title, item.getTitle());
        String uploader = TextUtils.isEmpty(item.getNickName()) ? ""
                : join(" ", context.getString(R.string.upload_from), item.getNickName());
        setInfo(holder, item.getCategoryName(), uploader, item.getIssueDate(), item.getLongTime());
        setText(holder.name, join("/", item.getCmtNum(), item.getWatchNum()));
    }
}
