/*
 * Shows a table of VIP levels. initViews inflates the layout, wires the toolbar and finds the
 * RecyclerView, then sends a GET whose reply goes to dataHandler. The handler parses the JSON into
 * VipLevelTicketsBean and turns each level entry into a three-string row: level, experience, and a
 * ticket total computed by VipTicketUtils. Only after all rows are collected does it build the
 * adapter and layout manager, so the list stays empty until a reply with what == 1 arrives. A
 * parse or build error is only logged and leaves the screen blank.
 */
package com.brilanex.yutang.activity.four.Vip;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.VipTicketUtils;
import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.bean.VipSysBean.VipLevelTicketsBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.VipLevelDetailAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipLevelDetailActivity extends BaseFragmentActivity {
    private ImageView titleIcon;
    private TextView titleText;
    private RelativeLayout backButton;
    private RecyclerView levelRecyclerView;
    private VipLevelDetailAdapter levelAdapter;
    /**
     * Rows shared between dataHandler and the adapter; each inner list holds level, experience and
     * ticket total as strings, always in that column order.
     */
    List<List<String>> levelRows = new ArrayList<>();

    @Override
    public void initViews() {
        // setContentView must come first, because every findViewById below looks inside this
        // layout.
        setContentView(R.layout.activity_vip_lvl_detail);
        initToolbar();
        initRecyclerView();
        // Turns off nested scrolling for the list before any adapter exists, so its scroll
        // gestures do not go through the nested-scroll chain.
        levelRecyclerView.setNestedScrollingEnabled(false);
        // The request is sent last, after levelRecyclerView is assigned, because dataHandler uses
        // that field when the reply comes back.
        requestLevelData();
    }

    private void initToolbar() {
        titleIcon = (ImageView) findViewById(R.id.tou1);
        titleText = (TextView) findViewById(R.id.title);
        backButton = (RelativeLayout) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipLevelDetailActivity.this.finish();
            }
        });
        titleText.setText("等级说明");
        AppUtils2.setStatusBar(this, titleIcon);
    }

    /**
     * Receives the reply of requestLevelData. Only what == 1 is handled, and msg.obj is read as
     * the JSON text.
     */
    Handler dataHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        Gson gson = new Gson();
                        VipLevelTicketsBean vipLevelTicketsBean = gson.fromJson(msg.obj.toString(), VipLevelTicketsBean.class);
                        // A null bean ends handling before the adapter is built, so the list keeps
                        // no adapter at all.
                        if(vipLevelTicketsBean == null) {return;}
                        List<List<String>> ticketGroups = new ArrayList<>();
                        List<VipLevelTicketsBean.DataBean> data = vipLevelTicketsBean.getData();
                        if(data != null) {
                            int i=0;

                            // Each DataBean becomes one row: splitTicketGroups groups its ticket
                            // strings, calcTicketTotal sums them for the LEVEL ticket type, and
                            // that total becomes the third column.
                            for(i=0; i<data.size(); i++) {
                                List<String> strings = data.get(i).getTickets();
                                List<List<String>> resList = VipTicketUtils.splitTicketGroups(strings);
                                String total = VipTicketUtils.calcTicketTotal(resList, TicketTypeEnum.LEVEL);
                                List<String> oneRow = new ArrayList<>();
                                int level = data.get(i).getLevel();
                                int exprience = data.get(i).getExperience();
                                oneRow.add(String.valueOf(level));
                                oneRow.add(String.valueOf(exprience));
                                oneRow.add(total);
                                // Rows go straight into levelRows, so the list follows the order
                                // of data in the reply.
                                levelRows.add(oneRow);
                            }
                        }
                        // The adapter and a vertical, non-reversed LinearLayoutManager are set
                        // only here. When data is null they are still set, which shows an empty
                        // list.
                        levelAdapter = new VipLevelDetailAdapter(
                                VipLevelDetailActivity.this, levelRows);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VipLevelDetailActivity.this, LinearLayoutManager.VERTICAL, false);
                        levelRecyclerView.setLayoutManager(linearLayoutManager);
                        levelRecyclerView.setAdapter(levelAdapter);
                    } catch (Exception e) {
                        // Any failure, including a null msg.obj or a malformed reply, is logged
                        // and the list is left as it was.
                        Logger.error("VipLevelDetailActivity", "Exception: " + e.getMessage());
                    }
                    break;
            }
        }
    };

    private void initRecyclerView() {
        levelRecyclerView = (RecyclerView)findViewById(R.id.recyclerView);
    }

    private void requestLevelData() {
        // Sends an empty parameter map; the reply is delivered to dataHandler.
        HttpUtils2.get("http://games.example/app.php/game/get_vip_level_data", new HashMap<String, String>(), dataHandler);
    }

}
