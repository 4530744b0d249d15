// Stand-in for the Alipay SDK's PayTask (a payment service): no payment is made; pay() answers unpaid (status 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Returns at once and ignores both arguments.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={支付失败};result={}";
    }
}
