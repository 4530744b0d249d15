/*
 * A shipping address row. It is Serializable, so the whole object can be written into an Intent or
 * a Bundle.
 */
package com.brilanex.bean;

import java.io.Serializable;

/**
 * Shipping address (UserAddress/get_lists, get_default).
 */
public class AddressBean implements Serializable {
    public int id;
    public String name;
    public String phone;
    public String shiqu; // "city"
    public String address;
}
