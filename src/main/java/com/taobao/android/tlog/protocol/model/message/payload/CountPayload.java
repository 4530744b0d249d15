/*
 * Payload adding an integer count to the inherited request id.
 */
package com.taobao.android.tlog.protocol.model.message.payload;

public class CountPayload extends PayloadBase {
    public int count;
}
