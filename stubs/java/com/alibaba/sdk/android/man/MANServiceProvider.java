// Stand-in for Alibaba Mobile Analytics' MANServiceProvider (an analytics service): hands out the no-op service.
package com.alibaba.sdk.android.man;

public class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    public static MANService getService() { return SERVICE; }
}
