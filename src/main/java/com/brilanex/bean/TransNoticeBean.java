/*
 * Holds the trade notes reply: data carries two lists of text lines, one for sellers and one for
 * buyers, each null if never set.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of transaction/getNotice: notes for sellers and buyers.
 */
public class TransNoticeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> seller;
        private List<String> buyer;

        public List<String> getSeller() {
            return seller;
        }

        public List<String> getBuyer() {
            return buyer;
        }
    }
}
