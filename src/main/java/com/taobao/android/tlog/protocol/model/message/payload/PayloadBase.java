/*
 * Common base for payloads, giving each one a request id field.
 */
package com.taobao.android.tlog.protocol.model.message.payload;

public class PayloadBase {
    public String requestId;
}
