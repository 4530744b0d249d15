/*
 * Public-field holder of what a send needs, with the content as text.
 */
package com.taobao.tao.log.message;

public class MessageInfo {
    public String hostName;
    public String appKey;
    public String deviceId;
    public String accsServiceId;
    public String publicKeyDigest;
    public String content;
}
