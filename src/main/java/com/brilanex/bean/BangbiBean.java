/*
 * Both values are text, so the balance is not a number here.
 */
package com.brilanex.bean;

/**
 * Bound platform coin balance of one game.
 */
public class BangbiBean {
    public String name; // "game_name"
    public String yue; // "bind_balance"
}
