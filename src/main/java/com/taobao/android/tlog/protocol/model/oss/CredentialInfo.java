/*
 * Plain holder for a temporary key pair, security token and expiration text.
 */
package com.taobao.android.tlog.protocol.model.oss;

public class CredentialInfo {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String expiration;
}
