/*
 * Holds the trade listing reply: an int status and a list of listings. Every listing value is
 * text, including id and price, and can be read only through getters.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of transaction/sell: trade listings.
 */
public class DealBean {
    private int status;
    /**
     * This stays null, not empty, when it was never set.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One listing. Any field never set stays null.
     */
    public static class DataBean {
        private String id;
        private String game_name;
        private String title;
        /**
         * sellmoney is text, so any sum or comparison needs parsing first.
         */
        private String sellmoney;
        private String time;
        private String path;
        private String primary_dahao;

        public String getId() {
            return id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getTitle() {
            return title;
        }

        public String getSellmoney() {
            return sellmoney;
        }

        public String getTime() {
            return time;
        }

        public String getPath() {
            return path;
        }

        public String getPrimary_dahao() {
            return primary_dahao;
        }
    }
}
