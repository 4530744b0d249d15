/*
 * Shows a pull-to-refresh screen with three sections: a paged list of H5 games, a ranking list of
 * other games, and, for a logged-in user, one game picked at random from their recently played
 * list. Each load method posts a request and names a Handler as the callback. When msg.what is 1,
 * the Handler parses msg.obj, then updates the backing list, its adapter and the list height. A
 * pull-down refresh reloads all three sections and resets the H5 page to 1, while a pull-up asks
 * for the next H5 page and appends it. The first load waits until the fragment first becomes
 * visible.
 */
package com.brilanex.yutang.Fragment.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.RecentPlayedBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.H5GameAdapter;
import com.brilanex.yutang.adapter.RecommendGameAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.mchsdk.paysdk.utils.Logger;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.util.CommonUtils;

import http.HttpCom;
import http.HttpUtils;
import http.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class H5GameFragment extends BaseFragment {
	/**
	 * The views below are filled by ButterKnife.bind in onCreateView, and initViews and every
	 * handler rely on that binding having already run.
	 */
	@BindView(R.id.springview)
	SpringView springView;
	@BindView(R.id.listview)
	ListView listView;
	@BindView(R.id.cecent_startgame)
	TextView cecent_startgame;
	@BindView(R.id.content)
	LinearLayout content;
	@BindView(R.id.listview_weiduan)
	ListView listView_weiduan;
	@BindView(R.id.recent_relative)
	RelativeLayout recent_relative;
	@BindView(R.id.text_recentgame)
	TextView text_recentgame;
	@BindView(R.id.recent_game_name)
	TextView recent_game_name;
	@BindView(R.id.recent_icon)
	ImageView recent_icon;
	private View rootView;
	private H5GameAdapter h5Adapter;
	private RecommendGameAdapter rankAdapter;
	/**
	 * Backing list for the H5 list; the same list object is handed to h5Adapter, so click
	 * positions index straight into it.
	 */
	private List<AppInfo> h5Games = new ArrayList<>();
	/**
	 * Backing list for the ranking list, read by position in gameItemClickListener.
	 */
	private List<AppInfo> homeGames = new ArrayList<>();
	/**
	 * Page last requested for the H5 list; a refresh resets it to 1, each load-more raises it, and
	 * a failed load-more lowers it again.
	 */
	private int pageIndex = 1;
	/**
	 * True until the visibility-triggered first load has run, so later visibility changes do not
	 * reload.
	 */
	private boolean firstLoad = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_h5game, null);
		// Binding must happen before initViews, which dereferences the bound views.
		ButterKnife.bind(this, rootView);
		initViews();
		Logger.d("H5GameFragment", "进入此fragment");
		return rootView;
	}

	private void initViews() {
		h5Adapter = new H5GameAdapter(getActivity());
		listView.setAdapter(h5Adapter);
		listView.setOnItemClickListener(h5ItemClickListener);
		AppUtils2.setupListView(listView);
		rankAdapter = new RecommendGameAdapter(getActivity());
		listView_weiduan.setAdapter(rankAdapter);
		listView_weiduan.setOnItemClickListener(gameItemClickListener);
		AppUtils2.setupListView(listView_weiduan);
		springView.setHeader(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
		springView.setFooter(new com.liaoinstan.springview.container.DefaultFooter(getActivity()));
		// A refresh fires three independent requests, so the sections can update in any order;
		// only the H5 handlers end the spring animation.
		springView.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
				loadRecentPlayed();
				loadH5Games();
				loadRankGames();
			}

			@Override
			public void onLoadmore() {
				// Load-more only extends the H5 list; the ranking list is not paged.
				loadMoreH5Games();
			}
		});
	}

	private AdapterView.OnItemClickListener h5ItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent i = new Intent(getActivity(), H5GameDescribeActivity.class);
			// Prefixing an empty string turns the id and the tag into String extras whatever their
			// field types.
			i.putExtra("id", "" + h5Games.get(position).id);
			i.putExtra("tag", "" + h5Games.get(position).tag);
			startActivity(i);
			AppUtils2.applyTransition(getActivity());
		}
	};

	private AdapterView.OnItemClickListener gameItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent i = new Intent(getActivity(), GameDescribeActivity.class);
			// Only the id is passed here, while the H5 list also passes the tag.
			i.putExtra("id", "" + homeGames.get(position).id);
			startActivity(i);
			AppUtils2.applyTransition(getActivity());
		}
	};

	/**
	 * 分页加载H5游戏列表
	 */
	private void loadH5Games() {
		// Resetting to 1 makes the next load-more ask for page 2, however many pages were loaded
		// before the refresh.
		pageIndex = 1;
		Map<String, String> map = new HashMap<>();
		map.put("version", "1");
		map.put("p", pageIndex + "");
		HttpCom.POST(refreshHandler, "http://portal.example/app.php/Game/get_h5game_lists_by_type", map, false);
	}

	/**
	 * 加载排行榜游戏列表
	 */
	private void loadRankGames() {
		Map<String, String> map = new HashMap<>();
		map.put("recommend", "6");
		map.put("version", "1");
		// The ranking request sends no page number, so this section holds a single response's
		// games.
		HttpCom.POST(rankHandler, "http://portal.example/app.php/game/get_game_rank_lists", map, false);
	}

	/**
	 * Built with the no-argument Handler constructor, so messages run on the looper of the thread
	 * that constructed the fragment; the view updates here depend on that being the UI thread.
	 */
	private Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The spring animation is stopped first, so it ends on success, failure and empty
			// results alike.
			springView.onFinishFreshAndLoad();
			switch (msg.what) {
			case 1:
				// 下拉刷新成功
				List<AppInfo> h5list = HttpUtils.DNSGameList(msg.obj.toString());
				// An empty or unparsed page keeps the current list on screen and only shows a
				// toast.
				if (h5list == null || h5list.size() == 0) {
					ToastUtils.showToast("暂时还没有数据");
				} else {
					// Clear then addAll replaces the contents while keeping the same list object
					// that the adapter and the click listener use.
					h5Games.clear();
					h5Games.addAll(h5list);
					h5Adapter.setGames(h5Games);
					h5Adapter.notifyDataSetChanged();
                    // Height is recomputed after notifyDataSetChanged so it works from the new
                    // item set.
                    CommonUtils.setListViewHeight(listView);
				}
				break;
			case 2:
				// 下拉刷新失败
				Logger.d("H5GameFragment", "handleMessage: 网络错误");
				break;
			}
		}
	};

	private Handler loadMoreHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			springView.onFinishFreshAndLoad();
			switch (msg.what) {
			case 1:
				// 上拉更多游戏列表获取成功
				List<AppInfo> h5list = HttpUtils.DNSGameList(msg.obj.toString());
				// An empty page means there is no more data, and pageIndex stays at the page just
				// requested.
				if (h5list == null || h5list.size() == 0) {
					ToastUtils.showToast("已经加载到底");
				} else {
					// Appends without clearing, so page 2 follows page 1 in the same list.
					h5Games.addAll(h5list);
					h5Adapter.setGames(h5Games);
					h5Adapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeight(listView);
				}
				break;
			// Example: after a refresh pageIndex is 1, and load-more raises it to 2 and sends p=2.
			// If that request fails, this branch sets pageIndex back to 1, so the next pull sends
			// p=2 again.
			case 2:
				// 上拉加载失败，页码退回以便重试同一页
				pageIndex -= 1;
				break;
			}
		}
	};

	private Handler rankHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only success is handled; on failure the ranking list keeps its previous contents.
			switch (msg.what) {
			case 1:
				List<AppInfo> list = HttpUtils.DNSGameListhome(msg.obj.toString());
				// Only null is rejected, so an empty response clears the ranking list.
				if (list != null) {
					homeGames.clear();
					homeGames.addAll(list);
					rankAdapter.setApps(homeGames);
					rankAdapter.notifyDataSetChanged();
                    CommonUtils.setListViewHeight(listView_weiduan);
				}
				break;
			}
		}
	};

	private void loadMoreH5Games() {
		HashMap<String, String> map = new HashMap<>();
		// Incremented before the map is built so the request carries the new page number.
		pageIndex += 1;
		map.put("version", "1");
		map.put("p", pageIndex + "");
		HttpCom.POST(loadMoreHandler, "http://portal.example/app.php/Game/get_h5game_lists_by_type", map, false);
	}

	private void loadRecentPlayed() {
		// Login state decides whether the recent-game section is shown at all; for a logged-in
		// user it becomes visible before the response arrives.
		if (AppUtils2.getLoginUser() != null) {
			String Account = AppUtils2.getLoginUser().account;
			Map<String, String> map = new HashMap<>();
			map.put("username", Account);
			OkHttp.httpPost(recentHandler, "http://api.example/index.php/api/opengame/tenGamePlayed", map);
			recent_relative.setVisibility(View.VISIBLE);
			text_recentgame.setVisibility(View.VISIBLE);
		} else {
			Logger.d("用户没登录", "");
			recent_relative.setVisibility(View.GONE);
			text_recentgame.setVisibility(View.GONE);
		}
	}

	/**
	 * On code 1 with at least one entry, shows one random entry and wires the start button to that
	 * entry.
	 */
	private Handler recentHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Logger.log("H5GameFragment", "最近玩过" + msg.obj.toString());
				try {
					JSONObject jsonObject = new JSONObject(msg.obj.toString());
					// getInt throws if code is missing or not numeric; the catch below swallows
					// this, and the section stays as loadRecentPlayed left it.
					int code = jsonObject.getInt("code");
					if (code == 1) {
						RecentPlayedBean recentPlayedBean = new Gson().fromJson(msg.obj.toString(),
								RecentPlayedBean.class);
						final List<RecentPlayedBean.DataBean> data = recentPlayedBean.getData();
						// No entries hides the section again, undoing the visibility set when the
						// request was sent.
						if (data == null || data.size() < 1) {
							recent_relative.setVisibility(View.GONE);
							text_recentgame.setVisibility(View.GONE);
							return;
						}
						int size = data.size();
						Random random = new Random();
						// Example: with 4 entries nextInt(4) yields 0 to 3, so each refresh may
						// show a different game.
						int index = random.nextInt(size);
						String gname = data.get(index).getGame_name();
						// The icon URL is the fixed host followed by the entry's path.
						String icon = "http://portal.example" + data.get(index).getPath();
						// Declared final so the click listener below can capture it.
						final String tag = data.get(index).getTag();
						recent_relative.setVisibility(View.VISIBLE);
						text_recentgame.setVisibility(View.VISIBLE);
						recent_game_name.setText(AppUtils2.formatGameName(gname));
						com.bumptech.glide.Glide.with(getActivity()).load(icon).into(recent_icon);
						// Each successful response replaces the listener, so the button starts the
						// game currently displayed.
						cecent_startgame.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Login is checked again at click time, not when the listener was
								// set.
								if (AppUtils2.getLoginUser() == null) {
									Intent intent = new Intent(getActivity(), LoginAccountActivity.class);
									startActivity(intent);
								} else {
									Intent intent = new Intent();
									intent.putExtra("tag", tag);
									Logger.d("tag是啥", tag);
									intent.setClass(getActivity(), XiaohaoActivity.class);
									getActivity().startActivity(intent);
								}
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Loads only on the first time the fragment becomes visible, so pages that stay hidden
		// issue no requests.
		if (isVisibleToUser && firstLoad) {
			// The task runs on the Timer's own thread and only starts requests, whose results come
			// back through the handlers.
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					// firstLoad is cleared only when the task runs, 100 ms after scheduling.
					firstLoad = false;
					loadH5Games();
                    loadRankGames();
				}
			};
			timer.schedule(task, 100); // 100Ms之后执行刷新
			// The recent-played request runs at once, outside the timer, because it sets view
			// visibility directly on the calling thread.
			loadRecentPlayed();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After the default teardown, the content layout is passed to BaseFragment's releaseView.
		releaseView(content);
	}
}
