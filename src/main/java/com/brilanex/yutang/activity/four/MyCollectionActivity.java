/*
 * Shows the logged-in user's collected games as a paged list with pull-to-refresh and load-more.
 * loadPage posts the token and page number. Page 1 replies go to firstPageHandler, which replaces
 * appList or shows an empty state. Later pages go to nextPageHandler, which appends. The shared
 * page field moves up on load-more and back down when a page request fails. Tapping a row opens
 * GameDetActivity with that game's id.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.MyshouAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.myshoulist)
    ListView myshoulist;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;
    private MyshouAdapter adapter;
    /**
     * A 1-based page counter shared by the refresh listener and nextPageHandler.
     */
    private int page = 1;

    /**
     * Holds every page loaded so far; the adapter is always given this list after it changes.
     */
    ArrayList<AppInfo> appList = new ArrayList<>();

    @Override
    public void initViews() {

        setContentView(R.layout.activity_mycollection);

        ButterKnife.bind(this);

        AppUtils2.setStatusBar(this,tou);

        title.setText("我的收藏");

        back.setVisibility(View.VISIBLE);

        adapter = new MyshouAdapter(this);
        myshoulist.setAdapter(adapter);

        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(refreshListener);
        springview.setHeader(new RefreshHeader(this));
        springview.setFooter(new DefaultFooter(this));

        myshoulist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads from the adapter's list, so the tapped position matches the rows on
				// screen.
				List<AppInfo> list = adapter.getApps();
				Intent intent = new Intent(MyCollectionActivity.this, GameDetActivity.class);
				// The id is turned into a String by concatenation because it is sent as a string
				// extra.
				intent.putExtra("id", "" + list.get(position).id);
		        startActivity(intent);
            }
        });

        // The first load uses page 1, so the reply goes to firstPageHandler.
        loadPage(page);
    }

    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            loadPage(page);
        }

        @Override
        public void onLoadMore() {
            // The counter moves up before the request, so the request asks for the next page;
            // nextPageHandler undoes this when the network fails.
            page++;
            loadPage(page);
        }
    };

    /**
     * This parameter shadows the field, and the page > 1 test below routes on it.
     */
    public void loadPage(int page) {

        UserInfo loginUser = AppUtils2.getLoginUser();

        // With no logged-in user nothing is posted, so neither handler runs.
        if (loginUser != null) {
            Map<String, String> param = new HashMap<>();
            param.put("token", loginUser.token);
            param.put("p", page + "");


            // For example, page 3 goes to nextPageHandler and is appended, while page 1 goes to
            // firstPageHandler and replaces the list.
            if (page > 1) {
                HttpCom.POST(nextPageHandler, "http://api.example/app.php/Game/my_collect_game", param, false);
            } else {
                HttpCom.POST(firstPageHandler, "http://api.example/app.php/Game/my_collect_game", param, false);
            }
        }

    }

    Handler firstPageHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The refresh or load animation is stopped before the switch, so it ends for any
            // message.
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appList = HttpUtils.DNSSC(msg.obj.toString());
                    if (appList != null) {
                        myshoulist.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing before addAll makes a refresh replace the list instead of
                        // adding to it.
                        MyCollectionActivity.this.appList.clear();
                        MyCollectionActivity.this.appList.addAll(appList);
    					adapter.setApps(MyCollectionActivity.this.appList);
                    } else {
                        myshoulist.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("还没有收藏游戏");
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    Handler nextPageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appList = HttpUtils.DNSSC(msg.obj.toString());
                    if (appList != null) {
                        MyCollectionActivity.this.appList.addAll(appList);
                        adapter.setApps(MyCollectionActivity.this.appList);
                    } else{
                        // On later pages a null parse result is reported as the end of the list.
                        ToastUtils.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Undoes the increment from onLoadMore; for example, a failed request for page
                    // 3 sets page back to 2, so the next load-more asks for page 3 again.
                    page--;
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
