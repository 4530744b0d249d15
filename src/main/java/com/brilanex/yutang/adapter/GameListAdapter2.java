/*
 * Binds a list of AppInfo game records to rows inflated from item_shouyougame, caching each row's
 * child views in a holder stored as the row's tag so recycled rows skip the lookups. setGames
 * swaps in the list, and getCount caps the rows at three unless viewType is 1. Each getView call
 * fills the icon, the formatted name with its suffix, the type and the features. The size field
 * shows either the play count with a "开始" button or the file size with a "下载" button, depending on
 * app.tag. When a first-publish date is present it is shown as month and day, and the name's
 * margins switch between the inflated values and fixed ones.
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

public class GameListAdapter2 extends BaseAdapter{
	private Activity activity;
	private List<AppInfo> games = new ArrayList<AppInfo>();
	/**
	 * Scratch value shared by every getView call; it only ever holds the name of the row bound
	 * last.
	 */
	private String gameName;
	/**
	 * 1 shows every game and any other value caps the rows at three; 2 also hides the start
	 * button.
	 */
	private int viewType;

	public GameListAdapter2(Activity activity,int viewType) {
		this.activity = activity;
		this.viewType = viewType;
	}

	/**
	 * Stores the given list reference as is, and no change notification is sent from here.
	 */
	public void setGames(List<AppInfo> games){
		this.games = games;
	}
	
	@Override
	public int getCount() {
		// With 5 games, viewType 1 gives 5 rows and any other viewType gives 3; with 2 games,
		// every viewType gives 2.
		int viewCount = 0;
		//viewType 1 展示全部，其他类型最多展示前三个
		if(viewType == 1){
			viewCount = games.size();
		}else{
			if(games.size() <= 3){
				viewCount = games.size();
			}else{
				viewCount = 3;
			}
		}
		
		return viewCount;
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
		GameListViewHolder gameListViewHolder;
		// A row is inflated only when no recycled view is offered; otherwise its holder comes back
		// from the tag set at the end of this branch.
		if (view == null) {
			gameListViewHolder = new GameListViewHolder();
			view = LinearLayout.inflate(activity, R.layout.item_shouyougame, null);
			//图片
			gameListViewHolder.iconView = (ImageView) view.findViewById(R.id.icon);
			//游戏名
			gameListViewHolder.nameView = (TextView) view.findViewById(R.id.game_name);
			ViewGroup.MarginLayoutParams np = (ViewGroup.MarginLayoutParams) gameListViewHolder.nameView.getLayoutParams();
			// The name's inflated margins are recorded once per row so the dated branch below can
			// restore them after the undated branch has overwritten them on a recycled row.
			gameListViewHolder.nameMargins = new int[]{np.leftMargin, np.topMargin, np.rightMargin, np.bottomMargin};
			//文件大小/正在玩人人数
			gameListViewHolder.sizeView = (TextView) view.findViewById(R.id.size);
			//游戏类型
			gameListViewHolder.typeView=(TextView)view.findViewById(R.id.type);
			//游戏介绍
			gameListViewHolder.introductionView=(TextView)view.findViewById(R.id.introduction);
			//下载/开始
			gameListViewHolder.startView=(TextView)view.findViewById(R.id.start);
			//首发时间
			gameListViewHolder.firstPublishView = (TextView)view.findViewById(R.id.first_publish);
			view.setTag(gameListViewHolder);
		}else{
			gameListViewHolder=(GameListViewHolder) view.getTag();

		}
		AppInfo app = games.get(position);
		// Every "http:" in the icon URL is rewritten to "https:" before loading.
		ImageLoader.loadImage(this.activity,app.iconurl.replace("http:", "https:"), gameListViewHolder.iconView, 0);
		//游戏名
		gameName = app.name;
		gameName = AppUtils2.formatGameName(gameName);
		gameName = AppUtils2.appendSuffix(gameName,app.game_suffix);
		gameListViewHolder.nameView.setText(gameName);
		//游戏类型
			gameListViewHolder.typeView.setText(app.game_type_name);
		//游戏介绍
		gameListViewHolder.introductionView.setText(app.features);
		if(viewType==2){
			gameListViewHolder.startView.setVisibility(View.GONE);
		}
		//文件大小 or 正在玩人数
		if(!"".equals(app.tag)){
			gameListViewHolder.sizeView.setText(app.PlayNum+"人在玩");
			gameListViewHolder.startView.setText("开始");
		}else{
			//文件大小
			gameListViewHolder.sizeView.setText(app.size);
			gameListViewHolder.startView.setText("下载");
		}
		//判断首发时间显示 格式：xx月xx日首发
		if(!"".equals(app.first_publish) && !"null".equals(app.first_publish)){
			gameListViewHolder.firstPublishView.setVisibility(View.VISIBLE);
			gameListViewHolder.firstPublishView.setText(formatPublishDate(app.first_publish));
			// Restores the recorded margins, since this row may have been recycled from an undated
			// one.
			ViewGroup.MarginLayoutParams op = (ViewGroup.MarginLayoutParams) gameListViewHolder.nameView.getLayoutParams();
			int[] m = gameListViewHolder.nameMargins;
			op.setMargins(m[0], m[1], m[2], m[3]);
			gameListViewHolder.nameView.setLayoutParams(op);
		}else{
			gameListViewHolder.firstPublishView.setVisibility(View.GONE);
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) gameListViewHolder.nameView.getLayoutParams();
			// Fixed pixel margins are used for undated rows and stay on the layout params until a
			// dated bind restores the originals.
			p.setMargins(45, 75, 0, 0);
			gameListViewHolder.nameView.setLayoutParams(p);
		}

		return view;
	}

	//日期截取
	private String formatPublishDate(String originDate){
		String formatDate;
		// Strings of 10 or more characters yield characters 5–6, then "月", then characters 8–9,
		// then "日首发"; for yyyy-MM-dd text that gives the month and the day. Shorter strings are
		// returned unchanged.
		if(originDate.length() >= 10){
			formatDate = originDate.substring(5,7) + "月" + originDate.substring(8,10) + "日首发";
		}else{
			formatDate = originDate;
		}
		return formatDate;
	}

	private class GameListViewHolder{
		ImageView iconView;
		TextView nameView;
		TextView sizeView;
		TextView typeView;
		TextView introductionView;
		TextView startView;
		TextView firstPublishView; //首发信息
		/**
		 * Left, top, right and bottom name margins as inflated, in that order.
		 */
		int[] nameMargins;
	}
}
