/*
 * Holds the about-us reply; the contact fields sit inside the nested data object and are read
 * through getters only.
 */
package com.brilanex.bean;

/**
 * Reply of Base/about_us_h5.
 */
public class AboutUsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All contact values are text with no setters; any field never set stays null.
     */
    public static class DataBean {
        private String qq;
        private String weixin_kf;
        private String app_phone;
        private String qq_group;

        public String getQq() {
            return qq;
        }

        public String getWeixin_kf() {
            return weixin_kf;
        }

        public String getApp_phone() {
            return app_phone;
        }

        public String getQq_group() {
            return qq_group;
        }
    }
}
