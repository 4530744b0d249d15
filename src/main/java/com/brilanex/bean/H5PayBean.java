/*
 * Carries an H5 game order as Serializable private fields read through getters: gname,
 * gameservername, account_name, account_qq, account_wx, money2 and paycode, all text. There are no
 * setters, and any field never set stays null.
 */
package com.brilanex.bean;

import java.io.Serializable;

/**
 * H5 game order passed to the wap pay screen.
 */
public class H5PayBean implements Serializable {
    private String gname;
    private String gameservername;
    private String account_name;
    private String account_qq;
    private String account_wx;
    private String money2;
    private String paycode;

    public String getGname() {
        return gname;
    }

    public String getGameservername() {
        return gameservername;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_qq() {
        return account_qq;
    }

    public String getAccount_wx() {
        return account_wx;
    }

    public String getMoney2() {
        return money2;
    }

    public String getPaycode() {
        return paycode;
    }
}
