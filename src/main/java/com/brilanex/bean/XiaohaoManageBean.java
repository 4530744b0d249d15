/*
 * Holds a parsed reply that groups small accounts by game: a numeric status, then for each game
 * its id, name and url with a nested list of accounts and the time each was added.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of game/getExtendAccountGgame: small accounts per game.
 */
public class XiaohaoManageBean {
    /**
     * Unlike XiaoHaoSellGame, the status here is an int, so callers compare it as a number.
     */
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String game_id;
        private String game_name;
        private String url;
        /**
         * The nested list may be empty or absent for a game, so callers should check it before
         * they loop over it.
         */
        private List<SmallAccountBean> small_account;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getUrl() {
            return url;
        }

        public List<SmallAccountBean> getSmall_account() {
            return small_account;
        }

        public static class SmallAccountBean {
            private String account;
            private String addtime;

            public String getAccount() {
                return account;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
