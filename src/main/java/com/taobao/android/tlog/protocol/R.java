package com.taobao.android.tlog.protocol;

public final class R {
    public static final class bool {
        public static final int alihaprotocol_test = 2131492870;

        public bool() {
        }
    }
}
