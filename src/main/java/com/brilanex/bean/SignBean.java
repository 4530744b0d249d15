/*
 * A sign-in item: jifen is text and zhuagntai is an int that reads 0 when unset.
 */
package com.brilanex.bean;

/**
 * Sign-in day item.
 */
public class SignBean {
    public String jifen;
    public int zhuagntai;
}
