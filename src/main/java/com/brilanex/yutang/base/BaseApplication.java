package com.brilanex.yutang.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.man.c_2;
import com.alibaba.sdk.android.man.d;
import com.blankj.utilcode.util.h;
import com.brilanex.Tools.AppInitializer;
import com.taobao.sophix.SophixManager;

import org.xutils.x;

/**
 * Application class that initialises the shared libraries once per process and exposes itself
 * statically.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance() is non-null for everything that runs after this point.
        instance=this;
        x.Ext.init(this);
        initAnalytics();
        AppInitializer.getInstance().init(this);
        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getApplicationContext());


        h.a(this);
        // Patch setup happens earlier, in SophixStubApplication.attachBaseContext. This call only
        // asks for a newer patch.
        SophixManager.getInstance().queryAndLoadNewPatch();


        c_2 manService = d.c();
        manService.a().a(this, getApplicationContext());

    }


    /**
     * Returns null until onCreate has run.
     */
    public static Context getInstance(){
        return  instance;
    }
    @Override
    public void onTerminate() {

        super.onTerminate();

    }


    private void initAnalytics() {
        com.alibaba.ha.a.b_2 aliPlatformConfig = new com.alibaba.ha.a.b_2();
        // appKey
        aliPlatformConfig.c = "YOUR_APP_KEY";
        // 应用的版本名称
        try {
            // If the lookup fails, the version name stays unset and startup continues.
            aliPlatformConfig.e = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // appSecret
        aliPlatformConfig.d = "YOUR_APP_SECRET";
        // 应用的名称
        aliPlatformConfig.g = "mqc_test";
        // 应用分发渠道
        aliPlatformConfig.h = null;
        // Application对象
        aliPlatformConfig.a = this;
        // Context对象
        aliPlatformConfig.b = getApplicationContext();

        aliPlatformConfig.f = false;
        com.alibaba.ha.a.a_2.a().a(com.alibaba.ha.a.c_2.crashreporter);
        com.alibaba.ha.a.a_2.a().a(aliPlatformConfig);
    }
}
