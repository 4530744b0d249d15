// Stand-in for the mchsdk pay SDK's ScreenUtil: the status bar height from the system dimension.
package com.mchsdk.paysdk.util;

import android.content.Context;

public class ScreenUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
