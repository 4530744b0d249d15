/*
 * Home screen for H5 games: a banner carousel, a horizontal row of games, a paged vertical game
 * list, a recent-game card, and a floating button that shows or hides a ranking entry. initViews
 * wires the views and sends four requests, each answered by its own Handler: banners, page 1 for
 * the list, page 1 again for the row, and the recent game. The page field is shared: loadGameList
 * resets it to 1, loadNextPage increments it, and loadMoreHandler undoes the increment on what 2.
 * gameListData holds every loaded page and is shown again in full after each change.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.TopTu;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.AppListAdapter;
import com.brilanex.yutang.adapter.HtmlFiveListAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.callback.CodeCallback;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.FlashView;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;
import http.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.x;

public class HFiveActivity extends BaseFragmentActivity {

    @BindView(R.id.view_search)
    RelativeLayout textView_Seach;

    @BindView(R.id.Six_AllgameSP)
    SpringView springview;


    @BindView(R.id.header_image)
    ImageView tou1;
    @BindView(R.id.toRecent)
    RelativeLayout relativeLayoutToRecent;
    @BindView(R.id.start_game_recent)
    TextView startGameRecent;
    @BindView(R.id.tv_recent)
    TextView tv_recent;
    @BindView(R.id.tu_recent)
    ImageView tu_recent;

    @BindView(R.id.recent_game)
    RelativeLayout recentGame;
    //初始化先获取第一页
    private int page = 1;


    /**
     * Every page loaded so far, in order; listHandler clears it, loadMoreHandler appends to it,
     * and it is the list passed to showGameList.
     */
    ArrayList<AppInfo> gameListData = new ArrayList<AppInfo>();
    private FlashView flashView;    //H5手游的顶部轮播图
    private ListView gameListView;
    private RecyclerView jpyxRecyclerView;
    @BindView(R.id.fl)
    LinearLayout ll01;

    private List<AppInfo> searchResults;
    AppListAdapter recentAdapter;

    private List<AppInfo> gameList;
    private List<TopTu> topTuList;
    FloatingActionButton floatButton;
    HtmlFiveListAdapter listAdapter;

    @BindView(R.id.rl_add_bill)
    RelativeLayout rlAddBill;

    @BindView(R.id.back)
    RelativeLayout back;

    /**
     * Whether the ranking entry is shown; it starts false and flips on each float-button tap.
     */
    Boolean toggleState = false;
    /**
     * Opens RankingActivity with type 3; attached to rlAddBill, which the float button shows and
     * hides.
     */
    View.OnClickListener rankingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(HFiveActivity.this, RankingActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        }
    };
    View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(HFiveActivity.this, FiveSearchActivity.class));
        }
    };

    View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(HFiveActivity.this, HClassificationActivit.class));
        }
    };

    View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap flips the state, shows or hides rlAddBill and swaps the button icon to
            // match.
            if (toggleState == false) {
                toggleState = true;
                rlAddBill.setVisibility(View.VISIBLE);
                floatButton.setImageResource(R.drawable.h5ic_3);
            } else {
                toggleState = false;
                rlAddBill.setVisibility(View.GONE);
                floatButton.setImageResource(R.drawable.h5ic_1);
            }

        }
    };
    /**
     * Receives the load-more page; finishing the spring animation first ends the footer spinner
     * whatever the result.
     */
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    Logger.debug("HFiveActivity", msg.obj.toString());
                    gameList = HttpUtils.DNSGameList(msg.obj.toString());
                    // A null or empty page only shows a toast and leaves page unchanged, so the
                    // next pull asks for the following page: after an empty page 3, the next
                    // request is for page 4.
                    if (gameList == null || gameList.size() == 0) {
                        ToastUtils.showToast("已经到底了~");
                    } else {
                        //把读到的数据添加到原有的之后
                        gameListData.addAll(gameList);
                        // The whole accumulated list goes to a new adapter, so earlier pages stay
                        // on screen after the append.
                        showGameList(gameListData);
                        CommonUtils.setListViewHeight(gameListView);
                    }
                    break;
                case 2:
                    // Undoes loadNextPage's increment so the next pull retries the same page: if
                    // page 3 fails, page drops back to 2 and the retry asks for 3 again.
                    page--;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fills the recent-game card from a JSON reply; this is the only place that makes the card
     * visible.
     */
    Handler recentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Logger.debug("HFiveActivity", msg.obj.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(msg.obj.toString());   /**************解析返回结果开始****************/
                        // optString returns an empty string for a missing key, so an incomplete
                        // reply still shows the card, with blank text.
                        final String gnamejc = jsonObj.optString("gnamejc");
                        String gname = jsonObj.optString("gname");
                        String gico = jsonObj.optString("gico");
                        relativeLayoutToRecent.setVisibility(View.VISIBLE);
                        recentGame.setVisibility(View.VISIBLE);
                        tv_recent.setText(gname);
                        // gico is a path appended to the fixed host.
                        CommonUtils.loadImage(tu_recent, "http://h5game.example" + gico);
                        // gnamejc is final so the listener can capture it; it is sent to
                        // HGameWebActivity as tag.
                        startGameRecent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("tag", "" + gnamejc);
                                intent.setClass(HFiveActivity.this, HGameWebActivity.class);
                                startActivity(intent);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.debug("异常", e.toString());
                    }

                    break;
            }
        }
    };


    @Override
    public void initViews() {
        setContentView(R.layout.activity_htmlfive);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou1);

        //顶部热门手游布局
        jpyxRecyclerView = findViewById(R.id.listView_jpyx);
        // Horizontal layout for the game row that h5Handler fills.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils2.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jpyxRecyclerView.setLayoutManager(layoutManager);
        ll01.setOnClickListener(categoryClickListener);
        floatButton = findViewById(R.id.float_click);
        floatButton.setOnClickListener(toggleClickListener);
        rlAddBill.setOnClickListener(rankingClickListener);

        textView_Seach = findViewById(R.id.view_search);
        textView_Seach.setOnClickListener(searchClickListener);
        flashView = findViewById(R.id.flash_view);
        flashView.setOnPageClickListener(bannerClickListener);
        //springView设置
        SpringView springview = findViewById(R.id.springview);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(springListener);
        springview.setHeader(new RefreshHeader(this));
        springview.setFooter(new DefaultFooter(this));

        // The four requests go out together and may be answered in any order, since each reply is
        // handled by its own handler.
        loadBanners();
        loadGameList(1);
        loadGameList(2);
        loadRecentGame();
    }


    //最近游戏函数

    private void loadRecentGame() {
        // Without a logged-in user no request is sent and both recent-game views are hidden.
        if (AppUtils2.getLoginUser() != null) {
            String Account = AppUtils2.getLoginUser().account;
            Map<String, String> map = new HashMap<>();
            map.put("username", Account);
            OkHttp.httpPost(recentHandler, "http://h5game.example/api/get_h5_info.php", map);
        } else {
            Logger.debug("用户没登录", "");
            //若用户还未登录则把布局隐藏
            relativeLayoutToRecent.setVisibility(View.GONE);
            recentGame.setVisibility(View.GONE);
        }
    }

    /********************
     * 刷新和加载更多监听器
     ********************
     *******************/
    SpringView.OnFreshListener springListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            // Refresh reloads page 1 of both lists and the recent game; it does not reload the
            // banners.
            loadGameList(1);
            loadGameList(2);
            loadRecentGame();
        }

        @Override
        public void onLoadMore() {
            // Load more only extends the vertical list.
            loadNextPage();
        }
    };
    CodeCallback bannerClickListener = new CodeCallback() {
        @Override
        public void onCode(int i) {
            Intent intent = new Intent();
            intent.setClass(x.app(), WebGuanWangActivity.class);
            // i indexes topTuList, which bannerHandler read in the same order as the image list,
            // so image i maps to entry i.
            intent.putExtra("url", topTuList.get(i).guan);
            intent.putExtra("name", topTuList.get(i).title);
            startActivity(intent);
        }
    };

    private void loadGameList(int i) {
        // Every call restarts paging, so a refresh after three load-mores makes the next load-more
        // request page 2.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("version", "1");
        // i only chooses the handler: 1 sends page 1 to listHandler for the vertical list, and 2
        // sends the same request to h5Handler for the horizontal row; any other value sends
        // nothing.
        switch (i) {
            case 1:
                map.put("p", "" + page);
                HttpCom.POST(listHandler, "http://app.example/app.php/Game/get_h5game_lists_by_type", map, false);
                break;
            case 2:
                map.put("p", "" + page);
                HttpCom.POST(h5Handler, "http://app.example/app.php/Game/get_h5game_lists_by_type", map, false);
                break;
        }

    }


    private void loadNextPage() {

        HashMap<String, String> map = new HashMap<>();
        // Incremented before the request; loadMoreHandler decrements it again on what 2.
        page++;
        map.put("version", "1");
        map.put("p", "" + page);
        HttpCom.POST(loadMoreHandler, "http://app.example/app.php/Game/get_h5game_lists_by_type", map, false);
    }


    //轮播图接口
    private void loadBanners() {
        // The banner request sends no parameters.
        Map<String, String> map = new HashMap<>();
        /**
         * 获取轮播图地址
         */
        HttpCom.POST(bannerHandler, "http://app.example/app.php/Adv/get_slider_five", map, false);
    }

    public void showGameList(List<AppInfo> myHtmlFiveList) {
        // A new adapter is built on each call and gameListView is looked up here, so both handlers
        // call showGameList before setListViewHeight uses gameListView.
        listAdapter = new HtmlFiveListAdapter(this, R.layout.htmlfive_list_item, myHtmlFiveList);
        gameListView = findViewById(R.id.listView_five);
        gameListView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
    /********************
     * 下面是handler处理接口返回的结果
     ********************
     ********************/
    Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Replaces rather than appends: gameListData is cleared before page 1 is
                    // added, and a null parse leaves the list empty.
                    gameList = HttpUtils.DNSGameList(msg.obj.toString());
                    springview.setVisibility(View.VISIBLE);
                    gameListData.clear();
                    if (gameList != null) {
                        gameListData.addAll(gameList);
                    }
                    showGameList(gameListData);
                    CommonUtils.setListViewHeight(gameListView);
                    break;
                default:
                    break;
            }
        }
    };

    Handler h5Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only this handler and loadMoreHandler end the spring animation; on a refresh it is
            // this reply, not listHandler's, that stops the header.
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    // Parsed with DNSGameList1 rather than the DNSGameList used for the vertical
                    // list; a null result keeps the previous row.
                    searchResults = HttpUtils.DNSGameList1(msg.obj.toString());
                    if (searchResults != null) {
                        recentAdapter = new AppListAdapter(searchResults, HFiveActivity.this);
                        jpyxRecyclerView.setAdapter(recentAdapter);
                        recentAdapter.notifyDataSetChanged();
                    }

                    break;
                default:
                    break;
            }
        }
    };

    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    topTuList = HttpUtils.DNSTopTuFive(msg.obj.toString());
                    if (topTuList == null) {
                        Logger.debug("当前没有轮播图广告", "true");
                    } else {
                        ArrayList<String> imageUrlFives = new ArrayList<>();
                        // Copies the image URLs in list order, so banner index i matches topTuList
                        // entry i in bannerClickListener.
                        for (int i = 0; i < topTuList.size(); i++) {
                            imageUrlFives.add(topTuList.get(i).url);
                        }
                        flashView.setImageUris(imageUrlFives);
                        flashView.setEffect(2);
                    }
                    break;
                case 2:
                    // what 2 shows a network-error toast and leaves the carousel as it was.
                    ToastUtils.showToast("网络异常HFiveActivity");
                    break;
                default:
                    break;
            }
        }
    };
}
