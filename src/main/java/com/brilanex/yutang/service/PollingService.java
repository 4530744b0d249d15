/*
 * Checks in the background whether the logged-in user's saved login is still accepted by the
 * server, and sends the user back to the login screen when it is not. Each start request launches
 * a PollingThread that reads the logged-in user and posts its update_token and account. The reply
 * comes back on messageHandler on the main thread. A status of 1 only logs, while a status of -1
 * deletes every stored UserInfo row, finishes the game web activity and opens
 * LoginAccountActivity. dbManager is set up in onCreate, which runs before any start request, so
 * the handler can always use it.
 */
package com.brilanex.yutang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.brilanex.Tools.ActivityStack;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.activity.four.LoginAccountActivity;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.x;

public class PollingService extends Service {
    /**
     * Shared by onCreate, which fills it once, and messageHandler, which deletes the saved user
     * through it.
     */
    private DbManager dbManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so it is driven only by start requests.
        return null;
    }

    @Override
    public void onCreate() {
        if (dbManager == null) {
            dbManager = DbUtils.getDb();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Each start request creates a new thread that sends one request and then ends, so several
        // starts give several independent checks.
        new PollingThread().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 服务销毁时的事件
        System.out.println("Service:onDestroy");
    }

    // 自定义线程
    private class PollingThread extends Thread {
        @Override
        public void run() {
            System.out.println("Polling...");

            UserInfo user = AppUtils2.getLoginUser();
            // With nobody logged in no request is sent, and the handler never runs for this poll.
            if (user != null) {
                HashMap<String, String> params = new HashMap<>();
                params.put("update_token", AppUtils2.getLoginUser().update_token);
                params.put("account", AppUtils2.getLoginUser().account);
                // The response is delivered to messageHandler, and only a message whose what is 1
                // is acted on there.
                HttpCom.POST(messageHandler, "http://api.example/app.php/user/verify_update_token", params, false);
            }
        }
    }


    /**
     * Created on the service's main thread, so handleMessage runs there and can start an activity
     * directly.
     */
    final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 处理返回来的消息
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        // Only 1 and -1 are handled; any other status falls through without
                        // effect.
                        if(status == 1){
                            System.out.println("密码没变");
                        }else if(status == -1){
                            System.out.println("密码改变了");

                            // Removing all UserInfo rows clears the saved login before the login
                            // screen appears.
                            dbManager.delete(UserInfo.class);

                            ActivityStack.finishActivity("HGameWebActivity");

                            Intent intent = new Intent(x.app(), LoginAccountActivity.class);
                            // NEW_TASK is needed because the activity is started from the
                            // application context instead of an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            x.app().startActivity(intent);

                        }
                    } catch (Exception e) {
                        // A body that is not JSON, or has no integer status, is logged and
                        // otherwise ignored.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
