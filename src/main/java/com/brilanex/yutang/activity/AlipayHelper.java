/*
 * Posts a coin-recharge order as JSON, and when the reply's status is 1 it passes the reply's
 * orderInfo to the Alipay SDK on a worker thread. orderHandler takes the order reply on the thread
 * that built this helper. resultHandler takes the SDK result back to that thread and shows a
 * toast. Any other status, bad JSON or a network error ends in a failure toast, and nothing is
 * retried.
 */
package com.brilanex.yutang.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Alipay counterpart of WxPayHelper (PayActivity): posts the recharge order, then hands the
 * signed order string of the reply to the Alipay SDK and reports its result.
 */
public class AlipayHelper {

    private final Activity activity;

    public AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    //向服务器请求订单
    public void buildMobilePayJson(String title, String body, String price, String jinbi, String zh) {
        // A JSONException can only come from put here; it is printed and nothing is posted, so the
        // user sees no toast.
        try {
            JSONObject item = new JSONObject();
            item.put("code", 1);
            item.put("title", title);
            item.put("body", body);
            item.put("price", price);
            item.put("coin", jinbi);
            item.put("user_id", zh);
            item.put("extend", "金币充值");
            item.put("promote_id", 0);
            item.put("sdk_version", 1);
            item.put("game_id", "0");
            // The reply reaches orderHandler: what 1 carries the body and what 2 marks a failed
            // request.
            HttpUtils.POST(orderHandler, "http://api.example/app.php/", item.toString(), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no Looper argument, Handler binds to the thread that creates this helper, so the helper
     * must be built on the UI thread for the toasts to work.
     */
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        if (json.getInt("status") == 1) {
                            final String orderInfo = json.getString("orderInfo");
                            // PayTask.pay blocks until the Alipay flow ends, so it runs off the
                            // main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String result = new PayTask(activity).pay(orderInfo, true);
                                    // The result string goes back to the handler thread, because
                                    // toasts cannot be shown from the worker thread.
                                    resultHandler.obtainMessage(1, result).sendToTarget();
                                }
                            }).start();
                        } else {
                            ToastUtils.showToast(json.optString("return_msg", "支付失败"));
                        }
                    } catch (JSONException e) {
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                case 2:
                    ToastUtils.showToast("支付出错");
                    break;
            }
        }
    };

    /**
     * Alipay's result text holds resultStatus={9000} when paid.
     */
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = String.valueOf(msg.obj);
            ToastUtils.showToast(result.contains("resultStatus={9000}") ? "支付成功" : "支付失败");
        }
    };
}
