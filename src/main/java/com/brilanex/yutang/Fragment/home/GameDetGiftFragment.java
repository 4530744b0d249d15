/*
 * Shows the gift packs of one game, whose id arrives as the key argument, in a plain ListView. A
 * single request is sent when the view is created. giftHandler then either fills the shared gifts
 * list or swaps the list for the error layout; there is no paging or refresh.
 */
package com.brilanex.yutang.Fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.DanGiftAdapter2;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏礼包 界面；
 */

public class GameDetGiftFragment extends Fragment {
    private DanGiftAdapter2 giftAdapter;
    List<GiftInfo> gifts = new ArrayList<GiftInfo>();
    private String gameId;//当前游戏id值；

    @BindView(R.id.giftList)
    ListView giftList;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_gift, null);
        ButterKnife.bind(this, view);

        // The arguments must carry the game id under key; it is the only parameter of the request
        // below.
        gameId = getArguments().getString("key");
        giftAdapter = new DanGiftAdapter2(getActivity());
        giftList.setAdapter(giftAdapter);

        // The adapter is set before the request so giftHandler always finds it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("game_id", gameId);
        HttpCom.POST(giftHandler, "http://api.games.example/app.php/Gift/get_gift_lists", map, false);
        return view;
    }

    Handler giftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<GiftInfo> giftInfos = HttpUtils.DNSGiftList(msg.obj.toString());
                    if (giftInfos != null) {
                        giftList.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing before adding replaces any earlier result instead of appending.
                        gifts.clear();
                        gifts.addAll(giftInfos);
                        giftAdapter.setGifts(gifts);//设置礼包适配器数据；
                    }else{
                        // A null parse result is treated as no gifts for this game. It gets its
                        // own message, apart from the network error shown for what==2.
                        giftList.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("该游戏暂无游戏礼包");
                    }
                    break;
                case 2:
                    giftList.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };
}
