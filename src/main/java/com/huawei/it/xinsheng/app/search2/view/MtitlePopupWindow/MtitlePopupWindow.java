/*
 * A focusable dropdown that shows a string list through SearchPopAdapter and chooses a day or
 * night layout from dis_mod. It reports item taps and dismissals to one registered listener. The
 * window and its adapter hold the same list object, so changeData refills what the ListView shows.
 */
package com.huawei.it.xinsheng.app.search2.view.MtitlePopupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.it.xinsheng.app.search2.R;

import java.util.ArrayList;
import java.util.List;

public class MtitlePopupWindow extends PopupWindow  {
    private Context mContext;
    private SearchPopAdapter  adapter;
    private List<String>  list = new ArrayList<String>();

    private boolean  dis_mod;

    public MtitlePopupWindow(Context context ,int width,boolean dis_mod) {
        super(context);
        this.mContext= context;
        // The width field's "= 0" initializer runs before this constructor body, so the value
        // assigned here is the one initView reads.
        this.width=width;
        this.dis_mod=dis_mod;
        initView();
    }

    private int width=0;

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View conentView;
        // dis_mod false selects the night layouts and true the day ones, and the adapter receives
        // the same flag.
        if (!dis_mod) {
            conentView = inflater.inflate(R.layout.title_popupwindow_night, null);
        }else {
            conentView = inflater.inflate(R.layout.title_popupwindow, null);
        }

        this.setContentView(conentView);
        // The window takes a quarter of the given width, truncated to an integer, so 1080 gives
        // 270 pixels.
        this.setWidth(width/4);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个空的BitmapDrawable作为背景
        BitmapDrawable dw = new BitmapDrawable();
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        // Alpha 6 out of 255 is applied to the empty background drawable installed just above.
        this.getBackground().setAlpha(6);


        ListView listview = (ListView) conentView.findViewById(R.id.popupwindow);
        adapter= new SearchPopAdapter(mContext,dis_mod,list);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // dismiss runs first, so the listener gets ondismiss before onPopupWindowItemClick
                // with the tapped position.
                dismiss();
                if(listener!=null){
                    listener.onPopupWindowItemClick(position);
                }
            }
        });

    }

    public void changeData(List<String> mList){
        if(adapter!=null){
            adapter.changeData(mList);
        }
    }

    public void changeTitleColor(String title) {
        if(adapter!=null){
            adapter.changeTitleColor(title);
        }
    }

    private OnPopupWindowClickListener listener;
    public void setOnPopupWindowClickListener(OnPopupWindowClickListener listener){
        this.listener=listener;
    }
    public interface  OnPopupWindowClickListener{
        void onPopupWindowItemClick(int position);
        void ondismiss();
    }

    @Override
    public void dismiss() {
        // Every dismissal through this method notifies the listener before the window closes.
        // Without a listener, the window simply closes.
        if (listener != null) {
            listener.ondismiss();
        }
        super.dismiss();
    }
}
