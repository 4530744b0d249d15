/*
 * Sets up a translucent status bar. initWindow lets content draw under the bar on API 19 and
 * later, and initStyle switches to dark icons on API 23 and later. fitLayout then pushes a
 * layout's content down by the bar's height so nothing sits beneath it.
 */
package com.brilanex.Tools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Translucent status bar with content kept below it.
 */
public class WindowUtils {

    public static void initWindow(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Dark status bar icons over the light title bar. */
    public static void initStyle(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing keeps the flags already set on the decor view.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Pads the layout's top by the status bar height. */
    public static void fitLayout(Activity activity, LinearLayout layout) {
        // This adds to the current top padding, so calling it twice pads twice; for example, 10px
        // of padding and a 24px bar give 34px.
        layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop() + getStatusBarHeight(activity),
                layout.getPaddingRight(), layout.getPaddingBottom());
    }

    public static int getStatusBarHeight(Activity activity) {
        // This looks up the platform dimen by name; an id of 0 means it was not found, and the
        // height then counts as 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
