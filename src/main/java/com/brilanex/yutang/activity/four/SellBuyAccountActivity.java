/*
 * Shows the purchase page for one listed game account. The listing arrives as a JSON string extra,
 * is parsed to fill the views, and supplies the listing id. A notice dialog that cannot be
 * cancelled and the buyer's balance are both loaded over HTTP, and each reply is applied to the
 * views by a Handler field. Pressing confirm compares the displayed balance with the displayed
 * price, then posts a signed trade request whose result dialog leads back to MainActivity.
 */
package com.brilanex.yutang.activity.four;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DialogUtils;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.bean.BuyCallBack;
import com.brilanex.bean.SellDetailBean;
import com.brilanex.bean.TransNoticeBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.UserInfoBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellBuyAccountActivity extends BaseFragmentActivity {
    private ImageView gameIcon;
    private TextView sellTitle;
    private TextView gameNameText;
    private TextView priceText;
    private TextView balanceText;
    private TextView confirmButton;
    private ImageView backButton;
    private TextView rmbText;
    /**
     * Raw listing JSON from the "json" intent extra, parsed once by showSellDetail.
     */
    private String jsonData;
    /**
     * Listing id taken from the parsed data and sent as the "id" parameter of the trade request.
     */
    private String sellId;
    private String plat;
    private TextView noticeText1;
    private TextView noticeText2;
    private TextView noticeText3;
    private TextView noticeText4;
    private TextView noticeText5;
    /**
     * Last parsed user-info reply; only its balance is shown, and it stays null until the request
     * succeeds.
     */
    private UserInfoBean userInfoBean;

    /**
     * Field initializers, including the three Handlers, run at construction, so they already exist
     * when the requests below name them.
     */
    @Override
    public void initViews() {
        jsonData = getIntent().getStringExtra("json");
        // The layout must be set before initViews8 looks up views, and showSellDetail needs those
        // views filled in.
        setContentView(R.layout.activity_sell_buy);
        initViews8();
        showSellDetail(jsonData);
        Logger.debug("SellBuyAccountActivity", "initView: " + jsonData);
        Logger.debug("SellBuyAccountActivity", "initView:plat: " + plat);
        // The warning dialog opens at once and fetches its own text; the balance request below
        // runs alongside it.
        showBuyerWarnDialog();
        UserInfo userInfo = AppUtils2.getLoginUser();
        // With no logged-in user, no balance is requested and the balance view keeps its layout
        // text.
        if (userInfo != null) {
            DialogUtils.showLoading(this);
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", userInfo.token);
            HttpUtils2.get("http://shop.example/app.php/user/get_user_info", params, userInfoHandler);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both numbers are read back from the text the handlers wrote, so the suffixes
                // appended there must be stripped exactly as they were added.
                String balance = balanceText.getText().toString().replaceAll(" 平台币","");
                String totalMoney = priceText.getText().toString().replaceAll("币","");
                //判断余额
                float balance1 = Float.valueOf(balance);
                float totalMoneyf = Float.valueOf(totalMoney);
                // Written as "not less than", so an equal balance still buys: a balance of 10.0
                // against a price of 10 goes ahead.
                if(!(balance1<totalMoneyf)){
                    DialogUtils.showLoading(SellBuyAccountActivity.this);
                    UserInfo userInfo = AppUtils2.getLoginUser();
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("account", userInfo.account);
                    params.put("token", userInfo.token);
                    params.put("time", AppUtils2.getTimestamp());
                    params.put("id",sellId);
                    // The parameters round-trip through the JSON helper and back into a map, so
                    // the signature is computed over the same entries that get posted.
                    String paramsStr = (String)AppUtils2.buildParamJson(params, SellBuyAccountActivity.this);
                    Gson gson = new Gson();
                    Map<String,String> m = gson.fromJson(paramsStr,Map.class);
                    Logger.debug("SellBuyAccountActivity", "onClick:m: " + m);
                    // The sign is computed before it is put into the map, so it never becomes part
                    // of its own input.
                    String sign = AppUtils2.getSign(SellBuyAccountActivity.this,m);
                    m.put("sign",sign);
                    HttpUtils2.post("http://shop.example/app.php/transaction/commodityTrades", m, buyHandler);
                }else {
                    new SweetAlertDialog(SellBuyAccountActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("余额不足!")
                            .setConfirmText("确定")
                    .show();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Binds the page views and opens ChongActivity from the recharge link; it does not fill any
     * view with data.
     */
    private void initViews8() {
        gameIcon = (ImageView) findViewById(R.id.icon);
        sellTitle = (TextView) findViewById(R.id.sell_title);
        gameNameText = (TextView) findViewById(R.id.gamename);
        priceText = (TextView) findViewById(R.id.money);
        balanceText = (TextView) findViewById(R.id.ptb);
        confirmButton = (TextView) findViewById(R.id.confirm_pay);
        backButton = (ImageView) findViewById(R.id.back);
        rmbText = (TextView) findViewById(R.id.rmb);
        TextView rechargePtb = (TextView) findViewById(R.id.recharge_ptb);
        rechargePtb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SellBuyAccountActivity.this,ChongActivity.class));
            }
        });
    }

    private void showSellDetail(String jsonData) {
        Gson gson = new Gson();
        SellDetailBean sellDetailBean = gson.fromJson(jsonData,SellDetailBean.class);
        SellDetailBean.DataBean dataBean = sellDetailBean.getData();
        Glide.with(this).load(dataBean.getIcon()).into(gameIcon);
        sellTitle.setText(dataBean.getTitle());
        gameNameText.setText(dataBean.getGame_name());
        // Default price text; the switch below only replaces it for "h5", and any other platform
        // value keeps this.
        priceText.setText(dataBean.getSellmoney()+"币");
        plat = dataBean.getPlat();
        switch (plat){
            case "android":
                priceText.setText(dataBean.getSellmoney()+"币");
                break;
            case  "h5" :
                // stripTrailingZeros plus toPlainString drops trailing zeros without scientific
                // notation, so "10.00" shows as "10" and "12.50" as "12.5".
                priceText.setText(new BigDecimal(dataBean.getSellmoney()).stripTrailingZeros().toPlainString()+"币");
                break;
        }
        // The amount in money is always the raw sellmoney value, with no zero stripping even for
        // "h5".
        rmbText.setText("= ￥"+dataBean.getSellmoney()+"元");
        // sellId is set only here, so the confirm button relies on this method having run first.
        sellId = dataBean.getId();

    }

    /**
     * Opens a modal notice the user must acknowledge by ticking the checkbox before the page can
     * be used.
     */
    private void showBuyerWarnDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Not cancelable, so neither the back key nor an outside touch closes it; the confirm
        // handler below is the only exit.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The custom layout is set after show() so it replaces the content AlertDialog installs
        // when it is first shown.
        window.setContentView(R.layout.dialog_buyer_warn);
        noticeText1 = (TextView) window.findViewById(R.id.text1);
        noticeText2 = (TextView) window.findViewById(R.id.text2);
        noticeText3 = (TextView) window.findViewById(R.id.text3);
        noticeText4 = (TextView) window.findViewById(R.id.text4);
        noticeText5 = (TextView) window.findViewById(R.id.text5);
        // The notice views are assigned before the request is sent, so noticeHandler always has
        // targets to write into.
        HttpUtils2.get("http://shop.example/app.php/transaction/getNotice", new HashMap<String, String>(), noticeHandler);
        CheckBox cb = (CheckBox) window.findViewById(R.id.cb);
        TextView confirm = (TextView) window.findViewById(R.id.confirm);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the look of confirm changes here; whether it works is checked again when it
                // is clicked.
                if (cb.isChecked()) {
                    confirm.setBackgroundResource(R.drawable.button_know_blue);
                } else {
                    confirm.setBackgroundResource(R.drawable.button_know);
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb.isChecked()){
                    dialog.dismiss();
                }
            }
        });
    }

    Handler noticeHandler = new HandlerHelper.ActivityHandler(this){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null reply leaves the five notice views with their layout text.
            if(msg.obj != null){
                Logger.info("SellBuyAccountActivity", "noticeHandler： " + msg.obj.toString());
                Gson gson = new Gson();
                TransNoticeBean transNoticeBean = gson.fromJson(msg.obj.toString(), TransNoticeBean.class);
                // The buyer list is expected to hold at least five lines, with one line going to
                // each of the five views in order.
                List<String> list = transNoticeBean.getData().getBuyer();
                noticeText1.setText(list.get(0));
                noticeText2.setText(list.get(1));
                noticeText3.setText(list.get(2));
                noticeText4.setText(list.get(3));
                noticeText5.setText(list.get(4));
            }
        }
    };
    Handler userInfoHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // The spinner is dismissed for every message, including failures that are not handled
            // below.
            DialogUtils.dismissLoading(SellBuyAccountActivity.this);
            switch (msg.what) {
                // Only what == 1 is parsed; any other code just clears the spinner.
                case 1:
                    try {
                        Gson gson = new Gson();
                        userInfoBean = gson.fromJson(msg.obj.toString(), UserInfoBean.class);
                        // A status other than 1 leaves the balance view unchanged, so the confirm
                        // check then runs against the layout text.
                        if (userInfoBean.getStatus() == 1) {
                            try {
                                String bal = userInfoBean.getData().getBalance();
                                // The " 平台币" suffix added here is the one the confirm click strips
                                // before parsing.
                                balanceText.setText(bal+" 平台币");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        Logger.error("SellBuyAccountActivity", "handleMessage: "+e.toString());
                    }
                    break;
            }
        }
    };
    Handler buyHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // The spinner started by the confirm click is cleared before the reply is parsed,
            // whatever the outcome.
            DialogUtils.dismissLoading(SellBuyAccountActivity.this);
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    BuyCallBack buyCallBack = gson.fromJson(msg.obj.toString(),BuyCallBack.class);
                    Logger.debug("SellBuyAccountActivity", "handleMessage:123 " + msg.obj.toString());
                    Logger.debug("SellBuyAccountActivity", "handleMessage:123 " + buyCallBack.getStatus());
                    // A status of 1 means success; any other value shows the server's return code
                    // as the failure message.
                    if (buyCallBack.getStatus() == 1){
                        new SweetAlertDialog(SellBuyAccountActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("交易成功!")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Both result dialogs lead to the same place, so buying
                                        // never returns to this page through its own flow.
                                        goToMainActivity();

                                    }
                                }).show();
                    }else {
                        new SweetAlertDialog(SellBuyAccountActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("交易失败!")
                                .setContentText(buyCallBack.getReturn_code())
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        goToMainActivity();
                                    }
                                })
                                .show();
                    }

                    break;
            }
        }
    };

    /**
     * Starts MainActivity with a "dealHome" extra; it does not call finish(), so this activity is
     * not closed here.
     */
    public void goToMainActivity(){
        Intent intent = new Intent(SellBuyAccountActivity.this,MainActivity.class);
        intent.putExtra("dealHome","dealHome");
        startActivity(intent);
    }
}
