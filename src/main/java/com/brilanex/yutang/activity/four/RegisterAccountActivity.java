/*
 * Drives a phone-number sign-up screen. Three text fields share one watcher that shows or hides
 * their clear icons. The code button posts the phone number and locks itself for 60 seconds, and
 * the register button checks every field before posting the full form. Both requests go through
 * HttpCom.POST, which reports back to a Handler field. registerHandler turns the integer from
 * HttpUtils.DNSRegister into a toast and closes the screen on success. The waiting dialog is
 * created in register and dismissed in registerHandler, so that handler checks it for null.
 */
package com.brilanex.yutang.activity.four;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dk.tools.dialog.WaitingDialog;
import com.dk.tools.regex.RegexUtils;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.PromotionInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAccountActivity extends BaseFragmentActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirm_password)
    EditText confirm_password;
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.delete_phone)
    ImageView delete_phone;
    @BindView(R.id.delete_password)
    ImageView delete_password;
    @BindView(R.id.delete_confirm_password)
    ImageView delete_confirm_password;
    @BindView(R.id.verify_code)
    EditText verify_code;
    @BindView(R.id.get_verify_code)
    TextView get_verify_code;
    @BindView(R.id.confirm)
    CheckBox confirm;
    /**
     * Looked up by findViewById in initViews rather than bound, so it is null until initViews
     * runs; register reads it for an optional invite code.
     */
    private TextView inviteCodeView;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_register_account);
        // Binding must come before the listener calls below, since the @BindView fields stay null
        // until ButterKnife.bind fills them from the layout set just above.
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
        // All three fields share inputWatcher, so editing any one of them refreshes the clear
        // icons for all three.
        phone.addTextChangedListener(inputWatcher);
        password.addTextChangedListener(inputWatcher);
        confirm_password.addTextChangedListener(inputWatcher);
        inviteCodeView = (TextView) findViewById(R.id.invite_code);
    }

    @OnClick({R.id.back, R.id.register, R.id.jump, R.id.delete_password, R.id.delete_phone, R.id.delete_confirm_password, R.id.xieyi, R.id.get_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitTransition(this);
                break;
            case R.id.get_verify_code:
                // A code request needs the same phone check as register plus the two password
                // rules, so the passwords must already match and differ from the phone number
                // before a code is sent; the length, code and agreement checks run only at
                // register.
                if (!RegexUtils.matchesEmptyPattern(phone.getText().toString()) || phone.getText().toString() == null) {
                    com.mc.developmentkit.util.ToastUtils.showToast("请输入正确的手机号");

                } else if (!password.getText().toString().equals(confirm_password.getText().toString())) {
                    com.mc.developmentkit.util.ToastUtils.showToast("两次密码输入不一致");
                } else if (password.getText().toString().equals(phone.getText().toString())) {
                    com.mc.developmentkit.util.ToastUtils.showToast("用户名不能与密码一致");
                } else {
                    sendVerifyCode();
                }

                break;
            case R.id.register:
                register();
                break;
            case R.id.jump:
                // Opens the login screen and finishes this one, so going back from login does not
                // return here.
                startActivity(new Intent(this, LoginAccountActivity.class));
                AppUtils2.applyTransition(this);
                finish();
                break;
            case R.id.xieyi:
                startActivity(new Intent(this, XieYiActivity.class));
                AppUtils2.applyTransition(this);
                break;
            case R.id.delete_phone:
                phone.setText("");
                break;
            case R.id.delete_password:
                password.setText("");
                break;
            case R.id.delete_confirm_password:
                confirm_password.setText("");
                break;
        }
    }

    //监听输入框增减字
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Visibility comes from each field's current text rather than from s, so a field that
        // becomes empty hides its icon and one with any text, even a single space, shows it.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!phone.getText().toString().equals("")) {
                delete_phone.setVisibility(View.VISIBLE);
            } else {
                delete_phone.setVisibility(View.GONE);
            }

            if (!password.getText().toString().equals("")) {
                delete_password.setVisibility(View.VISIBLE);
            } else {
                delete_password.setVisibility(View.GONE);
            }

            if (!confirm_password.getText().toString().equals("")) {
                delete_confirm_password.setVisibility(View.VISIBLE);
            } else {
                delete_confirm_password.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 发送验证码
     **/
    public void sendVerifyCode() {
        // Focus moves to the code field right away so the user can type the code while the request
        // is in flight.
        verify_code.requestFocus();
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone.getText().toString());
        map.put("type", "2");
        // verifyCodeHandler receives the reply, while the countdown below starts whether or not
        // the request succeeds.
        HttpCom.POST(verifyCodeHandler, "http://games.example/app.php/user/send_msg", map, false);

        get_verify_code.setEnabled(false);
        // Sixty seconds in one-second ticks; onTick shows whole seconds left by integer division,
        // so with 44999 ms remaining the label reads 44, and onFinish re-enables the button and
        // restores the accent color.
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                get_verify_code.setText(String.format("重新发送(%d)", millisUntilFinished / 1000));
                get_verify_code.setTextColor(Color.parseColor("#C5C5C5"));
            }

            @Override
            public void onFinish() {
                get_verify_code.setEnabled(true);
                get_verify_code.setText("重新发送");
                get_verify_code.setTextColor(Color.parseColor("#12cdb0"));
            }
        };
        timer.start();
    }

    /**
     * Acts only on what code 1 and reads the response text from msg.obj; any other code is
     * ignored, so no toast appears for it.
     */
    Handler verifyCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Logger.log("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // The status value is not kept, but getInt throws if it is missing or not
                        // numeric, which skips the toast and logs the parse error instead.
                        jsonObject.getInt("status");
                        String return_code = jsonObject.getString("return_code");
                        ToastUtils.showToast(return_code);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.log("解析验证码异常", e.toString());
                    }
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * 注册
     */
    private void register() {
        // Checks run in order and stop at the first failure, each with its own toast: phone
        // format, password length 6 to 12 inclusive (5 characters fails, 12 passes), matching
        // confirmation, non-empty code, then the agreement checkbox.
        if (!RegexUtils.matchesEmptyPattern(phone.getText().toString()) || phone.getText().toString() == null) {
            com.mc.developmentkit.util.ToastUtils.showToast("请输入正确的手机号");
        } else if (password.getText().length() < 6 || password.getText().length() > 12) {
            com.mc.developmentkit.util.ToastUtils.showToast("密码长度在6-12位之间");
        } else if (password.getText().toString().equals("") || password.getText().toString() == null) {
            com.mc.developmentkit.util.ToastUtils.showToast("请输入密码");
        } else if (!password.getText().toString().equals(confirm_password.getText().toString())) {
            com.mc.developmentkit.util.ToastUtils.showToast("两次密码不一致");
        } else if (verify_code.getText().toString().equals("") || verify_code.getText().toString() == null) {
            com.mc.developmentkit.util.ToastUtils.showToast("请输入验证码");
        } else if (!confirm.isChecked()) {
            com.mc.developmentkit.util.ToastUtils.showToast("请阅读《示例游戏用户协议》");
        } else {
            // A new dialog is stored in the field on each attempt, and registerHandler dismisses
            // it on reply code 1 or 2.
            loadingDialog8 = new WaitingDialog(this);
            loadingDialog8.setMessage("注册中...");
            loadingDialog8.show();

            PromotionInfo promotionInfo = new PromotionInfo();
            String promote_id = promotionInfo.getPromoteId();
            String promote_account = promotionInfo.getPromoteAccount();
            // invite stays null when the field is empty, so the key is left out of the request
            // instead of being sent as an empty string.
            String invite = null;
            if (!inviteCodeView.getText().toString().isEmpty()) {
                invite = inviteCodeView.getText().toString();
            }

            HashMap<String, String> map = new HashMap<>();
            map.put("nickname", phone.getText().toString());
            // confirm_password equals password here because the earlier branch rejected any
            // mismatch.
            map.put("password", confirm_password.getText().toString());
            map.put("phone", phone.getText().toString());
            map.put("sex", "0");
            /** 验证码 **/
            map.put("v_code", verify_code.getText().toString());
            map.put("promote_id", promote_id);
            map.put("promote_account", promote_account);
            // The same AppUtils2.getImei value fills both imei and uid.
            map.put("imei", AppUtils2.getImei(this));
            map.put("uid", AppUtils2.getImei(this));
            if (invite != null) {
                map.put("invite", invite);
            }
            HttpCom.POST(registerHandler, "https://games.example/app.php/user/user_phone_register", map, false);
        }
    }

    Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    if (loadingDialog8 != null) {
                        loadingDialog8.dismiss();
                    }

                    // DNSRegister turns the response text into an integer. A result of 1 shows
                    // success and closes the screen, each listed code gets its own message, and
                    // any other value falls to a generic error toast without closing.
                    int result = HttpUtils.DNSRegister(msg.obj.toString());
                    switch (result) {
                        case 1:
                            com.mc.developmentkit.util.ToastUtils.showToast("注册成功");
                            finish();
                            break;
                        case -1:
                            com.mc.developmentkit.util.ToastUtils.showToast("用户名不合法");
                            break;
                        case -2:
                            com.mc.developmentkit.util.ToastUtils.showToast("包含敏感字符");
                            break;
                        case 2:
                            com.mc.developmentkit.util.ToastUtils.showToast("账号已存在");
                            break;
                        case -3:
                            com.mc.developmentkit.util.ToastUtils.showToast("用户已存在");
                            break;
                        case 3:
                            com.mc.developmentkit.util.ToastUtils.showToast("邀请码不存在");
                            break;
                        case 11:
                            com.mc.developmentkit.util.ToastUtils.showToast("验证码错误");
                            break;
                        default:
                            com.mc.developmentkit.util.ToastUtils.showToast("其他错误");
                            break;
                    }
                    break;
                case 2:
                    // Code 2 only closes the dialog, with no message, leaving the form as typed
                    // for another attempt.
                    if (loadingDialog8 != null) {
                        loadingDialog8.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shared by register, which creates it, and registerHandler, which dismisses it; null until
     * the first register attempt passes every check.
     */
    private WaitingDialog loadingDialog8;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling does not also run, letting
        // the custom exit animation replace the system one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
