/*
 * Shows apps in HomeGameHolder rows and relays download state to them. Holders are collected as
 * row views are created, and each state change reaches all of them through onStateChanged.
 * register and unregister attach this adapter to, and detach it from, the DownloadManager
 * singleton's listeners.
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

public class HomeGameAdapter4 extends BaseAdapter implements DownloadStateListener {

    private Activity activity;
    private List<AppInfo> appList = new ArrayList<>();
    private List<HomeGameHolder> holders = new LinkedList<>();

    public HomeGameAdapter4(Activity context) {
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
            // Holders are recorded only when created, so the list grows with the number of
            // distinct row views rather than with the number of items.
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
        // A state change reaches every recorded holder regardless of its current position, and the
        // AppInfo is passed to each unchanged.
        ListIterator<HomeGameHolder> iterator = holders.listIterator();
        while (iterator.hasNext()) {
            HomeGameHolder holder = iterator.next();
            holder.onStatusChanged(info);
        }
    }

    public void register() {
        // Adds this adapter to the DownloadManager singleton's listeners so that onStateChanged
        // can be called from there.
        DownloadManager.getInstance().addStateListener(this);
    }

    public void unregister() {
        // Counterpart of register; it removes this same instance from the singleton's listeners.
        DownloadManager.getInstance().removeStateListener(this);
    }

    public void setAppList(List<AppInfo> b) {
        // Swapping the list leaves the holder list untouched, and notifyDataSetChanged rebinds the
        // visible rows to the new data.
        appList = b;
        notifyDataSetChanged();
    }
}
