// Stand-in for the SwiftPass pay SDK's PayPlugin (a payment service): no payment is made; the order stays unpaid.
package com.switfpass.pay.activity;

import android.app.Activity;
import android.util.Log;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        Log.i("PayPlugin", "unifiedAppPay " + msg.getTokenId() + ": unpaid (stand-in)");
    }
}
