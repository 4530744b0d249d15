/*
 * Displays apps in rows built by DiscountHolder. setAppList replaces the data and triggers a
 * redraw, and getAppList returns the same list to callers that read or extend it.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.DiscountHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscountAppAdapter extends BaseAdapter {

    private Activity activity;
    private List<AppInfo> appList = new ArrayList<>();

    public DiscountAppAdapter(Activity context) {
        activity = context;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public Object getItem(int position) {
        return appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscountHolder holder;
        // Holder reuse depends on the recycled view carrying a DiscountHolder in its tag.
        if (convertView == null) {
            holder = new DiscountHolder();
        } else {
            holder = (DiscountHolder) convertView.getTag();
        }
        AppInfo giftBean = appList.get(position);
        // bind receives the app, its position and the activity on every call, so recycled rows are
        // refilled.
        holder.bind(giftBean, position, activity);
        return holder.getView();
    }

    public void setAppList(List<AppInfo> b) {
        appList = b;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it need notifyDataSetChanged before
     * they appear.
     */
    public List<AppInfo> getAppList() {
        return appList;
    }
}
