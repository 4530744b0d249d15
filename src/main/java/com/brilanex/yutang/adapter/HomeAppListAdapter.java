/*
 * Shows apps in HomeGameHolder rows and also acts as a download state listener. Every holder the
 * adapter creates is kept in a list, and onStateChanged forwards each state change to all of them.
 * The adapter does not register itself with DownloadManager, so onStateChanged runs only if
 * something else adds it as a listener.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.HomeGameHolder;
import com.brilanex.yutang.manager.DownloadManager;
import com.brilanex.yutang.manager.DownloadStateListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class HomeAppListAdapter extends BaseAdapter implements DownloadStateListener {

    private Activity activity;
    private List<AppInfo> appList = new ArrayList<>();
    private List<HomeGameHolder> holders = new LinkedList<>();

    public HomeAppListAdapter(Activity context) {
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
        HomeGameHolder holder;
        if (convertView == null) {
            holder = new HomeGameHolder();
            // Only newly created holders are recorded, and recycled rows reuse one already in the
            // list. The list size therefore tracks the number of distinct row views, not the
            // number of items.
            holders.add(holder);
        } else {
            holder = (HomeGameHolder) convertView.getTag();
        }
        AppInfo giftBean = appList.get(position);
        holder.bind(giftBean, position, activity);
        return holder.getView();
    }

    @Override
    public void onStateChanged(DownloadManager manager, AppInfo info) {
        // Every holder receives the same AppInfo whatever row it currently shows; the info is
        // passed to onStatusChanged unchanged.
        ListIterator<HomeGameHolder> iterator = holders.listIterator();
        while (iterator.hasNext()) {
            HomeGameHolder holder = iterator.next();
            holder.onStatusChanged(info);
        }
    }

    public void setAppList(List<AppInfo> b) {
        // Replaces the list by reference and triggers a redraw; the holder list is left as it is.
        appList = b;
        notifyDataSetChanged();
    }

    public List<AppInfo> getAppList() {
        return appList;
    }
}
