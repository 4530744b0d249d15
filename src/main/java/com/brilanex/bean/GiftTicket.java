/*
 * A voucher row. The ids and the full, reduction and use values are ints, while the names, the
 * validity times stime and etime, and the usage texts are strings.
 */
package com.brilanex.bean;

/**
 * Voucher (djj) row.
 */
public class GiftTicket {
    public int id;
    public int djj_id;
    public int game_id;
    public String gname;
    public String account;
    public int full;
    public int reduction;
    public int use;
    public String stime;
    public String etime;
    public String user_introduce;
    public String user_method;
    /** Set once this user's claim of the voucher succeeds (Djj/get_djj), so its row shows it claimed. */
    public boolean claimed;
}
