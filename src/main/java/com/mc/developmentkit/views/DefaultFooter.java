/*
 * A subclass of SpringView's default footer with the same name. It only passes the context on and
 * adds no behaviour.
 */
package com.mc.developmentkit.views;

import android.content.Context;

/**
 * SpringView footer: a hint text, and a spinner while loading more.
 */
public class DefaultFooter extends com.liaoinstan.springview.container.DefaultFooter {

    public DefaultFooter(Context context) {
        super(context);
    }
}
