/*
 * Holds the invite-list reply: an int status and one DataBean for each invited user, with id,
 * account, registration time and two reward fields.
 */
package com.brilanex.bean.campagin;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Reply of ActivityPoint/getInviteList.
 */
public class InviteListBean {
    @Expose
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every field is a string, including the id, the time and the two reward flags, so callers
         * parse or compare text.
         */
        private String be_user_id;
        private String account;
        private String register_time;
        private String ten_vocher;
        private String pay_hundred;

        public String getBe_user_id() {
            return be_user_id;
        }

        public String getAccount() {
            return account;
        }

        public String getRegister_time() {
            return register_time;
        }

        public String getTen_vocher() {
            return ten_vocher;
        }

        public String getPay_hundred() {
            return pay_hundred;
        }
    }
}
