/*
 * Shows the logged-in user's vouchers from the coupon_use_states endpoint in a vertical list.
 * onCreate sends a GET that carries the user's token and this fragment's handler. onCreateView
 * inflates the layout and keeps its RecyclerView. On message 1 the handler parses the JSON reply,
 * builds the list and puts a new adapter on that RecyclerView, so recyclerView has to be set
 * before the reply is handled.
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

import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.Enum.WhetherTicketUsedTypeEnum;
import com.brilanex.bean.VipSysBean.MyVipVoucherBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.MyVoucherAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.brilanex.yutang.model.VoucherListBuilder;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpiredVoucherFragment extends BaseFragment {
    private MyVoucherAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Only what == 1 is acted on, and msg.obj holds the reply text; any other code gets only the
     * base handling.
     */
    Handler handler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://成功获取数据
                    Logger.i("ExpiredVoucherFragment", "handleMessage: " + msg.obj.toString());
                    Gson gson = new Gson();
                    MyVipVoucherBean myVipVoucherBean = gson.fromJson(msg.obj.toString(), MyVipVoucherBean.class);
                    // Rows are shown only when the reply's status is 1; any other status leaves
                    // the list as it was.
                    if (myVipVoucherBean.getStatus() == 1) {
                        List<Object> currentUsed = new ArrayList<>();
                        // Passes 3 to the builder, where UsedVoucherFragment passes 2; the rest of
                        // the reply handling is the same in both fragments.
                        currentUsed = VoucherListBuilder.buildVoucherList(myVipVoucherBean, 3);
                        Logger.i("ExpiredVoucherFragment", "currentUsed: " + currentUsed);
                        // A new adapter is built on each successful reply, so the list shows only
                        // the latest result.
                        adapter = new MyVoucherAdapter(R.layout.item_simple_vip_ticket_grey, currentUsed, WhetherTicketUsedTypeEnum.USED);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ExpiredVoucherFragment.this.getContext(), RecyclerView.VERTICAL, false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setAdapter(adapter);
                    }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> map;
        map = new HashMap<>();
        // getLoginUser() is dereferenced without a check, so a user must be logged in when the
        // fragment is created.
        map.put("token", AppUtils2.getLoginUser().token);
        HttpUtils2.get("https://api.example/app.php/Djj/coupon_use_states", map, handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not applied against
        // container.
        View v = inflater.inflate(R.layout.fragment_expired_voucher,
                null);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        return v;
    }
}
