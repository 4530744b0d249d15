/*
 * A mutable holder with public fields and no logic. The type parameter fixes the class of data,
 * while every other field is a string, or bytes for forward.
 */
package com.taobao.android.tlog.protocol.model;

/**
 * A command or reply read from the server: its X-Rdwp-* headers, its data and the raw message.
 */
public class CommandInfo<T> {
    public String msgType;
    public String appKey;
    public String appId;
    public String requestId;
    public String opCode;
    public String replyId;
    public String replyCode;
    public String replyMessage;
    public String sessionId;
    public String serviceId;
    public String userId;
    public byte[] forward;
    public T data;
}
