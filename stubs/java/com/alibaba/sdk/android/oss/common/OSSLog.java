// Stand-in for the Aliyun OSS Android SDK's OSSLog switch.
package com.alibaba.sdk.android.oss.common;

public class OSSLog {
    private static boolean enabled;

    public static void enableLog() {
        // Nothing here reads the flag, so no log output follows, unlike the SDK.
        enabled = true;
    }
}
