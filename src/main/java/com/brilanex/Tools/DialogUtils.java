/*
 * Keeps at most one ProgressDialog, held in a static field. Showing a new dialog first dismisses
 * the previous one, and dismissLoading also clears the field. The context passed to dismissLoading
 * is not used; any screen's call closes whichever dialog is showing.
 */
package com.brilanex.Tools;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time, shown while a request runs.
 */
public class DialogUtils {
    private static ProgressDialog loadingDialog;

    public static void showLoading(Context context) {
        showLoading(context, null);
    }

    public static void showLoading(Context context, String message) {
        dismissLoading(context);
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public static void dismissLoading(Context context) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
