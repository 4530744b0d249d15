/*
 * Loads the logged-in user's games that have small accounts, shows them in a two-column grid, and
 * offers a search box with a dropdown of matching game names. loadGames shows a loading dialog and
 * starts a GET; handler parses the reply into games, allGames and gameNames, then builds a fresh
 * adapter. Typing goes through filterGames, which rebuilds the suggestions and, on an exact name
 * match, narrows the grid to that game; clearing the text reloads from the server. Tapping a game
 * packs its small accounts into a map and opens XiaohaoInfoActivity.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanex.bean.XiaohaoManageBean;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DialogUtils;
import com.brilanex.Tools.GameListPopup;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.OnItemSelectListener;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.SelectableTextAdapter;
import com.brilanex.yutang.adapter.XiaohaoManageAdapter;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.google.gson.Gson;
import com.brilanex.Tools.HandlerHelper;
import com.mchsdk.paysdk.utils.Logger;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XiaohaoManageActivity extends BaseCommonActivity {

	//初始化变量

	SearchView searchView;
	RecyclerView recyclerView;
	Context context;
	/**
	 * The list the adapter shows; filterGames clears and refills it in place.
	 */
	List<XiaohaoManageBean.DataBean> games;
	/**
	 * Copy of the last load, kept so a filter can find games no longer in games.
	 */
	private List<XiaohaoManageBean.DataBean> allGames;
	XiaohaoManageAdapter gameAdapter;

	//搜索数据
	private Set<String> gameNames;
	private GameListPopup suggestionPopup;
	private SelectableTextAdapter suggestAdapter;
	private LinearLayoutManager layoutManager;
	/**
	 * Shared with suggestAdapter, so it is cleared and refilled in place rather than replaced.
	 */
	private List<String> suggestions = new ArrayList<String>();
	Map<String, String> params;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentLayout(R.layout.activity_xiaohao_manage);
		// Created before initViews, which attaches it to the RecyclerView.
		layoutManager = new GridLayoutManager(context, 2,RecyclerView.VERTICAL, false);
		setTitleText("小号管理");
		setMoreVisible(false);
		initViews();
		loadGames();

	}

	void loadGames(){
		DialogUtils.showLoading(context,"加载中");
		params = new HashMap<>();
		// Needs a logged-in user; the request is keyed on that user's account.
		params.put("account", AppUtils2.getLoginUser().account);
		HttpUtils2.get("http://api.example/app.php/game/getExtendAccountGgame", params,handler);
	}

	Handler handler = new HandlerHelper.ActivityHandler(this){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				case 1:
					try {
						//创建Gson对象
						Gson gson = new Gson();
						//解析数据
						XiaohaoManageBean ksTables = gson.fromJson(msg.obj.toString(), XiaohaoManageBean.class);
						// Only status 1 with non-null data replaces the grid; otherwise the
						// previous list stays.
						if (ksTables.getStatus() == 1) {
							if(ksTables.getData()!=null){
								games = ksTables.getData();
								allGames = new ArrayList<>(games);
								layoutManager = new GridLayoutManager(context, 2,RecyclerView.VERTICAL, false);
								recyclerView.setLayoutManager(layoutManager);
								gameAdapter =  new XiaohaoManageAdapter(R.layout.item_xiaohao_manage,games);
								recyclerView.setAdapter(gameAdapter);

								gameNames = new HashSet<>();
								//填充游戏名
								for(XiaohaoManageBean.DataBean game:games){
									// Names are stored formatted, and filterGames formats the
									// names in allGames the same way when it looks for a match.
									gameNames.add(AppUtils2.formatGameName(game.getGame_name()));
								}
								gameAdapter.setOnItemClickListener(itemClickListener);
							}
						}
					} catch (Exception e) {
						Logger.d("XiaohaoManageActivity", "handleMessage: "+e.getMessage());
					}
					// Runs whether or not parsing succeeded, so the loading dialog from loadGames
					// always closes when code 1 arrives.
					DialogUtils.dismissLoading(context);
					break;
			}
		}
	};

	private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			// Keys count up from 0 in small-account order: two accounts give {0: "a1,t1", 1:
			// "a2,t2"}, the format XiaohaoInfoActivity splits on the comma.
			Map<Integer, String> map = new HashMap<Integer, String>();
			int count = 0;
			// position indexes games, which after an exact-match filter holds only that game.
			List<XiaohaoManageBean.DataBean.SmallAccountBean> list = games.get(position).getSmall_account();
			for(XiaohaoManageBean.DataBean.SmallAccountBean account:list){
				map.put(count, account.getAccount() + "," + account.getAddtime());
				count++;
			}
			Intent intent = new Intent(context,XiaohaoInfoActivity.class);
			intent.putExtra("plat","android");
			intent.putExtra("gameId",games.get(position).getGame_id());
			intent.putExtra("gameName",games.get(position).getGame_name());
			intent.putExtra("accounts", (Serializable)map);
			startActivity(intent);
		}
	};

	void initViews(){
		searchView = (SearchView) findViewById(R.id.searchView);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(layoutManager);

		searchView.setFocusable(true);
		searchView.setFocusableInTouchMode(true);
		suggestionPopup = new GameListPopup(context);
		suggestAdapter = new SelectableTextAdapter(context, suggestions);
		suggestionPopup.setAdapter(suggestAdapter);
		suggestionPopup.setOnItemSelectListener(new OnItemSelectListener() {
			@Override
			public void onItemSelected(int position) {
				// Submitting the picked name runs onQueryTextSubmit with it.
				searchView.setQuery(suggestions.get(position),true);
			}
		});

		if(searchView != null){
			try {       //--拿到字节码
				Class<?> argClass = searchView.getClass();
				//--指定某个私有属性,mSearchPlate是搜索框父布局的名字
				Field ownField = argClass.getDeclaredField("mSearchPlate");
				//--暴力反射,只有暴力反射才能拿到私有属性
				ownField.setAccessible(true);
				View mView = (View) ownField.get(searchView);
				//--设置背景
				mView.setBackgroundColor(Color.TRANSPARENT);

			} catch (Exception e) {
				// If the field isn't found the exception is only printed and the search box keeps
				// its default background.
				e.printStackTrace();
			}
		}
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// An empty submit reloads the full list from the server.
				if (query == null || query.isEmpty()) {
					loadGames();
					searchView.clearFocus();
				}
				if (query != null) {
					filterGames(query);
					// No name contains the query, so the grid is emptied and a toast says nothing
					// was found.
					if (suggestions == null || suggestions.isEmpty()) {
						games.clear();
						gameAdapter.notifyDataSetChanged();
						ToastUtils.showToast("未搜索到相关游戏");
					}
				}
				// false leaves SearchView's own submit handling in place.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {

				if (newText != null) { // 搜索框的文本改变时过滤列表项
					filterGames(newText);
				}

				// Clearing the box closes the dropdown and reloads the full list from the server.
				if (newText == null || newText.isEmpty()) {
					searchView.clearFocus();
					suggestions.clear();
					suggestionPopup.dismiss();
					loadGames();
				}
				return false;
			}
		});
	}

	/**
	 * Matching is a case-sensitive substring test, so an empty query suggests every name.
	 */
	void filterGames(String query){
		// 每次按当前输入重新生成建议列表
		if(gameNames == null){
			return;
		}
		suggestions.clear();
		suggestAdapter.notifyDataSetInvalidated();
		for(String name : gameNames){
			if (name.contains(query)) {
				//将包含query的插入到suggestions中以建议热词的形式显示
				suggestions.add(name);
				suggestAdapter.notifyDataSetInvalidated();
			}

			// On an exact match the grid is cut to that one game; if several games format to the
			// same name, the last one in allGames wins.
			if(query.equals(name)){
				XiaohaoManageBean.DataBean game = new XiaohaoManageBean.DataBean();

				for(XiaohaoManageBean.DataBean gameBean : allGames){
					if(name.equals(AppUtils2.formatGameName(gameBean.getGame_name()))){
						game = gameBean;
					}
				}
				games.clear();
				games.add(game);
				// A new adapter is built here, so the click listener has to be set again.
				gameAdapter = new XiaohaoManageAdapter(R.layout.item_xiaohao_manage,games);
				gameAdapter.setOnItemClickListener(itemClickListener);
				recyclerView.setAdapter(gameAdapter);

			}
		}
		showSuggestionPopup();
	}

	/**
	 * 建议列表
	 */
	private void showSuggestionPopup() {
		suggestionPopup.setWidth(searchView.getWidth());
		// Fixed height of 600 pixels, with the width matching the search box.
		suggestionPopup.setHeight(600);
		suggestionPopup.showAsDropDown(searchView);
	}

}
