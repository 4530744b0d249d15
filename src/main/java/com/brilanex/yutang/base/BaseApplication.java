/*
 * Application entry point that publishes itself through a static field and then starts the app's
 * SDKs in onCreate: crash reporting via initAnalytics, the shared AppInitializer, push messaging,
 * the utility library, a hot-patch query and page analytics. The static instance is assigned
 * before any of that setup runs, so code called during it can already reach the application
 * through getInstance. SophixStubApplication names this class in its SophixEntry annotation.
 */
package com.brilanex.yutang.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.blankj.utilcode.util.Utils;
import com.brilanex.Tools.AppInitializer;
import com.taobao.sophix.SophixManager;

import org.xutils.x;

public class BaseApplication extends Application {

    public static BaseApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        x.Ext.init(this);
        initAnalytics();
        AppInitializer.getInstance().init(this);
        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getApplicationContext());


        Utils.init(this);
        // Queries for a newer patch through the SophixManager instance that
        // SophixStubApplication.initSophix configures.
        SophixManager.getInstance().queryAndLoadNewPatch();


        MANService manService = MANServiceProvider.getService();
        manService.getMANAnalytics().init(this, getApplicationContext());

    }


    /**
     * Returns the static instance typed as a plain Context; it stays null until onCreate has
     * assigned it.
     */
    public static Context getInstance(){
        return  instance;
    }
    @Override
    public void onTerminate() {

        super.onTerminate();

    }


    /**
     * Builds the crash-reporting config and starts the adapter with the crash reporter plugin
     * registered. If the package lookup fails, the stack trace is printed, appVersion is left
     * unset and setup continues.
     */
    private void initAnalytics() {
        com.alibaba.ha.adapter.AliHaConfig aliPlatformConfig = new com.alibaba.ha.adapter.AliHaConfig();
        // appKey
        aliPlatformConfig.appKey = "YOUR_APP_KEY";
        // 应用的版本名称
        try {
            aliPlatformConfig.appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // appSecret
        aliPlatformConfig.appSecret = "YOUR_APP_SECRET";
        // 应用的名称
        aliPlatformConfig.userNick = "mqc_test";
        // 应用分发渠道
        aliPlatformConfig.channel = null;
        // Application对象
        aliPlatformConfig.application = this;
        // Context对象
        aliPlatformConfig.context = getApplicationContext();

        aliPlatformConfig.isAliyunos = false;
        // The plugin is registered before start(config) is called on the same adapter instance.
        com.alibaba.ha.adapter.AliHaAdapter.getInstance().addPlugin(com.alibaba.ha.adapter.Plugin.crashreporter);
        com.alibaba.ha.adapter.AliHaAdapter.getInstance().start(aliPlatformConfig);
    }
}
