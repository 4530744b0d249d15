/*
 * Shows the user's received gift packs in a RecyclerView with SmartRefreshLayout paging, copying a
 * pack's code on tap and deleting it on swipe after a confirmation dialog. loadGifts posts the
 * token and page to loadGiftsHandler, which appends the parsed DataBean list to giftList, the same
 * list the adapter was built on. Refresh clears giftList and reloads page 1; load-more increments
 * page, and a network failure rolls it back unless it is already at 1. A swipe captures its item
 * when it starts; confirming sends that item's gift_id to deleteGiftHandler, which shows the
 * server's return_code, while cancelling re-inserts the item at its position.
 */
package com.brilanex.yutang.activity.four;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.brilanex.Tools.AppUtils2;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.MyGiftBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.MyGiftListAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGiftActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;

    /**
     * Looked up with findViewById rather than bound; it is assigned in initViews before the first
     * loadGifts call, so the handlers can always finish its indicators.
     */
    SmartRefreshLayout refreshLayout;
    private UserInfo userInfo;
    /**
     * One-based page shared by the refresh and load-more listeners and by loadGiftsHandler, which
     * rolls it back on failure.
     */
    private int page = 1;
    /**
     * The same list instance is passed to MyGiftListAdapter, so adding to or clearing it and then
     * calling notifyDataSetChanged updates the rows.
     */
    List<MyGiftBean.DataBean> giftList = new ArrayList<>();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mygift);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        title.setText("我的礼包");
        back.setVisibility(View.VISIBLE);
        //RecyclerView
        RecyclerView listViewMyGift = (RecyclerView) findViewById(R.id.listView_my_gift);
        listViewMyGift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Assigns the field declared further down; every listener below uses it, so it must be set
        // first.
        giftAdapter = new MyGiftListAdapter(giftList);
        listViewMyGift.setAdapter(giftAdapter);

        giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any child view of a row passes that row's novice code to
                // AppUtils2.copyText.
                String code = giftList.get(position).getNovice();
                AppUtils2.copyText(code);
            }
        });

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(giftAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(listViewMyGift);
        // The callback wraps the adapter so swipes act on its data; the cancel branch re-adds the
        // item at pos, which relies on the swipe having taken it out of that data.
        giftAdapter.enableSwipeItem();
        giftAdapter.setOnItemSwipeListener(new OnItemSwipeListener() {
            // Item captured at swipe start; the dialog buttons run after the swipe has ended and
            // use this copy rather than looking the position up again.
            private MyGiftBean.DataBean swipedGift;

            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Logger.log("MyGiftActivity", "onItemSwipeStart: " + pos);
                // Captured here because once the swipe completes the item may no longer be at pos.
                swipedGift = giftAdapter.getData().get(pos);

            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                Logger.log("MyGiftActivity", "clearView: " + pos);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, final int pos) {
                // The dialog cannot be dismissed without a button, so each swipe ends either in a
                // delete request or in the item being put back.
                Logger.log("MyGiftActivity", "onItemSwiped: " + pos);
                //展示确认删除对话框
                new AlertDialog.Builder(MyGiftActivity.this)
                        .setTitle("是否删除该礼包")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only sends the request; the row stays out of the list and
                                // deleteGiftHandler just shows the server's message.
                                deleteGift(swipedGift);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Puts the captured item back at the index it was swiped from.
                                giftAdapter.addData(pos, swipedGift);
                                giftAdapter.notifyDataSetChanged();
                            }
                        })
                        .setCancelable(false)
                        .show();
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                Logger.log("MyGiftActivity", "onItemSwipeMoving: ");
                // Fills the swiped area with deep_green, then draws the label with a 60-pixel text
                // size at the fixed point (20, 160).
                canvas.drawColor(ContextCompat.getColor(MyGiftActivity.this, R.color.deep_green));
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(12);

                paint.setTextSize(60);
                String text = "删除礼包                                               ";
                canvas.drawText(text, 20, 160, paint);
            }
        });


        //SmartRefreshLayout
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {


            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Cleared and redrawn before the request so the list empties immediately; the
                // response then appends page 1.
                giftList.clear();
                giftAdapter.notifyDataSetChanged();
                page = 1;
                loadGifts(page);
            }


        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page advances before the request: from 1 it becomes 2, and a network failure
                // brings it back to 1.
                page++;
                loadGifts(page);
            }
        });
        loadGifts(page);
    }

    Handler loadGiftsHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        // optInt yields 0 when "status" is missing, which falls into the failure
                        // branch.
                        int status = object.optInt("status");
                        if (status == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Reparses the whole body with Gson into MyGiftBean; its data list is
                            // appended after the rows already shown.
                            MyGiftBean myGiftBean = new Gson().fromJson(msg.obj.toString(), MyGiftBean.class);
                            List<MyGiftBean.DataBean> list = myGiftBean.getData();
                            giftList.addAll(list);
                            giftAdapter.notifyDataSetChanged();
                        } else {
                            // Passing false marks the refresh or load as failed in the indicator;
                            // the server's return_code is shown as a toast.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            ToastUtils.showToast(object.optString("return_code"));
                            giftAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Keeps page at least 1: a failed load of page 3 goes back to 2, and a failed
                    // first page stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };
    Handler deleteGiftHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("删除已领取礼包结果", msg.obj.toString());
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        // status is read but not checked; return_code is shown whatever its value.
                        int status = object.getInt("status");
                        String msgContent = object.getString("return_code");
                        ToastUtils.showToast(msgContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析删除礼包异常", e.toString());
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    private MyGiftListAdapter giftAdapter;

    /**
     * The token is read fresh from the login user on each delete, and gift_id is sent as a string.
     */
    private void deleteGift(MyGiftBean.DataBean gift) {
        Map<String, String> pMap = new HashMap<>();
        pMap.put("gift_id", "" + gift.getGift_id());
        pMap.put("token", AppUtils2.getLoginUser().token);
        Log.e("adapter的删除参数", gift.getGift_id());
        HttpCom.POST(deleteGiftHandler, "https://api.example/app.php/Gift/delete_gift_record", pMap, false);
    }


    /**
     * The parameter shadows the page field; nothing is sent when no user is logged in.
     */
    private void loadGifts(int page) {
        userInfo = AppUtils2.getLoginUser();

        if (userInfo != null) {
            Map<String, String> map = new HashMap<>();
            map.put("token", userInfo.token);
            map.put("p", "" + page);
            HttpCom.POST(loadGiftsHandler, "https://api.example/app.php/Gift/get_my_gift_record", map, false);
        }
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

}
