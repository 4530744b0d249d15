/*
 * Abstract FragmentActivity base. onCreate calls the subclass's initViews, registers the activity
 * with FinishActivityManager and locks it to portrait; on API 24 and above it also draws under a
 * transparent status bar with dark icons. onResume and onPause report page appear and disappear to
 * the analytics page helper, and onDestroy unregisters the activity. showNoNetworkDialog builds a
 * NetworkPopup from the public animation and cancel fields, so subclasses set those fields before
 * calling it.
 */
package com.brilanex.yutang.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;

import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.brilanex.yutang.manager.FinishActivityManager;
import com.brilanex.yutang.view.NetworkPopup;
import com.mchsdk.paysdk.utils.Logger;

public abstract class BaseFragmentActivity extends FragmentActivity {

    public NetworkPopup loadingDialog;

    /**
     * Not assigned here; these stay null or false until a subclass sets them, and are passed to
     * the popup as they are.
     */
    public Animation enterAnimation;
    public Animation exitAnimation;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.verbose("BaseFragmentActivity", getClass().getSimpleName() + "onCreate");
        // initViews runs right after super.onCreate, so subclass view setup comes before the
        // registration and window changes below.
        initViews();
        FinishActivityManager.getManager().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 and setStatusBarColor needs API 21, so the
        // check at 24 covers both.
        if (Build.VERSION.SDK_INT >= 24) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }


    }

    /**
     * Shows a popup when isNetwork is false; each such call creates a new NetworkPopup and
     * replaces the one held in loadingDialog.
     */
    public void showNoNetworkDialog(Boolean isNetwork){
        if (!isNetwork) {
            loadingDialog = new NetworkPopup(this);
            loadingDialog.setEnterAnimation(enterAnimation).setExitAnimation(exitAnimation).setCancelable(cancelable).setCanceledOnTouchOutside(canceledOnTouchOutside);
            loadingDialog.show();
        }
    }

    public abstract void initViews();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FinishActivityManager.getManager().removeActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //当前页面名称采集
        MANService manService = MANServiceProvider.getService();
        // pageAppear here pairs with pageDisAppear in onPause, so each visible stretch of the page
        // is reported as one hit.
        manService.getMANPageHitHelper().pageAppear(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //当前页面名称采集
        MANService manService = MANServiceProvider.getService();
        manService.getMANPageHitHelper().pageDisAppear(this);
    }


}
