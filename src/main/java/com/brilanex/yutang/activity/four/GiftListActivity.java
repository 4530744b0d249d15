/*
 * Lists the gift packs of one game and opens GiftDetActivity for a tapped row. initViews takes the
 * game name and id from the intent, shows the formatted name as the title, and posts the id to the
 * gift list endpoint. listHandler hands the parsed list to DanGiftAdapter, whose current list the
 * click listener reads to find the tapped gift.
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
import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.DanGiftAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 礼包列表
 */
public class GiftListActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.back)
    RelativeLayout back;
    private DanGiftAdapter adapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dangiftlist);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String id = intent.getStringExtra("id");
        AppUtils2.setStatusBar(this, tou);

        back.setVisibility(View.VISIBLE);

        adapter = new DanGiftAdapter(this);
        list.setAdapter(adapter);
        // A missing name leaves the title empty instead of passing null to formatGameName.
        if (name != null) {
            String jieQu = AppUtils2.formatGameName(name);
            title.setText(jieQu);
        } else {
            title.setText("");
        }

        // 获取游戏礼包列表接口
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", id);
        HttpCom.POST(listHandler, "http://app.example/app.php/Gift/get_gift_lists", params, false);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's current list, so the position indexes the same data the row
                // was drawn from.
                List<GiftInfo> list = adapter.getGifts();
                GiftInfo giftInfo = list.get(position);
                Intent intent = new Intent(GiftListActivity.this, GiftDetActivity.class);
                // The id is sent as a string because GiftDetActivity reads it with getStringExtra.
                intent.putExtra("id", giftInfo.gift_id + "");
                startActivity(intent);
            }
        });

    }

    Handler listHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what 1 is handled; a failure or a null parse leaves the adapter's list
                // unchanged.
                case 1:
                    List<GiftInfo> gifts = HttpUtils.DNSGiftList(msg.obj.toString());
                    if (gifts != null) {
                        adapter.setGifts(gifts);
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
