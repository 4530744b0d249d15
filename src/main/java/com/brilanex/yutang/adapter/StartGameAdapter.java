/*
 * Shows AppInfo rows through StartJJkfHolder objects, keeping every holder it creates so it can
 * push download updates and install refreshes to them. setAppInfos swaps the data, notifies the
 * list, then has each remembered holder run installPackage. register and unregister attach this
 * adapter to the DownloadManager singleton as a state listener and detach it.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.StartJJkfHolder;
import com.brilanex.yutang.manager.DownloadManager;
import com.brilanex.yutang.manager.DownloadStateListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class StartGameAdapter extends BaseAdapter implements DownloadStateListener {
    /**
     * Gains a holder for each new row view; nothing here removes holders, so updates and refreshes
     * reach every holder ever made.
     */
    private List<StartJJkfHolder> holders=new LinkedList<>();
    public List<AppInfo> appInfos=new ArrayList<>();
    private final Activity activity;
    public StartGameAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return appInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return appInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StartJJkfHolder holder;
        if(convertView==null){
            holder=new StartJJkfHolder();
            holders.add(holder);
        }else {
            holder=(StartJJkfHolder) convertView.getTag();
        }
        AppInfo appinfo= appInfos.get(position);
        holder.bind(appinfo,position, activity);
        return holder.getView();
    }

    /**
     * Replaces the list reference and notifies, then refreshes every holder made so far, not only
     * those showing visible rows.
     */
    public void setAppInfos(List<AppInfo> appInfos){
        this.appInfos=appInfos;
        notifyDataSetChanged();
        refreshHolders();
    }


    @Override
    public void onStateChanged(DownloadManager manager, AppInfo info) {
        ListIterator<StartJJkfHolder> iterator = holders.listIterator();
        while (iterator.hasNext()) {
            StartJJkfHolder holder = iterator.next();
            // Each holder receives every change, whatever item it is bound to.
            holder.onStatusChanged(info);
        }
    }
    public void register() {
        DownloadManager.getInstance().addStateListener(this);
    }
    public void unregister() {
        DownloadManager.getInstance().removeStateListener(this);
    }

    /**
     * Walks the same holder list as onStateChanged, and is public, so callers can rerun it without
     * changing the data.
     */
    public void refreshHolders(){
        ListIterator<StartJJkfHolder> iterator = holders.listIterator();
        while (iterator.hasNext()) {
            StartJJkfHolder holder = iterator.next();
            holder.installPackage();
        }
    }
}
