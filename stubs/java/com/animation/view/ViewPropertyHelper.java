// Stand-in for com.animation.view.ViewPropertyHelper: static view-property setters, delegating to View.
package com.animation.view;

import android.view.View;

public class ViewPropertyHelper {
    public static void setPivotX(View view, float value) { view.setPivotX(value); }

    public static void setPivotY(View view, float value) { view.setPivotY(value); }

    public static void setRotation(View view, float value) { view.setRotation(value); }

    public static void setRotationY(View view, float value) { view.setRotationY(value); }

    public static void setScaleX(View view, float value) { view.setScaleX(value); }

    public static void setScaleY(View view, float value) { view.setScaleY(value); }
}
