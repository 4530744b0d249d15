/*
 * Status payload with name and content strings plus the request id.
 */
package com.taobao.android.tlog.protocol.model.message.payload;

public class StatusPayload extends PayloadBase {
    public String name;
    public String content;
}
