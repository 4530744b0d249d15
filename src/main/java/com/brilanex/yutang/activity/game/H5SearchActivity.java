/*
 * Runs the H5 game search screen: a history grid from the local database, a text box, and a
 * pull-to-refresh result list. Typing toggles the clear button, and emptying the box returns to
 * the history panel. The search button or a history tap starts a page-1 query, while pulling up
 * requests the next page. Replies arrive on two Handlers, one replacing the shared games list and
 * one appending to it. The page counter is shared between the request methods and the load-more
 * handler.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.H5GameAdapter;
import com.brilanex.yutang.adapter.H5SearchAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.widget.SpringView;
import com.mchsdk.paysdk.utils.Logger;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 游戏搜索
 */

public class H5SearchActivity extends BaseFragmentActivity {

    @BindView(R.id.game_name)
    EditText game_name;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.before_search)
    LinearLayout before_search;
    @BindView(R.id.after_search)
    LinearLayout after_search;
    @BindView(R.id.delete_edit)
    RelativeLayout delete_edit;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.status_bar)
    ImageView status_bar;
    /**
     * Obtained in loadSearchHistory and reused by the save and delete paths in onClick, so those
     * rely on initViews having run first.
     */
    private DbManager dbManager;
    /**
     * Mirrors the history table in descending id order and is reloaded after each save;
     * historyItemClickListener indexes it by grid position.
     */
    private List<SreachBean> searchHistory;
    /**
     * Stays null until history exists or the first search saves an entry, which is why the delete
     * path checks it.
     */
    private H5SearchAdapter historyAdapter;
    private H5GameAdapter gameAdapter;
    /**
     * Handed to the adapter after every change; gameItemClickListener indexes it by row, so its
     * order must match the list on screen.
     */
    private List<AppInfo> games = new ArrayList<>();
    /**
     * Scratch flag for the duplicate check in onClick.
     */
    private boolean isHistoryExist;
    /**
     * Page number sent as "p": searchGames resets it to 1, loadMoreGames increments it before
     * sending, and a failed load-more decrements it back.
     */
    private int page = 1;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_h5search);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
        loadSearchHistory();
        initSpringAndList();
    }
    //历史记录数据库初始化
    private void loadSearchHistory() {
        //数据库初始化
        if (dbManager == null) {
            dbManager = DbUtils.getDb();
        }
        try {
            //根据本地历史数据库填充搜索历史
            searchHistory = dbManager.selector(SreachBean.class).orderBy("id", true).findAll();
            // With an empty table no adapter is set, and the grid stays blank until a search is
            // saved.
            if (searchHistory != null && searchHistory.size() != 0) {
                historyAdapter = new H5SearchAdapter(this);
                historyAdapter.setItems(searchHistory);
                gridView.setAdapter(historyAdapter);
            }
        } catch (DbException e) {
            // A database failure is only logged; the listeners below are still attached.
            e.printStackTrace();
        }
        //添加文本输入框监听事件
        game_name.addTextChangedListener(searchTextWatcher);
        //历史记录Grid点击
        gridView.setOnItemClickListener(historyItemClickListener);
    }
    //游戏列表SpringView和ListView初始化
    private void initSpringAndList() {
        // Header and footer enable both gestures: pulling down reruns the first-page search, and
        // pulling up fetches the next page.
        springView.setHeader(new com.liaoinstan.springview.container.DefaultHeader(this));
        springView.setFooter(new com.liaoinstan.springview.container.DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                String gamename = game_name.getText().toString();
                // Both gestures need a non-empty name; an empty box only shows a toast and sends
                // no request.
                if (!"".equals(gamename)) {
                    searchGames(gamename);
                } else {
                    ToastUtils.showToast("游戏名不能为空");
                }
            }

            @Override
            public void onLoadmore() {
                String gamename = game_name.getText().toString();
                if (!"".equals(gamename)) {
                    loadMoreGames(gamename);
                } else {
                    ToastUtils.showToast("游戏名不能为空");
                }
            }
        });
        gameAdapter = new H5GameAdapter(this);
        listView.setAdapter(gameAdapter);
        listView.setOnItemClickListener(gameItemClickListener);
    }
    //刷新更多游戏列表
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The spinner stops before the result is inspected, so it ends on success, empty and
            // failed replies alike.
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSMoreSearch(msg.obj.toString());
                    // An empty next page means the end was reached; the games already shown are
                    // left untouched.
                    if (null == appInfos || appInfos.size() == 0) {
                        ToastUtils.showToast("已经加载到底了");
                        return;
                    }
                    // Appends rather than replaces: 10 results from page 1 plus 10 from page 2
                    // leaves 20 rows.
                    games.addAll(appInfos);
                    gameAdapter.setGames(games);
                    gameAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // On failure the increment made in loadMoreGames is undone, so a retry asks
                    // for the same page instead of skipping one.
                    page--;
                    break;
            }
        }
    };

    //搜索游戏游戏接口
    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<AppInfo> list = HttpUtils.DNSGameList(msg.obj.toString());
                    // A query with no matches clears the earlier results, so stale games from a
                    // previous search are not left on screen.
                    if (null == list || list.size() == 0) {
                        games.clear();
                        gameAdapter.setGames(games);
                        gameAdapter.notifyDataSetChanged();
                        ToastUtils.showToast("暂时还没有您要搜索的游戏");
                        return;
                    }
                    // A fresh search always fetches page 1, so it replaces the list instead of
                    // appending.
                    games.clear();
                    games.addAll(list);
                    gameAdapter.setGames(games);
                    gameAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    Logger.d("H5SearchActivity","handleMessage: 网络错误");
                    break;
            }
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String gamename = game_name.getText().toString();
            // Clearing the text returns to the history panel and hides the results; non-empty text
            // only shows the clear button and leaves the panels as they are.
            if (!"".equals(gamename)) {
                delete_edit.setVisibility(View.VISIBLE);
            } else {
                delete_edit.setVisibility(View.GONE);
                before_search.setVisibility(View.VISIBLE);
                after_search.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    //历史记录中游戏名点击监听
    private AdapterView.OnItemClickListener historyItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            before_search.setVisibility(View.GONE);
            after_search.setVisibility(View.VISIBLE);
            //根据历史记录搜索点击进行游戏搜索
            searchGames(searchHistory.get(position).name);
            // Setting the text fires searchTextWatcher, which shows the clear button because the
            // name is non-empty.
            game_name.setText(searchHistory.get(position).name);
        }
    };
    //游戏列表中游戏名称点击监听
    AdapterView.OnItemClickListener gameItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent intent = new Intent(H5SearchActivity.this, H5GameDescribeActivity.class);
            intent.putExtra("id", games.get(position).id + "");
            intent.putExtra("tag", games.get(position).tag + "");
            startActivity(intent);
        }
    };


    @OnClick({R.id.back, R.id.delete_edit, R.id.search, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // Plays a slide-right exit after finishing.
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case R.id.search:
                String gamename = game_name.getText().toString();

                if (!"".equals(gamename)) {
                    // The request goes out before the history is saved, so a database failure
                    // below still leaves the search running.
                    searchGames(gamename);
                    SreachBean bean = new SreachBean();
                    bean.name = gamename;
                    try {
                        if (null != searchHistory && searchHistory.size() != 0) {
                            // Exact, case-sensitive comparison; any match stops the name from
                            // being saved a second time.
                            for (int i = 0; i < searchHistory.size(); i++) {
                                if (gamename.equals(searchHistory.get(i).name)) {
                                    isHistoryExist = true;
                                }
                            }
                            Logger.d("H5SearchActivity", "测试ifExist的值" + isHistoryExist);
                            if (!isHistoryExist) {
                                dbManager.saveOrUpdate(bean);
                            }
                            // Reset because the flag is a field and would otherwise block saving
                            // every later search.
                            isHistoryExist = false;

                        } else {
                            dbManager.saveOrUpdate(bean);
                        }

                        // Reloaded from the database so the grid shows the new entry first, in the
                        // same descending-id order as at start-up.
                        searchHistory = dbManager.selector(SreachBean.class).orderBy("id", true).findAll();
                        // First search with an empty history: loadSearchHistory skipped creating
                        // the adapter, so it is created here.
                        if (historyAdapter == null) {
                            historyAdapter = new H5SearchAdapter(this);
                            gridView.setAdapter(historyAdapter);
                        }
                        historyAdapter.setItems(searchHistory);
                        historyAdapter.notifyDataSetChanged();
                        // The panels switch only if the history update succeeds; on a DbException
                        // the history panel stays visible while results still load.
                        before_search.setVisibility(View.GONE);
                        after_search.setVisibility(View.VISIBLE);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast("游戏名称不能为空");
                }
                break;
            case R.id.delete_edit:
                // Clearing the text also fires the watcher, which hides the clear button.
                game_name.setText("");
                before_search.setVisibility(View.VISIBLE);
                after_search.setVisibility(View.GONE);
                break;
            case R.id.delete:
                try {
                    // Deletes every SreachBean row in the table.
                    dbManager.delete(SreachBean.class);
                    // If the grid never had an adapter, there is nothing on screen to clear.
                    if (searchHistory != null && historyAdapter != null) {
                        searchHistory.clear();
                        historyAdapter.setItems(searchHistory);
                        historyAdapter.notifyDataSetChanged();
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void searchGames(String key) {
        // Each new search restarts at page 1, so the next load-more asks for page 2.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("name", key);
        map.put("version", "1");
        map.put("p", "" + page);

        HttpCom.POST(searchHandler, "http://api.example/app.php/Game/get_h5game_lists_by_name", map, false);
    }

    private void loadMoreGames(String key) {
        // Incremented before sending; loadMoreHandler undoes this on a failure reply.
        page += 1;
        Map<String, String> map = new HashMap<>();
        map.put("name", key);
        map.put("p", "" + page);
        map.put("version", "1");

        HttpCom.POST(loadMoreHandler, "http://api.example/app.php/Game/get_h5game_lists_by_name", map, false);
    }
}
