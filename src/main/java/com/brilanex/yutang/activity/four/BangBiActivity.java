/*
 * Shows a paged list of the logged-in user's bound-coin records under an animated wave header.
 * load(p) stores p in page before it posts the token and page number, and handler reads page when
 * the reply arrives, so page is the cursor the request and its reply share. Pull-to-refresh asks
 * for page 1 and pull-up asks for page + 1. A reply for page 1 replaces the list and later pages
 * append to it. When a later page comes back empty or fails, page steps back, so the next pull-up
 * asks for that page again. The wave animation starts a second after each resume and stops on
 * destroy.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.BangbiBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.BangbiAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.WaveAnimationController;
import com.brilanex.yutang.view.WaveView;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user's bound coins (platform coins bound to a game), page by page from
 * User/get_user_bind_coin, under the wave header.
 */
public class BangBiActivity extends BaseFragmentActivity {

    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.bangbi_listview)
    ListView bangbiListview;
    @BindView(R.id.bangbi_springview)
    SpringView bangbiSpringview;

    private WaveAnimationController waveHelper;
    private BangbiAdapter adapter;
    /**
     * Records gathered across all pages loaded so far; the adapter receives a fresh copy of this
     * list on each successful reply.
     */
    private final List<BangbiBean> items = new ArrayList<>();
    /**
     * Page most recently requested, starting at 1. load sets it before the reply arrives, and it
     * drops by one when a later page brings nothing.
     */
    private int page = 1;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_bangbi);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        setting.setText("绑币记录");
        waveHelper = new WaveAnimationController(wave);
        adapter = new BangbiAdapter(this);
        bangbiListview.setAdapter(adapter);
        bangbiSpringview.setType(SpringView.Type.FOLLOW);
        bangbiSpringview.setHeader(new RefreshHeader(this));
        bangbiSpringview.setFooter(new DefaultFooter(this));
        // Both callbacks go through load, which moves page: refresh resets it to 1 and load-more
        // asks for the page after the current one.
        bangbiSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                load(page + 1);
            }
        });
        load(1);
    }

    private void load(int p) {
        UserInfo user = AppUtils2.getLoginUser();
        // With no logged-in user no request is sent, so the spring indicators are finished here or
        // they would keep spinning.
        if (user == null) {
            bangbiSpringview.finishRefreshAndLoad();
            return;
        }
        // Set before the request, so the handler can tell whether the reply is for page 1
        // (replace) or a later page (append).
        page = p;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", user.token);
        map.put("p", String.valueOf(p));
        HttpCom.POST(handler, HttpCom.BBJLURL, map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs first for every reply, success or failure, so the refresh and load-more
            // indicators always stop.
            bangbiSpringview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<BangbiBean> list = HttpUtils.DNSBBJL(msg.obj.toString());
                    // A first page replaces everything, which keeps a refresh from duplicating
                    // rows.
                    if (page == 1) {
                        items.clear();
                    }
                    if (list != null && !list.isEmpty()) {
                        items.addAll(list);
                    } else if (page > 1) {
                        page--;
                        ToastUtils.showToast("没有更多了");
                    }
                    // The adapter gets a copy, so later changes to items do not reach it until the
                    // next setItems.
                    adapter.setItems(new ArrayList<>(items));
                    break;
                case 2:
                    // A failed later page is rolled back the same way as an empty one, while a
                    // failed page 1 leaves page at 1.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts the wave one second later rather than at once.
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                waveHelper.start();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded in case waveHelper was never created.
        if (waveHelper != null) {
            waveHelper.stop();
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
