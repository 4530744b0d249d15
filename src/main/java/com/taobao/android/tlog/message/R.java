package com.taobao.android.tlog.message;

public final class R {
    public static final class bool {
        public static final int alihaprotocol_test = 2131492870;
        public static final int tbrest_test = 2131492872;

        public bool() {
        }
    }
}
