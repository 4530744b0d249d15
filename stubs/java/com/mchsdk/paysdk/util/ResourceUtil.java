// Stand-in for the mchsdk pay SDK's ResourceUtil: looks resource ids up by name in the app's package.
package com.mchsdk.paysdk.util;

import android.content.Context;

public class ResourceUtil {

    public static int getId(Context context, String name) { return find(context, name, "id"); }

    public static int getDrawableId(Context context, String name) { return find(context, name, "drawable"); }

    public static int getLayoutId(Context context, String name) { return find(context, name, "layout"); }

    private static int find(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
