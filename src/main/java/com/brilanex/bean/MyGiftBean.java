/*
 * Holds the user's gift record reply, which has only a data list and no status field. Each entry
 * gives ids, names, icon, novice and the validity times as text.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of Gift/get_my_gift_record.
 */
public class MyGiftBean {
    /**
     * This is null if never set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * gift_id is text too, so any comparison by id compares strings.
     */
    public static class DataBean {
        private String gift_id;
        private String game_name;
        private String gift_name;
        private String icon;
        private String novice;
        private String start_time;
        private String end_time;

        public String getGift_id() {
            return gift_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getNovice() {
            return novice;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
