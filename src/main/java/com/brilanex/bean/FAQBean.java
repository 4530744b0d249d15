/*
 * Holds the help reply in two levels: groups, each with a titleurl, and inside each group a list
 * of entries.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of Service/getQuestion: help questions by group.
 */
public class FAQBean {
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

    public static class DataBean {
        private String titleurl;
        private List<QaBean> qa;

        public String getTitleurl() {
            return titleurl;
        }

        public List<QaBean> getQa() {
            return qa;
        }

        /**
         * One entry of a group; zititle and contend are text, and either stays null if never set.
         */
        public static class QaBean {
            private String zititle;
            private String contend;

            public String getZititle() {
                return zititle;
            }

            public String getContend() {
                return contend;
            }
        }
    }
}
