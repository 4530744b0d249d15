/*
 * An invited user row; qian holds the award amount and stays text.
 */
package com.brilanex.bean;

/**
 * Invited user row.
 */
public class MyYaoqingBean {
    public String account; // "user_account"
    public String qian; // "award_coin"
    public String time; // "create_time"
}
