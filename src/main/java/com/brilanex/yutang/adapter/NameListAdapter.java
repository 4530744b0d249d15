/*
 * Shows a list of plain strings, binding each one through a ConsumeRecordHolder.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.yutang.holder.ConsumeRecordHolder;

import java.util.ArrayList;
import java.util.List;

public class NameListAdapter extends BaseAdapter {
	public List<String> names=new ArrayList<>();
	private Activity activity;

	public NameListAdapter( Activity activity) {
		this.activity = activity;
	}
	/**
	 * Replaces the list without notifying, so call notifyDataSetChanged afterwards.
	 */
	public void setNames(List<String> names) {
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsumeRecordHolder holder;
		// A recycled view must carry its ConsumeRecordHolder as its tag; otherwise a new holder is
		// made.
		if(convertView==null) {

			holder = new ConsumeRecordHolder();
		}else{
			holder=(ConsumeRecordHolder) convertView.getTag();
		}
			String name = names.get(position);
			holder.bind(name, position, activity);

			return holder.getView();

	}

}
