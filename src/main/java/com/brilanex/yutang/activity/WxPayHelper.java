/*
 * Starts a WeChat payment for an in-app recharge in two stages. postRechargeOrder posts a JSON
 * order to the server with wxHandler as the callback. wxHandler reads the reply and either hands a
 * signed PayReq straight to the WeChat SDK or passes a token to PayPlugin.unifiedAppPay. Both
 * stages use the Activity given to the constructor. wxHandler is built with the no-argument
 * Handler constructor, so the helper must be created on a thread that has a Looper, usually the
 * main thread, and replies are handled on that thread.
 */
package com.brilanex.yutang.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.brilanex.Tools.AppUtils2;
import com.mchsdk.paysdk.utils.Logger;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import http.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;
import com.mc.developmentkit.util.ToastUtils;

public class WxPayHelper {

    private Activity activity;

    String wftMessage = "WFTmessage";

    public WxPayHelper(Activity activity) {
        this.activity = activity;
    }

    //向服务器请求订单
    public void postRechargeOrder(String title, String body, String price, String jinbi,String zh) {
        // Sends the order as one JSON string in which only title, body, price and zh vary and
        // every other field is fixed. The outcome arrives later in wxHandler, not as a return
        // value. A JSONException while building the object is only printed, so no request is sent
        // and the caller is not told.
        try {
            JSONObject item = new JSONObject();
            item.put("code", 2);
            item.put("title", title);
            item.put("body", body);
            item.put("price", price);
            item.put("game_name", "测试游戏");
            item.put("user_id", zh);
            item.put("extend", "金币充值");
            item.put("promote_id", 0);
            item.put("promote_account", "自然注册");
            item.put("sdk_version", 1);
            item.put("game_appid", "0");
            item.put("md5_sign", "0");
            item.put("game_id", "0");
            HttpUtils.POST(wxHandler, "http://api.example/app.php/",item.toString(), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the server's reply. what 1 carries the response text in obj. what 2 marks a failed
     * request, which only shows a toast and logs.
     */
    Handler wxHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        System.out.println("微信json" + msg.obj.toString());
                        // Status 1 means the order was created, and any other status shows the
                        // server's return_msg instead. Every getString or getInt below throws
                        // JSONException if its key is missing, which lands in the catch and ends
                        // the payment with only a log entry.
                        int s = jsonObject.getInt("status");
                        if (s == 1) {
                            String wxtype = jsonObject.getString("wxtype");
                            // wxtype "wx" selects the direct SDK path, which needs all seven
                            // signed fields from the reply. Any other value takes the token path
                            // through PayPlugin.
                            if (wxtype.equals("wx")) {
                                String sign = jsonObject.getString("sign");
                                String noncestr = jsonObject.getString("noncestr");
                                String prepayid = jsonObject.getString("prepayid");
                                String partnerid = jsonObject.getString("partnerid");
                                String timestamp = jsonObject.getString("timestamp");
                                String packageStr = jsonObject.getString("package");
                                String apps = jsonObject.getString("appid");
                                IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                                // The app id taken from the reply is registered before sendReq so
                                // the SDK accepts a request for that app.
                                api.registerApp(apps);
                                PayReq request = new PayReq();
                                request.appId = apps;
                                request.partnerId = partnerid;
                                request.prepayId = prepayid;
                                request.nonceStr = noncestr;
                                request.timeStamp = timestamp;
                                request.packageValue = packageStr;
                                request.sign = sign;
                                api.sendReq(request);
                            } else {
                                String token_id = jsonObject.getString("token_id");
                                RequestMsg msgapi = new RequestMsg();
                                //设置微信tokenId
                                msgapi.setTokenId(token_id);
                                //设置微信AppId
                                msgapi.setAppId("YOUR_WECHAT_APP_ID");
                                msgapi.setTradeType(MainApplication.WX_APP_TYPE);
                                PayPlugin.unifiedAppPay(activity, msgapi);
                            }
                        } else {
                            String msg1 = jsonObject.getString("return_msg");
                            ToastUtils.showToast( msg1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.error("解析支付异常", e.toString());
                    }
                    break;
                case 2:
                    ToastUtils.showToast( "支付出错");
                    Logger.error("支付出错","支付出错");
                    break;
            }
        }
    };

}
