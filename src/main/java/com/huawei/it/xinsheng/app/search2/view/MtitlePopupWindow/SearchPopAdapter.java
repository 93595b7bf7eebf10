/*
 * Renders a string list as dropdown rows. The row whose text equals the current title gets a
 * highlight colour, and the rest get a day or night default chosen by dis_mod. The list passed in
 * is kept by reference, so changeData clears and refills the caller's own list. Both changeData
 * and changeTitleColor trigger a redraw.
 */
package com.huawei.it.xinsheng.app.search2.view.MtitlePopupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.search2.R;

import java.util.ArrayList;
import java.util.List;

import z.td.component.utils.ResourceUtil;

public class SearchPopAdapter extends BaseAdapter {

    private Context mContext;
    private List<String>  list = new ArrayList<String>();
    /**
     * Until changeTitleColor is called, the highlighted row is the one whose text equals this
     * resource string.
     */
    private String currTittle = ResourceUtil.getString(R.string.c_cu_group_more);
    private boolean  dis_mod;

    public SearchPopAdapter(Context mContext,boolean dis_mod,List<String>  list) {
        this.mContext= mContext;
        this.dis_mod=dis_mod;
        this.list=list;

    }

    public void changeData(List<String> mList){
        list.clear();
        list.addAll(mList);
        notifyDataSetChanged();
    }

    public void changeTitleColor(String title) {
        this.currTittle=title;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (list==null||list.isEmpty())?0:list.size();
    }

    @Override
    public String getItem(int position) {
        return (list==null||list.isEmpty())?"":list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the text's hashCode, so duplicate strings share an id.
        return list.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each row is inflated once and its TextView cached in a ViewHolder tag, so a recycled row
        // only gets new text and colour.
        if (convertView == null) {
            holder = new ViewHolder();
             if (!dis_mod) {
                 convertView = LayoutInflater.from(mContext).inflate(R.layout.search_popupwindow_item_night, null);
             }else {
                 convertView = LayoutInflater.from(mContext).inflate(R.layout.search_popupwindow_item, null);
             }
            holder.tv_title = (TextView) convertView.findViewById(R.id.popup_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(list.get(position));

        // The match is exact and case-sensitive. Every row's colour is set again here, so a
        // recycled row never keeps an old highlight.
        if(list.get(position).equals(currTittle)){
            holder.tv_title.setTextColor(mContext.getResources().getColorStateList(R.color.search_dis_color));
        }else {
            if (!dis_mod) {
                holder.tv_title.setTextColor(mContext.getResources().getColorStateList(R.color.search_adapter_default_night));
            }else {
                holder.tv_title.setTextColor(mContext.getResources().getColorStateList(R.color.search_adapter_defalut));
            }
        }


        return convertView;
    }

    static class ViewHolder {
        TextView tv_title;

    }
}
