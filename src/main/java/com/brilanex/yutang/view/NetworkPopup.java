/*
 * Wraps a plain Dialog whose only content is a centred text view. The configuration setters return
 * this so calls can be chained. show plays the enter animation after the dialog appears. dismiss
 * either plays the exit animation and closes the dialog when it ends, or closes it at once. A tap
 * on the text goes through the same dismiss path.
 */
package com.brilanex.yutang.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Notice shown when the network is lost (BaseFragmentActivity.showNoNetworkDialog). A tap
 * closes it. Setters chain; null animations are skipped.
 */
public class NetworkPopup {

    private final Activity activity;
    private final Dialog dialog;
    private final TextView content;
    private Animation enterAnimation;
    private Animation exitAnimation;

    public NetworkPopup(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        content = new TextView(activity);
        // 16dp of padding in pixels. On a density of 2.0 that is 16 × 2 = 32px on each side; the
        // cast truncates, so a density of 1.5 gives 24.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.setGravity(Gravity.CENTER);
        content.setText("网络未连接");
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(content);
    }

    public NetworkPopup setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public NetworkPopup setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    public NetworkPopup setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public NetworkPopup setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        // Showing a dialog for an activity that is finishing can fail with a bad window token, so
        // the call is skipped.
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
        // The animation starts after show, so the text view is already attached when it runs.
        if (enterAnimation != null) {
            content.startAnimation(enterAnimation);
        }
    }

    public void dismiss() {
        if (exitAnimation != null) {
            // The listener is replaced on every dismiss, so the animation always ends by closing
            // this popup's dialog. A second tap while it is running restarts it.
            exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The dialog closes only when the exit animation ends, so the text stays
                    // visible while the animation plays.
                    dialog.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            content.startAnimation(exitAnimation);
        } else {
            dialog.dismiss();
        }
    }
}
