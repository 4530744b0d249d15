/*
 * Lets the user search games by name, showing a grid of past search terms read from the local
 * database before a search and a result list after it. Typed searches, pull-to-refresh and taps on
 * history entries all go through searchGames, whose reply arrives in searchResultHandler and
 * replaces the contents of the shared games list behind gameAdapter. The search button also stores
 * the term in the history table and reloads the grid from it. Emptying the text field switches
 * back to the history panel. Tapping a result opens a detail screen chosen by the game's
 * game_type.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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
import com.brilanex.yutang.adapter.H5SearchAdapter;
import com.brilanex.yutang.adapter.RecommendGameAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.widget.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 游戏搜索页
 */

public class ClientGameSearchActivity extends BaseFragmentActivity{


    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.delete_edit)
    RelativeLayout delete_edit;

    @BindView(R.id.fresh)
    SpringView springView;
    @BindView(R.id.game_name)
    EditText game_name;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.before_search)
    LinearLayout before_search;
    @BindView(R.id.after_search)
    LinearLayout after_search;

    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.delete)
    TextView delete;

    /**
     * The same list object is handed to historyAdapter, so grid positions index straight into it;
     * it stays null if the first database read throws.
     */
    private List<SreachBean> searchHistory;//查询本地数据库，获取到的历史搜索
    private DbManager db;

    /**
     * Handed to gameAdapter through setApps and then changed in place by the handlers, so every
     * update must be followed by notifyDataSetChanged.
     */
    private List<AppInfo> games = new ArrayList<>();//游戏集合
    private H5SearchAdapter historyAdapter;//搜索历史记录的适配器
    private RecommendGameAdapter gameAdapter;//游戏列表适配器
    private int page = 1;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_h5search);
        ButterKnife.bind(this);
        // The database handle is fetched only once, here, and is read by the history and click
        // code below.
        if (db==null){
            db = DbUtils.getDb();
        }
        AppUtils2.setStatusBar(this,status_bar);
        // initSearchHistory must run after ButterKnife.bind and after db is set, because it reads
        // the table and fills bound views.
        initSearchHistory();
        initGameList();
    }

    /**
     * 初始化游戏查询界面
     */
    private void initSearchHistory() {
        try {
            // Sorted by id in descending order, so rows with larger ids come first in the grid.
            searchHistory = db.selector(SreachBean.class).orderBy("id",true).findAll();
            // The adapter is attached even when there is no history, so later setItems calls after
            // a search have a grid to fill.
            historyAdapter = new H5SearchAdapter(this);
            gridView.setAdapter(historyAdapter);
            if(searchHistory!= null&&searchHistory.size()!=0){
                historyAdapter.setItems(searchHistory);
                historyAdapter.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Both listeners are attached outside the try block, so typing and taps still work when
        // the history read fails.
        game_name.addTextChangedListener(gameNameWatcher);
        gridView.setOnItemClickListener(historyItemClickListener);// 为搜索记录的列表项设置点击监听
    }

    /**
     * 历史记录项的点击监听器
     */
    private AdapterView.OnItemClickListener historyItemClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The panels switch to results before the request returns, so the list shows the old
            // results until the reply arrives.
            before_search.setVisibility(View.GONE);
            after_search.setVisibility(View.VISIBLE);
            // Only the search runs here; unlike the search button, a tapped history term is not
            // written back to the database.
            searchGames(searchHistory.get(position).name);
            // Setting non-empty text fires gameNameWatcher, which only shows the clear icon and
            // leaves the panels as set above.
            game_name.setText(searchHistory.get(position).name);
        }
    };

    /**
     * 游戏名字编辑框的监听器
     */
    private TextWatcher gameNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field, not s, and both hold the same text at this point.
            String gamename = game_name.getText().toString();
            if (!"".equals(gamename)) {
                delete_edit.setVisibility(View.VISIBLE);
            } else {
                // Any edit that leaves the field empty, including the clear icon, returns to the
                // history panel.
                delete_edit.setVisibility(View.GONE);
                before_search.setVisibility(View.VISIBLE);
                after_search.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 初始化游戏列表
     */
    private void initGameList() {
        springView.setHeader(new com.liaoinstan.springview.container.DefaultHeader(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the search with whatever is in the field now, without
                // touching the history table.
                String gamename = game_name.getText().toString();
                if (!"".equals(gamename)) {
                    searchGames(gamename);
                } else {
                    com.mc.developmentkit.util.ToastUtils.showToast("游戏名不能为空");
                }
            }

            @Override
            public void onLoadmore() {
            }
        });
        gameAdapter = new RecommendGameAdapter(this);
        listView.setAdapter(gameAdapter);
        listView.setOnItemClickListener(gameItemClickListener);
    }

    AdapterView.OnItemClickListener gameItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view,
                                int position, long l) {
            // Type 1 opens GameDescribeActivity and type 2 opens H5GameDescribeActivity, which
            // also gets the tag; the id is passed as a string, for example 57 becomes "57".
            if (games.get(position).game_type == 1) {
                Intent intent = new Intent(ClientGameSearchActivity.this,
                        GameDescribeActivity.class);
                intent.putExtra("id", "" + games.get(position).id);
                startActivity(intent);
            } else if (games.get(position).game_type == 2) {
                Intent intent = new Intent(ClientGameSearchActivity.this,
                        H5GameDescribeActivity.class);
                intent.putExtra("id", "" + games.get(position).id);
                intent.putExtra("tag",""+games.get(position).tag);
                startActivity(intent);
            }
            overridePendingTransition(R.anim.anim_right_in,
                    R.anim.anim_stay);
        }
    };

    /**
     * 搜索游戏
     * @param game_name 游戏名字
     *
     */
    private void searchGames(String game_name){
        Log.d("H5SearchActivity", "initList: 测试");
        // Each new search starts again from page 1.
        page = 1;
        Map<String, String> map = new HashMap<>();
        map.put("game_name", game_name);
        // The reply is delivered to searchResultHandler on the main thread.
        HttpCom.POST(searchResultHandler,
                "http://games.example/app.php/Game/all_search",
                map, false);
    }

    Handler searchResultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The refresh animation is stopped on every reply, success or error, before the code
            // branches.
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // Case 1 carries the response body in msg.obj, which is parsed into AppInfo
                    // items.
                    List<AppInfo> list = HttpUtils
                            .DNSAllGame(msg.obj.toString());
                    if (list == null || list.size() == 0) {
                        // An empty or null result still clears the old hits, so results from an
                        // earlier term do not stay under the new one.
                        games.clear();
                        gameAdapter.setApps(games);
                        gameAdapter.notifyDataSetChanged();
                        com.mc.developmentkit.util.ToastUtils.showToast("暂时还没有您要搜索的游戏");
                    } else {
                        games.clear();
                        games.addAll(list);
                        gameAdapter.setApps(games);
                        gameAdapter.notifyDataSetChanged();
                    }
                    break;

                case 2:
                    // A network error only logs; the list keeps its current contents.
                    com.mchsdk.paysdk.utils.Logger.d("H5SearchActivity", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    // 加载更多的结果处理，追加到游戏集合
    Handler loadMoreHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Unlike searchResultHandler, this appends to games instead of replacing it, and an
            // empty page only shows an end-of-list toast.
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> lists = HttpUtils
                            .DNSAllGame(msg.obj.toString());
                    if (lists == null || lists.size() == 0) {
                        com.mc.developmentkit.util.ToastUtils.showToast("已经加载到底了");
                    } else {
                        games.addAll(lists);
                        gameAdapter.setApps(games);
                        gameAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * 监听点击事件
     * @param view 点击的视图
     */
    @OnClick({R.id.back,R.id.delete_edit,R.id.delete,R.id.search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.search:
                String instore = game_name.getText().toString();
                if (!"".equals(instore)){
                    Log.d("H5SearchActivity", "onClick: "+instore);
                    // The search is sent before the history write, so a database failure below
                    // does not stop the request.
                    searchGames(instore);
                    //写入数据库
                    SreachBean sreachBean = new SreachBean();
                    sreachBean.name = instore;
                    try {
                        // Each history entry equal to the term has its stored row looked up by
                        // name and deleted before the new row is saved; with history [a, b] and
                        // term "b", the b row is removed and one new b row is stored.
                        if(searchHistory!=null&&searchHistory.size()!=0) {
                            for (int i = 0; i < searchHistory.size(); i++) {
                                if (instore.equals(searchHistory.get(i).name)) {
                                    SreachBean sreachBean2 = (SreachBean) db.selector(SreachBean.class)
                                            .where("name", "=", searchHistory.get(i).name).findFirst();
                                    db.delete(sreachBean2);
                                }
                            }
                            db.saveOrUpdate(sreachBean);
                        }else
                            db.saveOrUpdate(sreachBean);
                        // History is reloaded from the table rather than edited in memory, so the
                        // grid follows the stored order.
                        searchHistory = db.selector(SreachBean.class).orderBy("id",true).findAll();
                        com.mchsdk.paysdk.utils.Logger.d("H5SearchActivity",searchHistory.get(0).id+"*****"+searchHistory.get(0).name+"******长度"+searchHistory.size());
                        historyAdapter.setItems(searchHistory);
                        historyAdapter.notifyDataSetChanged();
                        // The panels switch to results only if every database step above
                        // succeeded, since this code sits inside the try.
                        before_search.setVisibility(View.GONE);
                        after_search.setVisibility(View.VISIBLE);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }else
                    com.mc.developmentkit.util.ToastUtils.showToast("游戏名称不能为空");
                break;
            case R.id.back:
                finish();
                AppUtils2.exitTransition(ClientGameSearchActivity.this);
                break;
            case R.id.delete_edit:
                // Clearing the text also fires gameNameWatcher, which hides the clear icon and
                // resets the same panels.
                game_name.setText("");
                before_search.setVisibility(View.VISIBLE);
                after_search.setVisibility(View.GONE);
                break;
            case R.id.delete:
                try {
                    // Removes every row of the history table.
                    db.delete(SreachBean.class);
                    // 没有历史记录时列表可能为空
                    if (searchHistory != null) {
                        // The list is cleared in place, so the adapter, which holds the same list,
                        // becomes empty too.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled like the back button, with the same exit transition; returning
        // true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            AppUtils2.exitTransition(ClientGameSearchActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
