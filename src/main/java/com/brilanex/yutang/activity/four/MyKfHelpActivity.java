/*
 * Shows a help screen of question-and-answer entries in four grids, plus two buttons that open
 * staff service and problem submission. onCreate inflates the layout, binds the views, wires the
 * buttons, then fires one GET whose reply arrives on faqHandler. The handler parses the JSON,
 * routes each data group by its titleurl into one of four lists, and attaches a two-column adapter
 * to the matching RecyclerView. All four adapters share itemClickListener, which reads the tapped
 * entry from whichever adapter was clicked and shows its title and content in a dialog.
 */
package com.brilanex.yutang.activity.four;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.bean.FAQBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.AutoHelperAdapter;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.brilanex.Tools.HandlerHelper;

public class MyKfHelpActivity extends BaseCommonActivity {


    /**
     * Backing lists for the four adapters. They are only ever appended to, so a category that
     * appears twice in one response keeps the entries of both groups.
     */
    List<FAQBean.DataBean.QaBean> oftenQaList = new ArrayList<>();
    List<FAQBean.DataBean.QaBean> accountQaList = new ArrayList<>();
    List<FAQBean.DataBean.QaBean> payQaList = new ArrayList<>();
    List<FAQBean.DataBean.QaBean> giftQaList = new ArrayList<>();


    Button staffButton;
    Button feedbackButton;
    RecyclerView rechargeHelpList;
    RecyclerView accountHelpList;
    RecyclerView commonHelpList;
    RecyclerView giftHelpList;

    AutoHelperAdapter payAdapter;
    AutoHelperAdapter accountAdapter;
    AutoHelperAdapter oftenAdapter;
    AutoHelperAdapter giftAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_kf_help);
        setTitleText("常见问题");
        setMoreVisible(false);
        // findViews must follow setContentLayout because the IDs resolve against the inflated
        // layout. setListeners and loadFaq come after it because both use the bound views.
        findViews();
        setListeners();
        loadFaq();
    }

    void findViews() {
        staffButton = (Button) findViewById(R.id.staff);
        feedbackButton = (Button) findViewById(R.id.feedback);
        rechargeHelpList = (RecyclerView) findViewById(R.id.recharge_help);
        accountHelpList = (RecyclerView) findViewById(R.id.account_help);
        commonHelpList = (RecyclerView) findViewById(R.id.common_help);
        giftHelpList = (RecyclerView) findViewById(R.id.gift_help);
    }

    void setListeners() {
        staffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyKfHelpActivity.this, StaffServiceActivity.class));
            }
        });
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyKfHelpActivity.this, ProblemSubmitActivity.class));
            }
        });
    }

    /**
     * 加载常见问题
     */
    void loadFaq() {
        String url = "http://api.example/app.php/Service/getQuestion";
        // Sends an empty parameter map, and the reply is delivered to faqHandler, which acts only
        // on what == 1.
        HttpUtils2.get(url, new HashMap<String, String>(), faqHandler);
    }

    Handler faqHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what == 1 carries the response body in msg.obj. Any other code leaves the four
                // grids without adapters, so the screen shows only its buttons.
                case 1:
                    Gson gson = new Gson();
                    FAQBean faqBean = gson.fromJson(msg.obj.toString(), FAQBean.class);
                    // A status other than 1 is ignored, which leaves every grid empty.
                    if (faqBean.getStatus() == 1) {
                        List<FAQBean.DataBean> dataBean = faqBean.getData();
                        for (FAQBean.DataBean bean : dataBean) {
                            // Groups whose titleurl matches none of the four cases are skipped.
                            // For two "pay" groups with 3 and 2 entries, payQaList ends with 5
                            // items and the second adapter replaces the first, showing all 5.
                            switch (bean.getTitleurl()) {
                                case "often":
                                    oftenQaList.addAll(bean.getQa());
                                    oftenAdapter = new AutoHelperAdapter(R.layout.item_auto_helper, oftenQaList);
                                    commonHelpList.setAdapter(oftenAdapter);
                                    // Every grid is two columns filled row by row, so entries 0
                                    // and 1 share the first row.
                                    commonHelpList.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
                                    oftenAdapter.setOnItemClickListener(itemClickListener);
                                    break;
                                case "pay":
                                    payQaList.addAll(bean.getQa());
                                    payAdapter = new AutoHelperAdapter(R.layout.item_auto_helper, payQaList);
                                    rechargeHelpList.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
                                    rechargeHelpList.setAdapter(payAdapter);
                                    payAdapter.setOnItemClickListener(itemClickListener);
                                    break;
                                case "account":
                                    accountQaList.addAll(bean.getQa());
                                    accountAdapter = new AutoHelperAdapter(R.layout.item_auto_helper, accountQaList);
                                    accountHelpList.setAdapter(accountAdapter);
                                    accountHelpList.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
                                    accountAdapter.setOnItemClickListener(itemClickListener);
                                    break;
                                case "gift":
                                    giftQaList.addAll(bean.getQa());
                                    giftAdapter = new AutoHelperAdapter(R.layout.item_auto_helper, giftQaList);
                                    giftHelpList.setAdapter(giftAdapter);
                                    giftHelpList.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
                                    giftAdapter.setOnItemClickListener(itemClickListener);
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Shared by all four adapters. The adapter argument identifies which grid was tapped, so
     * getItem(position) returns the entry from that grid's own list.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Any exception while reading the item or building the dialog, such as a failed cast,
            // is logged rather than propagated out of the tap.
            try {
                FAQBean.DataBean.QaBean data = new FAQBean.DataBean.QaBean();
                data = (FAQBean.DataBean.QaBean) adapter.getItem(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(data.getZititle())
                        .setMessage(data.getContend())
                        .setCancelable(true)
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            // The button's listener does nothing. AlertDialog dismisses itself
                            // when one of its buttons is pressed, so this button only closes the
                            // dialog.
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        }).show();
            } catch (Exception e) {
                Logger.error("MyKfHelpActivity", "onItemClick: ", e);
            }
        }
    };
}
