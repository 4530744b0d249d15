// Stand-in for Sophix's PatchLoadStatusListener (a hot-fix service).
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
