/*
 * Checks the entered account and password, posts them to the login endpoint, turns the reply code
 * into a toast and closes on success. onClick routes the buttons, login validates and sends, and
 * loginHandler reads the reply on the main thread. The key read in initViews decides whether a VIP
 * screen follows a successful login. ClearWatcher ties each field's clear button to whether that
 * field holds text.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.Vip.VipMemberActivity;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpUtils;
import http.HttpCom;

import java.util.HashMap;

/**
 * Account login (the screen every "please log in" path opens). Pairs with
 * RegisterAccountActivity and LookForPasswordActivity, which jump back here.
 * Extra "key" = "from_sdk": opened from VipMemberActivity's link, which is reopened after login.
 */
public class LoginAccountActivity extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.delete_account)
    ImageView delete_account;
    @BindView(R.id.delete_password)
    ImageView delete_password;

    /**
     * The key extra; only the value from_sdk changes the success path.
     */
    private String key;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_login_account);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
        key = getIntent().getStringExtra("key");
        // Each watcher toggles its own field's clear button; before the first edit, the button
        // keeps the visibility set in the layout.
        account.addTextChangedListener(new ClearWatcher(delete_account));
        password.addTextChangedListener(new ClearWatcher(delete_password));
    }

    @OnClick({R.id.back, R.id.delete_account, R.id.delete_password, R.id.login, R.id.jump, R.id.lookfor_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitTransition(this);
                break;
            case R.id.delete_account:
                account.setText("");
                break;
            case R.id.delete_password:
                password.setText("");
                break;
            case R.id.login:
                login();
                break;
            // Register replaces this screen, while the password screen opens on top, so back
            // returns here.
            case R.id.jump:
                startActivity(new Intent(this, RegisterAccountActivity.class));
                AppUtils2.applyTransition(this);
                finish();
                break;
            case R.id.lookfor_password:
                startActivity(new Intent(this, LookForPasswordActivity.class));
                AppUtils2.applyTransition(this);
                break;
        }
    }

    private void login() {
        // The account is trimmed but the password is sent as typed, so spaces in or around it
        // count. An account of only spaces counts as empty.
        String name = account.getText().toString().trim();
        String pass = password.getText().toString();
        if (name.equals("")) {
            ToastUtils.showToast("请输入账号");
        } else if (pass.equals("")) {
            ToastUtils.showToast("请输入密码");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("account", name);
            map.put("password", pass);
            // The reply comes back to loginHandler, which decides whether the screen closes.
            HttpCom.POST(loginHandler, HttpCom.UserLoginURL, map, false);
        }
    }

    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // DNSLogin turns the reply into a code. 1 is success; -1000, -1001, -1002 and
                    // -10021 have their own messages; any other code, such as 0, shows a generic
                    // failure.
                    int code = HttpUtils.DNSLogin(msg.obj.toString());
                    switch (code) {
                        case 1:
                            ToastUtils.showToast("登录成功");
                            if ("from_sdk".equals(key)) {
                                // Started before finish, so the user lands back on the VIP screen
                                // instead of the screen below.
                                startActivity(new Intent(LoginAccountActivity.this, VipMemberActivity.class));
                            }
                            finish();
                            break;
                        case -1000:
                            ToastUtils.showToast("用户不存在");
                            break;
                        case -1001:
                            ToastUtils.showToast("被禁用");
                            break;
                        case -1002:
                        case -10021:
                            ToastUtils.showToast("账号或密码错误");
                            break;
                        default:
                            ToastUtils.showToast("登录失败");
                            break;
                    }
                    break;
                // A what of 2 is a network failure; the fields stay filled for another try.
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Shows the clear button of a field only while it holds text.
     */
    private static class ClearWatcher implements TextWatcher {
        private final View clear;

        ClearWatcher(View clear) {
            this.clear = clear;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reacts to every change, including the setText("") of the delete buttons, which
            // therefore also hides the button.
            clear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
