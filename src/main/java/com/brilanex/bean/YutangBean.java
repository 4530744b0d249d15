/*
 * Holds the two reply fields that the campaign requests read: an int status and a return_code
 * text.
 */
package com.brilanex.bean;

import com.google.gson.annotations.Expose;

/**
 * Reply of the campaign coupon/point requests.
 */
public class YutangBean {
    @Expose
    private int status;
    @Expose
    private String return_code;

    public int getStatus() {
        return status;
    }

    public String getReturn_code() {
        return return_code;
    }
}
