/*
 * Watches a view's layout passes to detect when the soft keyboard opens or closes, and reports
 * each change to a registered listener. On every global layout pass it measures how much of the
 * root view, in the watched orientation, is hidden behind the visible window frame, then compares
 * that gap with the navigation bar height. A boolean flag remembers the last reported state, so
 * callbacks fire on transitions rather than on every layout. The static helpers build an observer
 * and register it on the view tree in one call; the caller then attaches a listener to the
 * returned object.
 */
package com.lzy.imagepicker.layout;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    private View rootView;
    private int orientation;
    private Rect visibleFrame;
    /**
     * Last reported state; a shown or hidden callback fires only when a pass flips this flag, so
     * repeated layouts with the keyboard up report once.
     */
    private boolean keyboardOpen = false;

    private KeyboardListener listener;

    /**
     * @param rootView    View,        屏幕View, root view of the content view
     * @param orientation Integer,     屏幕方向, the activity's orientation you want to watch
     */
    public KeyboardHeightObserver(View rootView, int orientation) {
        this.rootView = rootView;
        this.orientation = orientation;
        this.visibleFrame = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        // The same Rect is reused on every pass, so it is cleared before the window fills in the
        // current visible frame.
        visibleFrame.setEmpty();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);

        int distance = 0;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Gap between the view's full height and the visible frame, e.g. a 1920 px tall root
            // with a visible frame from top 0 to bottom 1100 gives 820 px covered by the keyboard;
            // any other orientation value leaves the gap at 0.
            distance = rootView.getHeight() - (visibleFrame.bottom - visibleFrame.top);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            distance = rootView.getWidth() - (visibleFrame.right - visibleFrame.left);
        }

        int navigationHeight = 0;
        if (ScreenUtils.hasNavigationBar(rootView.getContext())) {        // 如果有导航条
            navigationHeight = ScreenUtils.getNavigationBarHeight(rootView.getContext()); // 获取导航条的高度
        }

        // A gap no larger than the navigation bar counts as closed, e.g. a 144 px bar and a 144 px
        // gap is hidden while an 820 px gap is shown and reports 820 as the size.
        if (distance > navigationHeight) {
            if (!keyboardOpen && listener != null) {
                listener.onKeyboardShown(orientation, distance);
            }
            keyboardOpen = true;
        } else {
            if (keyboardOpen && listener != null) {
                listener.onKeyboardHidden(orientation);
            }
            keyboardOpen = false;
        }
    }

    /**
     * 设置 键盘事件监听
     */
    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Listen the change for keyboard
     */
    public interface KeyboardListener {

        /**
         * 当键盘被打开展示的回调
         */
        void onKeyboardShown(int orientation, int size);

        /**
         * 当键盘被关闭隐藏的回调
         */
        void onKeyboardHidden(int orientation);

    }

    // +-----------------------------
    // | 辅助函数
    // +-----------------------------

    public static KeyboardHeightObserver watchActivity(Activity activity) {
        // Always watches the content view in portrait, measuring height rather than width.
        return watchView(activity.findViewById(android.R.id.content), Configuration.ORIENTATION_PORTRAIT);
    }

    public static KeyboardHeightObserver watchActivityOrientation(Activity activity, int orientation) {
        return watchView(activity.findViewById(android.R.id.content), orientation);
    }

    public static KeyboardHeightObserver watchView(View rootView, int orientation) {
        KeyboardHeightObserver changeListener = new KeyboardHeightObserver(rootView, orientation);
        // Registration happens here, so the returned observer is already live and the listener can
        // be attached afterwards.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(changeListener);
        return changeListener;
    }

}
