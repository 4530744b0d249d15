// Stand-in for Baidu Mobile Stat's StatService (an analytics service): does nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void start(Context context) {
    }
}
