/*
 * Shows a paged list of Kaifu entries from a server endpoint, with pull-down refresh and pull-up
 * load-more driven by the SpringView. refreshData resets paging to page 1, and its handler
 * replaces the contents of kaifuList. loadMore advances the page, and its handler appends to
 * kaifuList; on a network error it steps the page back. Both handlers give the same kaifuList to
 * the adapter, and the item click listener reads that list by position. The first fetch waits
 * until setUserVisibleHint reports the fragment as visible.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.Kaifu;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.adapter.KaifuAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ClientGameKaifuFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.springview)
    SpringView springview;

    private View rootView;

    private KaifuAdapter listAdapter;

    /**
     * The one backing list shared by both handlers and the click listener; the adapter is handed
     * this same reference on every update, so row positions match list indexes.
     */
    private List<Kaifu> kaifuList = new ArrayList<Kaifu>();

    /**
     * Cleared only inside the timer task, so it is still true during the 100 ms delay before the
     * first fetch starts.
     */
    private boolean firstLoad = true;

    /**
     * Server page number: set to 1 by refreshData, incremented before each load-more request, and
     * decremented again when that request reports a network error.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_kaifu, null);
        // Fills listview and springview; this must run before the adapter and listeners below
        // touch those fields.
        ButterKnife.bind(this, rootView);
        listAdapter = new KaifuAdapter(getActivity());
        listview.setAdapter(listAdapter);
        listview.setOnItemClickListener(itemClickListener);

        //刷新控件
        springview.setHeader(new RefreshHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));
        // Pull-down calls refreshData and pull-up calls loadMore; each response handler calls
        // finishRefreshAndLoad so the indicator stops.
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        return rootView;
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Position i indexes kaifuList directly, which matches the rows because the adapter
            // was given that same list.
            Intent intent = new Intent(getActivity(), GameDescribeActivity.class);
            // Concatenating with an empty string turns game_id into a String extra under key "id".
            intent.putExtra("id", "" + kaifuList.get(i).game_id);
            startActivity(intent);
            AppUtils2.applyTransition(getActivity());
        }
    };

    /**
     * Public, unlike loadMore; resets to page 1 and posts version "1" and status "1", with the
     * reply delivered to refreshHandler.
     */
    public void refreshData() {
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("p", page + "");
        params.put("version", "1");
        params.put("status", "1");
        HttpCom.POST(refreshHandler, "http://api.example/app.php/Server/get_lists_today", params, false);
    }

    /**
     * msg.what 1 carries the response body in msg.obj and 2 marks a network error;
     * finishRefreshAndLoad runs first so the indicator stops on either outcome.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<Kaifu> game_list = HttpUtils.DNSClientKaifu(msg.obj.toString());
                    // A null parse result leaves the current rows untouched and only shows a
                    // toast.
                    if (game_list != null) {
                        // Clearing and refilling keeps the same list object, so the adapter and
                        // click listener still see it.
                        kaifuList.clear();
                        kaifuList.addAll(game_list);
                        listAdapter.setKaifus(kaifuList);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast("今日没有新开服游戏");
                    }
                    break;
                case 2:
                    Logger.d("ClientGameKaifuFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    /**
     * Increments before the request, for example from 1 to 2, so the server is asked for the next
     * page.
     */
    private void loadMore() {
        page++;
        HashMap<String, String> params = new HashMap<>();
        params.put("p", page + "");
        params.put("version", "1");
        params.put("status", "1");
        HttpCom.POST(loadMoreHandler, "http://api.example/app.php/Server/get_lists_today", params, false);
    }

    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<Kaifu> game_list = HttpUtils.DNSClientKaifu(msg.obj.toString());
                    if (game_list != null) {
                        // Appends without clearing, so pages pile up: 10 rows from page 1 plus 10
                        // from page 2 give 20 rows.
                        kaifuList.addAll(game_list);
                        listAdapter.setKaifus(kaifuList);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast("今日没有新开服游戏");
                    }
                    break;
                case 2:
                    // Rolls the page back so the next pull-up asks for the same page again.
                    page--;
                    Logger.d("ClientGameKaifuFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fetch is scheduled only when the fragment is visible and firstLoad is still true;
        // hiding it does nothing.
        if (isVisibleToUser) {
            if (firstLoad) {
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        firstLoad = false;
                        refreshData();
                    }
                };
                // The Timer runs the task on its own background thread after 100 ms, so
                // refreshData starts from that thread and not the main thread.
                Timer timer = new Timer();
                timer.schedule(task, 100);
            }
        }
    }
}
