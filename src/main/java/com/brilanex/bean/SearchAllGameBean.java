/*
 * Holds the all-game search reply as a data list. Each hit gives name, game_suffix, type name and
 * path, all text and read through getters only.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of Game/all_search.
 */
public class SearchAllGameBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String game_name;
        private String game_suffix;
        private String game_type_name;
        private String path;

        public String getGame_name() {
            return game_name;
        }

        public String getGame_suffix() {
            return game_suffix;
        }

        public String getGame_type_name() {
            return game_type_name;
        }

        public String getPath() {
            return path;
        }
    }
}
