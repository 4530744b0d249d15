/*
 * Shows two gift lists for one game, general gifts and recharge-bonus gifts, each fetched by its
 * own POST and filled into its own list and adapter. initViews reads game_id, game_type and
 * game_name from the launching intent and saves game_name in the "gamename" preferences so the
 * detail screen can show it later. It then builds the adapters over the still-empty lists and
 * starts both requests. Each Handler parses its reply, appends rows and notifies its adapter. The
 * recharge title stays hidden until that list has entries.
 */
package com.brilanex.yutang.activity.game;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GiftDetailAdapter;
import com.brilanex.yutang.adapter.GiftReceiveAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mchsdk.paysdk.utils.Logger;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏内的通用礼包Activity或者充值赠送礼包
 */

public class GameGiftActivity extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.listView_pay)
    ListView listView_pay;
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.paygift_title)
    TextView paygift_title;

    private GiftReceiveAdapter giftAdapter;
    private GiftDetailAdapter payGiftAdapter;
    private String gameId;
    private String gameType;
    private String gameName;
    private List<GiftInfo> giftList = new ArrayList<>();
    private List<GiftInfo> payGiftList = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_game_gift);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
        gameId = getIntent().getStringExtra("game_id");
        gameType = getIntent().getStringExtra("game_type");
        gameName=getIntent().getStringExtra("game_name");
        // The name is stored rather than passed on because GameGiftDetailActivity reads it back
        // from this same preferences file and key; apply updates memory at once and writes to disk
        // in the background.
        SharedPreferences shp = getSharedPreferences("gamename", MODE_PRIVATE);
        String game_name_key = getResources().getString(R.string.game_name_key);
        SharedPreferences.Editor editor = shp.edit();
        editor.putString(game_name_key, gameName);
        editor.apply();

        for (int i = 0; i < giftList.size(); i++) {
            Logger.debug("TAGObject", "  Object " + giftList.get(i));
        }

        // INVISIBLE rather than GONE, so the title keeps its layout space; payGiftHandler makes it
        // visible only when at least one recharge gift arrives.
        paygift_title.setVisibility(View.INVISIBLE);
        setupAdapters();
        loadGiftLists();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitTransition(GameGiftActivity.this);
                break;
        }
    }

    /**
     * The adapters must exist before loadGiftLists runs, because both handlers call
     * notifyDataSetChanged on them.
     */
    private void setupAdapters() {
        giftAdapter = new GiftReceiveAdapter(this, giftList, gameType, this);
        payGiftAdapter = new GiftDetailAdapter(this, payGiftList);
        listView.setAdapter(giftAdapter);
        listView_pay.setAdapter(payGiftAdapter);
    }

    /**
     * Both requests send the same game_id and game_type to the same endpoint. They differ only in
     * which handler gets the reply, and so which parser reads it.
     */
    private void loadGiftLists() {
        Map<String, String> map = new HashMap<>();
        map.put("game_id", gameId);
        map.put("game_type", gameType);
        HttpCom.POST(giftHandler, "http://app.example/app.php/Gift/get_gift_lists_test", map, false);
        HttpCom.POST(payGiftHandler, "http://app.example/app.php/Gift/get_gift_lists_test", map, false);
    }

    /**
     * Built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that creates the activity; its messages run there, which lets it update views. Only what ==
     * 1 is acted on, and the reply text is read from obj.
     */
    Handler giftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<GiftInfo> giftInfos = HttpUtils.DNSGiftList(msg.obj.toString());
                    // A null or empty parse result shows a toast and returns before the list or
                    // adapter is touched, so the list stays empty.
                    if (giftInfos == null || giftInfos.size() == 0) {
                        ToastUtils.showToast("该游戏暂时还没有礼包");
                        return;
                    }
                    Logger.info("libao1", "msg " + msg.obj.toString());
                    // Rows are appended, not replaced. loadGiftLists is only called from
                    // initViews, so each reply is added once.
                    giftList.addAll(giftInfos);
                    giftAdapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }
    };

    Handler payGiftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<GiftInfo> payGiftInfos = HttpUtils.DNSPayGiftList(msg.obj.toString());
                    // Unlike the general list, an empty result here is silent: no toast is shown
                    // and the title stays invisible.
                    if (payGiftInfos != null && payGiftInfos.size() != 0) {
                        Logger.info("libao2", "msg " + msg.obj.toString());
                        paygift_title.setVisibility(View.VISIBLE);

                        payGiftList.addAll(payGiftInfos);
                        payGiftAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (returns true) after finishing with a slide-out animation;
        // every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
