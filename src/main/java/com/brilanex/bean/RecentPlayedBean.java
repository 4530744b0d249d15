/*
 * Holds recently played H5 games as a data list. Each entry has name, path and tag text, and the
 * list stays null if it was never set.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of opengame/tenGamePlayed: recently played H5 games.
 */
public class RecentPlayedBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String game_name;
        private String path;
        private String tag;

        public String getGame_name() {
            return game_name;
        }

        public String getPath() {
            return path;
        }

        public String getTag() {
            return tag;
        }
    }
}
