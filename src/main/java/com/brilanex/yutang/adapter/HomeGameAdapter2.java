/*
 * Feeds a list widget from a list of AppInfo entries. getView reuses the HomeGameHolder stored on
 * a recycled row, or creates one for a new row. It lets the holder bind the app, position and
 * activity, and returns the holder's view.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.HomeGameHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeGameAdapter2 extends BaseAdapter {

    private final Activity activity;
    public List<AppInfo> apps = new ArrayList<AppInfo>();

    public HomeGameAdapter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return apps.size();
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
        HomeGameHolder holder;
        if (convertView == null) {
            holder = new HomeGameHolder();
        } else {
            // A recycled row must carry its HomeGameHolder as tag, or this cast fails.
            holder = (HomeGameHolder) convertView.getTag();
        }
        AppInfo app = apps.get(position);
        holder.bind(app, position, activity);
        return holder.getView();
    }

    public void setApps(List<AppInfo> apps) {
        // Stores the caller's list itself, so later edits to it show after the next refresh.
        this.apps = apps;
        notifyDataSetChanged();
    }
}
