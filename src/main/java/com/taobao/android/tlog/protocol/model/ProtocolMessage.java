/*
 * Public-field holder of a message's text content and its three ids.
 */
package com.taobao.android.tlog.protocol.model;

public class ProtocolMessage {
    public String content;
    public String requestId;
    public String sessionId;
    public String uploadId;
}
