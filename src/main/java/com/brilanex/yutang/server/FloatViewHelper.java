/*
 * Keeps at most one floating icon per helper inside an activity's decor view, which needs no
 * overlay permission. Separately, it starts the system screen for granting that permission, using
 * the context given to the constructor.
 */
package com.brilanex.yutang.server;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mchsdk.paysdk.util.ResourceUtil;

/**
 * Floating button for FloatManager where no overlay window can be used: the button is put
 * into the activity's own window. Also asks for the overlay permission.
 */
public class FloatViewHelper {

    /**
     * Only requestPermission uses this context. showFloatView uses the one passed to it.
     */
    private final Context context;
    /**
     * Set after the first successful show. While it is non-null, later showFloatView calls do
     * nothing.
     */
    private View floatView;

    public FloatViewHelper(Context context) {
        this.context = context;
    }

    public void showFloatView(Context context) {
        // A non-activity context has no window to add to, so the call returns without doing
        // anything.
        if (!(context instanceof Activity) || floatView != null) {
            return;
        }
        Activity activity = (Activity) context;
        ImageView button = new ImageView(activity);
        button.setImageResource(ResourceUtil.getDrawableId(activity, "mch_float_ico"));
        // A wrap-content icon pinned to the left edge and centred vertically, laid over the whole
        // decor view, content included.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(button, params);
        floatView = button;
    }

    /**
     * Opens the system page where the user allows drawing over other apps.
     */
    public void requestPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets startActivity work when context is not an activity, for example the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
