/*
 * Lists server choices for selling. Each server is a list of strings, and only the first string is
 * shown in its row; rows reuse their views through a holder kept in the tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.yutang.R;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SelectSellServerAdapter extends BaseAdapter {
    /**
     * Each inner list needs at least one element, because getView reads index 0; an empty one
     * throws IndexOutOfBoundsException.
     */
    private List<List<String>> servers = new ArrayList<>();
    private Activity activity;

    public SelectSellServerAdapter(Activity act, List<List<String>> servers) {
        this.activity = act;
        this.servers = servers;
        // Logging the whole list calls toString on every inner list, so this line grows with the
        // number of servers.
        Logger.log("SelectSellServerAdapter", "SelectSellServerAdapter: " + servers.toString());
    }

    @Override
    public int getCount() {
        // The ListView calls getCount often, so this logs on every layout pass.
        Logger.log("SelectSellServerAdapter", "getView: " + servers.size());
        return servers.size();
    }

    @Override
    public Object getItem(int position) {
        return servers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectSellServerHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SelectSellServerHolder();

            convertView = LinearLayout.inflate(activity, R.layout.item_select_xiaohao, null);
            //找到控件
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.xiaohao_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectSellServerHolder) convertView.getTag();
        }
        //展示数据
        viewHolder.nameView.setText(servers.get(position).get(0));
        return convertView;
    }

    private class SelectSellServerHolder {
        TextView nameView;
    }
}
