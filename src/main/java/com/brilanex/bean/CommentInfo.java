/*
 * A public-field comment row; comment_num is its only number and defaults to 0.
 */
package com.brilanex.bean;

/**
 * Game comment row.
 */
public class CommentInfo {
    public String account;
    public String nickname;
    public String icon_url; // "head_img"
    public String comment;
    public String create_time;
    public String reply_message;
    public int comment_num;
}
