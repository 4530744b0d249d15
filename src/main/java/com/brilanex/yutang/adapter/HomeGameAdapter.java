/*
 * Backs the home game ListView and passes download state changes on to its rows. getView binds
 * each AppInfo to an HHomeGameHolder, and each newly created holder is also added to holders. When
 * DownloadManager calls onStateChanged, the AppInfo is passed to every holder in that list through
 * onStatusChanged.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.HHomeGameHolder;
import com.brilanex.yutang.manager.DownloadManager;
import com.brilanex.yutang.manager.DownloadStateListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class HomeGameAdapter extends BaseAdapter implements DownloadStateListener {
    /**
     * Gains one holder each time getView inflates a new row. Recycled rows reuse their holder, so
     * the list tracks the row views created, not the number of items.
     */
    private List<HHomeGameHolder> holders = new LinkedList<>();
    private List<AppInfo> apps;
    private Activity activity;
    public HomeGameAdapter(Activity activity) {
        apps = new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            HHomeGameHolder holder;
            if (convertView == null) {
                holder = new HHomeGameHolder();
                holders.add(holder);
            } else {
                // A recycled view's tag must be its HHomeGameHolder. That holder is then rebound
                // to the app at the new position.
                holder = (HHomeGameHolder) convertView.getTag();
            }
            AppInfo appInfo = apps.get(position);
            holder.bind(appInfo, position, activity);
            return holder.getView();
    }

    @Override
    public void onStateChanged(DownloadManager manager, AppInfo appInfo) {
        // Every holder gets the same AppInfo, whichever app that holder currently shows.
        ListIterator<HHomeGameHolder> iterator = holders.listIterator();
        while (iterator.hasNext()) {
            HHomeGameHolder holder = iterator.next();
            holder.onStatusChanged(appInfo);
        }
    }

    /**
     * Replaces the list with the caller's list and refreshes. getApps returns that same list
     * object.
     */
    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    public List<AppInfo> getApps() {
        return apps;
    }
}
