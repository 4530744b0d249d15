/*
 * Holds the user info reply: a status plus a data object with balance and birthday as text and
 * experience as an int.
 */
package com.brilanex.bean;

import com.google.gson.annotations.Expose;

/**
 * Reply of user/get_user_info.
 */
public class UserInfoBean {
    @Expose
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private String birthday;
        private int experience;

        public String getBalance() {
            return balance;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getExperience() {
            return experience;
        }
    }
}
