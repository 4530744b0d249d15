/*
 * Binds AppInfo records to item_h5game rows through a holder cached in each row's tag. Each row
 * shows an icon loaded from iconurl as given, the formatted name with its suffix and styling, a
 * play count, the features text in the server field, and the game type. setGames replaces the
 * list, and getCount follows its full size. An optional first-publish date is shown as month and
 * day; the name margins then revert to their inflated values, or take fixed values when there is
 * no date.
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

/**
 * H5游戏
 * */
public class H5GameAdapter extends BaseAdapter {
	private Activity activity;
	private List<AppInfo> games = new ArrayList<AppInfo>();
	/**
	 * Scratch field overwritten on every bind; it holds only the last bound name.
	 */
	private String gameName;

	public H5GameAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Keeps the caller's list reference; nothing here tells the view that the data changed.
	 */
	public void setGames(List<AppInfo> games){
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
		H5GameViewHolder h5GameViewHolder;
		if (view == null) {
			h5GameViewHolder = new H5GameViewHolder();
			view = LinearLayout.inflate(activity, R.layout.item_h5game, null);
			// 图片
			h5GameViewHolder.iconView = (ImageView) view.findViewById(R.id.icon);
			// 游戏名
			h5GameViewHolder.nameView = (TextView) view.findViewById(R.id.game_name);
			ViewGroup.MarginLayoutParams np = (ViewGroup.MarginLayoutParams) h5GameViewHolder.nameView.getLayoutParams();
			// Margins recorded at inflate time, read back in the dated branch to undo the fixed
			// margins a recycled row may carry.
			h5GameViewHolder.nameMargins = new int[]{np.leftMargin, np.topMargin, np.rightMargin, np.bottomMargin};
			// 人数
			h5GameViewHolder.personNumView = (TextView) view.findViewById(R.id.person_num);
			// 区服
			h5GameViewHolder.serverView=(TextView)view.findViewById(R.id.server);
			//游戏类型
			h5GameViewHolder.typeView=(TextView)view.findViewById(R.id.type);
			//首发时间
			h5GameViewHolder.firstPublishView = (TextView)view.findViewById(R.id.first_publish);
			view.setTag(h5GameViewHolder);
		}else{
			h5GameViewHolder=(H5GameViewHolder) view.getTag();

		}
		//图片加载
		AppInfo app = games.get(position);

		// Unlike the other adapters, the URL is passed through with no scheme change or host
		// prefix.
		ImageLoader.loadImage(this.activity,app.iconurl, h5GameViewHolder.iconView,0);
		//游戏名
		gameName = app.name;
		gameName = AppUtils2.formatGameName(gameName);
		gameName = AppUtils2.appendSuffix(gameName,app.game_suffix);
		h5GameViewHolder.nameView.setText(gameName);
		//人数
		h5GameViewHolder.personNumView.setText(app.PlayNum+"人在玩");
		//服务器
		h5GameViewHolder.serverView.setText(app.features);
		// Styling is applied after the text is set, on each bind.
		AppUtils2.styleTextView(h5GameViewHolder.nameView);
		//游戏类型
		h5GameViewHolder.typeView.setText(app.game_type_name);

		// An empty string or the text "null" hides the date and applies fixed margins.
		if(!"".equals(app.first_publish) && !"null".equals(app.first_publish)){
			h5GameViewHolder.firstPublishView.setVisibility(View.VISIBLE);
			h5GameViewHolder.firstPublishView.setText(formatPublishDate(app.first_publish));
			ViewGroup.MarginLayoutParams op = (ViewGroup.MarginLayoutParams) h5GameViewHolder.nameView.getLayoutParams();
			int[] m = h5GameViewHolder.nameMargins;
			op.setMargins(m[0], m[1], m[2], m[3]);
			h5GameViewHolder.nameView.setLayoutParams(op);
		}else{
			h5GameViewHolder.firstPublishView.setVisibility(View.GONE);
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) h5GameViewHolder.nameView.getLayoutParams();
			// Fixed pixel margins stay on the shared layout params until a later dated bind
			// restores nameMargins.
			p.setMargins(45, 75, 0, 0);
			h5GameViewHolder.nameView.setLayoutParams(p);
		}

		return view;
	}

	//日期截取
	private String formatPublishDate(String originDate){
		String formatDate;
		// Text of at least 10 characters becomes characters 5–6 + "月" + characters 8–9 + "日首发".
		// Anything shorter is shown unchanged.
		if(originDate.length() >= 10){
			formatDate = originDate.substring(5,7) + "月" + originDate.substring(8,10) + "日首发";
		}else{
			formatDate = originDate;
		}
		return formatDate;
	}

	private class H5GameViewHolder{
		ImageView iconView;
		TextView nameView,personNumView,serverView,typeView,firstPublishView;
		/**
		 * Left, top, right, bottom order, matching the setMargins call.
		 */
		int[] nameMargins;
	}
}
