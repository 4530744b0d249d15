/*
 * Public-field holder of the app and device identifiers, op code and reply code and message.
 */
package com.taobao.android.tlog.protocol.model.reply.base;

public class ReplyInfo {
    public String appKey;
    public String appId;
    public String deviceId;
    public String opCode;
    public String replyCode;
    public String replyMessage;
}
