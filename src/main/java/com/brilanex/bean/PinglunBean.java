/*
 * A comment row with four text fields; conte holds the comment body.
 */
package com.brilanex.bean;

/**
 * Comment row.
 */
public class PinglunBean {
    public String name; // "nickname"
    public String icon; // "head_img"
    public String conte; // "comment"
    public String time; // "create_time"
}
