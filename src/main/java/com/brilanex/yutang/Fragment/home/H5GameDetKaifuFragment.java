/*
 * Shows a list of StartFuBean entries for one game, fetched over HTTP, or an error message in its
 * place. onCreateView inflates the layout, binds the view fields, reads "key" and "tag" from the
 * arguments, attaches the adapter and starts the request. The reply comes back to handler, whose
 * what code decides between filling the list through gameList and the adapter or hiding the list
 * and showing errorLayout. In each handled case the list view and errorLayout are switched
 * together, so one of them is visible.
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

/**
 * Description: 开服界面
 */
public class H5GameDetKaifuFragment extends Fragment {
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.game_listview)
    ListView gameListview;
    private String key;
    private String tag;
    private GameDetQufuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * 获取布局文件
         */
        View view = inflater.inflate(R.layout.fragment_gamedet_kaifu, null);
         /**
         * 绑定view
         */
        ButterKnife.bind(this, view);
        // getArguments() returns null when the fragment was created without arguments, and this
        // line then throws; an absent "tag" leaves tag null.
        key = getArguments().getString("key");
        tag = getArguments().getString("tag");
        adapter=new GameDetQufuAdapter(getActivity());
        gameListview.setAdapter(adapter);
        // The request is only started here; the list gets its items later, when handler receives
        // the reply.
        loadKaifu();
        return view;
    }

    /**
     * One list instance is kept for the fragment's life and handed to the adapter after each
     * successful reply.
     */
    ArrayList<StartFuBean> gameList = new ArrayList<>();

    //获取开服信息
    private void loadKaifu() {
        Map<String, String> map = new HashMap<>();
        // tag is sent as the gnamejc parameter, so it selects which game's entries the reply
        // holds.
        map.put("gnamejc", tag);
        HttpCom.POST(handler, "http://h.gameportal.example/games/querykaifu.php", map, false);
    }

    /**
     * handler接收到数据的时候调用的方法
     */
    Handler handler = new Handler() {

        // The Handler was built without a Looper argument, so this runs on the thread that created
        // the fragment and touches the views from there.
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the response body in msg.obj, what 2 marks a failed request, and any
            // other code changes nothing.
            switch (msg.what){
                case 1:
                    // 对json数据解析的类
                    ArrayList<StartFuBean> startFuBeen = HttpUtils.DNSH5Kaifu(msg.obj.toString());
                    // A null parse result is shown as the no-entries message rather than as an
                    // empty list.
                    if (startFuBeen != null) {
                        gameListview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // gameList is emptied and refilled with the new items, and the whole list is
                        // then handed to the adapter.
                        gameList.clear();
                        gameList.addAll(startFuBeen);
                        adapter.setStartFuList(gameList);
                    } else {
                        gameListview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无开服信息");
                    }
                    break;
                // On a failed request the list is hidden and the network error text is shown
                // instead.
                case 2:
                    gameListview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }

        }
    };
}
