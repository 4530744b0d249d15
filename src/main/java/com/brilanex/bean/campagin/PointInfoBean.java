/*
 * Holds the user's campaign point info: the current points (string), the total points and an
 * exchange flag (ints), and a list of coupons with their threshold, reduction, usage text and end
 * time.
 */
package com.brilanex.bean.campagin;

import java.util.List;

/**
 * Reply of ActivityPoint/activityUserInfo.
 */
public class PointInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * now_point is a string while count_point is an int, so the two need different handling
         * when compared.
         */
        private String now_point;
        private int count_point;
        private int isExchange;
        private List<CouponBean> coupon;

        public String getNow_point() {
            return now_point;
        }

        public int getCount_point() {
            return count_point;
        }

        public int getIsExchange() {
            return isExchange;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        /**
         * All coupon values are strings; full and reduction are not parsed into numbers here.
         */
        public static class CouponBean {
            private String full;
            private String reduction;
            private String user_introduce;
            private String etime;

            public String getFull() {
                return full;
            }

            public String getReduction() {
                return reduction;
            }

            public String getUser_introduce() {
                return user_introduce;
            }

            public String getEtime() {
                return etime;
            }
        }
    }
}
