/*
 * Shows game categories in a grid and, below it, a paged list of the games in the selected
 * category. initViews starts the category request and the first game request; the results arrive
 * in Handler subclasses, which fill the grid and the shared games list that feeds the list
 * adapter. Tapping a category changes selectedType and reloads page 1. The pull-to-refresh view
 * reloads the first page on pull, or asks for the next page, which loadMoreHandler appends;
 * pageNumber and selectedType are the state these paths share.
 */
package com.brilanex.yutang.activity.four;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.HomeGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏分类页面
 */
public class FiveClassifyActivity extends BaseFragmentActivity {
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.gameList)
	ListView gameList;
	@BindView(R.id.back)
	RelativeLayout back;

	@BindView(R.id.springview)
	SpringView springview;
	@BindView(R.id.tou)
	ImageView tou;
	@BindView(R.id.error_layout)
	RelativeLayout errorLayout;
	@BindView(R.id.error_text)
	TextView errorText;

	private GridView categoryGrid;
	private SimpleAdapter categoryAdapter;
	private HomeGameAdapter gameAdapter;
	/**
	 * Both games and pageNumber are shared by the first-page and load-more paths: the first
	 * replaces the list contents and resets the page to 1, while the second appends and moves the
	 * page forward.
	 */
	private String lastType = null;
	ArrayList<AppInfo> games = new ArrayList<>();
	private List<Map<String, Object>> categoryItems;
	private int pageNumber = 1;
	/**
	 * Starts as "1", so the first list request is sent before any category has been tapped.
	 */
	private String selectedType = "1";

	@Override
	public void initViews() {
		setContentView(R.layout.activity_fiveclass);
		ButterKnife.bind(this);
		AppUtils2.setStatusBar(this, tou);

		back.setVisibility(View.VISIBLE);
		title.setText("");
		//获取分类
		Map<String, String> fenleiMap = new HashMap<>();
		fenleiMap.put("version", "1");
		// Category results arrive in categoryHandler, which is the only place the grid adapter is
		// set.
		HttpCom.POST(categoryHandler, "http://api.example/app.php/Game/get_h5game_type_lists", fenleiMap, false);
		categoryGrid = (GridView) findViewById(R.id.gridview);
		gameAdapter = new HomeGameAdapter(this);
		gameList.setAdapter(gameAdapter);

		//初始化SpringView
		springview.setType(SpringView.Type.FOLLOW);
		springview.setListener(new FiveClassifyActivity.RefreshLoadListener());
		springview.setHeader(new com.liaoinstan.springview.container.DefaultHeader(this));
		springview.setFooter(new com.liaoinstan.springview.container.DefaultFooter(this));
		loadGames();
		categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {//设置分类监听

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The id is read back under the same key categoryHandler stored it with, so the
				// two must stay in step.
				selectedType = categoryItems.get(arg2).get("").toString(); //直接获取自定义属性中的id
				// Highlights the tapped cell green with white text and turns every other cell
				// gray, then reloads page 1 for the new type.
				for (int i = 0; i < arg0.getCount(); i++) {
					View v = categoryGrid.getChildAt(i).findViewById(R.id.text);
					TextView tv = (TextView) categoryGrid.getChildAt(i).findViewById(R.id.text);
					if (arg2 == i) {
						v.setBackgroundResource(R.drawable.five_button_green);
						tv.setTextColor(getResources().getColor(R.color.white));
					} else {
						v.setBackgroundResource(R.drawable.five_button_gray);
						tv.setTextColor(Color.parseColor(""));
					}
				}
				loadGames();
			}
		});
	}

	//加载游戏列表
	private void loadGames(){
		// Resetting to page 1 lets a later load-more continue from page 2 of the newly chosen
		// type.
		pageNumber = 1;
		Map<String, String> gameMap = new HashMap<>();
		gameMap.put("version", "1");
		gameMap.put("type", selectedType);
		//请求数据游戏分类
		HttpCom.POST(gameListHandler, "http://api.example/app.php/Game/get_h5game_lists_by_type", gameMap, false);
	}

	//游戏分类获取
	Handler categoryHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					// If parsing returns null, the item list stays empty and no adapter is set, so
					// the grid shows nothing.
					List<GameFenleiBean> gameFenleiBeen = HttpUtils.DNSfenlei(msg.obj.toString());
					categoryItems = new ArrayList<Map<String, Object>>();
					if (gameFenleiBeen != null) {
						for (int i = 0; i < gameFenleiBeen.size(); i++) {
							Map<String, Object> item = new HashMap<String, Object>();
							GameFenleiBean bean = gameFenleiBeen.get(i);
							Logger.d( "GameFenleiBean", bean.name);
							item.put("text", bean.name);
							// Each grid item keeps the display name under "text", the only key the
							// SimpleAdapter maps (to R.id.text), and keeps the category id under a
							// second key that the click listener reads.
							item.put("", bean.id);
							categoryItems.add(item);
						}
						// 属性 ： 文字
						String[] from = {"text"};
						// 控件 ： 文字
						int[] to = {R.id.text};
						categoryAdapter = new SimpleAdapter(getApplicationContext(), categoryItems, R.layout.gridview_fiveclassify_item, from, to);
						categoryGrid.setAdapter(categoryAdapter);
					}
					break;
			}
		}
	};

	//游戏获取
	Handler gameListHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Stops the refresh animation first, so the spinner also ends when the message is not
			// a success.
			springview.onFinishFreshAndLoad();
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					ArrayList<AppInfo> games = HttpUtils.DNSGameList(msg.obj.toString());
					if (games != null) {
						springview.setVisibility(View.VISIBLE);
						errorLayout.setVisibility(View.GONE);
						// The local list shadows the field, so the field is named explicitly: its
						// contents are replaced rather than the list object, and the adapter is
						// then given that same list.
						FiveClassifyActivity.this.games.clear();
						FiveClassifyActivity.this.games.addAll(games);
						gameAdapter.setApps(FiveClassifyActivity.this.games);
					}else {
						springview.setVisibility(View.GONE);
						errorLayout.setVisibility(View.VISIBLE);
						errorText.setText("未请求到数据");
					}
				break;
			}
		}
	};

	Handler loadMoreHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			springview.onFinishFreshAndLoad();
			switch (msg.what) {
				case 1: //成功获取
					ArrayList<AppInfo> games = HttpUtils.DNSGameList(msg.obj.toString());
					if (games != null) {
						// Appends to the list already shown rather than replacing it.
						FiveClassifyActivity.this.games.addAll(games);
						gameAdapter.setApps(FiveClassifyActivity.this.games);
					}else {
						ToastUtils.showToast("");
					}
					break;
				case 2://获取失败
					// Moves the page back after a failure so the next load-more asks for the same
					// page again; for example, page 1 goes to 2 on load-more and back to 1 when
					// the request fails.
					pageNumber--;
					springview.setVisibility(View.GONE);
					errorLayout.setVisibility(View.VISIBLE);
					errorText.setText("");
					break;
			}
		}
	};

	@OnClick({R.id.back})
	public void onClick() {
		finish();
	}

	class RefreshLoadListener implements SpringView.OnFreshListener { //下拉listview 空间的监听
		@Override
		public void onRefresh() {
			loadGames();
		}

		@Override
		public void onLoadmore() {
			// The page is raised before the request is sent; loadMoreHandler lowers it again if
			// that request fails.
			pageNumber++;
			HashMap<String, String> map = new HashMap<>();
			map.put("", pageNumber + "");
			map.put("type", selectedType);
			map.put("version", "1");
			Logger.d( "", map.toString());
			HttpCom.POST(loadMoreHandler, "http://api.example/app.php/Game/get_h5game_lists_by_type", map, false);
		}
	}
}
