/*
 * Shows a paged list of Kaifu entries with pull-down refresh and pull-up load-more, posting
 * through HttpCom.POST1 with version "3". refreshData resets to page 1, and its handler replaces
 * the contents of kaifuList. loadMore advances the page, and its handler appends to kaifuList,
 * undoing the increment on a network error. The adapter and the item click listener both rely on
 * that one list, whose indexes match row positions. The first fetch is deferred until
 * setUserVisibleHint reports the fragment as visible.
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
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.H5KaifuListAdapter;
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

public class H5KaifuFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.springview)
    SpringView springview;

    private View rootView;

    private H5KaifuListAdapter listAdapter;

    /**
     * Shared by both handlers and the click listener; the adapter always receives this same
     * reference, never a copy made here.
     */
    private List<Kaifu> kaifuList = new ArrayList<Kaifu>();

    /**
     * Page sent as "p"; 1 after refreshData, incremented by loadMore and decremented again when
     * its request fails with a network error.
     */
    private int page = 1;

    /**
     * Set false only inside the timer task, so it stays true for the 100 ms before the first
     * refresh runs.
     */
    private boolean firstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_kaifu, null);
        // Fills listview and springview; must precede the adapter and listener setup below.
        ButterKnife.bind(this, rootView);
        listAdapter = new H5KaifuListAdapter(getActivity());
        listview.setAdapter(listAdapter);
        listview.setOnItemClickListener(itemClickListener);

        //刷新控件
        springview.setHeader(new RefreshHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));
        // Pull-down calls refreshData and pull-up calls loadMore; each handler ends the indicator
        // with finishRefreshAndLoad.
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
            // Position i is used as an index into kaifuList, valid because the adapter displays
            // that same list.
            Intent intent = new Intent(getActivity(), H5GameDescribeActivity.class);
            intent.putExtra("id", "" + kaifuList.get(i).game_id);
            // Both game_id and tag are sent as String extras by concatenating with an empty
            // string.
            intent.putExtra("tag", "" + kaifuList.get(i).tag);
            startActivity(intent);
            AppUtils2.applyTransition(getActivity());
        }
    };

    /**
     * Private here, so only the SpringView listener and the visibility timer start a refresh.
     */
    private void refreshData() {
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("p", page + "");
        params.put("version", "3");
        params.put("status", "1");
        // The reply arrives on refreshHandler with what 1 for a body or 2 for a network error.
        HttpCom.POST1(refreshHandler, "http://api.example/app.php/Server/get_lists_today", params, false);
    }

    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs before the switch so the refresh indicator stops whatever the result.
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<Kaifu> kaifulist = HttpUtils.DNSClientKaifu(msg.obj.toString());
                    // A null parse leaves the displayed rows as they were and only shows a toast.
                    if (kaifulist != null) {
                        // Clearing and refilling in place keeps the list object that the adapter
                        // and click listener hold.
                        kaifuList.clear();
                        kaifuList.addAll(kaifulist);
                        listAdapter.setKaifus(kaifuList);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast("今日没有新开服游戏");
                    }
                    break;
                case 2:
                    Logger.d("H5KaifuFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    private void loadMore() {
        // Pre-increment, so after a refresh the first load-more asks for page 2.
        page++;
        HashMap<String, String> params = new HashMap<>();
        params.put("p", page + "");
        params.put("version", "3");
        params.put("status", "1");
        HttpCom.POST1(loadMoreHandler, "http://api.example/app.php/Server/get_lists_today", params, false);
    }

    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<Kaifu> kaifulist = HttpUtils.DNSClientKaifu(msg.obj.toString());
                    if (kaifulist != null) {
                        // Appends without clearing: 10 rows from page 1 and 10 from page 2 give 20
                        // rows.
                        kaifuList.addAll(kaifulist);
                        listAdapter.setKaifus(kaifuList);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // On a null parse at load-more time this shows a different toast from the
                        // refresh case, and page stays advanced.
                        ToastUtils.showToast("已经拉到底了");
                    }
                    break;
                case 2:
                    // Undoes the increment so the next pull-up requests the same page again.
                    page--;
                    Logger.d("H5KaifuFragment", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are checked together, so every other call, including a visible call
        // after the first load, takes the else branch and only logs.
        if (isVisibleToUser && firstLoad) {
            Logger.d("H5KaifuFragment", "此fragment显示");
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    firstLoad = false;
                    refreshData();
                }
            };
            Timer timer = new Timer();
            // The Timer's own thread runs the task after 100 ms, so refreshData starts off the
            // main thread.
            timer.schedule(task, 100);
        } else {
            Logger.d("H5KaifuFragment", "此fragment不不不显示");
        }
    }
}
