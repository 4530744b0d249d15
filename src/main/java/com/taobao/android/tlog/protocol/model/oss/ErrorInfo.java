/*
 * Plain holder pairing a numeric error code with its message text.
 */
package com.taobao.android.tlog.protocol.model.oss;

public class ErrorInfo {
    public int   code;
    public String message;
}
