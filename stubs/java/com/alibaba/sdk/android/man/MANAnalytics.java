// Stand-in for Alibaba Mobile Analytics' MANAnalytics (an analytics service): records nothing.
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;

public class MANAnalytics {
    /**
     * Empty here; Mobile Analytics starts its SDK in init.
     */
    public void init(Application application, Context context) {
    }

    public void updateUserAccount(String account, String userId) {
    }
}
