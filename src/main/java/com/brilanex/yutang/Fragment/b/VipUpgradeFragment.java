/*
 * Lists, for each VIP level, one total string for the upgrade voucher group the server returns.
 * onCreate sends a GET for the level data. The handler splits each level's ticket strings into
 * groups with VipTicketUtils.splitTicketGroups, reduces them to one string with calcTicketTotal
 * under TicketTypeEnum.LEVEL, appends it to ticketList and sets a new VipTicketAdapter on the
 * RecyclerView. onCreateView binds that RecyclerView and reattaches an adapter that was built
 * before the view existed.
 */
package com.brilanex.yutang.Fragment.b;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilanex.Tools.VipTicketUtils;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.bean.VipSysBean.VipLevelTicketsBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.VipTicketAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipUpgradeFragment extends BaseFragment {

    private RecyclerView recyclerView;

    VipTicketAdapter adapter;
    /**
     * Allocated in the constructor and only ever appended to, so repeated replies add up their
     * entries.
     */
    List<String> ticketList;

    public VipUpgradeFragment() {
        ticketList = new ArrayList<>();
    }

    /**
     * Only what == 1 is handled; a parse failure or any other exception inside is logged, and the
     * current adapter stays in place.
     */
    Handler handler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        Gson gson = new Gson();
                        VipLevelTicketsBean vipLevelTicketsBean = gson.fromJson(msg.obj.toString(), VipLevelTicketsBean.class);
                        if (vipLevelTicketsBean != null) {
                            List<List<String>> ticketGroupList = new ArrayList<>();
                            List<VipLevelTicketsBean.DataBean> data = vipLevelTicketsBean.getData();
                            if (data != null) {
                                for (int i = 0; i < data.size(); i++) {
                                    List<String> tickets = new ArrayList<>();
                                    tickets = data.get(i).getTickets();
                                    List res = new ArrayList<>();
                                    res = VipTicketUtils.splitTicketGroups(tickets);
                                    // Adds one string per level, in the order the server lists
                                    // them.
                                    String ticketTotal = VipTicketUtils.calcTicketTotal(res, TicketTypeEnum.LEVEL);
                                    ticketList.add(ticketTotal);
                                }
                            }
                            // Built even when data is null, in which case the list has no rows
                            // from this reply.
                            adapter = new VipTicketAdapter(VipUpgradeFragment.this.getActivity(), ticketList, TicketTypeEnum.LEVEL);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VipUpgradeFragment.this.getActivity(), RecyclerView.VERTICAL, false);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                        Logger.e("VipUpgradeFragment", "Exception: " + e.getMessage());
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //向服务器请求VIP升级特权 拿到所有类型Vip等级所获得的券组
        requestVipLevelData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_vip_privileges_upgrade,
                null);
        initViews(v);
        return v;
    }


    private void initViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        // The reply may be handled before the view exists, or the view may be rebuilt; in both
        // cases the adapter already built is attached to the new RecyclerView.
        if (adapter != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * 向服务器请求VIP升级特权 拿到所有类型Vip等级所获得的券组
     */
    private void requestVipLevelData() {
        Map<String, String> mapGames = new HashMap<>();
        // The parameter map is empty, so the request carries no user data.
        HttpUtils2.get("http://api.example/app.php/game/get_vip_level_data", mapGames, handler);
    }
}
