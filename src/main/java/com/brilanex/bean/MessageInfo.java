/*
 * isRead is an int flag that reads 0 when unset; the other fields are text.
 */
package com.brilanex.bean;

/**
 * Message row shown by MessageHolder.
 */
public class MessageInfo {
    public String title;
    public String content;
    public String time;
    public int isRead;
}
