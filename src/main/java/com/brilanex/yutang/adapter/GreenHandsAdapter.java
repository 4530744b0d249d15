/*
 * Shows the AppInfo list given to the constructor in item_greenhands rows, each with an icon, a
 * formatted and styled game name, and the features text. Child views are cached in a holder kept
 * as the row's tag. The icon URL is built by prefixing a fixed host to iconurl, so this adapter
 * expects iconurl to be a path rather than a full address.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class GreenHandsAdapter extends BaseAdapter{
	private Activity activity;
	private List<AppInfo> games = new ArrayList<AppInfo>();

	public GreenHandsAdapter(Activity activity,List<AppInfo> games) {
		this.activity = activity;
		// The constructor replaces the empty initial list with the caller's reference, and no
		// setter exists, so the row count follows whatever that list holds.
		this.games = games;
	}
	@Override
	public int getCount() {
		return games.size();
	}

	@Override
	public Object getItem(int position) {
		return games.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		GreenHandsViewHolder greenHandsViewHolder;
		if (view == null) {
			greenHandsViewHolder = new GreenHandsViewHolder();
			view = LinearLayout.inflate(activity, R.layout.item_greenhands, null);
			// 图片
			greenHandsViewHolder.iconView = (ImageView) view.findViewById(R.id.icon);
			// 游戏名
			greenHandsViewHolder.nameView = (TextView) view.findViewById(R.id.game_name);
			// 游戏简介
			greenHandsViewHolder.introductionView = (TextView) view.findViewById(R.id.jieshao);
			view.setTag(greenHandsViewHolder);
		}else{
			greenHandsViewHolder=(GreenHandsViewHolder) view.getTag();

		}
		AppInfo app = games.get(position);
		//游戏名
		greenHandsViewHolder.nameView.setText(AppUtils2.formatGameName(app.name));
		// Styling runs on every bind, so recycled rows receive it again after their text changes.
		AppUtils2.styleTextView(greenHandsViewHolder.nameView);
		//游戏名下面简介
		greenHandsViewHolder.introductionView.setText(app.features);

		// The fixed host string is prepended to iconurl without any scheme rewrite.
		ImageLoader.loadImage(this.activity,"http://games.example"+app.iconurl, greenHandsViewHolder.iconView,0);
		return view;
	}

	private class GreenHandsViewHolder{
		ImageView iconView;
		TextView nameView;
		TextView introductionView;
	}
}
