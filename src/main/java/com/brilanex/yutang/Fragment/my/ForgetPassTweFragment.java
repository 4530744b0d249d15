/*
 * Runs the verification-code step of a password reset: the user requests a code for an account,
 * then submits the account, the code and a new password held by the hosting activity.
 * sendVerifyCode posts the request and sendCodeHandler reads the reply. On status 1 it starts a
 * 60-second ResendTimer that shows the countdown on the yanzheng label. The canSendCode flag is
 * shared by the click path, both handlers and the timer to block repeated requests. The ok click
 * posts the reset request, and resetHandler closes the activity when the server result is "1".
 * onPause cancels any running countdown and onResume starts it again.
 */
package com.brilanex.yutang.Fragment.my;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ForgetPassActivity;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassTweFragment extends Fragment {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yanzheng)
    TextView yanzheng;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.ok)
    TextView ok;

//    获取验证码倒计时

    private   ResendTimer resendTimer;

    /**
     * Cleared just before a code request is posted. It becomes true again when the reply reports a
     * non-1 status, when the handler gets what 2, or when the countdown finishes.
     */
    private boolean canSendCode = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View update = inflater.inflate(R.layout.fragment_forgetpasstwe,null);
        ButterKnife.bind(this,update);
        return update;
    }

    @OnClick({R.id.yanzheng, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yanzheng:

//                获取验证

                sendVerifyCode();

                break;
            case R.id.ok:

                // The keyboard is hidden on every ok tap, before any validation runs.
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow()
                            .getDecorView()
                            .getWindowToken(), 0);
                }

//                拿到参数

                String phoned=phone.getText().toString();
                String yanphone=yanzhengma.getText().toString();

                // Only fully empty fields are rejected; input made only of spaces passes through.
                if(phoned.equals("")){
                    ToastUtils.showToast("请输入账号");
                }else if(yanphone.equals("")){
                    ToastUtils.showToast("请输入验证码");
                }else{

//                    上传到服务器

                    ForgetPassActivity activity= (ForgetPassActivity) getActivity();
                    Map<String,String> params=new HashMap<>();
                    params.put("account",phoned);
                    params.put("v_code",yanphone);
                    params.put("password",activity.firstPass);
                    HttpCom.POST(resetHandler,"https://api.example/app.php/user/forget_password",params,false);
                }

                break;
        }
    }

    Handler sendCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Logger.d("发送验证码json", msg.obj.toString());
                    try {
                        // The reply must hold an int status and a string return_code, and
                        // return_code is shown as a toast for either status. If parsing throws,
                        // canSendCode keeps its current value.
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        String return_code = jsonObject.getString("return_code");
                        ToastUtils.showToast(return_code);
                        if (status == 1) {
                            //如果发送成功，开始倒计时
                            resendTimer = new ResendTimer(60000, 1000);
                            resendTimer.start();
                        } else {
                            canSendCode = true;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("解析验证码异常", e.toString());

                    }

                    break;
                // The code treats what 2 as a failed request and allows a new one.
                case 2:
                    canSendCode = true;
                    break;
            }
        }
    };

    public void sendVerifyCode() {
        String phoneNumber = phone.getText().toString();
        if (phoneNumber.equals("")) {
            ToastUtils.showToast("请输入账号");
            return;
        }
        // While canSendCode is false, a tap does nothing and shows no message.
        if (canSendCode) {

            Map<String, String> params = new HashMap<>();
            params.put("account", phoneNumber);
            canSendCode = false;
            HttpCom.POST(sendCodeHandler, "http://api.example/app.php/user/forget_send_msg", params, false);
        }
    }

//    重置密码

    Handler resetHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:

                    // Only a result of "1" closes the activity; any other result leaves the screen
                    // open.
                    if(HttpUtils.DNSForget(msg.obj.toString()).equals("1")){
                        getActivity().finish();

                    }

                    break;
            }
        }
    };

    class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            canSendCode = false;
            yanzheng.setClickable(false);
            // Integer division truncates, so 45600 ms left shows as 45.
            yanzheng.setText(millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            canSendCode = true;
            // Setting the field to null keeps onResume from restarting a countdown that has
            // finished.
            resendTimer = null;
            yanzheng.setText("重新获取验证码");
            // setOnClickListener makes the view clickable again, which undoes the
            // setClickable(false) from onTick. This listener calls sendVerifyCode directly instead
            // of going through the onClick switch.
            yanzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendVerifyCode();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // CountDownTimer.start restarts from the full 60 seconds, not from the time left when
        // onPause cancelled it.
        if (resendTimer != null) {
            resendTimer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (resendTimer != null) {
            // Cancelling stops any further onTick or onFinish calls. resendTimer stays non-null,
            // so onResume can start it again.
            resendTimer.cancel();
        }
    }
}
