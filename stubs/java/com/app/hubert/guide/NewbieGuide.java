// Stand-in for NewbieGuide (com.app.hubert.guide): guide pages laid over an Activity, see core.Builder.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
