/*
 * Feeds a list widget from a list of JiFenBean entries, displayed through JiFenSYHandler. getView
 * reuses the handler stored on a recycled row, or creates one for a new row. It binds the entry,
 * position and activity, and returns the handler's view.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.JiFenBean;
import com.brilanex.yutang.holder.JiFenSYHandler;

import java.util.ArrayList;
import java.util.List;

public class JiFenSYAdapter extends BaseAdapter {

    private final Activity activity;
    public List<JiFenBean> items = new ArrayList<JiFenBean>();

    public JiFenSYAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JiFenSYHandler holder;
        if (convertView == null) {
            holder = new JiFenSYHandler();
        } else {
            // A recycled row must carry its JiFenSYHandler as tag, or this cast fails.
            holder = (JiFenSYHandler) convertView.getTag();
        }
        JiFenBean resuber = items.get(position);
        holder.bind(resuber, position, activity);
        return holder.getView();
    }

    public void setItems(List<JiFenBean> items) {
        // Stores the caller's list itself, so later edits to it show after the next refresh and a
        // null list breaks getCount.
        this.items = items;
        notifyDataSetChanged();
    }
}
