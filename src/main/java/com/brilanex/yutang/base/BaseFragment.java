/*
 * Holds a helper that support-library fragments of the app share to clear a content layout when
 * their view is torn down.
 */
package com.brilanex.yutang.base;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

/**
 * Base for the app's support fragments (tab pages and their sub-pages).
 */
public class BaseFragment extends Fragment {

    /**
     * Called from onDestroyView: drops the page's views from its content layout so the
     * destroyed view tree is not kept alive by the fragment's bound fields.
     */
    public void releaseView(ViewGroup content) {
        // A null layout is skipped, so the call is harmless if the view was never bound.
        if (content != null) {
            content.removeAllViews();
        }
    }
}
