/*
 * Ping payload; holds nothing beyond the request id from PayloadBase.
 */
package com.taobao.android.tlog.protocol.model.message.payload;

public class PingPayload extends PayloadBase {

}
