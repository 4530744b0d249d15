/*
 * Holds the recharge records reply as a data list only. Each record gives the game name, pay time,
 * bankid, cost and plat, all as text.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of Pay/getPayDetail: recharge records.
 */
public class PayRecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String game_name;
        private String pay_time;
        private String bankid;
        /**
         * cost is text, so summing records needs each value parsed first.
         */
        private String cost;
        private String plat;

        public String getGame_name() {
            return game_name;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getBankid() {
            return bankid;
        }

        public String getCost() {
            return cost;
        }

        public String getPlat() {
            return plat;
        }
    }
}
