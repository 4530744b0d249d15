/*
 * Holds one gift bag's detail reply: an int status, a return_code text and a data object whose
 * values, num and end_time included, are all text.
 */
package com.brilanex.bean;

/**
 * Reply of Gift/get_detail.
 */
public class GiftDetBean {
    private int status;
    private String return_code;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getReturn_code() {
        return return_code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field here stays null if never set, so any getter may return null.
     */
    public static class DataBean {
        private String giftbag_name;
        private String icon;
        /**
         * num is text, so it needs parsing before any arithmetic.
         */
        private String num;
        private String end_time;
        private String desribe;
        private String digest;

        public String getGiftbag_name() {
            return giftbag_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getNum() {
            return num;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getDesribe() {
            return desribe;
        }

        public String getDigest() {
            return digest;
        }
    }
}
