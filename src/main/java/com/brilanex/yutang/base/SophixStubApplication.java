/*
 * Stub Application that configures the hot-patch manager in attachBaseContext, before onCreate,
 * and names BaseApplication through the SophixEntry annotation on a nested marker class. onCreate
 * then records the application context and this instance in static fields. Patch load results
 * arrive in a listener that logs the status code.
 */
package com.brilanex.yutang.base;

import android.content.Context;
import android.support.annotation.Keep;

import com.mchsdk.paysdk.utils.Logger;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {


    private final String logTag = "SophixStubApplication";
    private static Context appContext;
    private static SophixStubApplication instance;

    @Keep
    @SophixEntry(BaseApplication.class)
    static class RealApplicationStub {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        initSophix();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;
    }

    private void initSophix() {
        // Fallback version used if the package lookup throws; the exception is swallowed so
        // initialisation still goes ahead.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        // This local variable named instance hides the static field of the same name inside this
        // method.
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_APP_KEY", "YOUR_APP_SECRET", "YOUR_RSA_PRIVATE_KEY")
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        Logger.info(logTag, "Sophix Code:" + code);
                        // 1: 补丁加载成功
                        if (code == 1) {
                            Logger.info(logTag, "sophix load patch success!");
                        // 12: 补丁预加载成功，需重启生效
                        } else if (code == 12) {
                            Logger.info(logTag,"sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();

    }


}
