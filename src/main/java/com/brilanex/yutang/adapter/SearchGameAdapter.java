/*
 * Renders SearchAllGameBean.DataBean search results in item_searchgame rows, caching the child
 * views in a holder stored as the row's tag. The constructor fixes the list, and getCount reports
 * its full size. Each bind hides the discount label, loads the icon through xUtils from a fixed
 * host plus the item's path, and sets the formatted name with its suffix. It then sets the type
 * label, whose background is red for "BT游戏" and green for every other type.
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
import com.brilanex.bean.SearchAllGameBean;
import com.brilanex.yutang.R;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class SearchGameAdapter extends BaseAdapter{
	private Activity activity;
	private List<SearchAllGameBean.DataBean> games = new ArrayList<SearchAllGameBean.DataBean>();
	/**
	 * Scratch value rewritten on each getView call.
	 */
	private String gameName;
	
	public SearchGameAdapter(Activity activity,List<SearchAllGameBean.DataBean> games) {
		this.activity = activity;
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
		SearchGameViewHolder searchGameViewHolder;
		if (view == null) {
			searchGameViewHolder = new SearchGameViewHolder();
			view = LinearLayout.inflate(activity, R.layout.item_searchgame, null);
			searchGameViewHolder.iconView=(ImageView)view.findViewById(R.id.icon);
			searchGameViewHolder.nameView=(TextView)view.findViewById(R.id.gamename);
			searchGameViewHolder.typeView=(TextView)view.findViewById(R.id.gametype);
			searchGameViewHolder.discountView=(TextView)view.findViewById(R.id.discount);
			view.setTag(searchGameViewHolder);
		}else{
			searchGameViewHolder=(SearchGameViewHolder) view.getTag();
		}
		// The discount label is hidden again on every bind, so no recycled row ever shows it.
		searchGameViewHolder.discountView.setVisibility(View.GONE);
		SearchAllGameBean.DataBean data = games.get(position);
		// The path is appended to a fixed host string and bound directly to the ImageView.
		x.image().bind(searchGameViewHolder.iconView, "http://games.example"+data.getPath());
		gameName = AppUtils2.formatGameName(data.getGame_name());
		gameName = AppUtils2.appendSuffix(gameName,data.getGame_suffix());
		searchGameViewHolder.nameView.setText(gameName);
			searchGameViewHolder.typeView.setText(data.getGame_type_name());
			// equals is called on the type name itself, so a null type name throws here. The match
			// is exact text, so any other value gets the green background.
			if (data.getGame_type_name().equals("BT游戏")) {
			searchGameViewHolder.typeView.setBackgroundResource(R.drawable.background_game_red);
		}else{
			searchGameViewHolder.typeView.setBackgroundResource(R.drawable.background_game_green);
		}
		return view;
	}
	
	class SearchGameViewHolder{
		ImageView iconView;
		TextView nameView;
		TextView typeView;
		TextView discountView;
	}
}
