/*
 * Lists messages from a JSON string passed in the fragment arguments under "bean", in a vertical
 * RecyclerView with divider lines. onCreateView reads the JSON, then initRecyclerView parses it
 * with Gson, shows the list only when status is 1, and installs a tap listener. A tap sends the
 * message id and the login token to the server, and readHandler only logs the reply. If the
 * message carries a game id other than "0", the tap also opens that game's page: the H5 screen for
 * plat "h5" and the native one for any other plat.
 */
package com.brilanex.yutang.Fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.bean.VipSysBean.MyMessageBean;
import com.brilanex.bean.VipSysBean.MyMessageBean.DataBean.MessageBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.MyMessageAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private MyMessageAdapter messageAdapter;
    /**
     * This list is replaced by the adapter's data on each tap and is not used to fill the adapter.
     */
    private List<MessageBean> messages = new ArrayList<>();
    /**
     * This stays null if isAdded is false when the view is created. Gson then returns null, and
     * the catch in initRecyclerView absorbs the resulting failure.
     */
    private String json;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_msg_content, null);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);

        if (isAdded()) {
            json = getArguments()
                    .getString("bean");
            Logger.debug("MyMsgFirstFragment", "onCreateView:json " + json);
        }
        initRecyclerView();
        return v;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);


        // The 1 is the vertical orientation value, matching the layout manager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                1);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Any parse error, null bean or null data is caught and logged. The list is then left
        // without an adapter and shows nothing.
        try {
            MyMessageBean bean = new Gson().fromJson(json, MyMessageBean.class);
            // A status other than 1 also leaves the list empty, and nothing is logged.
            if(bean.getStatus() == 1){

            List<MessageBean> dataBean = bean.getData().getMessage();

            messageAdapter = new MyMessageAdapter(dataBean);
            recyclerView.setAdapter(messageAdapter);
            }
        } catch (Exception e) {
            Logger.error("MyMsgFirstFragment", "handleMessage:Exception " + e.getMessage());
        }
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //读取消息
                messages = adapter.getData();
                String id = messages.get(position).getId();
                String plat = messages.get(position).getPlat();
                String gamdId = messages.get(position).getJump_game_id();
                String tag = messages.get(position).getTag();
                Map<String, String> map = new HashMap<String, String>();
                map.put("id", id);
                // This needs a logged-in user, because the token is read straight from
                // getLoginUser().
                map.put("token", AppUtils2.getLoginUser().token);
                // The read call is made whether or not a game page opens, and its reply goes to
                // readHandler.
                HttpUtils2.post("https://api.example/app.php/message/set_app_read", map, readHandler);
                Logger.debug(TAG, "onSimpleItemClick:id " + id);

                Logger.debug(TAG, "onSimpleItemClick:gamdId " + gamdId);
                // For a jump id of "0", only the read call is made.
                if (!gamdId.equals("0")) {
                    // Only "h5" goes to the H5 page, which also receives the tag. Every other plat
                    // value, including an empty one, opens GameDescribeActivity with just the id.
                    switch (plat) {
                        case "h5":
                            Logger.debug(TAG, "onSimpleItemClick:plath5 " + plat);
                            Intent intentH5 = new Intent(getActivity(), H5GameDescribeActivity.class);
                            intentH5.putExtra("id", gamdId);
                            intentH5.putExtra("tag", tag);
                            startActivity(intentH5);
                            break;
                        default:
                            Logger.debug(TAG, "onSimpleItemClick:plat " + plat);
                            Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
                            intent.putExtra("id", gamdId);
                            startActivity(intent);
                            break;
                    }
                }


            }

        });
    }


    //已读消息处理器
    Handler readHandler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is logged. A failure reading msg.obj is caught and logged as an error
            // instead.
            switch (msg.what) {
                case 1:
                    try {
                        Logger.debug("MyMsgFirstFragment", "handleMessage:readHandler " + msg.obj.toString());
                    } catch (Exception e) {
                        Logger.error("MyMsgFirstFragment", "handleMessage:Exception " + e.getMessage());
                    }


                    break;

                default:
                    break;
            }
        }

    };

}
