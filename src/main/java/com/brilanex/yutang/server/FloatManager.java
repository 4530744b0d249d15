/*
 * A lazily created singleton that starts and stops the floating-button service. startFloating runs
 * once until stopFloating clears the started flag. Where FloatWindowUtil reports no float-window
 * support, it shows a view through FloatViewHelper instead. Otherwise, on API 19+ without overlay
 * permission, the first call only asks for the permission, and later calls start MCHFloatService
 * once the permission is there.
 */
package com.brilanex.yutang.server;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.mchsdk.paysdk.utils.Logger;

public class FloatManager {

    public boolean floating = false;
    private static FloatManager instance = null;
    private boolean started = false;
    FloatViewHelper floatHelper;
    private boolean firstStart = true;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static FloatManager getInstance() {
        if (instance == null) {
            instance = new FloatManager();
        }
        return instance;
    }

    @SuppressLint({"NewApi"})
    public void startFloating(Context context) {
        // started blocks repeated calls, so a second call before stopFloating does nothing;
        // stopFloating is what clears it.
        if (!this.started) {
            this.started = true;
            Logger.debug("FloatApi", "fun#startFloating");
            // The helper is kept across stop and start cycles, built with the context from the
            // first call that reaches here.
            if (this.floatHelper == null) {
                this.floatHelper = new FloatViewHelper(context);
            }
            if (!FloatWindowUtil.isFloatWindowSupported()) {
                this.floatHelper.showFloatView(context);
            }
            if (FloatWindowUtil.isFloatWindowSupported() && this.firstStart) {
                this.firstStart = false;
                // On the first start, a missing permission leads to a permission request only,
                // without starting the service. Later calls start it only if the permission is granted.
                if (Build.VERSION.SDK_INT >= 19 && !FloatWindowUtil.hasFloatPermission(context)) {
                    this.floatHelper.requestPermission();
                } else {
                    Intent serviceStart = new Intent(context, MCHFloatService.class);
                    context.startService(serviceStart);
                }
            } else if (FloatWindowUtil.isFloatWindowSupported() && !this.firstStart
                    && (Build.VERSION.SDK_INT < 19 || FloatWindowUtil.hasFloatPermission(context))) {
                Intent serviceStart = new Intent(context, MCHFloatService.class);
                context.startService(serviceStart);
            }
        }
    }

    public void stopFloating(Context context) {
        // Does nothing unless a start was recorded.
        if (this.started) {
            // firstStart stays false, so restarting does not request the permission again.
            this.started = false;
            Logger.debug("FloatApi", "fun#stopFloating");
            Intent serviceStart = new Intent(context, MCHFloatService.class);
            context.stopService(serviceStart);
        }
    }
}
