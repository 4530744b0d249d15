/*
 * Turns a request JSON string into its encoded upload form.
 */
package com.taobao.android.tlog.protocol.builder;

import com.taobao.android.tlog.protocol.codec.PayloadDecoder;

public class UploadDataBuilder {
    private static String TAG = "TLOG.Protocol.UploadDataBuilder";

    public static String encodeRequest(String requestJson) throws Exception {
        // getBytes uses the platform default charset before encoding.
        return PayloadDecoder.encode(requestJson.getBytes());
    }
}
