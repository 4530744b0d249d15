/*
 * Screen for recharging platform coins. It reads the account, amount and coin count from the
 * launching intent, shows them, and lets the user pick exactly one of two payment methods through
 * a pair of checkboxes that clear each other. Confirming passes the displayed strings to
 * AlipayHelper or WxPayHelper. After the first confirmed choice it greys the confirm button and
 * blocks any later submits. onCreate must look up the views before it binds listeners and fills
 * the text.
 */
package com.brilanex.yutang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.mc.developmentkit.util.ToastUtils;

public class PayActivity extends Activity implements View.OnClickListener {

    private TextView titleText;
    private TextView balanceText;
    private TextView amountText;
    private View alipayOption;
    private View wechatOption;
    private View confirmButton;

    private CheckBox alipayCheck;
    private CheckBox wechatCheck;
    private String titleString;
    private String balanceString;
    private String amountString;
    private String account;
    /**
     * Starts true and is cleared after the first submit with a method chosen, so later taps on
     * confirm do nothing while this activity lives.
     */
    private Boolean canSubmit = true;
    private String amount;
    private String coins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        // The extras "zhanghao", "jine" and "jinbi" fill account, amount and coins; getStringExtra
        // returns null for a missing key.
        account = getIntent().getStringExtra("zhanghao");
        amount = getIntent().getStringExtra("jine");
        coins = getIntent().getStringExtra("jinbi");

        // initViews must run first, because bindListeners uses every view it looks up.
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.mc);
        balanceText = (TextView) findViewById(R.id.js);
        amountText = (TextView) findViewById(R.id.zj);
        alipayOption = findViewById(R.id.popo);
        wechatOption = findViewById(R.id.wowo);
        confirmButton = findViewById(R.id.queren);
        alipayCheck = (CheckBox) findViewById(R.id.zfb);
        wechatCheck = (CheckBox) findViewById(R.id.wxzf);
    }

    private void bindListeners() {
        // Checking one box clears the other, so at most one method is selected; unchecking does
        // nothing, so both can end up empty.
        alipayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    wechatCheck.setChecked(false);
            }
        });

        wechatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    alipayCheck.setChecked(false);
            }
        });
        titleText.setText("平台币充值");
        balanceText.setText(coins + "平台币");
        amountText.setText("" + amount);

        // The values sent to the payment helpers are read back from the views, so they match what
        // the user sees, e.g. coins "50" becomes "50平台币".
        titleString = titleText.getText().toString();
        balanceString = balanceText.getText().toString();
        amountString = amountText.getText().toString();

        alipayOption.setOnClickListener(this);
        wechatOption.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.queren:
                // Only the first confirmed payment runs; submitPayment clears canSubmit
                // afterwards.
                if (canSubmit)
                    submitPayment();
                break;
            case R.id.popo:
                // Tapping a method's row sets both boxes directly, the same end state the checkbox
                // listeners keep.
                alipayCheck.setChecked(true);
                wechatCheck.setChecked(false);
                break;
            case R.id.wowo:
                alipayCheck.setChecked(false);
                wechatCheck.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void submitPayment() {
        boolean alipayIsCheck = alipayCheck.isChecked();
        boolean wechatIsCheck = wechatCheck.isChecked();
        // With nothing selected it only shows a toast and leaves canSubmit true, so the user can
        // pick a method and confirm again.
        if (!alipayIsCheck && !wechatIsCheck) {
            ToastUtils.showToast("未选择支付方式");
        } else {
            // Because the boxes clear each other, at most one of these two branches runs.
            if (alipayIsCheck) {
                startZfbPay();
            }
            if (wechatIsCheck) {
                startWftPay();
            }
            // The button is greyed and canSubmit cleared even when the helper's guard fails and
            // only a toast is shown.
            confirmButton.setBackgroundColor(getResources().getColor(R.color.gray1));
            canSubmit = false;
        }
    }

    private void startWftPay() {

        // The order is posted only when all three display strings are set and account is
        // non-empty; otherwise only a toast with code 154 appears.
        if ((titleString != null) && (balanceString != null) && (amountString != null)&&!account.equals("")) {
            WxPayHelper wftmessage = new WxPayHelper(this);
            wftmessage.postRechargeOrder(titleString, balanceString, amountString, coins, account);

        } else ToastUtils.showToast("支付失败 代码：154");
    }

    private void startZfbPay() {

        // Same guard as startWftPay; when it passes, the same five values go to
        // AlipayHelper.buildMobilePayJson.
        if ((titleString != null) && (balanceString != null)
                && (amountString != null)&&!account.equals("")) {

            AlipayHelper zfBmessage = new AlipayHelper(this);
            zfBmessage.buildMobilePayJson(titleString, balanceString, amountString, coins, account);

        } else ToastUtils.showToast("支付失败 代码：154");
    }

    @Override
    public void finish() {
        // Only the default finish runs; no extra cleanup happens here.
        super.finish();


    }

}
