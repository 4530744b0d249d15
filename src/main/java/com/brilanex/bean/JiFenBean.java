/*
 * A points record row in which every value except id is text; type holds the goods type.
 */
package com.brilanex.bean;

/**
 * Points record row (earned, spent, exchanged).
 */
public class JiFenBean {
    public int id;
    public String name;
    public String jifen;
    public String shu;
    public String time;
    public String type; // "good_type"
}
