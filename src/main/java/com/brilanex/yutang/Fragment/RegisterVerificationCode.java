/*
 * Shows the phone number held by the host RegisterActivity and runs a 60-second countdown in the
 * time label, then posts the entered verification code together with the host's registration
 * fields. Each resume starts a new countdown and each pause cancels it. When the countdown
 * finishes, tapping the label requests a new code and restarts the same timer. Submitting shows a
 * wait dialog, which the register handler closes when the reply comes. The handler then passes the
 * reply to HttpUtils.DNSRegister and either shows an error toast or moves the host to step 3.
 */
package com.brilanex.yutang.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.PromotionInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.RegisterActivity;

import com.mchsdk.paysdk.utils.Logger;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterVerificationCode extends Fragment {

    @BindView(R.id.phone) TextView phone;
    @BindView(R.id.edCode) EditText edCode;
    @BindView(R.id.next) TextView next;
    @BindView(R.id.time) TextView time;

    private RegisterActivity activity;
    private Dialog waitDialog;

    private RegisterActivity hostActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the container's layout params are not applied.
        // ButterKnife then binds the four annotated views, which must exist in this layout.
        View view = inflater.inflate(R.layout.fragment_register_code, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // hostActivity is set here, so submit and sendVerificationCode depend on onResume having
        // run first. The cast requires the fragment to be hosted by RegisterActivity.
        hostActivity = (RegisterActivity) getActivity();
        phone.setText(hostActivity.phone);
        // A new timer is made on every resume, replacing the one cancelled in onPause. The
        // countdown therefore always restarts from 60000 ms, with a tick every 1000 ms.
        countDownTimer = new VerificationCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
    }

    @OnClick({R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String verificationCode = edCode.getText().toString();
        // The label text doubles as state: after onFinish it holds the resend prompt, and the
        // check below blocks submission until a new code is requested.
        String time_ = time.getText().toString();

        if (verificationCode.equals("")) {
            ToastUtils.showToast("请输入验证码");
            return;
        }

        if (time_.equals("重新获取验证码")){
            ToastUtils.showToast("请重新获取验证码");
            return;
        }

        // The request mixes fields from activity and hostActivity; both are taken from
        // getActivity().
        activity = (RegisterActivity) getActivity();
        PromotionInfo promotionInfo = new PromotionInfo();
        String promote_id = promotionInfo.getPromoteId();
        String promote_account = promotionInfo.getPromoteAccount();
        HashMap<String, String> map = new HashMap<>();
        map.put("nickname", activity.name);
        map.put("password", activity.password);
        map.put("sex", activity.extraInfo);
        map.put("phone", activity.phone);
        map.put("invitation", hostActivity.invitation);
        map.put("v_code", verificationCode);
        map.put("promote_id", promote_id);
        map.put("promote_account", promote_account);
        map.put("imei", AppUtils2.getImei(hostActivity));
        // The request is asynchronous. Its reply arrives later on registerHandler, which closes
        // the dialog built just after this call.
        HttpCom.POST(registerHandler, "https://api.example/app.php/user/user_phone_register", map, false);
        waitDialog = new Dialog(activity, R.style.progress_dialog);
        waitDialog.setContentView(R.layout.dialog_wait);
        waitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) waitDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        waitDialog.show();
    }

    /**
     * 发送手机验证码处理
     */
    Handler sendCodeHandler = new Handler() {
        // Only what == 1 is handled: the reply's return_code string is shown as a toast, and a
        // JSON parse failure is only logged.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Logger.d("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        jsonObject.getInt("status");
                        String return_code = jsonObject.getString("return_code");
                        ToastUtils.showToast(return_code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("解析验证码异常", e.toString());
                    }
                    break;
            }
        }
    };

    /**
     * 注册请求结果
     */
    Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is closed before msg.what is checked, so it closes for any reply message,
            // not only a successful one.
            if (waitDialog != null) {
                waitDialog.dismiss();
            }
            switch (msg.what) {
                case 1:
                    // Result -3, -2 or -1 shows the matching error toast, and 1 moves the host to
                    // step 3. Any other value does nothing.
                    int result = HttpUtils.DNSRegister(msg.obj.toString());
                    switch (result) {
                        case -3:
                            ToastUtils.showToast("用户已存在");
                            break;
                        case -2:
                            ToastUtils.showToast("包含敏感字符");
                            break;
                        case -1:
                            ToastUtils.showToast("用户名不合法");
                            break;
                        case 1:
                            // activity was assigned in submit before the request was posted, so it
                            // is set whenever this reply arrives.
                            activity.showStep(3);
                            break;
                    }
                    break;
            }
        }
    };

    private boolean counting;

    /**
     * Drives the time label: each tick shows the whole seconds left, and the finish shows the
     * resend prompt and installs a click listener.
     */
    public class VerificationCountDownTimer extends CountDownTimer {

        public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            counting = true;
            //将按钮变成不可点击
            time.setClickable(false);
            // Integer division truncates, so 59500 ms left shows 59.
            time.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            counting = false;
            //重新给Button设置文字
            time.setText("重新获取验证码");
            //设置可点击
            time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendVerificationCode();
                    countDownTimer.start();
                }
            });
        }
    }

    private void sendVerificationCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", hostActivity.phone);
        // The host's phone and type "2" are posted, and the reply goes to sendCodeHandler.
        map.put("type", "2");
        HttpCom.POST(sendCodeHandler, "http://api.example/app.php/user/send_msg", map, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the new timer made in onResume, so no ticks update the label while the
        // fragment is paused.
        countDownTimer.cancel();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Covers a stop that happens before the register reply arrives.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    private VerificationCountDownTimer countDownTimer;
}
