/*
 * Shows a paged list of recommended games inside a pull-to-refresh SpringView. Pulling down calls
 * loadFirstPage and pulling up calls loadNextPage; each posts a request whose result arrives at
 * its own Handler, which fills the shared games list and hands it to the adapter. The first page
 * is also requested once, 100 ms after the fragment first becomes visible to the user. The page
 * counter is shared by both paths: a refresh resets it to 1 and a load-more advances it before
 * sending.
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

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.adapter.RecommendGameAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;
import com.mchsdk.paysdk.utils.Logger;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RecommendGameFragment extends BaseFragment {
    private View rootView;//根视图
    private SpringView springView;//自定义刷新控件
    private ListView recommendListView;//推荐游戏列表控件
    private RecommendGameAdapter appListAdapter;//自定义的适配器

    /**
     * Backs the adapter and the click listener: a refresh replaces its contents, a load-more
     * appends to it.
     */
    private List<AppInfo> games = new ArrayList<AppInfo>();//推荐游戏列表

    private int page = 1;//网页数
    private LinearLayout contentLayout;
    /**
     * Cleared by the delayed task in setUserVisibleHint so that later visibility changes do not
     * load again.
     */
    private boolean firstLoad = true;
    private AdapterView.OnItemClickListener gameClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
            // The game id is passed to GameDescribeActivity as a string; applyTransition runs
            // after startActivity.
            intent.putExtra("id", "" + games.get(position).id);
            startActivity(intent);

            AppUtils2.applyTransition(getActivity());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recommend_game, null);

        springView = (SpringView) rootView.findViewById(R.id.springview_recommend);
        recommendListView = (ListView) rootView.findViewById(R.id.listview);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content);
        setupList();

        return rootView;
    }

    private void setupList() {
        // The adapter starts without data; it receives the games list only through setApps in the
        // two handlers.
        appListAdapter = new RecommendGameAdapter(getActivity());
        recommendListView.setAdapter(appListAdapter);
        recommendListView.setOnItemClickListener(gameClickListener);

        // The header and footer let the pull gestures reach onRefresh and onLoadMore below.
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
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

    /**
     * 加载首页推荐游戏
     */
    private void loadFirstPage() {
        // The first-page request sends no p parameter, only recommend and version; page is reset
        // so the next load-more asks for page 2.
        page = 1;
        Map<String, String> map = new HashMap<String, String>();
        map.put("recommend", "1");
        map.put("version", "1");
        HttpCom.POST(refreshHandler, "http://gamebox.example/app.php/game/get_game_rank_lists", map, false);
    }


    /**
     * 加载下一页推荐游戏
     */
    private void loadNextPage() {
        // Incremented before the request, so from page 1 the next pull asks for p=2. A failure
        // (what 2) steps it back so the same page is tried again; an empty success keeps the new
        // value.
        page++; //根据page的变化去刷新页面的数据
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("recommend", "1");
        map.put("version", "1");
        map.put("p", "" + page);
        HttpCom.POST(loadMoreHandler, "http://gamebox.example/app.php/game/get_game_rank_lists", map, false);
    }

    /**
     * 联网回调用来接收不同状态的消息
     * 如果有数据返回，则更新适配器，刷新页面
     */

    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, so the header or footer is released whether the request
            // succeeded, failed or returned nothing.
            springView.finishRefreshAndLoad();
            switch (msg.what) {
                case 1://回调数据正常
                    List<AppInfo> applist = HttpUtils.DNSGameListhome(msg.obj.toString());
                    if (applist != null && applist.size() != 0) {
                        // Old rows are dropped only when new data arrived; an empty response keeps
                        // what is shown.
                        games.clear();
                        games.addAll(applist);
                        appListAdapter.setApps(games);
                        appListAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(recommendListView);
                    } else {//没有数据返回
                        ToastUtils.showToast("暂时还没有数据");
                    }
                    break;
                case 2://请求失败
                    // A failed refresh only logs; the list and page stay unchanged.
                    Logger.d("RecommendGameFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };


    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.finishRefreshAndLoad();
            switch (msg.what) {
                case 1://成功
                    List<AppInfo> applist = HttpUtils.DNSGameListhome(msg.obj.toString());
                    if (applist != null && applist.size() != 0) {
                        // Appends rather than replaces, so rows from earlier pages stay above the
                        // new ones.
                        games.addAll(applist);
                        appListAdapter.setApps(games);
                        appListAdapter.notifyDataSetChanged();

                        CommonUtils.setListViewHeight(recommendListView);
                    } else {
                        ToastUtils.showToast("已经到底了");
                    }
                    break;
                case 2:
                    // Undoes the increment from loadNextPage. Example: page 2 fails and drops back
                    // to 1, so the next pull asks for 2 again.
                    page--;
                    break;
            }
        }
    };


    // 首次对用户可见时延迟加载第一页
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstLoad) {
                // The load starts on a Timer thread after 100 ms; the request result still arrives
                // through refreshHandler.
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // firstLoad is cleared inside the task, so it stays true until the delayed
                        // load actually starts.
                        firstLoad = false;
                        loadFirstPage();
                    }
                };
                timer.schedule(task, 100);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands the content layout to releaseView from BaseFragment once the view is gone.
        releaseView(contentLayout);
    }
}
