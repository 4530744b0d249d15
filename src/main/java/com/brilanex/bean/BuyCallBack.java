/*
 * Holds the purchase reply's int status and its return_code text; both are read-only through
 * getters.
 */
package com.brilanex.bean;

/**
 * Reply of transaction/commodityTrades.
 */
public class BuyCallBack {
    private int status;
    private String return_code;

    public int getStatus() {
        return status;
    }

    public String getReturn_code() {
        return return_code;
    }
}
