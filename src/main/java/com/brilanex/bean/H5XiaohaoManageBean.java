/*
 * Holds the reply that groups small accounts under each H5 game. It has a status, then for each
 * game its name, tag, url and a list of accounts, each with account text and addtime.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of game/getExtendAccountGgameH5: small accounts per H5 game.
 */
public class H5XiaohaoManageBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String game_name;
        private String tag;
        private String url;
        /**
         * This is null rather than empty when the game entry has no accounts set.
         */
        private List<SmallAccountBean> small_account;

        public String getGame_name() {
            return game_name;
        }

        public String getTag() {
            return tag;
        }

        public String getUrl() {
            return url;
        }

        public List<SmallAccountBean> getSmall_account() {
            return small_account;
        }

        /**
         * Unlike the other beans in this reply, this one has setters, so an account entry can be
         * changed after it is read.
         */
        public static class SmallAccountBean {
            private String account;
            private String addtime;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
