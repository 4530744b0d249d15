/*
 * Lists the logged-in user's H5 games that have extra accounts in a two-column grid and lets the
 * user search them by game name. loadData sends the request, and the handler replaces dataList,
 * keeps a copy in allData and rebuilds gameNames from the formatted game names. The SearchView
 * listeners call filterGames, which fills the suggestion popup from gameNames and, on an exact
 * name, narrows dataList to one entry taken from allData. Tapping a grid item opens
 * XiaohaoInfoActivity with that game's tag, name and accounts. dataList, allData and adapter are
 * only assigned by a successful load, so searching and tapping expect that load to have happened.
 */
package com.brilanex.yutang.activity.four;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DialogUtils;
import com.brilanex.Tools.GameListPopup;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.OnItemSelectListener;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.H5XiaohaoManageBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.H5XiaohaoManageAdapter;
import com.brilanex.yutang.adapter.SelectableTextAdapter;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class H5XiaohaoManageActivity extends BaseCommonActivity {

    private LinearLayoutManager layoutManager;
    private SearchView searchView;
    private RecyclerView recyclerView;
    /**
     * The list the grid adapter shows; searching clears and refills it in place, so it can hold
     * fewer entries than allData.
     */
    private List<H5XiaohaoManageBean.DataBean> dataList;
    /**
     * Copy of the last loaded list that filtering never changes, so an exact-match search can
     * still find entries already cut from dataList.
     */
    private List<H5XiaohaoManageBean.DataBean> allData;
    /**
     * Formatted game names from the last load; being a set, two entries whose names format the
     * same give only one suggestion.
     */
    private Set<String> gameNames = new HashSet<>();
    /**
     * Backing list of suggestAdapter, cleared and refilled by filterGames; a picked popup position
     * indexes straight into it.
     */
    private List<String> suggestions = new ArrayList<>();
    private SelectableTextAdapter suggestAdapter;
    private H5XiaohaoManageAdapter adapter;
    private GameListPopup popup;
    private Context context;
    private Map<String , String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Built before initViews so the RecyclerView has a layout manager before any data arrives;
        // the handler installs a fresh one later.
        layoutManager = new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false);
        setContentLayout(R.layout.activity_xiaohao_manage);
        setTitleText("小号管理");
        setMoreVisible(false);
        initViews();
        loadData();
    }


    void loadData(){
        // The loading dialog opened here is closed by the handler once the reply has been handled.
        DialogUtils.showLoading(context,"加载中");

        params = new HashMap<>();
        // Expects a logged-in user, since getLoginUser() is dereferenced directly.
        params.put("account" , AppUtils2.getLoginUser().account);
        Logger.info("H5XiaohaoManageActivity" , "getHttp: " + params);
        HttpUtils2.get("http://app.example/app.php/game/getExtendAccountGgameH5" , params , handler);
    }

    /**
     * Receives the reply to loadData; what 1 carries the response body in msg.obj.
     */
    Handler handler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    try {
                        Gson gson = new Gson();
                        H5XiaohaoManageBean manageBean = gson.fromJson(msg.obj.toString() , H5XiaohaoManageBean.class);
                        // Only a status of 1 with a non-null data list replaces the shown content;
                        // otherwise the grid keeps whatever it already had.
                        if (manageBean.getStatus() == 1 && manageBean.getData() != null){
                            dataList = manageBean.getData();
                            // Copied rather than shared, so clearing dataList during a search
                            // leaves allData whole.
                            allData = new ArrayList<>(dataList);
                            adapter = new H5XiaohaoManageAdapter(R.layout.item_xiaohao_manage , dataList);
                            layoutManager = new GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            // Rebuilt from scratch on each load, so names from an earlier reply do
                            // not linger as suggestions.
                            gameNames = new HashSet<>();
                            for (H5XiaohaoManageBean.DataBean dataBean : dataList){
                                gameNames.add(AppUtils2.formatGameName(dataBean.getGame_name()));
                            }
                            adapter.setOnItemClickListener(itemClickListener);
                        }

                    }catch (Exception e){
                        Logger.debug("H5XiaohaoManageActivity", "handleMessage: " + e.getMessage());
                    }
                    // Runs whether or not status was 1, and also when parsing throws.
                    DialogUtils.dismissLoading(context);
                    break;
            }
        }
    };

    void initViews(){
        searchView = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        popup = new GameListPopup(context);
        suggestAdapter = new SelectableTextAdapter(context, suggestions);
        popup.setAdapter(suggestAdapter);
        popup.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Passing true submits the chosen name, so onQueryTextSubmit runs with an exact
                // name and filterGames narrows the grid to that game.
                searchView.setQuery(suggestions.get(position), true);
            }
        });

        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);

        if (searchView != null) {
            // Reads the private mSearchPlate field of android.widget.SearchView by reflection and
            // makes it transparent; if the field is missing or inaccessible the exception is only
            // printed and the default background stays.
            try {
                Class<?> argClass = searchView.getClass();
                //mSearchPlate是SearchView父布局的名字
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                ownField.setAccessible(true);
                View mView = (View) ownField.get(searchView);
                mView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty submit reloads the full list; filterGames still runs after it with the
                // empty string, which every name contains.
                if (s == null || s.isEmpty()) {
                    loadData();
                    searchView.clearFocus();
                }
                if (s != null) {
                    filterGames(s);
                    // Example: with gameNames {"abc", "abd"}, submitting "x" leaves suggestions
                    // empty, so the grid is emptied and a toast shown; submitting "ab" keeps both
                    // suggestions and leaves the grid as it was.
                    if (suggestions == null || suggestions.isEmpty()) {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        ToastUtils.showToast("未搜索到相关游戏");
                    }
                }
                // Returning false leaves SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (s != null) {
                    // Runs on every keystroke, so the popup opens while the user types.
                    filterGames(s);
                }
                // With an empty query, filterGames above has just filled suggestions with every
                // name and shown the popup; clearing and dismissing here is what leaves it closed
                // before the full list reloads.
                if (s == null || s.isEmpty()) {
                    searchView.clearFocus();

                    suggestions.clear();
                    popup.dismiss();
                    loadData();
                }
                return false;
            }
        });
    }

    /**
     * Replaces suggestions with every name containing s and always opens the popup. On an exact
     * match, dataList is cut down to that one entry and a fresh adapter is set. If several entries
     * share the formatted name, the last one wins.
     */
    void filterGames(String s) {
        suggestions.clear();
        suggestAdapter.notifyDataSetInvalidated();
        for (String s1 : gameNames) {
            // contains is a case-sensitive substring test, so "ab" suggests both "abc" and "abd".
            if (s1.contains(s)) {
                suggestions.add(s1);
                suggestAdapter.notifyDataSetInvalidated();
            }
            // Example: s = "abc" with entries formatted "abc" and "abd" gives suggestions ["abc"],
            // and dataList becomes the single "abc" entry taken from allData.
            if (s.equals(s1)) {
                H5XiaohaoManageBean.DataBean result = null;
                for (H5XiaohaoManageBean.DataBean dataBean : allData) {
                    if (s1.equals(AppUtils2.formatGameName(dataBean.getGame_name()))) {
                        result = dataBean;
                    }
                }
                dataList.clear();
                if (result != null) dataList.add(result);

                // A new adapter is set instead of notifying the old one, so the click listener has
                // to be attached again.
                adapter = new H5XiaohaoManageAdapter(R.layout.item_xiaohao_manage, dataList);
                adapter.setOnItemClickListener(itemClickListener);
                recyclerView.setAdapter(adapter);

            }
        }

        // Shown on every call, even when no name matched.
        showPopup();
    }


    private void showPopup() {
        // Matches the popup width to the search box and anchors the popup below it.
        popup.setWidth(searchView.getWidth());
        //设置弹出窗口的高
        popup.setHeight(600);
        popup.showAsDropDown(searchView);
    }



    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes dataList, which after a search may be shorter than allData but is
            // the list the current adapter shows.
            List<H5XiaohaoManageBean.DataBean.SmallAccountBean> accountBeanList = dataList.get(position).getSmall_account();
            Map<Integer , String> map = new HashMap<>();
            int i = 0;
            for (H5XiaohaoManageBean.DataBean.SmallAccountBean accountBean : accountBeanList){
                // Example: two small accounts give {0: "a1,t1", 1: "a2,t2"}, each value being the
                // account and its add time joined by a comma.
                map.put(i , accountBean.getAccount() + "," + accountBean.getAddtime() );
                i++;
            }

            Intent intent = new Intent(context , XiaohaoInfoActivity.class);
            intent.putExtra("plat" , "h5");
            intent.putExtra("tag" , dataList.get(position).getTag());
            intent.putExtra("gameName" , dataList.get(position).getGame_name());
            // The cast selects the Serializable overload of putExtra; the HashMap built above is
            // serializable.
            intent.putExtra("accounts" , (Serializable) map);
            startActivity(intent);
        }
    };

}
