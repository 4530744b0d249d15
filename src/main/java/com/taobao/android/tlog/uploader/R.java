package com.taobao.android.tlog.uploader;

public final class R {
	public static final class bool  {

    public static final int alihaprotocol_test = 2131492870;
	}
	public static final class string  {

    public static final int app_name = 2131296468;
	}
}
