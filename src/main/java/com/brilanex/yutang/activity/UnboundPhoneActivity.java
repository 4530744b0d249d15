/*
 * Reuses BindPhoneActivity's form with the phone field set to the extra and locked, so the code
 * goes only to the number already bound. sendCode asks for the unbind code, and confirm sends the
 * token, phone and code. onConfirmed opens BindPhoneActivity for a new number only when the status
 * is 1.
 */
package com.brilanex.yutang.activity;

import android.content.Intent;

import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.activity.four.BindPhoneActivity;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Unbinds the account's phone (extra "phone", from EditActivity) before binding another: the
 * same form as BindPhoneActivity with the bound number fixed; the code comes from Hgame/yz and
 * Hgame/vcodephonebd unbinds. Then BindPhoneActivity takes the new number.
 */
public class UnboundPhoneActivity extends BindPhoneActivity {

    @Override
    public void initViews() {
        // The parent sets up the views first; phone is only usable after that call.
        super.initViews();
        phone.setText(getIntent().getStringExtra("phone"));
        // Disabling the field stops the number from being edited, so the code and the unbind both
        // go to the bound number.
        phone.setEnabled(false);
    }

    @Override
    protected void sendCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone.getText().toString().trim());
        HttpCom.POST(codeHandler, HttpCom.GETUnboundCode, map, false);
    }

    @Override
    protected void confirm(UserInfo user) {
        HashMap<String, String> map = new HashMap<>();
        // The login token identifies the user here, while the appointment flow sends the account
        // name instead.
        map.put("token", user.token);
        map.put("phone", phone.getText().toString().trim());
        map.put("v_code", verify_code.getText().toString().trim());
        HttpCom.POST(confirmHandler, HttpCom.UnboundPhone, map, false);
    }

    @Override
    protected void onConfirmed(String json) {
        try {
            // On success this screen finishes after starting the bind screen, so Back does not
            // come back to it.
            if (new JSONObject(json).getInt("status") == 1) {
                startActivity(new Intent(this, BindPhoneActivity.class));
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both a non-1 status and a parse error end here with the same toast, and the screen stays
        // open.
        ToastUtils.showToast("解绑失败");
    }
}
