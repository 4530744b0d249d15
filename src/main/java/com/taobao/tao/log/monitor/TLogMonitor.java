/*
 * Writes every report to logcat under one tag: errors at error level and info at info level,
 * formatted as "stage type: message". For example, stageInfo(MSG_SEND, "X", "ok") logs "MSG_SEND
 * X: ok". The Throwable overload passes the error on, so its stack trace is logged too.
 */
package com.taobao.tao.log.monitor;

import android.util.Log;

/**
 * Reports what happened at each TLogStage to the log.
 */
public class TLogMonitor {
    private static final String TAG = "TLogMonitor";

    public void stageError(String stage, String type, String message) {
        Log.e(TAG, stage + " " + type + ": " + message);
    }

    public void stageError(String stage, String type, Throwable error) {
        Log.e(TAG, stage + " " + type, error);
    }

    public void stageInfo(String stage, String type, String message) {
        Log.i(TAG, stage + " " + type + ": " + message);
    }
}
