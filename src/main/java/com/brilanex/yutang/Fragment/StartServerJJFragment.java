/*
 * Lists servers that are about to open, fetched page by page from the server-list endpoint with
 * status "2". onCreateView binds the views, sets up the SpringView pull-to-refresh and load-more,
 * and then requests page 1. refreshHandler replaces the list and loadMoreHandler appends to it,
 * and both share serverList and pageNumber. The adapter is registered on resume and unregistered
 * on pause.
 */
package com.brilanex.yutang.Fragment;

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

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.StartGameAdapter;
import com.liaoinstan.springview.widget.SpringView;

import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 开服界面即将开服fragment
 */

public class StartServerJJFragment extends Fragment {

    @BindView(R.id.kaifu_list) ListView kaifuList;
    @BindView(R.id.springview) SpringView springview;
    @BindView(R.id.errorLayout) RelativeLayout errorLayout;
    @BindView(R.id.errorText) TextView errorText;

    private StartGameAdapter adapter;
    /**
     * Holds the page that was last requested. Refresh resets it to 1, load-more increments it
     * before posting, and a failed load-more decrements it again.
     */
    private int pageNumber = 1; //页码

    /**
     * Pages accumulate here, and this list is what the adapter is given after both refresh and
     * load-more.
     */
    ArrayList<AppInfo> serverList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_startserver_jijiang, null);
        ButterKnife.bind(this,view);
        initView();
        loadServers();
        return view;
    }

    private void initView() {


        springview.setType(SpringView.Type.FOLLOW);
        // The same listener drives both gestures: a pull from the top reloads page 1, and a pull
        // from the bottom fetches the next page.
        springview.setListener(new StartServerJJFragment.RefreshListener());
        springview.setHeader(new com.liaoinstan.springview.container.DefaultHeader(getActivity()));
        springview.setFooter(new com.liaoinstan.springview.container.DefaultFooter(getActivity()));

        adapter = new StartGameAdapter(getActivity());
        kaifuList.setAdapter(adapter);
    }

    private void loadServers(){
        // Refresh always restarts from page 1, whatever page load-more had reached.
        pageNumber = 1;
        HashMap<String,String> map = new HashMap<>();
        map.put("status","2");
        map.put("p",""+ pageNumber);
        map.put("version","1");
        HttpCom.POST(refreshHandler, "http://api.example/app.php/Server/get_lists",map,false);
    }

    Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Ends the header or footer animation before any branch, so the pull indicator is
            // released on success and failure alike.
            springview.onFinishFreshAndLoad();
            switch (msg.what){
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSJiJiang(msg.obj.toString());
                    // Only null switches to the error view. A non-null empty list clears
                    // serverList and keeps the list visible with nothing in it.
                    if (appInfos != null){
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        serverList.clear();
                        serverList.addAll(appInfos);
                        adapter.setAppInfos(serverList);
                    }else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无即将开服信息");
                    }

                    break;
                // what 2 is treated as a request failure: the list is hidden and the error text is
                // shown.
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    Handler loadMoreHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what){
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSJiJiang(msg.obj.toString());
                    // A null or empty page ends paging. The end-of-list toast appears only if
                    // something is already listed, so an empty first screen stays silent.
                    if (appInfos != null && appInfos.size() > 0){
                        serverList.addAll(appInfos);
                        adapter.setAppInfos(serverList);
                    }else {
                        if (serverList.size() > 0)
                        ToastUtils.showToast("已经到底了");
                    }
                    break;
                case 2:
                    // Rolls the page back after a failed request. For example, if page 3 fails,
                    // pageNumber returns to 2 and the next pull asks for page 3 again.
                    pageNumber--;
                    break;
            }
        }
    };

    class RefreshListener implements SpringView.OnFreshListener {

        @Override
        public void onRefresh() {
            loadServers();
        }

        @Override
        public void onLoadmore() {
            // Incremented before the request, so the POST asks for the page after the last one
            // loaded.
            pageNumber ++;
            HashMap<String,String> map = new HashMap<>();
            map.put("status","2");
            map.put("p",""+ pageNumber);
            map.put("version","1");
            HttpCom.POST(loadMoreHandler, "http://api.example/app.php/Server/get_lists",map,false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // register and refreshHolders are paired with unregister in onPause, and the null check
        // skips both calls if initView has not created the adapter.
        if (adapter != null) {
            adapter.register();
            adapter.refreshHolders();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.unregister();
        }
    }
}
