/*
 * Shows a pageable game list requested for the logged-in account, with pull-to-refresh and
 * load-more on a SpringView. refresh resets page to 1 and posts to refreshHandler, which replaces
 * the rows; loadMore advances page and posts to loadMoreHandler, which appends. Both requests send
 * the account when a user is logged in. The handlers share dataList and page and rebuild the
 * adapter each time. A refresh is requested when the view is created, on every resume and whenever
 * setUserVisibleHint reports the fragment visible.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.NosingleGameAdapter;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;
import com.mchsdk.paysdk.utils.Logger;

import http.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottomTwoFragment extends Fragment {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_no_data)
    LinearLayout tv_no_data;

    /**
     * Set when the view is created, and cleared together with uiVisible after a
     * visibility-triggered refresh.
     */
    private boolean viewCreated;
    /**
     * True while setUserVisibleHint reports the fragment visible, until the refresh it triggers
     * clears it.
     */
    private boolean uiVisible;

    List<HashMap<String, String>> dataList = new ArrayList<>();
    View rootView;
    SpringView springView;

    /**
     * Last page requested: 1 after a refresh, plus one per load-more, minus one when a load-more
     * reply has what 2.
     */
    int page;

    /**
     * Runs on the Looper of the thread creating the fragment; each message first stops the
     * SpringView animation, whatever its code.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            springView.finishRefreshAndLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // Cleared before parsing, so a reply that fails to parse leaves no old
                        // rows behind.
                        dataList.clear();
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int result = jsonObject.getInt("status");
                        if (result == 1) {
                            // The views switch to the list as soon as status is 1, before the rows
                            // are parsed, so a later parse error still shows the list.
                            springView.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject temp = jsonArray.getJSONObject(i);
                                Map<String, String> map = new HashMap<>();
                                // optString yields an empty string for missing keys, so each row
                                // carries all seven keys, including number and invitation_code.
                                map.put("reach_number", temp.optString("reach_number"));
                                map.put("nosingle_money", temp.optString("nosingle_money"));
                                map.put("number", temp.optString("number"));
                                map.put("game_name", temp.optString("game_name"));
                                map.put("path", temp.optString("path"));
                                map.put("invitation_code", temp.optString("invitation_code"));
                                map.put("id", temp.optString("id"));
                                dataList.add((HashMap<String, String>) map);
                            }
                            NosingleGameAdapter nosingleListAdapter = new NosingleGameAdapter(getActivity(), dataList, 1);
                            listView.setAdapter(nosingleListAdapter);
                            nosingleListAdapter.notifyDataSetChanged();
                        } else {
                            // Any other status hides the list behind the empty-data view.
                            springView.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            springView.finishRefreshAndLoad();
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int result = jsonObject.getInt("status");
                        // A status other than 1 adds nothing and shows no message, unlike
                        // BottomOneFragment, which shows a toast.
                        if (result == 1) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            // No clear here: parsed rows are appended after the current ones.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject temp = jsonArray.getJSONObject(i);
                                Map<String, String> map = new HashMap<>();
                                map.put("reach_number", temp.optString("reach_number"));
                                map.put("nosingle_money", temp.optString("nosingle_money"));  //nosingle_money
                                map.put("game_name", temp.optString("game_name"));
                                map.put("number", temp.optString("number"));
                                map.put("invitation_code", temp.optString("invitation_code"));
                                map.put("path", temp.optString("path"));
                                map.put("id", temp.optString("id"));
                                dataList.add((HashMap<String, String>) map);
                            }
                            NosingleGameAdapter nosingleListAdapter = new NosingleGameAdapter(getActivity(), dataList, 1);
                            listView.setAdapter(nosingleListAdapter);
                            nosingleListAdapter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Steps page back so the next load-more fetches the same page again; for
                    // example, page 2 after a load-more returns to 1, and the retry sends p=2
                    // again.
                    page--;
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The previous view, if any, is detached from its old parent before a new one is inflated
        // and stored.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        rootView = inflater.inflate(R.layout.fragment_two, container, false);

        // Binds listView and tv_no_data for the handlers; springview is looked up by hand.
        ButterKnife.bind(this, rootView);
        springView = (SpringView) rootView.findViewById(R.id.springview);
        springView.setHeader(new RefreshHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        viewCreated = true;
        refresh();

        return rootView;
    }

    private void loadMore(){
        Map<String, String> params = new HashMap<>();
        // Incremented before sending, so the request names the new page; after a refresh page is
        // 1, and the first load-more sends p=2.
        page++;
        params.put("p", page +"");
        UserInfo userInfo = AppUtils2.getLoginUser();
        // Without a logged-in user, the account parameter is omitted and only the page is sent.
        if (userInfo != null){
            params.put("account", userInfo.account);
        }
        OkHttp.httpPost(loadMoreHandler, "http://api.example/app.php/Game/get_my_nosingle_game", params);
    }

    private void refresh(){
        Logger.d("BottomTwoFragment", "initPost: init");
        // Resets paging so the reply replaces the list from page 1.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("p", page +"");
        UserInfo userInfo = AppUtils2.getLoginUser();
        if (userInfo != null) {
            params.put("account", userInfo.account);
        }

        OkHttp.httpPost(refreshHandler, "http://api.example/app.php/Game/get_my_nosingle_game", params);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers a refresh and then clears both flags; becoming hidden only
        // clears uiVisible.
        if (isVisibleToUser) {
            uiVisible = true;
            Logger.d("BottomTwoFragment", "isViewCreated: " + viewCreated + "|isUIVisible:" + uiVisible);
            if (uiVisible) {
                refresh();
                viewCreated = false;
                uiVisible = false;
            }

        } else {
            uiVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, dropping rows added by load-more.
        refresh();
    }
}
