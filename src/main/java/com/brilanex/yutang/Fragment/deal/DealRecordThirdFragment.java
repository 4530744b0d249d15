/*
 * Displays the logged-in user's deal records in a pull-to-refresh list, opening the sell item
 * screen for a tapped row. onCreate records the account name; onCreateView sets up the views and
 * triggers loadDeals, and each pull-to-refresh triggers it again. loadDeals clears the entries and
 * starts a GET request with the handler. For a message whose what is 1, the handler decodes the
 * JSON, adds the entries, builds a new adapter and finishes the refresh.
 */
package com.brilanex.yutang.Fragment.deal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.bean.DealBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.SellItemActivity;
import com.brilanex.yutang.adapter.DealAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealRecordThirdFragment extends BaseFragment {
    ListView listView;
    private DealAdapter adapter;
    private String username;
    private SmartRefreshLayout refreshLayout;
    /**
     * Used by loadDeals, the handler and the item listener; the index of a tapped row must match
     * its index here.
     */
    private List<DealBean.DataBean> deals = new ArrayList<>();
    private DealBean dealBean = new DealBean();
    // Parses the deal list response and shows it in the list
    Handler handler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is processed; other messages leave the list and the refresh indicator
            // unchanged.
            switch (msg.what) {
                case 1:
                    try {
                        Gson gson = new Gson();
                        // Invalid JSON, a null msg.obj or null data throws into the catch, which
                        // just logs, so the cleared list stays empty.
                        dealBean = gson.fromJson(msg.obj.toString(), DealBean.class);
                        // Entries are kept only when status is 1; any other status yields an
                        // adapter over an empty list.
                        if (dealBean.getStatus() == 1) {
                            for (DealBean.DataBean d : dealBean.getData()) {
                                deals.add(d);
                            }
                        }
                        adapter = new DealAdapter(getActivity(), deals);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(itemClickListener);
                    } catch (Exception e) {
                        Logger.d("DealRecordThirdFragment", "handleMessage: " + e.toString());
                    }
                    // Reached after success and after a caught failure, so the refresh animation
                    // ends in both cases.
                    refreshLayout.finishRefresh();
                    break;
            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // deals.get(i) supplies the id and game name passed to SellItemActivity as the extras
            // dealId and gameName.
            Intent intent = new Intent(getActivity(), SellItemActivity.class);
            intent.putExtra("dealId", deals.get(i).getId());
            intent.putExtra("gameName", deals.get(i).getGame_name());
            startActivity(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a logged-in user, the login screen is launched and username stays null for the
        // later request.
        UserInfo userInfo = AppUtils2.getLoginUser();
        if (userInfo != null) {
            username = userInfo.account;
        } else {
            startActivity(new Intent(getActivity(), LoginAccountActivity.class));
            AppUtils2.applyTransition(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root leaves container unused for the root's layout params.
        View v = inflater.inflate(R.layout.deal_record_card, null);
        listView = (ListView) v.findViewById(R.id.listview);
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDeals();
            }
        });
        loadDeals();
        return v;
    }

    private void loadDeals() {
        // Existing rows are removed and any adapter notified before the request, so stale data is
        // not shown while waiting.
        deals.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Map<String, String> map = new HashMap<>();
        // Sends tag 2 with a username key; the first record screen sends tag 2 with buyer_username
        // instead.
        map.put("tag", "2");
        map.put("username", username);
        HttpUtils2.get("http://deals.example/app.php/transaction/sell", map, handler);
    }
}
