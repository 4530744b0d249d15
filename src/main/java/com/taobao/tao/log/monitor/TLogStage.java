/*
 * Each constant's value equals its own name, so a logged stage reads the same as in the code.
 */
package com.taobao.tao.log.monitor;

/**
 * Stages the monitor reports on.
 */
public class TLogStage {
    public static final String MSG_SEND = "MSG_SEND";
    public static final String MSG_LOG_UPLOAD = "MSG_LOG_UPLOAD";
    public static final String MSG_HANDLE = "MSG_HANDLE";
}
