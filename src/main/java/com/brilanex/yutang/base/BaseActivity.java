/*
 * Bare Activity base that keeps a reference to itself in a private field once created.
 */
package com.brilanex.yutang.base;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

    }
}
