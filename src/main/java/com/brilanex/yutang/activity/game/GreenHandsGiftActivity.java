/*
 * Lists games fetched from the get_djj_game endpoint and opens a game's description screen when a
 * row is tapped. initViews binds the views, attaches the adapter and the click listener to the
 * empty appList, then posts the request. The handler appends the parsed games and notifies the
 * adapter. A row tap reads the game from that same list by the tapped position.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GreenHandsAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GreenHandsGiftActivity extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.title)
    TextView title;

    private GreenHandsAdapter appAdapter;
    private List<AppInfo> appList = new ArrayList<>();



    @Override
    public void initViews() {
        setContentView( R.layout.activity_greenhands);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);

        setupAdapter();
        loadDjjGames();

    }

    private void setupAdapter() {
        appAdapter = new GreenHandsAdapter(this, appList);
        listView.setAdapter(appAdapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    private void loadDjjGames() {
        Map<String, String> map = new HashMap<>();
        map.put("recommend", "5");
        map.put("version", "1");
        HttpCom.POST(handler, "http://app.example/app.php/game/get_djj_game", map, false);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitTransition(GreenHandsGiftActivity.this);
                break;
        }
    }

    /**
     * No-argument Handler, so replies run on the looper of the thread that created the activity,
     * where changing the adapter's data is allowed. Only what == 1 is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<AppInfo> djjlist = HttpUtils.DNSDjjGame(msg.obj.toString());
                    // A null parse result leaves the list unchanged and an empty one adds nothing;
                    // neither case shows a message.
                    if (djjlist != null) {
                        appList.addAll(djjlist);
                        appAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(GreenHandsGiftActivity.this, GameDescribeActivity.class);
            // The id is passed as a String extra, built by appending "" to the game's id.
            intent.putExtra("id", appList.get(position).id + "");
            startActivity(intent);
            AppUtils2.applyTransition(GreenHandsGiftActivity.this);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed after finishing with the slide-out animation, the same handling
        // GameGiftActivity uses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
