/*
 * Game search screen. A keyword typed in or tapped from local history is saved as a SreachBean row
 * through the xUtils DbManager, then posted with page 1 to the search endpoint. Results build up
 * in games and are shown in a list by HomeGameAdapter3. Pulling the SpringView footer asks for the
 * next page of the same keyword. Hot keywords fetched from the server fill a two-column
 * RecyclerView. Searching needs a logged-in user, otherwise the login screen opens. All three
 * handlers are created on the main thread and use what 1 for a response body and what 2 for a
 * network failure.
 */
package com.brilanex.yutang.activity.four;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.SreachBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.HomeGameAdapter3;
import com.brilanex.yutang.adapter.SearchHotAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.FlowLayout;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.SpringView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 游戏搜索页
 */
public class SearchActivity extends BaseFragmentActivity {

    @BindView(R.id.delete)
    ImageView delete;//删除历史
    @BindView(R.id.lishiLayout)
    LinearLayout lishiLayout;//历史view
    @BindView(R.id.sreach)
    TextView sreach;//搜索
    @BindView(R.id.sreachListview)
    ListView sreachListview;  //搜索结果列表
    @BindView(R.id.gameName)
    EditText gameName;//游戏名称输入框
    @BindView(R.id.back)
    RelativeLayout back;  //关闭
    /**
     * Holds one TextView per saved history entry, added by loadHistory and removed all at once by
     * clearHistory.
     */
    @BindView(R.id.showHot)
    FlowLayout showHot;
    @BindView(R.id.sreachSpringview)
    SpringView sreachSpringview;  // 刷新加载区  sping管理
    @BindView(R.id.errorText)
    TextView errorText;  //网络异常信息
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;  //网络异常layout
    @BindView(R.id.tou)
    ImageView tou; //头部区域
    /**
     * Bound by ButterKnife, then looked up again by the same id in initViews.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Last searched term, which loadMore reuses for every following page.
     */
    private String keyword;
    private HomeGameAdapter3 gameAdapter;
    private DbManager dbManager;
    private SearchHotAdapter keywordAdapter;
    /**
     * Page number, starting at 1. search resets it, loadMore raises it before each request, and a
     * network failure on load-more lowers it again, so the next pull asks for the same page.
     */
    private int page = 1;
    /**
     * Results from all pages of the current search, handed to the adapter whole on every update.
     * Only search clears it.
     */
    public ArrayList<AppInfo> games = new ArrayList();
    /**
     * Hot words. Every hotWordsHandler reply appends to this list and nothing ever clears it.
     */
    public List<String> keywords = new ArrayList();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_sreach);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        //刷新区域sping管理
        sreachSpringview.setType(SpringView.Type.FOLLOW);
        // Only onLoadMore does anything; pulling to refresh just stops the spinner once a handler
        // calls finishRefreshAndLoad.
        sreachSpringview.setListener(refreshListener);
        sreachSpringview.setFooter(new DefaultFooter(this));
        gameAdapter = new HomeGameAdapter3(this);
        sreachListview.setAdapter(gameAdapter);
        //输入框弹起键盘
        showKeyboardDelayed();
        //历史view
        loadHistory();

        sreachListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳入游戏详情
                List<AppInfo> list=gameAdapter.getAppInfos();
                Intent intent=new Intent(SearchActivity.this, GameDetActivity.class);
                // The position indexes the adapter's current list, and the game id is sent as a
                // String extra.
                intent.putExtra("id",""+list.get(position).id);
                startActivity(intent);

            }
        });
        recyclerView= (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        //获取热搜词
        HttpCom.POST(hotWordsHandler, "http://app.example/app.php/Game/get_keywords", null, false);
        showHot.setSpacing(30, 50);


    }

    /**
     * 弹出系统键盘
     */
    private void showKeyboardDelayed() {
        // Runs once after 1000 ms on the Timer's own thread and asks the input method to show the
        // keyboard for gameName.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) gameName.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(gameName, 0);
            }
        }, 1000);
    }

    /**
     * 历史view
     */
    private void loadHistory() {

        try {
            if (dbManager == null) {
                dbManager = DbUtils.getDb();
            }
            // Chips are built only here, when the screen starts, so a keyword saved by search
            // shows up only the next time the screen opens.
            List<SreachBean> sreachHistory = dbManager.findAll(SreachBean.class);
            if (sreachHistory != null) {

                for (int i = 0; i < sreachHistory.size(); i++) {
                    final SreachBean sreachBean = sreachHistory.get(i);
                    TextView textView = new TextView(x.app());
                    textView.setText(sreachBean.name);
                    textView.setBackgroundResource(R.drawable.right_angle_hui_bg);
                    textView.setTextColor(x.app().getResources().getColor(R.color.black));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(AppUtils2.dip2px(5));
                    textView.setPadding(AppUtils2.dip2px(6), AppUtils2.dip2px(3), AppUtils2.dip2px(6), AppUtils2.dip2px(3));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a history chip needs a login just as the search button does,
                            // then searches that saved name.
                            UserInfo userInfo = AppUtils2.getLoginUser();
                            if (userInfo == null) {
                                startActivity(new Intent(SearchActivity.this, LoginAccountActivity.class));
                                return;
                            }
                            search(sreachBean.name);
                        }
                    });
                    showHot.addView(textView);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {

            loadMore();
        }
    };

    /**
     * 加载更多
     */
    private void loadMore() {
        // Raised before the request goes out; loadMoreHandler lowers it again if the network
        // fails.
        page++;
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", keyword);
        map.put("p", page + "");
        map.put("version", "1");
        HttpCom.POST(loadMoreHandler, "http://app.example/app.php/Game/get_game_lists_by_name", map, false);
    }

    @OnClick({R.id.delete, R.id.back, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                clearHistory();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.sreach://搜索游戏

                UserInfo info = AppUtils2.getLoginUser();
                if (info == null) {
                    startActivity(new Intent(this, LoginAccountActivity.class));
                    return;
                }
                // The field is set here and again inside search, which also stores any keyword
                // passed in from a history chip.
                keyword = gameName.getText().toString();
                search(keyword);
                break;
            default:
                break;
        }
    }

    /**
     * 清除历史
     */
    private void clearHistory() {

        try {
            if (dbManager == null) {
                dbManager = DbUtils.getDb();
            }
            // Deletes every SreachBean row, then clears the chips so the screen matches the empty
            // table.
            dbManager.delete(SreachBean.class);
            showHot.removeAllViews();
        } catch (DbException e) {
            e.printStackTrace();
        }

    }


    //搜索游戏
    public void search(String keyword) {
        // The keyboard is hidden first, even when the input turns out empty.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        try {
            // Only an exact empty string is rejected; whitespace-only input is searched.
            if (keyword.equals("")) {
                ToastUtils.showToast("请输入搜索内容");
            } else {
                page = 1;
                this.keyword = keyword;
                // Clearing the list makes the page-1 results replace the old search instead of
                // being added to it.
                games.clear();
                //将 keyword 存入本地历史
                if (dbManager == null) {
                    dbManager = DbUtils.getDb();
                }
                List<SreachBean> sreachHistory = dbManager.findAll(SreachBean.class);
                SreachBean sreachBean = new SreachBean();
                sreachBean.name = keyword;
                // An empty table gets id 1. Otherwise the id is the row count plus 2, so with 3
                // saved rows the new one gets id 5.
                if (sreachHistory == null || sreachHistory.size() == 0) {
                    sreachBean.id = 1;
                    dbManager.saveOrUpdate(sreachBean);
                } else {
                    // existFlag ends as "1" if any saved name equals the keyword, otherwise "2".
                    // With history [a, b] and keyword b, i=0 sets "2", i=1 sets "1" and breaks, so
                    // nothing is saved; keyword c ends at "2" and is saved.
                    for (int i = 0; i < sreachHistory.size(); i++) {
                        // 如果存在
                        if (sreachHistory.get(i).name.equals(keyword)) {
                            this.existFlag = "1";
                            break;
                        } else {
                            this.existFlag = "2";
                        }
                    }
                    sreachBean.id = sreachHistory.size() + 2;
                    if (existFlag.equals("2")) {
                        dbManager.saveOrUpdate(sreachBean);
                    }
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("name", keyword);
                map.put("version", "1");
                map.put("p", page + "");
                HttpCom.POST(searchHandler, "http://app.example/app.php/Game/get_game_lists_by_name", map, false);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by the loop in search, and read right after that loop.
     */
    public String existFlag;
    //搜索返回
    Handler searchHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 搜索区刷新加载停止
            sreachSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    // DNSSearchResult also receives errorText. An empty or null result hides both
                    // the history and the list and shows the error layout.
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSSearchResult(msg.obj.toString(), errorText);
                    if (appInfos == null || appInfos.size() == 0) {
                        lishiLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    } else {
                        lishiLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.VISIBLE);
                        games.addAll(appInfos);
                        gameAdapter.setAppInfos(games);
                    }
                    break;
                case 2:
                    lishiLayout.setVisibility(View.GONE);
                    sreachSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Separate from searchHandler so extra pages are appended to games and never replace it.
     */
    Handler loadMoreHandler = new Handler() {
        public void handleMessage(Message msg) {
            sreachSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:

                    ArrayList<AppInfo> apps = HttpUtils.DNSSearchResult(msg.obj.toString(), errorText);
                    if (apps == null || apps.size() == 0) {
                        // An empty page leaves page raised, so the next pull asks for the page
                        // after it.
                        ToastUtils.showToast("已经到底了~");
                    } else {
                        games.addAll(apps);
                        gameAdapter.setAppInfos(games);
                    }
                    break;

                case 2:
                    // Undoes the increment from loadMore so a retry asks for the same page.
                    page--;
                    break;
                default:
                    break;
            }

        }

        ;
    };
    @SuppressLint("HandlerLeak")
    Handler hotWordsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:

                    try {
                        JSONObject json = new JSONObject(msg.obj
                                .toString());
                        int status = json.getInt("status");
                        // When status is 1, each entry's keywords value is appended. Any other
                        // status adds two fixed fallback words.
                        if (status == 1) {
                            JSONArray datas = json.getJSONArray("data");
                            for (int i = 0; i < datas.length(); i++) {
                                JSONObject data = datas
                                        .getJSONObject(i);
                                String keyword = data
                                        .getString("keywords");
                                keywords.add(keyword);
                            }
                        } else {
                            keywords.add("传奇");
                            keywords.add("热血江湖");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // After a parse error the adapter is still built from whatever keywords
                        // were gathered before the error.
                        Logger.d("轮播图报错", e.toString());
                    }
                    // The adapter receives searchHandler, so any message it sends is handled by
                    // the same switch as a search reply.
                    keywordAdapter = new SearchHotAdapter(
                            SearchActivity.this, keywords, searchHandler);
                    recyclerView.setAdapter(keywordAdapter);
                    break;

                default:
                    break;
            }
        }

        ;
    };


    /**
     * 重写暂停的方法
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (gameAdapter != null) {
            // unregister on pause and register on resume keep the adapter's registration in step
            // with the screen being visible.
            gameAdapter.unregister();
        }
    }

    /**
     * 重写开始的方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (gameAdapter != null) {
            gameAdapter.register();
        }
    }

}
