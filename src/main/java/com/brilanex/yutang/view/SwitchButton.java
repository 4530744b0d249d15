/*
 * Draws its own on/off look from CompoundButton's checked state. Both the background and the
 * button drawable are removed, the size defaults to 50×30dp, and each draw reads isChecked to
 * choose the track colour and the thumb position.
 */
package com.brilanex.yutang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch of the settings screen: a rounded track with a round thumb. A tap toggles it
 * (CompoundButton), and the OnCheckedChangeListener hears the change.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default unless the parent's spec fixes or caps it. At density 2
        // the default is 100×60px, and an AT_MOST width of 80 gives a width of 80.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // r is half the height, so the ends of the track are full semicircles and the thumb fits
        // the height.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(isChecked() ? Color.rgb(76, 217, 100) : Color.rgb(220, 220, 220));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // When checked, the thumb centre sits r from the right edge; otherwise it sits r from the
        // left. A radius of r - 2 leaves a 2px rim of track around the thumb.
        float cx = isChecked() ? w - r : r;
        canvas.drawCircle(cx, r, r - 2, paint);
    }
}
