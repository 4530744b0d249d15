// Stand-in for the mchsdk pay SDK's PaySdk (a payment service): no payment is made; every pay answers unpaid.
package com.mchsdk.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mc.developmentkit.callback.MessageCallback;
import com.mc.developmentkit.model.GetPaidInfo;

public class PaySdk {
    private static final PaySdk INSTANCE = new PaySdk();

    public static PaySdk getInstance() { return INSTANCE; }

    public void payByWechat(Activity activity, String url, GetPaidInfo info, String appId) {
        Log.i("PaySdk", "payByWechat: unpaid (stand-in)");
    }

    /**
     * Opens no payment app; the callback, if any, gets one fixed failure message on the main
     * thread.
     */
    public void payByAlipay(Activity activity, String url, GetPaidInfo info, final MessageCallback callback) {
        Log.i("PaySdk", "payByAlipay: unpaid (stand-in)");
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage("{\"code\":\"6001\",\"msg\":\"支付失败\"}");
            }
        });
    }
}
