/*
 * Shows the user's vouchers in two RecyclerViews, VIP vouchers from one request and activity
 * vouchers from another, plus a clickable link that opens MyHistoryVoucherActivity. onCreate sets
 * the layout and looks up the views in initRecyclerViews. It then starts the VIP request with the
 * login token, attaches the link and starts the activity request, and each response arrives on its
 * own handler. The VIP handler builds a fresh adapter from the parsed unused tickets, while the
 * activity handler appends to couponList, the list already given to campAdapter, and refreshes it.
 */
package com.brilanex.yutang.activity.four.Vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.SpaceItemDecoration;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.Enum.WhetherTicketUsedTypeEnum;
import com.brilanex.bean.VipSysBean.MyVipVoucherBean;
import com.brilanex.bean.campagin.PointInfoBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.CampVoucherAdapter;
import com.brilanex.yutang.adapter.MyVoucherAdapter;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.brilanex.yutang.model.VoucherListBuilder;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的代金券的类
 */

public class MyVoucherActivity extends BaseCommonActivity {
    private RecyclerView useableRecycler;
    private RecyclerView activityRecycler;//活动界面的列表
    private MyVoucherAdapter useableAdapter;
    private TextView useableTitle;
    private TextView expiredText;
    private TextView activityTitle;
    private CampVoucherAdapter campAdapter;
    /**
     * Handed to campAdapter when the views are set up and filled later by infoHandler. It starts
     * empty, so the activity list shows nothing until a successful response arrives.
     */
    private List<PointInfoBean.DataBean.CouponBean> couponList = new ArrayList<>();//活动代金券列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_voucher_tickets);
        setTitleText("我的代金券");
        setMoreVisible(false);
        // Views must be looked up before the requests start and before initExpiredLink, which
        // appends to the expiredText found there.
        initRecyclerViews();
        Map<String, String> map = new HashMap<>();
        // Needs a logged-in user: the token is read from AppUtils2.getLoginUser() and sent as the
        // only parameter.
        map.put("token", AppUtils2.getLoginUser().token);
        HttpUtils2.get("https://api.example/app.php/Djj/coupon_use_states", map, handler);

        initExpiredLink();

        //加载活动代金券的数据
        HttpUtils2.get("https://api.example/app.php/ActivityPoint/activityUserInfo", AppUtils2.buildParams(new HashMap<>()), infoHandler);

    }


    Handler handler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what 1 is handled; any other message is ignored without feedback.
            switch (msg.what) {
                case 1:
                    Logger.log("MyVoucherActivity", "handleMessage: " + msg.obj.toString());
                      /*
                     * 这个是直接调用已存在的bean类的数据解析
                     */
                    Gson gson = new Gson();
                    // The response body is taken from the string form of msg.obj and mapped onto
                    // MyVipVoucherBean. Status 1 is the only case that fills the list; any other
                    // status leaves the VIP list as it was.
                    MyVipVoucherBean myVipVoucherBean = gson.fromJson(msg.obj.toString(), MyVipVoucherBean.class);
                    if (myVipVoucherBean.getStatus() == 1) {
                        //这里将未使用的数据整合，单独提取
                        List<Object> currentUnused = new ArrayList<>();
                        // The list built with argument 1 (the unused tickets) is shown as the usable vouchers,
                        // and the title counts its entries, e.g. 3 entries give "可用VIP代金券（3张）".
                        currentUnused = VoucherListBuilder.buildVoucherList(myVipVoucherBean, 1);

                        useableTitle.setText("可用VIP代金券（" + currentUnused.size() + "张）");
                        // The adapter is told the list holds UNUSED tickets, the same kind
                        // selected by argument 1 above.
                        useableAdapter = new MyVoucherAdapter(R.layout.item_simple_vip_ticket, currentUnused, WhetherTicketUsedTypeEnum.UNUSED);
                        // Stable ids let the RecyclerView keep item views matched to their entries
                        // across updates. This takes effect only if the adapter supplies ids.
                        useableAdapter.setHasStableIds(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        useableRecycler.setHasFixedSize(true);
                        useableRecycler.setDrawingCacheEnabled(true);
                        useableRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        useableRecycler.setLayoutManager(linearLayoutManager);
                        // Row spacing comes from the recycler_spcae dimension, converted to whole
                        // pixels, the same value used for the activity list.
                        int space = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
                        useableRecycler.addItemDecoration(new SpaceItemDecoration(space));
                        useableRecycler.setAdapter(useableAdapter);
                        AppUtils2.setupRecyclerView(useableRecycler, 15 * 1000);
                    }

                    break;
            }
        }
    };


    /**
     * 初始化列表视图
     */
    private void initRecyclerViews() {
        useableRecycler = (RecyclerView) findViewById(R.id.useable_recyclerView);//VIP代金券列
        useableTitle = (TextView) findViewById(R.id.useable);
        expiredText = (TextView) findViewById(R.id.expired);
        // 活动代金券的列表
        activityRecycler = (RecyclerView) findViewById(R.id.activity_recyclerView);
        activityTitle = (TextView) findViewById(R.id.activity_text);

        // The activity list is fully set up here, with its adapter over the still empty
        // couponList. The VIP list, by contrast, gets its layout manager and adapter only when its
        // response arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        activityRecycler.setLayoutManager(linearLayoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.recycler_spcae);
        activityRecycler.addItemDecoration(new SpaceItemDecoration(space));
        campAdapter = new CampVoucherAdapter(R.layout.item_simple_vip_ticket, couponList);
        activityRecycler.setAdapter(campAdapter);
    }

    @SuppressLint("HandlerLeak")
    private Handler infoHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Logger.log("MyVoucherActivity", "infoHandler: " + msg.obj.toString());
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        // The status is read as an int straight from the JSON object. Status 1
                        // leads to parsing the whole body again with Gson; any other value shows a
                        // failure toast.
                        int status = (int) object.get("status");
                        Logger.log("MyVoucherActivity", "infoHandler: " + status);
                        if (status == 1) {
                            Gson gson = new Gson();//这里使用GSON解析活动信息中的代金券列表
                            PointInfoBean pointInfoBean = gson.fromJson(msg.obj.toString(), PointInfoBean.class);
                            PointInfoBean.DataBean dataBean = pointInfoBean.getData();
                            // New coupons are appended to the shared list, and the title then
                            // counts the whole list. For example, 2 coupons give 活动代金券（2张）.
                            couponList.addAll(dataBean.getCoupon());
                            campAdapter.notifyDataSetChanged();
                            activityTitle.setText("活动代金券（" + String.valueOf(couponList.size()) + "张）");

                        } else {
                            ToastUtils.showToast("获取信息失败");
                        }

                    } catch (JSONException e) {
                        // Malformed JSON ends up here: the trace is printed, and the list and
                        // title are left as they were.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    /**
     * 初始化已过期的点击连接
     */
    private void initExpiredLink() {
        SpannableString spanString = new SpannableString("点击查看");//新建一个内容
        // The clickable span covers the whole 点击查看 string, from 0 to its length.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spanString.setSpan(new ClickableSpan() {//为其添加点击区域的内容，即"点击查看"
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(activity, MyHistoryVoucherActivity.class));
            }
        }, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append adds the link after whatever text the expired view already shows, rather than
        // replacing it.
        expiredText.append(spanString);
        // Without LinkMovementMethod a TextView does not pass touches to a ClickableSpan, so the
        // link would not open the history screen.
        expiredText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
