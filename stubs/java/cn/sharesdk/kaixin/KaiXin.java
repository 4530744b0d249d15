// Stand-in for ShareSDK's KaiXin platform (a share/sign-in service): only its NAME.
package cn.sharesdk.kaixin;

import cn.sharesdk.framework.Platform;

public class KaiXin extends Platform {
    public static final String NAME = "KaiXin";

    public KaiXin() {
        super(NAME);
    }
}
