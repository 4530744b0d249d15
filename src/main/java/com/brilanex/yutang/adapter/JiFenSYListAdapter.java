/*
 * Feeds a list widget from a list of JiFenBean records, displayed through JiFenSYHandler. getView
 * reuses the handler stored on a recycled row, or creates one for a new row. Unlike the item-free
 * adapters, getItem returns the record and getItemId the position. getRecords exposes the same
 * list that setRecords stored.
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

public class JiFenSYListAdapter extends BaseAdapter {

    private final Activity activity;
    public List<JiFenBean> records = new ArrayList<JiFenBean>();

    public JiFenSYListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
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
        JiFenBean jifen = records.get(position);
        holder.bind(jifen, position, activity);
        return holder.getView();
    }

    public void setRecords(List<JiFenBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }
    public List<JiFenBean> getRecords(){
        // Returns the adapter's own list, so changes made to it need notifyDataSetChanged to
        // appear.
        return records;
    }
}
