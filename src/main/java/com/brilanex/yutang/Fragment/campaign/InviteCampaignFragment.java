/*
 * Shows the list of invited users and lets the player claim a reward for each one. loadInviteList
 * binds an adapter over the shared dataList and sends a GET whose reply goes to inviteHandler.
 * That handler either appends the parsed entries or, on a status other than 1, swaps the list for
 * the empty view. Tapping a row's not_yet or not_yet_voucher child shows a loading dialog and
 * sends a point or coupon request with that row's be_user_id. pointHandler or couponHandler then
 * dismisses the dialog and, when the reply status is 1, clears dataList and reloads it from the
 * server.
 */
package com.brilanex.yutang.Fragment.campaign;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DialogUtils;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.SpaceItemDecoration;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.YutangBean;
import com.brilanex.bean.campagin.InviteListBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.CampaginInvitationAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteCampaignFragment extends BaseFragment {

    private View rootView;
    private RecyclerView recyclerView;
    private CampaginInvitationAdapter adapter;
    private TextView emptyView;
    private int position;
    /**
     * Backing list shared by every adapter this fragment creates; inviteHandler only appends to
     * it, so each reload clears it first.
     */
    private List<InviteListBean.DataBean> dataList = new ArrayList<>();

    /**
     * Routes taps on row children by view id, and the row index i picks the entry whose be_user_id
     * is sent. The loading dialog shown here is dismissed by the reply handler of the chosen
     * request.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            com.mchsdk.paysdk.utils.Logger.debug("SecondFragment", "onItemChildClick: ");
            DialogUtils.showLoading(getContext(), "加载中");

            position = i;
            com.mchsdk.paysdk.utils.Logger.debug("SecondFragment", "onItemChildClick: " + position);
            String id = dataList.get(i).getBe_user_id();
            switch (view.getId()) {
                case R.id.not_yet:
                    requestTenPoint(id);
                    break;

                case R.id.not_yet_voucher:
                    requestCoupon(id);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_campagin_2, null);

        initView(rootView);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sets up a vertical list with spacing from the recycler_spcae dimension and starts the first
     * load right away, so the list fills in asynchronously once the reply arrives.
     */
    void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        int spcae = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spcae));

        recyclerView.setLayoutManager(layoutManager);

        // 加载邀请列表
        loadInviteList();

        emptyView = (TextView) view.findViewById(R.id.none);

    }

    /**
     * 加载邀请列表
     */
    void loadInviteList() {
        // A fresh adapter and click listener are bound on every call, so a reload from either
        // reward handler replaces whatever adapter was bound before. The request carries only what
        // AppUtils2.buildParams adds to an empty map.
        adapter = new CampaginInvitationAdapter(R.layout.item_campagin_invitation, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        HashMap<String, String> hashMap = new HashMap<>();
        String url = "https://portal.example/app.php/ActivityPoint/getInviteList";
        Map<String, String> params = AppUtils2.buildParams(hashMap);
        HttpUtils2.get(url, params, inviteHandler);
    }

    /**
     * 领取积分的请求
     *
     * @param id
     */
    void requestTenPoint(String id) {
        // Sends the tapped row's be_user_id, and the reply goes to pointHandler, which refreshes
        // the list on status 1.
        String url = "https://portal.example/app.php/ActivityPoint/getTenPoint";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("be_user_id", id);
        Map<String, String> params = AppUtils2.buildParams(hashMap);
        HttpUtils2.get(url, params, pointHandler);

    }

    /**
     * 领取代金券的请求
     *
     * @param id
     */
    private void requestCoupon(String id) {
        // Same shape as requestTenPoint but aimed at the coupon endpoint, with the reply going to
        // couponHandler.
        HashMap<String, String> param = new HashMap();
        param.put("be_user_id", id);
        String url = "https://portal.example/app.php/djj/getThresholdCoupon";
        Map<String, String> saveParams = AppUtils2.buildParams(param);
        HttpUtils2.get(url, saveParams, couponHandler);
    }

    Handler couponHandler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            com.mchsdk.paysdk.utils.Logger.debug("SecondFragment", "voucherHandler: " + msg.obj.toString());
            switch (msg.what) {

                case 1:
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    YutangBean result = gson.fromJson(msg.obj.toString(), YutangBean.class);
                    com.mchsdk.paysdk.utils.Logger.debug("SecondFragment", "voucherHandler: " + result.getStatus());
                    if (result.getStatus() == 1) {
                        // 刷新
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        loadInviteList();
                    }
                    DialogUtils.dismissLoading(getContext());
                    break;
                default:
                    DialogUtils.dismissLoading(getContext());
                    break;
            }
        }
    };


    /**
     * Handles the invite-list reply and processes only what 1. Because the try sits inside case 1,
     * a parse error is logged and the loading dialog is still dismissed afterwards.
     */
    Handler inviteHandler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {

                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        InviteListBean result = gson.fromJson(msg.obj.toString(), InviteListBean.class);
                        // The status is read with a Gson limited to @Expose fields, while the
                        // entries below are read again with a plain Gson that fills every field.
                        if (result.getStatus() == 1) {

                            // 解析数据
                            InviteListBean inviteListBean = new Gson().fromJson(msg.obj.toString(), InviteListBean.class);
                            // 获取邀请数据
                            List<InviteListBean.DataBean> temp = inviteListBean.getData();
                            // Entries are appended, not replaced, so a reload must clear dataList
                            // first or rows repeat; for example, two loads of 3 entries without a
                            // clear would show 6 rows.
                            dataList.addAll(temp);
                            // 刷新adapter的数据
                            adapter.notifyDataSetChanged();
                        } else {
                            // 显示空白View，隐藏列表
                            recyclerView.setVisibility(View.GONE);
                            // A status other than 1 leaves dataList as it was and shows the none
                            // view in place of the list.
                            emptyView.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        com.mchsdk.paysdk.utils.Logger.error("SecondFragment", "handleMessage: ", e);
                    }
                    DialogUtils.dismissLoading(getContext());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles the ten-point claim reply. For what 1, status 1 clears dataList, binds a new adapter
     * over it and reloads. The server's return_code is toasted whether or not the status is 1, and
     * the loading dialog is dismissed in both switch branches.
     */
    Handler pointHandler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    YutangBean result = gson.fromJson(msg.obj.toString(), YutangBean.class);
                    if (result.getStatus() == 1) {

                        dataList.clear();
                        // Binding an adapter over the now-empty list blanks the rows until the
                        // reload's reply appends fresh entries.
                        adapter = new CampaginInvitationAdapter(R.layout.item_campagin_invitation, dataList);
                        recyclerView.setAdapter(adapter);

                        loadInviteList();
                    }
                    ToastUtils.showToast(result.getReturn_code().toString());
                    DialogUtils.dismissLoading(getContext());
                    break;
                default:
                    DialogUtils.dismissLoading(getContext());
                    break;
            }
        }
    };


}
