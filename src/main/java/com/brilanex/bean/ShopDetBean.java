/*
 * Goods detail. xushi is the only int and holds a type code, while jifen and shuliang are text and
 * need parsing before any arithmetic.
 */
package com.brilanex.bean;

/**
 * Points shop goods detail.
 */
public class ShopDetBean {
    public String name; // "good_name"
    public String icon; // "cover"
    public String jifen; // "price"
    public String shuliang; // "number"
    public String xiangqing; // "good_info"
    public int xushi; // "good_type"
}
