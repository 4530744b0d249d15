/*
 * ImageView subclass that adds no behaviour; its constructors let layouts inflate it with
 * attributes and an optional default style.
 */
package com.brilanex.yutang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Img extends ImageView {

    public Img(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Img(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
