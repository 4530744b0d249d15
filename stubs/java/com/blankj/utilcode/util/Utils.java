// Stand-in for AndroidUtilCode's Utils (served 1.30.7 needs Android-X): keeps the Application.
package com.blankj.utilcode.util;

import android.app.Application;

public class Utils {
    private static Application app;

    /**
     * Only stores the Application; the library also registers activity lifecycle callbacks.
     */
    public static void init(Application application) { app = application; }

    public static Application getApp() { return app; }
}
