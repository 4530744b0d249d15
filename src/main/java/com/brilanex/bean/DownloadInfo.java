/*
 * Wraps the Cancelable handle of an xUtils request so a running download can be kept and cancelled
 * later.
 */
package com.brilanex.bean;

import org.xutils.common.Callback;

/**
 * A running download; its Cancelable stops it on pause.
 */
public class DownloadInfo {
    /**
     * This is null until setCancelable is called.
     */
    private Callback.Cancelable cancelable;

    public Callback.Cancelable getCancelable() {
        return cancelable;
    }

    public void setCancelable(Callback.Cancelable cancelable) {
        this.cancelable = cancelable;
    }
}
