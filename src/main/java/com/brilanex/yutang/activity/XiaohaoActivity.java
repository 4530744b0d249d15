/*
 * Resolves the logged-in user's small account for the game named by the tag extra before the game
 * is opened. checkXiaohao asks for the accounts; if there are none, the create request runs once
 * and then the check repeats. The first account found is passed to HGameWebActivity. A loading
 * dialog covers the whole exchange, and every ending closes it and finishes this screen.
 */
package com.brilanex.yutang.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.HGameWebActivity;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.LoadingDialog;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Starts an H5 game (extra "tag", the game's short name) with the user's sub-account for it:
 * looks the sub-account up (checkuser), creates one when there is none (createuser), then opens
 * the game page with it.
 */
public class XiaohaoActivity extends BaseFragmentActivity {

    private String tag;
    private UserInfo user;
    private LoadingDialog loadingDialog;
    /**
     * Set before the create request, so a check that still finds no account after creation ends in
     * failure and does not loop.
     */
    private boolean created;

    @Override
    public void initViews() {
        tag = getIntent().getStringExtra("tag");
        user = AppUtils2.getLoginUser();
        // With no login there is nothing to look up, so the screen closes before the dialog is
        // created.
        if (user == null) {
            finish();
            return;
        }
        loadingDialog = new LoadingDialog(this, R.style.MyDialogchuli);
        // The dialog stays up across the check, the optional create and the recheck, and only play
        // or fail dismisses it.
        loadingDialog.show();
        checkXiaohao();
    }

    private void checkXiaohao() {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", user.account);
        map.put("gnamejc", tag);
        map.put("format", "json");
        // POSTHeader sends the request with headers, and the reply comes back as what 1 with a
        // body or what 2 on failure.
        HttpCom.POSTHeader(checkHandler, HttpCom.CheckXiaohao, map, false);
    }

    Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only the first account is used when several come back; a null list counts
                    // the same as an empty one.
                    List<String> accounts = HttpUtils.DNSXiaohaoList(msg.obj.toString());
                    if (accounts != null && !accounts.isEmpty()) {
                        play(accounts.get(0));
                    } else if (!created) {
                        created = true;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("act", "create");
                        map.put("username", user.account);
                        map.put("gnamejc", tag);
                        map.put("format", "json");
                        HttpCom.POSTHeader(createHandler, HttpCom.CreateXiaohao, map, false);
                    } else {
                        fail("没有小号");
                    }
                    break;
                case 2:
                    fail("网络异常");
                    break;
            }
        }
    };

    Handler createHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only a code of "1" counts as success; any other value, including null,
                    // fails.
                    String code = HttpUtils.DNSCreateXiaohao(msg.obj.toString());
                    if ("1".equals(code)) {
                        // After a successful create the check runs again, so the account name
                        // always comes from the check reply and never from the create reply.
                        checkXiaohao();
                    } else {
                        fail("创建小号失败");
                    }
                    break;
                case 2:
                    fail("网络异常");
                    break;
            }
        }
    };

    /**
     * The tag passes through unchanged, so the web screen opens the same game that was looked up.
     */
    private void play(String xiaohao) {
        loadingDialog.dismiss();
        Intent intent = new Intent(this, HGameWebActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("xiaohao", xiaohao);
        startActivity(intent);
        finish();
    }

    /**
     * Every failure path closes the dialog before finishing, so no dialog is left tied to a
     * finished activity.
     */
    private void fail(String text) {
        loadingDialog.dismiss();
        ToastUtils.showToast(text);
        finish();
    }
}
