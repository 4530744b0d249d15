package com.brilanex.bean;

/**
 * Reply of the campaign coupon/point requests.
 */
public class YutangBean {
    private int status;
    private String return_code;

    public int getStatus() {
        return status;
    }

    public String getReturn_code() {
        return return_code;
    }
}
