/*
 * Reuses BindPhoneActivity's phone and code form to book a game and overrides only the three
 * request hooks. sendCode and confirm build the request maps, and both replies go to the parent's
 * handlers. onConfirmed receives the booking reply, shows its return_code, and closes the screen
 * only when the status is 1.
 */
package com.brilanex.yutang.activity;

import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.activity.four.BindPhoneActivity;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Game appointment with a phone number (the screen form of AppointmentAdapter's phone dialog):
 * a code is sent to the phone (comment/send_msg), then phone and code book the game
 * (comment/appiontment). Extras: "game_id", "game_name". Same form as BindPhoneActivity.
 */
public class AppointmentPhoneActivity extends BindPhoneActivity {

    @Override
    protected void sendCode() {
        // The phone is trimmed the same way in confirm, so the number that gets the code matches
        // the number that is booked.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone.getText().toString().trim());
        HttpCom.POST(codeHandler, HttpCom.SendAppointmentMsg, map, false);
    }

    @Override
    protected void confirm(UserInfo user) {
        // game_id and game_name come from the intent; if an extra is missing, a null value goes
        // into the map.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone.getText().toString().trim());
        map.put("v_code", verify_code.getText().toString().trim());
        map.put("user_account", user.account);
        map.put("game_id", getIntent().getStringExtra("game_id"));
        map.put("sdk_version", "1");
        map.put("game_name", getIntent().getStringExtra("game_name"));
        map.put("type", "1");
        HttpCom.POST(confirmHandler, HttpCom.SubmitAppointment, map, false);
    }

    @Override
    protected void onConfirmed(String json) {
        try {
            JSONObject object = new JSONObject(json);
            ToastUtils.showToast(object.optString("return_code"));
            // On any other status the screen stays open so the user can correct the form; a parse
            // error shows the generic failure toast.
            if (object.getInt("status") == 1) {
                finish();
            }
        } catch (Exception e) {
            ToastUtils.showToast("预约失败");
        }
    }
}
