/*
 * Feeds a list widget from a list of AppInfo entries, displayed through MyshouHolder. getView
 * reuses the holder stored on a recycled row, or creates one for a new row. It has the holder show
 * the app, position and activity, and returns the holder's view. getApps exposes the same list
 * that setApps stored.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.MyshouHolder;

import java.util.ArrayList;
import java.util.List;

public class MyshouAdapter extends BaseAdapter {

    private final Activity activity;
    public List<AppInfo> apps = new ArrayList<AppInfo>();

    public MyshouAdapter(Activity activity) {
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
        MyshouHolder holder;
        if (convertView == null) {
            holder = new MyshouHolder();
        } else {
            // A recycled row must carry its MyshouHolder as tag, or this cast fails.
            holder = (MyshouHolder) convertView.getTag();
        }
        AppInfo app = apps.get(position);
        holder.showApp(app, position, activity);
        return holder.getView();
    }

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    public List<AppInfo> getApps(){
        // Returns the adapter's own list, not a copy.
        return apps;
    }
}
