/*
 * Feeds a list widget from a list of InformationBean entries. getView reuses the InformationHolder
 * stored on a recycled row, or creates one for a new row. It lets the holder bind the item,
 * position and activity, and returns the holder's view. setItems swaps the list and triggers a
 * refresh.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.InformationBean;
import com.brilanex.yutang.holder.InformationHolder;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends BaseAdapter {
    private final Activity activity;
    public List<InformationBean> items = new ArrayList<>();

    public InformationAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows, so setItems(null) shows an empty list instead of failing
        // here.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InformationHolder holder;
        if (convertView == null) {
            holder = new InformationHolder();
        } else {
            // A recycled row must carry its InformationHolder as tag, or this cast fails.
            holder = (InformationHolder) convertView.getTag();
        }
        InformationBean app = items.get(position);
        holder.bind(app, position, activity);
        return holder.getView();
    }

    public void setItems(List<InformationBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
