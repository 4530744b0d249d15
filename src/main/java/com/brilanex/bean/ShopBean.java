/*
 * A goods row; price stays text, so it is not a number here.
 */
package com.brilanex.bean;

/**
 * Points shop goods row.
 */
public class ShopBean {
    public int id;
    public String name; // "good_name"
    public String icon; // "cover"
    public String price;
}
