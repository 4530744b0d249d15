/*
 * Lists, for each VIP level, one total string for the birthday voucher group the server returns,
 * and offers a way to start real-name verification. onCreate requests the birthday level data with
 * no parameters. The handler splits each level's ticket strings into groups with
 * VipTicketUtils.splitTicketGroups, reduces them to one display string with calcTicketTotal,
 * appends that string to ticketList and sets a VipTicketAdapter on the RecyclerView. onCreateView
 * binds the views, reattaches an adapter that already exists and sets up the real-name button from
 * the user's age_status.
 */
package com.brilanex.yutang.Fragment.b;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanex.Tools.VipTicketUtils;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.HandlerHelper;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.bean.VipSysBean.VipBirthdayTicketsBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.RenZhengActivity;
import com.brilanex.yutang.adapter.VipTicketAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipBirthdayFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private VipTicketAdapter adapter;
    /**
     * Allocated in the constructor so the handler can append to it. Entries are added on each
     * reply and never cleared, so a second reply adds to the first.
     */
    private List<String> ticketList;

    private TextView tvRealName;
    private TextView tvNotice;

    public VipBirthdayFragment() {
        ticketList = new ArrayList<>();
    }

    /**
     * Handles only what == 1. All parsing and view work sits in a try block, so any exception,
     * such as a null msg.obj or a RecyclerView not yet bound, is only logged and no new adapter is
     * set.
     */
    Handler handler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        Gson gson = new Gson();
                        VipBirthdayTicketsBean vipBirthdayTicketsBean = gson.fromJson(msg.obj.toString(), VipBirthdayTicketsBean.class);
                        if (vipBirthdayTicketsBean != null) {
                            List<List<String>> ticketGroupList = new ArrayList<>();
                            List<VipBirthdayTicketsBean.DataBean> data = vipBirthdayTicketsBean.getData();
                            if (data != null) {
                                for (int i = 0; i < data.size(); i++) {
                                    List<String> tickets = new ArrayList<>();
                                    tickets = data.get(i).getTickets();
                                    List res = new ArrayList<>();
                                    // Each level's raw ticket strings become groups, and
                                    // calcTicketTotal then reduces those groups to one string
                                    // under the BIRTHDAY type. One string is added per level, in
                                    // the order the server lists them.
                                    res = VipTicketUtils.splitTicketGroups(tickets);
                                    String ticketTotal = VipTicketUtils.calcTicketTotal(res, TicketTypeEnum.BIRTHDAY);
                                    ticketList.add(ticketTotal);
                                }
                            }
                            // Built even when data is null, in which case the list has no rows
                            // from this reply.
                            adapter = new VipTicketAdapter(VipBirthdayFragment.this.getActivity(), ticketList, TicketTypeEnum.BIRTHDAY);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VipBirthdayFragment.this.getActivity(), RecyclerView.VERTICAL, false);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                        Logger.e("VipBirthdayFragment", "Exception: " + e.getMessage());
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //向服务器请求VIP生日特权 拿到所有类型Vip等级所获得的券组
        requestBirthdayData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_vip_privileges_birthday,
                null);
        initViews(v);

        // Must run after initViews, because it reads tvRealName, which is bound there.
        setupRealNameButton();
        //禁止recyclerView滑动
        recyclerView.setNestedScrollingEnabled(false);
        return v;
    }

    private void setupRealNameButton() {
        // An age_status of 0 or 1 keeps the button visible and makes it open a confirmation dialog
        // whose positive button starts RenZhengActivity; any other value hides the button.
        switch (AppUtils2.getLoginUser().age_status) {
            case 0:
            case 1:
                tvRealName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.showToast("实名认证");
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage("前往实名认证");
                        builder.setTitle("实名认证");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startActivity(new Intent(getActivity(), RenZhengActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                break;
            default:
                tvRealName.setVisibility(View.GONE);
                break;
        }
    }

    private void initViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        // If the reply was handled before this view was built, or the view is being rebuilt, the
        // existing adapter is attached to the new RecyclerView so the list is not lost.
        if (adapter != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
        tvNotice = (TextView) v.findViewById(R.id.one);
        String renew = "仅<b><b>VIP5及以上</b></b>会员专享";
        // Html.fromHtml renders the b tags as bold text.
        tvNotice.setText(Html.fromHtml(renew));

        tvRealName = (TextView) v.findViewById(R.id.shiming);
    }


    /**
     * 向服务器请求VIP生日特权 拿到所有类型Vip等级所获得的券组
     */
    private void requestBirthdayData() {
        // Sends an empty parameter map; the handler reads a successful reply under what == 1.
        Map<String, String> mapGames = new HashMap<>();
        HttpUtils2.get("http://api.example/app.php/game/get_birthday_level_data", mapGames, handler);
    }

}
