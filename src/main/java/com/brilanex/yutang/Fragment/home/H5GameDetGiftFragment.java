/*
 * Loads the gift packs for an H5 game and shows them in a list, or an error panel in their place.
 * onCreateView binds the views, reads the game id and tag from the arguments, attaches an empty
 * adapter and posts the query. handler receives the reply as a Message, parses it and switches
 * between the list and the error layout.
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

public class H5GameDetGiftFragment extends Fragment {
    @BindView(R.id.gift_list)
    ListView giftList;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.error_text)
    TextView errorText;

    List<GiftInfo> gifts = new ArrayList<>();

    private DanGiftAdapter2 adapter;
    private String gameId;
    private String gameTag;


    /**
     * Initialised with the fragment, so it exists before onCreateView posts the query; what 1
     * carries the reply body, what 2 is shown as a network error, and any other code is ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://有网络返回的数据执行 handleMessage(Message msg)方法
                    //解析返回数据
                    List<GiftInfo> giftInfos = HttpUtils.DNSH5GameGift(msg.obj.toString());
                    // A null result from DNSH5GameGift is treated as no gifts for this game and
                    // shown as an empty-state message.
                    if (giftInfos != null) {
                        giftList.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Each reply replaces the contents of gifts, and that same list is handed
                        // to the adapter.
                        gifts.clear();
                        gifts.addAll(giftInfos);
                        adapter.setGifts(gifts);
                    } else {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_gift,null);
        ButterKnife.bind(this,view);

        gameId = getArguments().getString("key");
        // Both reads need an arguments Bundle; without one getArguments() returns null and
        // onCreateView throws.
        gameTag = getArguments().getString("tag");

        adapter = new DanGiftAdapter2(getActivity());
        giftList.setAdapter(adapter);

        Map<String,String> params = new HashMap<>();
        // The query is keyed on the game's tag under gnamejc, not on its id.
        params.put("gnamejc",gameTag);

        HttpCom.POST(handler, "http://h5.example/games/querygift.php",params,false);

        return view;
    }



}
