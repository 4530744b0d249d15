/*
 * Converts dp values to pixels using the system-wide display density.
 */
package com.mc.developmentkit.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {
    public static float dpToPx(float dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // For example, 10 dp at density 2.0 gives 20.0 px; the result is not rounded.
        float px = dp * (displayMetrics.density);
        return px;
    }
}
