/*
 * Holds the exchangeBalance reply: a status string, a return_code and a DataBean with the point
 * and balance values, each kept as a string.
 */
package com.brilanex.bean.campagin;

import com.google.gson.annotations.Expose;

/**
 * Reply of ActivityPoint/exchangeBalance.
 */
public class ExchangeBalanceBean {
    @Expose
    private String status;
    @Expose
    private String return_code;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getReturn_code() {
        return return_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both values are strings, so any arithmetic on them needs parsing first and must handle
         * text that is not a number.
         */
        private String prev_activity_point;
        private String prev_balance;

        public String getPrev_activity_point() {
            return prev_activity_point;
        }

        public String getPrev_balance() {
            return prev_balance;
        }
    }
}
