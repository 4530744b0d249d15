/*
 * A plain holder of about-page strings filled by the kit's parser. Every field is public and stays
 * null unless it is set.
 */
package com.mc.developmentkit.model;

/**
 * The app's "about us" details (ResponseParser.parseAboutUs).
 */
public class AboutUs2 {
    public String agreement;// agreement page url
    public String network;// website url
    public String qqGroup;
    public String qqGroupKey;
    public String logo;
    public String mark;// app description
    public String phone;
    public String qq;
    public String businessCooperation;
    public String setCover;
}
