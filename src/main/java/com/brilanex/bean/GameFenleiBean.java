/*
 * A category row; num is an int count and name holds the type's title.
 */
package com.brilanex.bean;

/**
 * Game type (category) row.
 */
public class GameFenleiBean {
    public int id;
    public String name; // "type_name"
    public String icon;
    public int num; // "game_num"
}
