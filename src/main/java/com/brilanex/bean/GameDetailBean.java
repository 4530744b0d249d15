/*
 * Holds one game-detail reply as a status code plus a nested DataBean of the game's attributes.
 * Both classes declare only private fields and getters, with no setters or constructors, so every
 * value keeps its default (0 or null) until something fills the fields directly.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of Game/get_game_detail and get_h5game_detail.
 */
public class GameDetailBean {
    private int status;
    /**
     * Stays null unless filled, so getData() can return null.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String game_name;
        private String game_suffix;
        private String icon;
        private String game_size;
        private String game_type_name;
        private String playnum;
        private String discount;
        private String introduction;
        /**
         * An int, unlike the String fields around it, so an unset value reads as 0 rather than
         * null.
         */
        private int is_collect;
        private List<String> screenshot;
        /**
         * A list of lists of strings. The getter hands back this same list object, so a caller's
         * change to it shows in the bean.
         */
        private List<List<String>> vip_price;

        public String getId() {
            return id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_suffix() {
            return game_suffix;
        }

        public String getIcon() {
            return icon;
        }

        public String getGame_size() {
            return game_size;
        }

        public String getGame_type_name() {
            return game_type_name;
        }

        public String getPlaynum() {
            return playnum;
        }

        public String getDiscount() {
            return discount;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public List<String> getScreenshot() {
            return screenshot;
        }

        public List<List<String>> getVip_price() {
            return vip_price;
        }
    }
}
