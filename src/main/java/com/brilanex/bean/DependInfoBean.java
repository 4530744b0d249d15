/*
 * Holds the reply listing a user's small accounts. Its status is text, unlike the int status of
 * the other replies, and each entry carries only an account name.
 */
package com.brilanex.bean;

import java.util.List;

/**
 * Reply of user/get_depend_info: small accounts of a user.
 */
public class DependInfoBean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String account;

        public String getAccount() {
            return account;
        }
    }
}
