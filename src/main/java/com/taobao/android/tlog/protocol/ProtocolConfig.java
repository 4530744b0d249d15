/*
 * Holds one compile-time constant, the protocol version, read statically.
 */
package com.taobao.android.tlog.protocol;

public class ProtocolConfig {
    // protocol version written into every request envelope
    public static final String version = "1.0";
}
