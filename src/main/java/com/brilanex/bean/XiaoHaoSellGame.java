/*
 * Holds a parsed reply that lists games: a status string and one DataBean per game carrying its
 * game_name, icon and gname, all read only through getters.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of transaction/getDependGame: games with small accounts.
 */
public class XiaoHaoSellGame {
    /**
     * The status is kept as text here, so callers compare it as a string and not as an int.
     */
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String game_name;
        private String icon;
        private String gname;

        public String getGame_name() {
            return game_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getGname() {
            return gname;
        }
    }
}
