/*
 * Lists the games of one category, whose name and id come from the launching intent, with an
 * optional keyword filter and paging. loadGames resets to page 1 and posts the category, plus a
 * keyword if given, to refreshHandler, which replaces the games list. Pulling up in
 * RefreshListener raises page and posts to loadMoreHandler, which appends. The search button
 * stores the field text as keyword, so later pull-down and pull-up requests keep filtering by it.
 * Item taps open GameDescribeActivity for the entry at that position in the adapter's list.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.adapter.HomeAppListAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameCategoryActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.game_list)
    ListView gameList;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.springview)
    SpringView springview;

    //UI搭建变量
    private HomeAppListAdapter gameAdapter;
    /**
     * Holds every game shown so far. It is cleared on each first-page load, extended on each
     * load-more, and then handed back to the adapter.
     */
    ArrayList<AppInfo> games = new ArrayList<>();

    //查询相关变量
    private String categoryId;
    /**
     * Stays null until the search button is used. A null or empty value means no name filter in
     * refresh and load-more requests.
     */
    private String keyword = null;
    /**
     * Page of the last request: 1 after any loadGames call, raised by one for each pull-up.
     */
    private int page = 1;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        //获取上一个页面传过来的名称和id
        String typeName = getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("id");

        // If the name extra is missing, the title keeps the layout's text.
        if (typeName != null) {
            title.setText(typeName);
        }
        back.setVisibility(View.VISIBLE);
        //初始化适配器添加到ui
        gameAdapter = new HomeAppListAdapter(this);
        gameList.setAdapter(gameAdapter);
        //配置下拉刷新控件
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new RefreshListener());
        springview.setHeader(new com.liaoinstan.springview.container.DefaultHeader(this));
        springview.setFooter(new com.liaoinstan.springview.container.DefaultFooter(this));
        //向服务器请求数据
        loadGames((String)null);
        //列表项的监听事件
        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's own list, which both handlers set from games.
                List<AppInfo> apps = gameAdapter.getAppList();
                Intent intent = new Intent(GameCategoryActivity.this, GameDescribeActivity.class);
                intent.putExtra("id", "" + apps.get(position).id);
                startActivity(intent);
            }
        });
    }

    //加载游戏数据，根据关键字keyword区分是搜索还是加载分类
    private void loadGames(String keyword) {
        // The keyword parameter shadows the field. The two branches differ only in whether name is
        // sent, so an empty string from the search box is still sent as name="".
        HashMap<String, String> params = new HashMap<>();
        page = 1;
        if (keyword != null) {
            //type为分类id
            params.put("type", categoryId);
            //name为关键字
            params.put("name", keyword);
            params.put("p", "" + page);
            params.put("version", "1");
            HttpCom.POST(refreshHandler, "http://api.example/app.php/Game/get_game_lists_by_type", params, false);
        }
        else {
            params.put("type", categoryId);
            params.put("version", "1");
            params.put("p", "" + page);
            HttpCom.POST(refreshHandler, "http://api.example/app.php/Game/get_game_lists_by_type", params, false);
        }
    }

    //加载数据的监听接口
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //刷新完成
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    // Only null counts as no data; an empty non-null list clears games and shows
                    // an empty list.
                    if (appInfos != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        games.clear();
                        games.addAll(appInfos);
                        gameAdapter.setAppList(games);
                    }else {
                        springview. setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未请求到数据");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };
    //上拉加载的相关
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //刷新完成
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    //无数据就提示没有了
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    // Only a null list ends paging with the toast; a non-null list is appended,
                    // even if it is empty.
                    if (appInfos == null) {
                        ToastUtils.showToast("已经到底了~");
                    } else {
                        games.addAll(appInfos);
                        gameAdapter.setAppList(games);
                    }
                    break;
                case 2:
                    // A failed page hides the whole list behind the network error message.
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    //上拉下拉的监听类
    class RefreshListener implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            // Pulling down reloads page 1 with the current keyword, and an empty keyword is
            // treated like none.
            if (keyword != null && !keyword.equals("")) {
                loadGames(keyword);
            } else {
                loadGames((String)null);
            }
        }

        @Override
        public void onLoadmore() {
            // For example, after the first load page is 1; two pull-ups request p=2 and then p=3,
            // and a pull-down resets page to 1.
            page = page + 1;
            HashMap<String, String> params = new HashMap<>();
            params.put("p", "" + page);
            params.put("type", categoryId);
            params.put("version", "1");
            if (keyword != null && !keyword.equals("")) {
                params.put("name", keyword);
            }
            Logger.d("请求参数", params.toString());
            HttpCom.POST(loadMoreHandler, "http://api.example/app.php/Game/get_game_lists_by_type", params, false);
        }
    }

    //上方布局的点击事件
    @OnClick({R.id.back, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                //关闭键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // The keyword field is set before loading, so later pull-down and pull-up requests
                // keep this filter until the next search.
                keyword = gameName.getText().toString();
                loadGames(keyword);
                break;
        }
    }
}
