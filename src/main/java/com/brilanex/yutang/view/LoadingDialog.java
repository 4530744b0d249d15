/*
 * A dialog whose entire content is one ProgressBar, built in onCreate with the theme the caller
 * passes.
 */
package com.brilanex.yutang.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * Plain progress dialog shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        // A touch outside does not close it. The back key still can, because cancelable keeps the
        // Dialog default.
        setCanceledOnTouchOutside(false);
    }
}
