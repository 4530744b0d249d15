/*
 * Feeds a list view with BangbiBean rows. Each row's view is built and filled by a BangBiHolder,
 * and getView returns that holder's view.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.BangbiBean;
import com.brilanex.yutang.holder.BangBiHolder;

import java.util.ArrayList;
import java.util.List;

public class BangbiAdapter extends BaseAdapter {

	/**
	 * Public, and replaced by setItems; getCount and getView read it directly, so it must never be
	 * null.
	 */
	public List<BangbiBean> items = new ArrayList<>();
	private final Activity activity;

	public BangbiAdapter(Activity activity) {
		this.activity = activity;
	}


	@Override
	public int getCount() {
		return items.size();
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
		BangBiHolder holder;
		// A fresh row gets a new holder. A recycled convertView must carry its BangBiHolder as its
		// tag, or the cast fails.
		if (convertView == null) {
			holder = new BangBiHolder();
		} else {
			holder = (BangBiHolder) convertView.getTag();
		}
		BangbiBean bangbi = items.get(position);
		holder.bind(bangbi, position, activity);
		return holder.getView();
	}

	public void setItems(List<BangbiBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}
}
