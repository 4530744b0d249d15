/*
 * Shows a recharge form: the logged-in account, an amount field with a live preview of ten times
 * the amount, and two checkboxes used as one payment choice. On the confirm tap, submitPayment
 * checks the amount text and the choice, then fills a GetPaidInfo with the raw amount, the user's
 * token and fixed codes. It hands that object to PaySdk for Alipay or WeChat. Views are found once
 * in initViews and then shared by all the listeners. Only the Alipay call passes this fragment as
 * the MessageCallback, and onMessage only logs.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.mc.developmentkit.callback.MessageCallback;
import com.mc.developmentkit.model.GetPaidInfo;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.PaySdk;
import com.mchsdk.paysdk.utils.Logger;

/**
 * 充值H5平台货币
 */
public class PayH5PtbFragment extends Fragment implements View.OnClickListener, MessageCallback {
    // 支付类型
    private TextView typeView;
    // 支付账户
    private TextView accountView;
    // 输入支付金额
    private EditText amountInput;
    // 计算得出平台币
    private TextView ptbView;
    // 支付确认
    private TextView confirmButton;
    // 支付宝复选框
    private CheckBox alipayBox;
    // 微信复选框
    private CheckBox wechatBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not taken from
        // the container.
        View view = inflater.inflate(R.layout.fragment_pay_h5ptb, null);
        Logger.info("H5平台币充值", "onCreateView: ");

        // Must run before the next lines, because accountView is only assigned inside initViews.
        initViews(view);

        // 显示登录账户
        UserInfo user = AppUtils2.getLoginUser();
        // Precondition: a user is logged in, since the returned user is read directly for its
        // account.
        accountView.setText(user.account);
        return view;
    }

    private void initViews   (View view) {
        typeView = (TextView) view.findViewById(R.id.type);
        typeView.setText("H5平台币");
        accountView = (TextView) view.findViewById(R.id.zhanghu);
        amountInput = (EditText) view.findViewById(R.id.jine);
        ptbView = (TextView) view.findViewById(R.id.ptb);
        confirmButton = (TextView) view.findViewById(R.id.queren);
        alipayBox = (CheckBox) view.findViewById(R.id.zfb);
        wechatBox = (CheckBox) view.findViewById(R.id.wx);
        // 绑定按钮事件
        confirmButton.setOnClickListener(this);
        // 复选框，支付宝默认选中，同时只能选一个支付方式
        alipayBox.setChecked(true);
        // The default check on Alipay is set before these listeners are attached, so it fires
        // neither of them. Afterwards, checking one box unchecks the other. Unchecking the only
        // checked box leaves both unchecked, which submitPayment rejects with a toast.
        alipayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 选中状态改变，取消另一个复选框的选中状态
                if (isChecked) {
                    // This setChecked(false) calls the other box's listener with isChecked false,
                    // which does nothing, so the two listeners cannot loop.
                    wechatBox.setChecked(false);
                }
            }
        });
        wechatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    alipayBox.setChecked(false);
                }
            }
        });
        // 输入支付金额后，立即显示得到的平台币
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Worked example: "5" gives 5.0 and shows "50.0" through double-to-string
                    // concatenation. "0" shows an empty preview. Text that does not parse,
                    // including an empty field, throws NumberFormatException and also clears the
                    // preview.
                    Double amount = Double.parseDouble(s.toString());
                    if (amount != 0) {
                        // The preview is display only; submitPayment sends the raw typed text, not
                        // this value.
                        ptbView.setText(amount * 10 + "");
                    } else {
                        ptbView.setText("");
                    }
                } catch (Exception e) {
                    Logger.debug("afterTextChanged异常", e.toString());
                    ptbView.setText("");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener; other ids fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.queren:
                submitPayment();
                break;
        }
    }
    // 验证并确认充值
    private void submitPayment() {
        // Checks run in order: empty text first, then the first character, then the payment
        // choice. Only the first failing check shows its toast.
        String amount = amountInput.getText().toString();
        if (amount.equals("")) {
            ToastUtils.showToast("请输入充值金额");
        } else if (!isValidAmount(amount)) {
            ToastUtils.showToast("充值金额不正确");
        } else if (!alipayBox.isChecked() && !wechatBox.isChecked()) {
            ToastUtils.showToast("请选择一种支付方式");
        } else {
            UserInfo user = AppUtils2.getLoginUser();
            // 创建支付信息对象
            GetPaidInfo userPayment = new GetPaidInfo();
            // The amount goes out as typed, for example "12.5", without conversion.
            userPayment.payAmount = amount;
            // PayPtbFragment sends 1 here for the same recharge endpoint, so this value is what
            // differs between the two screens' requests.
            userPayment.extraCode = 3;
            userPayment.userSign = user.token;
            userPayment.promoteId = "1";

            // 支付宝支付或者微信支付
            if (alipayBox.isChecked()) {
                // payType "1" goes with the Alipay call and "2" with the WeChat call.
                userPayment.payType = "1";
                payWithAlipay(userPayment);
            } else if (wechatBox.isChecked()) {
                userPayment.payType = "2";
                payWithWechat(userPayment);
            }
        }
    }
    // 验证金额是否合法，只检查首位数字
    public boolean isValidAmount(String amount) {
        // Only the first character is parsed. "10" gives 1 and passes; "0.5" gives 0 and fails.
        // The rest of the text is not examined, and submitPayment has already rejected empty text,
        // so substring(0, 1) has a character to take.
        String mon = amount.substring(0, 1);
        int money = Integer.parseInt(mon);
        return money >= 1;
    }
    // 微信支付
    private void payWithWechat(GetPaidInfo userPayment) {
        // 调用mchsdk的pay方法
        PaySdk.getInstance().payByWechat(getActivity(), "https://app.example/app.php/Pay/recharge", userPayment, "WECHAT_APP_ID");
    }

    // 支付宝支付
    private void payWithAlipay(GetPaidInfo userPayment) {
        // 调用mchsdk的pay方法
        PaySdk.getInstance().payByAlipay(getActivity(), "https://app.example/app.php/Pay/recharge", userPayment, this);
    }
    @Override
    // 支付回调
    public void onMessage(String s) {
        // The result string is only logged; the form and preview are left as they are.
        Logger.debug("支付宝返回", s);
    }
}
