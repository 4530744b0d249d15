/*
 * Feeds a list widget from a list of JiFenBean entries. getView reuses the JiFenHQHandler stored
 * on a recycled row, or creates one for a new row. It lets the handler bind the entry, position
 * and activity, and returns the handler's view.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.JiFenBean;
import com.brilanex.yutang.holder.JiFenHQHandler;

import java.util.ArrayList;
import java.util.List;

public class JiFenHQAdapter extends BaseAdapter {

    private final Activity activity;
    public List<JiFenBean> items = new ArrayList<JiFenBean>();

    public JiFenHQAdapter(Activity activity) {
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
        JiFenHQHandler holder;
        if (convertView == null) {
            holder = new JiFenHQHandler();
        } else {
            // A recycled row must carry its JiFenHQHandler as tag, or this cast fails.
            holder = (JiFenHQHandler) convertView.getTag();
        }
        JiFenBean app = items.get(position);
        holder.bind(app, position, activity);
        return holder.getView();
    }

    public void setItems(List<JiFenBean> items) {
        // Stores the caller's list itself, so a null list makes getCount throw.
        this.items = items;
        notifyDataSetChanged();
    }
}
