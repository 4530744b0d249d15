/*
 * Wraps Android's Base64: encode yields a single line with no line breaks, and decode throws
 * IllegalArgumentException on malformed input.
 */
package com.taobao.android.tlog.protocol.codec;

import android.util.Base64;

/**
 * Payloads travel as Base64 text.
 */
public class PayloadDecoder {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
