/*
 * Binds a phone number to the logged-in account in two steps. Tapping get-code checks that the
 * number has exactly 11 characters, posts it to request a code and disables that button for a
 * 60-second countdown. Confirm posts the token, the number and the typed code. Each request has
 * its own handler: codeHandler only reports whether the code was sent, while confirmHandler passes
 * the reply to onConfirmed, which closes the screen when the reply parses as a user. The phone
 * field is read again at confirm time, so editing it after the code was sent submits the new
 * number.
 */
package com.brilanex.yutang.activity.four;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Binds a phone number to the account (from EditActivity when none is bound): a code is sent
 * to the phone (user/send_msg), then phone and code go to user/update_user.
 */
public class BindPhoneActivity extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    public ImageView status_bar;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.verify_code)
    public EditText verify_code;
    @BindView(R.id.get_verify_code)
    public TextView get_verify_code;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
    }

    @OnClick({R.id.back, R.id.get_verify_code, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitTransition(this);
                break;
            case R.id.get_verify_code:
                // Only the length is checked after trimming, so any 11 characters pass, digits or
                // not.
                if (phone.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                } else {
                    // The countdown starts right after the request is posted, whatever its result,
                    // so the button stays disabled for the full minute even if sending fails.
                    sendCode();
                    startCountDown();
                }
                break;
            case R.id.confirm:
                // The login is read at tap time rather than cached, so a login made while this
                // screen is open is picked up.
                UserInfo user = AppUtils2.getLoginUser();
                if (user == null) {
                    ToastUtils.showToast("请先登录");
                } else if (verify_code.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    confirm(user);
                }
                break;
        }
    }

    protected void sendCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone.getText().toString().trim());
        HttpCom.POST(codeHandler, HttpCom.YanzhengURL, map, false);
    }

    /**
     * The token selects the account, and phone and code are read from the fields again at this
     * moment.
     */
    protected void confirm(UserInfo user) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", user.token);
        map.put("phone", phone.getText().toString().trim());
        map.put("v_code", verify_code.getText().toString().trim());
        HttpCom.POST(confirmHandler, HttpCom.UserURL, map, false);
    }

    /**
     * Reply of confirm(); for binding, the updated user comes back.
     */
    protected void onConfirmed(String json) {
        // Success depends only on whether DNSUser returns a user for the reply; on failure the
        // screen stays open so the user can try again.
        if (HttpUtils.DNSUser(json) != null) {
            ToastUtils.showToast("绑定成功");
            finish();
        } else {
            ToastUtils.showToast("绑定失败");
        }
    }

    private void startCountDown() {
        get_verify_code.setEnabled(false);
        // Runs 60000 ms with a tick every 1000 ms, and millisUntilFinished / 1000 truncates, so
        // 59999 ms left shows 59.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                get_verify_code.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // Re-enabled only when the full minute has passed; nothing here cancels the timer
                // earlier.
                get_verify_code.setEnabled(true);
                get_verify_code.setText("重新发送");
            }
        }.start();
    }

    protected Handler codeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the response body, and any other value is reported as a network
            // failure.
            if (msg.what == 1) {
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    // A status of 1 means the code was sent. Any other status, or a body that is
                    // not JSON, shows the failure toast.
                    ToastUtils.showToast(json.getInt("status") == 1 ? "验证码获取成功" : "验证码获取失败");
                } catch (Exception e) {
                    ToastUtils.showToast("验证码获取失败");
                }
            } else {
                ToastUtils.showToast("网络异常");
            }
        }
    };

    protected Handler confirmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // onConfirmed is protected and can be overridden to read the reply differently.
                onConfirmed(msg.obj.toString());
            } else {
                ToastUtils.showToast("网络异常");
            }
        }
    };
}
