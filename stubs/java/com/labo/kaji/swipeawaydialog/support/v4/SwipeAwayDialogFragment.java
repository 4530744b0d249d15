// Stand-in for SwipeAwayDialog's support-v4 SwipeAwayDialogFragment: a DialogFragment the user can swipe
// sideways to dismiss.
package com.labo.kaji.swipeawaydialog.support.v4;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;

public class SwipeAwayDialogFragment extends DialogFragment {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) return;
        final View decor = dialog.getWindow().getDecorView();
        decor.setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        v.setTranslationX(event.getRawX() - downX);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // A release past a third of the width dismisses at once, with none of the
                        // library's slide-out animation.
                        if (Math.abs(v.getTranslationX()) > v.getWidth() / 3f && isCancelable()) {
                            dismissAllowingStateLoss();
                        } else {
                            v.setTranslationX(0);
                        }
                        return true;
                }
                return false;
            }
        });
    }
}
