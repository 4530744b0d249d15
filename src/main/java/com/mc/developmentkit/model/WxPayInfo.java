/*
 * Public fields for one WeChat pay order. All of them are strings, timestamp included.
 */
package com.mc.developmentkit.model;

/**
 * WeChat pay order (ResponseParser.parseWxPayInfo).
 */
public class WxPayInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timestamp;
    public String packageValue;
    public String sign;
}
