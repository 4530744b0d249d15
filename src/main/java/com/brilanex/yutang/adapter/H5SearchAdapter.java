/*
 * Lists only the name of each SreachBean search result, one item_h5search row per result, and
 * shows no more than nine rows. A holder kept in the row's tag saves the name view lookup for
 * recycled rows.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.SreachBean;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * H5游戏搜索
 * 
 * 最多为9个数据展示
 * */
public class H5SearchAdapter extends BaseAdapter{
	private Activity activity;
	private List<SreachBean> items = new ArrayList<SreachBean>();

	public H5SearchAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Takes a raw List, so elements are only cast to SreachBean when read in getView; any other
	 * element type fails there with a ClassCastException.
	 */
	public void setItems(List items){
		this.items = items;
	}

	@Override
	public int getCount() {
		//搜索结果 >9 只显示9个   <9  显示自身个数
		int count = (items.size()<9)?items.size():9;
		return count;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		H5SearchViewHolder viewHolder;
		if (view == null) {
			viewHolder = new H5SearchViewHolder();
			view = LinearLayout.inflate(activity, R.layout.item_h5search, null);
			viewHolder.nameView = (TextView) view.findViewById(R.id.game_name);
			view.setTag(viewHolder);
		}else{
			viewHolder=(H5SearchViewHolder) view.getTag();
		}

		// Rows past the ninth are never requested because getCount stops at 9.
		String game_name = items.get(position).name;
		viewHolder.nameView.setText(game_name);

		return view;
	}

	private class H5SearchViewHolder{
		TextView nameView;
	}
}
