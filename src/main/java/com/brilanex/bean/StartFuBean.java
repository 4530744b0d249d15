/*
 * Both fields are text, and time is not parsed here.
 */
package com.brilanex.bean;

/**
 * Open-server row.
 */
public class StartFuBean {
    public String qu; // "server_name"
    public String time; // "start_time"
}
