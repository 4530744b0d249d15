// Stand-in for the SwiftPass pay SDK's MainApplication constants (a payment service).
package com.switfpass.pay;

public class MainApplication {
    public static final String WX_APP_TYPE = "pay.weixin.app";
}
