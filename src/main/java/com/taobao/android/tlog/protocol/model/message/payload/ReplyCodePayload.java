/*
 * Payload pairing name and content strings with the request id.
 */
package com.taobao.android.tlog.protocol.model.message.payload;

public class ReplyCodePayload extends PayloadBase {
    public String name;
    public String content;
}
