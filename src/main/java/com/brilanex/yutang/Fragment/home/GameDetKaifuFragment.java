/*
 * Fetches the server list for one game and shows it in a list, or an error panel in its place.
 * onCreateView binds the views, reads the game id, attaches an empty adapter and then calls
 * loadServers. The reply arrives as a Message on handler, which parses it and shows exactly one of
 * the list and the error layout.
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

import com.brilanex.bean.StartFuBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GameDetQufuAdapter;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameDetKaifuFragment extends Fragment{
    @BindView(R.id.game_listview)
    ListView gameListview;

    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.error_text)
    TextView errorText;

    private GameDetQufuAdapter adapter;
    private String gameId;

    ArrayList<StartFuBean>serverList = new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_kaifu,null);
        ButterKnife.bind(this,view);

        // Requires the fragment to have been created with an arguments Bundle; getArguments()
        // returns null otherwise and this line throws.
        gameId = getArguments().getString("key");

        // The adapter is attached before the request is sent because the reply handler calls
        // adapter.setStartFuList on it.
        adapter = new GameDetQufuAdapter(getActivity());
        gameListview.setAdapter(adapter);

        loadServers();


        return view;
    }

    private void loadServers() {
        Map<String,String> params = new HashMap<>();
        params.put("game_id",gameId);
        // The game id goes out as the game_id form field, and the reply is delivered to handler
        // rather than returned here.
        HttpCom.POST(handler,"http://api.example/app.php/Server/get_server_lists",params,false);
    }

    /**
     * Bound to the Looper of the thread that constructs the fragment; what 1 carries the reply
     * body, what 2 is shown as a network error, and any other code is ignored.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 有网络返回的数据执行 handleMessage(Message msg)方法
                    //解析返回数据
                    ArrayList<StartFuBean> startFuBeen = HttpUtils.DNSQUfu(msg.obj.toString());
                    // A null parse result is treated as no servers and shows the empty-state
                    // message instead of an empty list.
                    if (startFuBeen != null) {
                        gameListview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Results replace the contents of the fragment's list, and that same list
                        // is passed to the adapter.
                        serverList.clear();
                        serverList.addAll(startFuBeen);
                        adapter.setStartFuList(serverList);
                    } else {
                        gameListview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无开服信息");
                    }
                    break;
                case 2:
                    gameListview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

}
