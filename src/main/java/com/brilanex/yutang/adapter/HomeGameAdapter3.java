/*
 * Shows AppInfo game rows through HomeGameHolder objects and forwards download state changes to
 * them. Each holder created in getView is remembered in holders. Once the adapter is registered
 * with the DownloadManager singleton, onStateChanged passes every update to each remembered
 * holder.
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

public class HomeGameAdapter3 extends BaseAdapter implements DownloadStateListener {

	/**
	 * Only grows: a holder is added whenever a new row view is made, and no method here removes
	 * one.
	 */
	private List<HomeGameHolder> holders = new LinkedList<>();
	private List<AppInfo> appInfos = new ArrayList<>();
	private final Activity activity;

	public HomeGameAdapter3(Activity activity) {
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
		HomeGameHolder holder;
		if(convertView==null){
			holder=new HomeGameHolder();
			holders.add(holder);
		}else{
			holder= (HomeGameHolder) convertView.getTag();
		}

		AppInfo appInfo = appInfos.get(position);
		holder.bind(appInfo, position, activity);

		return holder.getView();
	}

	public void setAppInfos(List<AppInfo> appInfos) {
		this.appInfos = appInfos;
		notifyDataSetChanged();
	}

	public List<AppInfo> getAppInfos() {
		return appInfos;
	}

	@Override
	public void onStateChanged(DownloadManager manager, AppInfo info) {
		ListIterator<HomeGameHolder> iterator = holders.listIterator();
		while (iterator.hasNext()) {
			HomeGameHolder holder = iterator.next();
			// Every holder gets every update, whatever item it is showing at the moment.
			holder.onStatusChanged(info);
		}
	}

	/**
	 * Pair each register with an unregister so that updates stop reaching the holders.
	 */
	public void register() {
		DownloadManager.getInstance().addStateListener(this);
	}
	public void unregister() {
		DownloadManager.getInstance().removeStateListener(this);
	}
}
