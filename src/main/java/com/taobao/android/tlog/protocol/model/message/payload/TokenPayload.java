/*
 * Payload carrying a single token string plus the inherited request id.
 */
package com.taobao.android.tlog.protocol.model.message.payload;

public class TokenPayload extends PayloadBase {
    public String token;
}
