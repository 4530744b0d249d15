// Stand-in for the ImagePicker library's ScreenUtils (not served): the navigation-bar queries that
// KeyboardHeightObserver calls, read from the system resources.
package com.lzy.imagepicker.layout;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
