// Stand-in for BubbleSeekBar (com.xw.repo): a seek bar drawn as a track, the progress part and a thumb, set up
// through getConfigBuilder().
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * This stub has no touch handling, so the thumb cannot be dragged, unlike BubbleSeekBar, where the
 * user moves it and listeners hear of each change.
 */
public class BubbleSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0, max = 100, progress = 0;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes are passed on to View only, unlike BubbleSeekBar, which reads its own
     * range, colours and sizes from them.
     */
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleConfigBuilder getConfigBuilder() { return new BubbleConfigBuilder(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (16 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float radius = 6 * density;
        float left = getPaddingLeft() + radius, right = getWidth() - getPaddingRight() - radius;
        float y = getHeight() / 2f;
        float fraction = max > min ? Math.max(0, Math.min(1, (progress - min) / (max - min))) : 0;
        float x = left + (right - left) * fraction;
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.parseColor("#FF6600"));
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, radius, paint);
    }

    public class BubbleConfigBuilder {
        private float newMin = min, newMax = max, newProgress = progress;

        public BubbleConfigBuilder min(float min) {
            newMin = min;
            return this;
        }

        public BubbleConfigBuilder max(float max) {
            newMax = max;
            return this;
        }

        public BubbleConfigBuilder progress(float progress) {
            newProgress = progress;
            return this;
        }

        /** The stand-in draws no bubble in any case. */
        public BubbleConfigBuilder hideBubble() { return this; }

        public void build() {
            min = newMin;
            max = newMax;
            progress = newProgress;
            invalidate();
        }
    }
}
