/*
 * Runs a keyword search over H5 games and keeps a history of past keywords in the local database.
 * Stored keywords become tappable tags. Tapping a tag, or pressing the search button, calls
 * search, but only when a user is logged in. search resets paging, records a new keyword and posts
 * page 1 to searchHandler. Results collect in accumulatedApps, which showResults wraps in a new
 * HtmlFiveListAdapter; pulling up posts the next page to loadMoreHandler, which appends to the
 * same list. Item taps open HGameDetActivity with the id and tag of the entry at that position in
 * accumulatedApps.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.brilanex.yutang.adapter.HtmlFiveListAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.FlowLayout;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class FiveSearchActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.show_hot)
    FlowLayout showHot;
    @BindView(R.id.lishi_layout)
    LinearLayout lishiLayout; @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.sreach_listview)
    ListView sreachListview;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.sreach)
    TextView sreach;
    @BindView(R.id.sreach_springview)
    SpringView sreachSpringview;

    private HomeGameAdapter3 searchAdapter;
    private DbManager dbManager;
    /**
     * Holds the page returned by the first search, used only to test whether that result was
     * empty.
     */
    private  List<AppInfo> fetchedApps;
    HtmlFiveListAdapter listAdapter;
    private ListView resultListView;

    //上拉加载得到的游戏列表
    public ArrayList<AppInfo> searchResults = new ArrayList<>();
    /**
     * Holds every result shown so far across all loaded pages. search clears it and both handlers
     * append to it. Item clicks read it by position, so its order must match the visible rows.
     */
    ArrayList<AppInfo> accumulatedApps=new ArrayList<>();
    //搜索关键字
    private String keyword;
    //加载页
    private int page = 1;
    //是否已添加

    public String matchState;
    //初始化视图
    @Override
    public void initViews() {
        setContentView(R.layout.activity_sreach);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this,tou);
        //下拉刷新
        sreachSpringview.setType(SpringView.Type.FOLLOW);
        // onRefresh has no body, so only pulling up sends a request.
        sreachSpringview.setListener(refreshListener);
        sreachSpringview.setFooter(new DefaultFooter(this));
        //初始化适配器
        searchAdapter = new HomeGameAdapter3(this);
        // Once a first search returns results, showResults sets a new adapter on this same list
        // view and this one is no longer used.
        sreachListview.setAdapter(searchAdapter);
        //加载历史搜索标签
        loadHistoryTags();
        sreachListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FiveSearchActivity.this, HGameDetActivity.class);
                // The position is looked up in accumulatedApps, the list showResults hands to the
                // result adapter; both values are sent as strings.
                intent.putExtra("id", "" + accumulatedApps.get(position).id);
                intent.putExtra("tag", ""+accumulatedApps.get(position).tag);
                startActivity(intent);
            }
        });
    }

    //加载历史记录标签
    private void loadHistoryTags() {
        try {
            // The database handle is opened on first use, here or in clearHistory or search,
            // whichever runs first.
            if (dbManager == null) {
                dbManager = DbUtils.getDb();
            }
            // Each stored SreachBean becomes one tag in showHot, in the order findAll returns
            // them. A null result adds no tags, and a DbException is only printed, so showHot
            // stays empty.
            List<SreachBean> all = dbManager.findAll(SreachBean.class);

            if (all != null) {
                for (int i = 0; i < all.size(); i++) {
                    final SreachBean sreachBean = all.get(i);
                    TextView textView = new TextView(x.app());
                    textView.setText(sreachBean.name);
                    textView.setBackgroundResource(R.drawable.zi_hui_bg);
                    textView.setTextColor(x.app().getResources().getColor(R.color.zi_hui));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(AppUtils2.dip2px(5));
                    textView.setPadding(AppUtils2.dip2px(6), AppUtils2.dip2px(2), AppUtils2.dip2px(6), AppUtils2.dip2px(2));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            UserInfo info = AppUtils2.getLoginUser();
                            // Searching from a tag needs a logged-in user; without one the login
                            // screen opens and no search runs.
                            if (info == null) {
                                startActivity(new Intent(FiveSearchActivity.this, LoginAccountActivity.class));
                            } else {
                                keyword = sreachBean.name;
                                search(keyword);
                            }
                        }
                    });
                    showHot.addView(textView);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //刷新监听器
    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    //从服务器加载下一页数据
    private void loadNextPage() {
        // page is raised before the request so that the next page is asked for, and
        // loadMoreHandler lowers it again on failure. For example, after a first search page is 1,
        // so this posts p=2, and a network error puts page back to 1. keyword is the one set by
        // the last search.
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("name", keyword);
        params.put("p", "" + page);
        params.put("version", "1");
        HttpCom.POST(loadMoreHandler, "http://api.example/app.php/Game/get_h5game_lists_by_name", params, false);
    }

    //点击事件
    @OnClick({R.id.back, R.id.sreach, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                //删除搜索历史
                clearHistory();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                //开始搜索
                UserInfo info = AppUtils2.getLoginUser();
                if (info == null) {
                    startActivity(new Intent(this, LoginAccountActivity.class));
                } else {
                    // The raw field text is passed on as is; search rejects an empty string with a
                    // toast.
                    keyword=gameName.getText().toString();
                    search(keyword);
                }

                break;
        }
    }

    //清空搜索历史
    private void clearHistory() {
        try {
            if (dbManager == null) {
                dbManager = DbUtils.getDb();
            }
            // Deletes all stored SreachBean rows, then removes every tag view from showHot.
            dbManager.delete(SreachBean.class);
            showHot.removeAllViews();

        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    //开始搜索
    public void search(String key){
        // The keyboard is hidden even when the key turns out to be empty.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        try {
            if (key.equals("")) {
                ToastUtils.showToast("请输入搜索内容");
            } else {
                // A new search starts over: page goes back to 1 and earlier results are dropped
                // before the request is sent.
                page = 1;
                searchResults.clear();
                accumulatedApps.clear();
                if (dbManager == null) {
                    dbManager = DbUtils.getDb();
                }
                List<SreachBean> all = dbManager.findAll(SreachBean.class);
                SreachBean sreachBean = new SreachBean();
                sreachBean.name = key;
                // The first entry in an empty history gets id 1.
                if (all == null || all.size() == 0) {
                    sreachBean.id = 1;
                    dbManager.saveOrUpdate(sreachBean);
                } else {
                    // matchState becomes "1" when the key is already in the history and "2"
                    // otherwise. A new row is stored only for "2", so a repeated keyword is not
                    // saved again.
                    matchState = "2";
                    for (int i = 0; i < all.size(); i++) {
                        if (all.get(i).name.equals(key)) {
                            matchState = "1";
                            break;
                        }
                    }
                    // A new id is the entry count plus 2; for example, with 3 stored entries the
                    // new one gets id 5.
                    sreachBean.id = all.size() + 2;
                    if (matchState.equals("2")) {
                        dbManager.saveOrUpdate(sreachBean);
                    }
                }
                Map<String, String> params = new HashMap<>();
                params.put("name", key);
                params.put("version", "1");
                params.put("p", "" + page);

                // Page 1 goes to searchHandler; later pages use the same endpoint through
                // loadNextPage and loadMoreHandler.
                HttpCom.POST(searchHandler, "http://api.example/app.php/Game/get_h5game_lists_by_name", params, false);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    //第一次搜索数据
    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what of 1 carries the response body in msg.obj, and 2 means the request failed. In
            // either case the SpringView animation is ended first.
            sreachSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    //判断搜索结果是否为空
                    fetchedApps = HttpUtils.DNSGameList(msg.obj.toString());
                    // A null or empty list hides both the history and the results and shows the
                    // error layout.
                    if (fetchedApps==null||fetchedApps.size()==0){
                        //显示没有结果
                        lishiLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }else {
                        //有结果则展示
                        lishiLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.VISIBLE);
                        // Results are appended rather than replaced, which works because search
                        // cleared the list beforehand.
                        accumulatedApps.addAll(fetchedApps);
                        showResults(accumulatedApps);
                    }
                    break;
                case 2:
                    lishiLayout.setVisibility(View.GONE);
                    sreachSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    errorLayout.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };
    public void showResults(List<AppInfo> myHtmlFiveList) {

        // A new adapter is built for each first-page result and set on sreach_listview, replacing
        // the adapter it held. listAdapter is assigned only here, so loadMoreHandler needs a
        // successful search to have run first.
        listAdapter = new HtmlFiveListAdapter(this,R.layout.htmlfive_list_item,myHtmlFiveList);
        resultListView = (ListView) findViewById(R.id.sreach_listview);

        resultListView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    //下一页搜索数据
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            sreachSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    //无数据就提示没有了
                    List<AppInfo> apps = HttpUtils.DNSGameList(msg.obj.toString());
                    if (apps == null || apps.size() == 0) {
                        ToastUtils.showToast("已经到底了~");
                    } else {
                        // Appending to accumulatedApps and notifying listAdapter updates the list
                        // that showResults gave to that adapter.
                        accumulatedApps.addAll(apps);
                        listAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    // A failure undoes the increment made in loadNextPage, so the next pull-up
                    // asks for the same page again.
                    page--;
                    break;
            }
        }
    };

}
