// Stand-in for Sophix's SophixManager (a hot-fix service): there is never a patch to load.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() { return INSTANCE; }

    public SophixManager setContext(Application context) { return this; }

    public SophixManager setAppVersion(String appVersion) { return this; }

    public SophixManager setSecretMetaData(String appKey, String appSecret, String rsaKey) { return this; }

    public SophixManager setEnableDebug(boolean debug) { return this; }

    public SophixManager setEnableFullLog() { return this; }

    /**
     * The listener is dropped and onLoad is never called, unlike Sophix, which reports each patch
     * load result through it.
     */
    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) { return this; }

    public void initialize() {
    }

    public void queryAndLoadNewPatch() {
    }
}
