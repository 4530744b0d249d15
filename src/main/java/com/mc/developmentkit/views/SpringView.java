/*
 * Subclasses the library's SpringView so callers implement this package's OnFreshListener.
 * setListener wraps that listener in the library's own listener type, which forwards onRefresh
 * unchanged and onLoadmore to onLoadMore. finishRefreshAndLoad only calls the library's
 * onFinishFreshAndLoad.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The kit's pull-to-refresh container: the SpringView widget (com.liaoinstan) under the kit's
 * names, onLoadMore for its listener and finishRefreshAndLoad when the screen's data has arrived.
 */
public class SpringView extends com.liaoinstan.springview.widget.SpringView {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The wrapper calls listener with no null check, so a null listener throws on the first pull
     * instead of here.
     */
    public void setListener(final OnFreshListener listener) {
        super.setListener(new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }

            @Override
            public void onLoadmore() {
                listener.onLoadMore();
            }
        });
    }

    /** Ends a refresh or load-more and slides the content back. */
    public void finishRefreshAndLoad() {
        onFinishFreshAndLoad();
    }
}
