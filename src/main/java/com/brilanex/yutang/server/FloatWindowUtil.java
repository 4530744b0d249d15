/*
 * Two static checks that decide whether the overlay-window path can be used: an API-level gate and
 * the draw-over-apps permission.
 */
package com.brilanex.yutang.server;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Checks for the overlay window that MCHFloatService adds.
 */
public class FloatWindowUtil {

    /**
     * MCHFloatService uses TYPE_TOAST / TYPE_PHONE windows, which API 26 and later refuse to
     * apps.
     */
    public static boolean isFloatWindowSupported() {
        return Build.VERSION.SDK_INT < 26;
    }

    public static boolean hasFloatPermission(Context context) {
        // Before API 23 this permission is granted at install, so true is returned without
        // checking.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
