/*
 * Shows a pull-to-refresh, pull-up-to-load list of games fetched from the ranking-list request
 * with recommend set to 3. A refresh calls loadFirstPage, whose response replaces gameList through
 * refreshHandler. A pull-up calls loadNextPage, whose response is appended through
 * loadMoreHandler. Both handlers parse msg.obj with DNSGameListhome, refresh the adapter and list
 * height, and end the spring animation, sharing gameList and pageIndex with the click listener.
 * Loading starts only once the fragment is first shown.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.adapter.RecommendGameAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;
import com.mchsdk.paysdk.utils.Logger;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.util.CommonUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class NewGameFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView, which must run before initViews uses them.
     */
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.content)
    LinearLayout content;
    private RecommendGameAdapter gameAdapter;
    /**
     * Handed to gameAdapter as the same object, so a clicked position indexes straight into it.
     */
    private List<AppInfo> gameList = new ArrayList<>();
    /**
     * Last page requested; the first request sends no p yet counts as page 1.
     */
    private int pageIndex = 1;
    /**
     * True until the deferred first load runs.
     */
    private boolean firstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_game, null);
        ButterKnife.bind(this, view);
        initViews();
        Logger.d("NewGameFragment", "进入此fragment");
        return view;
    }

    private void initViews() {
        gameAdapter = new RecommendGameAdapter(getActivity());
        listView.setAdapter(gameAdapter);
        listView.setOnItemClickListener(itemClickListener);
        AppUtils2.setupListView(listView);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        // This SpringView's listener uses onLoadMore, and loads are ended with
        // finishRefreshAndLoad.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent i = new Intent(getActivity(), GameDescribeActivity.class);
            i.putExtra("id", "" + gameList.get(position).id);
            startActivity(i);
            AppUtils2.applyTransition(getActivity());
        }
    };

    /**
     * 加载新游列表
     */
    private void loadFirstPage() {
        // Reset so that the next pull-up requests page 2.
        pageIndex = 1;
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "3");
        map.put("version", "1");
        // No p is sent here; only loadNextPage adds one.
        HttpCom.POST(refreshHandler, "http://portal.example/app.php/game/get_game_rank_lists", map, false);
    }

    /**
     * Handles only what 1. On any other value the spring animation stops and the current list
     * stays.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<AppInfo> applist = HttpUtils.DNSGameListhome(msg.obj.toString());
                    // An empty or unparsed result leaves the list untouched and shows a toast.
                    if (applist == null || applist.size() == 0) {
                        ToastUtils.showToast("暂时还没有数据");
                    } else {
                        // Clear then addAll swaps the contents without replacing the list object
                        // shared with the adapter.
                        gameList.clear();
                        gameList.addAll(applist);
                        gameAdapter.setApps(gameList);
                        gameAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listView);
                    }
                    break;
            }
        }
    };

    private void loadNextPage() {
        // Raised before the map is built so the request asks for the new page.
        pageIndex += 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("recommend", "3");
        map.put("version", "1");
        map.put("p", pageIndex + "");
        HttpCom.POST(loadMoreHandler, "http://portal.example/app.php/game/get_game_rank_lists", map, false);
    }

    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    // 上拉更多游戏列表获取成功
                    List<AppInfo> applist = HttpUtils.DNSGameListhome(msg.obj.toString());
                    // An empty page shows an end-of-list toast while pageIndex stays at the page
                    // just requested.
                    if (applist == null || applist.size() == 0) {
                        ToastUtils.showToast("已经到底了");
                    } else {
                        // Appends to the pages already shown.
                        gameList.addAll(applist);
                        gameAdapter.setApps(gameList);
                        gameAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listView);
                    }
                    break;

                // Example: a pull-up moves pageIndex from 1 to 2 and requests p=2. A failure here
                // returns it to 1, so the next pull requests p=2 again.
                case 2:
                    pageIndex--;
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only the first time the fragment becomes visible.
        if (isVisibleToUser && firstLoad) {
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Cleared when the task runs, 100 ms after scheduling, on the Timer's thread.
                    firstLoad = false;
                    loadFirstPage();
                }
            };
            timer.schedule(task, 100); // 100Ms之后执行刷新
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the default teardown, the content layout is passed to BaseFragment's releaseView.
        releaseView(content);
    }
}
