/*
 * Runs the platform-coin recharge screen. The user picks a preset amount from a radio group or
 * types one, and a text watcher copies the typed amount into the coin label and clears the preset
 * choice. The pay button checks which payment method is selected and calls updateAmount, which
 * resets and then rebuilds the order title and body fields from the current amount. A null title
 * or body means the amount was rejected, and no payment starts. Otherwise a GetPaidInfo is built
 * and passed to PayManager, with a callback only on the Alipay path.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mc.developmentkit.callback.MessageCallback;
import com.mc.developmentkit.config.UrlConfig;
import com.mc.developmentkit.model.GetPaidInfo;
import com.mc.developmentkit.pay.PayManager;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.TitleBarHelper;
import com.mc.developmentkit.views.VHRadioGroup;
import com.qamaster.android.R;

/**
 * 充值中心
*/
public class RechargeActivity extends Activity implements View.OnClickListener, VHRadioGroup.OnCheckedChangeListener {
    private TextView cz_zh;
    private TextView cz_ye;
    private TextView hb;
    private EditText tv_czje;
    private VHRadioGroup rg_bnnum;
    private RadioButton radio_button_wx;
    private RadioButton radio_button_zfb;
    private Button btn_cz;

    //充值信息
    private String price;
    /**
     * Text of the coin label at the moment of payment, used only inside the order body text.
     */
    private String bonus;               // 平台币数量
    /**
     * Order title and body, set by updateAmount; null means no valid order was built.
     */
    public String stname = null;
    public String conten = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        TitleBarHelper tb = TitleBarHelper.getInstance();
        tb.init(this);
        tb.setTitle("充值中心");

        findView();
        setListener();

        // 显示账号
        showUserName();
    }

    private void findView() {
        cz_zh = (TextView) findViewById(R.id.cz_zh);
        tv_czje = (EditText) findViewById(R.id.tv_czje);
        cz_ye = (TextView) findViewById(R.id.cz_ye);
        hb = (TextView) findViewById(R.id.hb);
        rg_bnnum = (VHRadioGroup) findViewById(R.id.rg_bnnum);
        radio_button_wx = (RadioButton) findViewById(R.id.radio_button_wx);
        radio_button_zfb = (RadioButton) findViewById(R.id.radio_button_zfb);
        btn_cz = (Button) findViewById(R.id.btn_cz);
    }

    private void setListener() {
        rg_bnnum.setOnCheckedChangeListener(this);
        btn_cz.setOnClickListener(this);
        tv_czje.addTextChangedListener(new TextWatcher() { // 充值平台币数量监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including a setText from onCheckedChanged, clears the preset
                // selection.
                rg_bnnum.clearCheck();
            }

            // 该方法中进行币数量修改
            @Override
            public void afterTextChanged(Editable s) {
                rg_bnnum.clearCheck();

                try {
                    // Traces: "12" shows "12.0"; "0" or "0.00" is shown as typed, because it
                    // equals zero; "" shows "0"; "abc" shows a toast and empties the label.
                    if (!s.toString().equals("")) {
                        Double str = Double.parseDouble(s.toString());
                        if (str == 0) {
                            hb.setText(s);
                        } else {
                            hb.setText(str + "");
                        }
                    } else {
                        hb.setText("0");
                    }
                } catch (Exception e) {
                    ToastUtils.showToast("输入不合法");
                    hb.setText("");
                }
            }
        });
    }

    /**
     * 显示用户昵称
     */
    private void showUserName() {
        // An empty nickname is only logged, and the account label keeps its layout text.
        if (TextUtils.isEmpty(CommonUtils.getUserInfo().nickname)) {
            Log.e("充值中心用户昵称为空", "----");
        } else {
            cz_zh.setText(CommonUtils.getUserInfo().nickname);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cz) {
            // With neither payment method checked, the click does nothing.
            if (radio_button_wx.isChecked()) {
                // 微信
                payWithWeChat();
            } else if (radio_button_zfb.isChecked()) {
                // 支付宝
                payWithAlipay();
            }
        }
    }

    // 微信支付
    private void payWithWeChat() {
        //获得选择的金额
        updateAmount();
        // Catches amounts that updateAmount rejected, through the null title and body; a user id
        // of 0 also blocks payment.
        if (stname == null || conten == null || price == null || CommonUtils.getUserInfo().id == 0) {
            ToastUtils.showToast("支付失败 代码：154");
        } else {
            GetPaidInfo info = new GetPaidInfo();
            info.goodTitle = stname;
            info.body = conten;
            info.goodPrice = price;

            info.code = "2";
            info.userId = CommonUtils.getUserInfo().id + "";
            info.extend = "平台币充值";
            // The WeChat path passes no callback, so its result is not seen in this class.
            PayManager.getInstance().payWft(this, UrlConfig
                    .getWechatPayUrl(), info);
        }
    }

    // 支付宝支付
    private void payWithAlipay() {
        //获得选择的金额
        updateAmount();
        if (stname == null || conten == null || price == null || CommonUtils.getUserInfo().id == 0){
            ToastUtils.showToast("支付失败 代码：154");
        } else {
            GetPaidInfo info = new GetPaidInfo();
            info.goodTitle = stname;
            info.body = conten;
            info.goodPrice = price;

            info.code = "2";
            info.userId = CommonUtils.getUserInfo().id + "";
            info.extend = "平台币充值";
            PayManager.getInstance().payAlipay(this, UrlConfig.getAlipayUrl(), info,payCallback);
        }
    }

    // 支付宝回调
    MessageCallback payCallback = new MessageCallback() {

        @Override
        public void onMessage(String json) {
            // The Alipay result is only logged; the screen is not updated.
            Log.e("支付宝支付", json.toString());
        }
    };

    @Override
    public void onCheckedChanged(VHRadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_1) {
            // setText triggers the text watcher first, which sets hb to "10.0" for the amount 10,
            // so the following hb.setText restores the plain "10".
            tv_czje.setText("1");
            hb.setText("1");
        } else if (checkedId == R.id.rb_2) {
            tv_czje.setText("10");
            hb.setText("10");
        } else if (checkedId == R.id.rb_3) {
            tv_czje.setText("20");
            hb.setText("20");
        } else if (checkedId == R.id.rb_4) {
            tv_czje.setText("100");
            hb.setText("100");
        }
    }

    public void updateAmount() {
        // 清除上次的充值信息，输入无效时不再支付
        conten = null;
        stname = null;
        // Price is sent exactly as typed, for example "0.5" stays "0.5", and is not reformatted.
        price = tv_czje.getText().toString();
        bonus = hb.getText().toString();
        // Empty, non-numeric and non-positive amounts are rejected; price is passed on as typed.
        if (price.equals("")) {
            ToastUtils.showToast("请输入价格");
        } else if (price.equals("0") || !isPositiveAmount(price)) {
            ToastUtils.showToast("价格不得小于0");
        } else {
            // The body embeds the coin label text, for example bonus "20" gives a body with 20 in
            // the middle.
            conten = "充值" + bonus + "平台币";
            stname = "平台币充值";
        }
    }

    private static boolean isPositiveAmount(String text) {
        try {
            double value = Double.parseDouble(text);
            // parseDouble accepts "NaN", "Infinity" and overflowing input such as "1e400"; NaN
            // fails the "> 0" test, and infinity is rejected here, so both count as invalid.
            return value > 0 && !Double.isInfinite(value);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
