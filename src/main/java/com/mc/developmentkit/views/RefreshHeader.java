/*
 * Adds no behaviour: its constructor only hands the context to the library's DefaultHeader.
 */
package com.mc.developmentkit.views;

import android.content.Context;

/**
 * SpringView header: a hint text, and a spinner while refreshing.
 */
public class RefreshHeader extends com.liaoinstan.springview.container.DefaultHeader {

    public RefreshHeader(Context context) {
        super(context);
    }
}
