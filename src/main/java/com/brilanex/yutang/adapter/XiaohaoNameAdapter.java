/*
 * Shows a list of name strings, one per row, in the item_select_xiaohao layout that the server
 * selection list also uses. Rows reuse their views through a holder kept in the tag, and getItem
 * returns the string itself.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class XiaohaoNameAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list, kept by reference. With no setter, new data needs either
     * a new adapter or changes to that same list followed by notifyDataSetChanged.
     */
    private List<String> items = new ArrayList<>();
    private Activity activity;



    public XiaohaoNameAdapter(Activity act, List<String> items) {
        this.activity = act;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XiaohaoNameHolder viewHolder;
        if (convertView == null) {
            viewHolder = new XiaohaoNameHolder();

            convertView = LinearLayout.inflate(activity, R.layout.item_select_xiaohao, null);
            //找到控件
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.xiaohao_name);
            convertView.setTag(viewHolder);
        } else {
            // The tag set at inflation holds the holder, so this cast matches for every row this
            // adapter created.
            viewHolder = (XiaohaoNameHolder) convertView.getTag();
        }
        //展示数据
        viewHolder.nameView.setText(items.get(position));
        return convertView;
    }

    private class XiaohaoNameHolder {
        TextView nameView;
    }
}
