// Stand-in for Alibaba Mobile Analytics' MANPageHitHelper (an analytics service): records nothing.
package com.alibaba.sdk.android.man;

import android.app.Activity;

public class MANPageHitHelper {
    /**
     * Empty here; Mobile Analytics records a page view from this call.
     */
    public void pageAppear(Activity activity) {
    }

    public void pageDisAppear(Activity activity) {
    }
}
