/*
 * Finishes a third-party login. onResult parses the provider's result and posts the nickname,
 * union id, avatar and login type to the server. The server's reply comes back as a Message to
 * loginHandler. On success, the parsed user is saved to the local database, the user center is
 * opened and the calling activity is finished.
 */
package com.mc.developmentkit.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mc.developmentkit.activitys.UserCenterActivity;
import com.mc.developmentkit.callback.ResultCallback;
import com.mc.developmentkit.config.UrlConfig;
import com.mc.developmentkit.model.AccountTriple;
import com.mc.developmentkit.model.UserInfo2;
import com.mc.developmentkit.parser.ResponseParser;
import http.HttpUtils;
import com.brilanex.Tools.DbUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class ThirdPartyLoginHandler implements ResultCallback {
    /**
     * Chooses how the provider result is parsed, and is sent to the server as third_login_type.
     */
    private String loginType;
    private Activity activity;

    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, so it
     * must be built on a thread with a looper.
     */
    Handler loginHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // Here msg.obj holds the server's response body and must not be null.
                    UserInfo2 userInfo =  ResponseParser.parseUserInfo("登录",msg.obj.toString());
                    if(userInfo != null) {
                        DbManager db = DbUtils.getDb();
                        try {
                            // If saving throws, navigation is skipped and the user stays on the
                            // current screen.
                            db.saveOrUpdate(userInfo);
                            activity.startActivity(new Intent(activity, UserCenterActivity.class));
                            activity.finish();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        ToastUtils.showToast("用户信息为空");
                    }
                    break;
                case 2:
                    // A what value of 2 means the request failed.
                    ToastUtils.showToast("网络异常");
                    break;
                default:
                    break;

            }
        }
    };

    public ThirdPartyLoginHandler(Activity activity,String loginType){
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void onResult(String result) {
        AccountTriple triple = ResponseParser.parseThirdLoginInfo(loginType,result);
        if(triple != null){
            try {
                JSONObject params = new JSONObject();
                // The triple's fields map this way: the third value is the nickname, the first is
                // the union id and the second is the avatar.
                params.put("nickname", triple.thirdValue);
                params.put("unionid", triple.firstValue);
                params.put("head_icon", triple.secondValue);
                params.put("third_login_type", loginType);
                // The reply is delivered later to loginHandler, not returned here.
                HttpUtils.POST(loginHandler,UrlConfig.getThirdLoginUrl(),params.toString(),true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            // A null parse result sends no request.
            ToastUtils.showToast("第三方登录返回数据为空");
        }
    }
}
