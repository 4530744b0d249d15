/*
 * Mind the swap: the field url takes the key data, and guan takes url.
 */
package com.brilanex.bean;

/**
 * Banner (slider) item.
 */
public class TopTu {
    public String title;
    public String url; // "data"
    public String guan; // "url"
}
