/*
 * Lists the gift tickets a user can claim for one game. initViews sets up the pull-down
 * SpringView, links the "my gift ticket" text to MyGiftTicket and attaches the adapter. It then
 * calls loadGiftTickets, which posts the game id from the intent and the logged-in account. The
 * reply comes back through requestHandler, which appends parsed tickets to the shared giftTickets
 * list and hands that list to the adapter. Because the handler calls adapter.setTickets, the
 * adapter must exist before the request is sent.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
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
import com.brilanex.bean.GiftTicket;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GiftTicketAdapter2;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏详情-可领取礼券界面
 */
public class ReceiveGiftTicket extends BaseFragmentActivity {

    @BindView(R.id.my_giftticket)
    TextView my_giftticket;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.springview)
    SpringView springview;
    private ListView listView;
    private GiftTicketAdapter2 adapter;
    /**
     * Holds every ticket shown. It is never cleared here, so each successful reply adds to what is
     * already listed.
     */
    private List<GiftTicket> giftTickets = new ArrayList<>();
    @BindView(R.id.status_bar)
    ImageView status_bar;

    /**
     * Opens MyGiftTicket with the app's enter transition; this activity stays underneath.
     */
    private View.OnClickListener myGiftTicketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setClass(ReceiveGiftTicket.this, MyGiftTicket.class);
            startActivity(intent);
            AppUtils2.applyTransition(ReceiveGiftTicket.this);
        }
    };

    @Override
    public void initViews() {
        setContentView(R.layout.activity_receivegift);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);

        listView = (ListView) findViewById(R.id.listview);

        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new com.liaoinstan.springview.container.DefaultHeader(this));
        my_giftticket.setOnClickListener(myGiftTicketClickListener);
        adapter = new GiftTicketAdapter2(this);
        listView.setAdapter(adapter);

        // Called last, so the list view and adapter are ready when the reply arrives.
        loadGiftTickets();
    }

    /**
     * 加载礼券信息
     */
    private void loadGiftTickets() {
        // A missing "game_id" extra puts null into the request map.
        String id = getIntent().getStringExtra("game_id");
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", id);
        map.put("account", AppUtils2.getLoginUser().account);
        HttpCom.POST(requestHandler, "http://games.example/app.php/Djj/get_djj_lists", map, false);
    }

    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends any refresh animation first, whatever the outcome.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                // what 1 carries the response text in obj. The list becomes visible even if
                // parsing returns null, and in that case the current tickets stay as they are.
                case 1:
                    springview.setVisibility(View.VISIBLE);
                    List<GiftTicket> list = HttpUtils.DNSGiftTicket(msg.obj.toString());
                    if (list != null) {
                        giftTickets.addAll(list);
                        adapter.setTickets(giftTickets);
                    }
                    break;
                // what 2 is treated as a network failure: the list is hidden and a toast is shown.
                case 2:
                    springview.setVisibility(View.GONE);
                    ToastUtils.showToast("网络异常~");
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.back)
    public void onClick() {
        finish();
        AppUtils2.exitTransition(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Plays the slide-out animation after finish so the hardware back key matches the back
            // button's exit.
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
