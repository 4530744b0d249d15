/*
 * Holds one trade listing's detail reply: an int status and a data object of fourteen text fields.
 * These cover ids, game, server, plat, icon, title, description, price, time, xiaohao, path and
 * pay_num.
 */
package com.brilanex.bean;

/**
 * Reply of transaction/findTransactionInfo: one trade listing.
 */
public class SellDetailBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both id and game_id are text, so they compare as strings; for example, "10" sorts before
         * "9".
         */
        private String id;
        private String game_id;
        private String game_name;
        private String game_type_name;
        private String game_server;
        private String plat;
        private String icon;
        private String title;
        private String describe;
        /**
         * sellmoney is text and must be parsed before any arithmetic.
         */
        private String sellmoney;
        private String time;
        private String xiaohao;
        private String path;
        /**
         * pay_num is text as well; a missing value reads as null, not 0.
         */
        private String pay_num;

        public String getId() {
            return id;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_type_name() {
            return game_type_name;
        }

        public String getGame_server() {
            return game_server;
        }

        public String getPlat() {
            return plat;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getSellmoney() {
            return sellmoney;
        }

        public String getTime() {
            return time;
        }

        public String getXiaohao() {
            return xiaohao;
        }

        public String getPath() {
            return path;
        }

        public String getPay_num() {
            return pay_num;
        }
    }
}
