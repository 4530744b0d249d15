/*
 * Holds the reply for the invitation code; only the nested code string is read, through
 * getData().getInvitation_code().
 */
package com.brilanex.bean.campagin;

/**
 * Reply of ActivityPoint/getInvitationCode.
 */
public class InvitationCodeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String invitation_code;

        public String getInvitation_code() {
            return invitation_code;
        }
    }
}
