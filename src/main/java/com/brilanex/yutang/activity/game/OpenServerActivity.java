/*
 * Shows the server-opening list for one game. initViews reads the game id and type from the
 * launching intent, gives the shared servers list to a grid adapter, then posts a request.
 * serverHandler parses the reply and appends it to that list. Going back with either the on-screen
 * button or the hardware key finishes the screen with an exit animation.
 */
package com.brilanex.yutang.activity.game;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.StartFuBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.ServerOpenAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏开服
 */
public class OpenServerActivity extends BaseFragmentActivity {

    @BindView(R.id.serverlist)
    GridView gridView;
    @BindView(R.id.status_bar)
    ImageView status_bar;
    /**
     * Read from the "game_id" and "game_type" extras and sent unchanged; a missing extra leaves
     * the value null.
     */
    private String gameId;
    private String gameType;
    private ServerOpenAdapter serverAdapter;
    /**
     * The same instance is passed to the adapter's constructor and later filled by serverHandler.
     */
    private List<StartFuBean> servers = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_openserver);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);

        gameId = getIntent().getStringExtra("game_id");
        gameType = getIntent().getStringExtra("game_type");
        // The adapter must exist before loadServers, because the reply handler notifies it.
        initServerAdapter();
        loadServers();
    }
    //适配器初始化
    private void initServerAdapter() {
        serverAdapter = new ServerOpenAdapter(this, servers);
        gridView.setAdapter(serverAdapter);
    }
    //获取游戏开服信息
    private void loadServers() {
        Map<String, String> map = new HashMap<>();
        map.put("game_id", gameId);
        map.put("game_type", gameType);

        HttpCom.POST(serverHandler, "http://api.example/app.php/Server/get_server_lists", map, false);
    }
    //开服游戏接口
    Handler serverHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled; any other message is ignored, and the grid stays empty.
            switch (msg.what) {
                case 1:
                    ArrayList<StartFuBean> startFuBeen = HttpUtils.DNSQUfu(msg.obj.toString());
                    // An empty reply shows a toast and leaves the grid empty.
                    if (startFuBeen == null || startFuBeen.size() == 0) {
                        ToastUtils.showToast("暂时还没有开服信息");
                        return;
                    }

                    // Appends to the list the adapter was built with and then refreshes it;
                    // loadServers is called only from initViews, so nothing is cleared first.
                    servers.addAll(startFuBeen);
                    serverAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // The exit animation comes from AppUtils2.
                AppUtils2.exitTransition(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is handled here so it uses the anim_stay/anim_right_out pair;
        // returning true stops any further handling of the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
