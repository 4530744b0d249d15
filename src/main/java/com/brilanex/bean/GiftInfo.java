/*
 * A gift bag row with public fields. id carries the game id, which is distinct from gift_id, while
 * num, money and both times are text.
 */
package com.brilanex.bean;

/**
 * Gift bag row of the gift lists.
 */
public class GiftInfo {
    public int id; // "game_id"
    public int gift_id;
    public String game_name;
    public String giftbag_name;
    public int giftbag_type;
    public String icon;
    public String jieshao; // "desribe"
    public String jihuoma; // "novice"
    public String num;
    public String money;
    public String start_time;
    public String end_time;
}
