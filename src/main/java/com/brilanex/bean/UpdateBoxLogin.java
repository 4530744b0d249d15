/*
 * Holds the reply to updating the box login: an int status and a return_code text.
 */
package com.brilanex.bean;

/**
 * Reply of user/updateBoxLogin.
 */
public class UpdateBoxLogin {
    private int status;
    private String return_code;

    public int getStatus() {
        return status;
    }

    public String getReturn_code() {
        return return_code;
    }
}
