/*
 * Holds three animation ratios and a show flag. Every setter stores its value and invalidates the
 * view. onDraw then rebuilds one closed path from these values each frame: a sine line across the
 * width, closed along the bottom and filled with translucent white, plus an optional border
 * rectangle.
 */
package com.brilanex.yutang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Header wave: a sine wave filled to the bottom. WaveAnimationController animates
 * waveShiftRatio, waterLevelRatio and amplitudeRatio through their setters.
 */
public class WaveView extends View {

    /**
     * False by default. onDraw returns before drawing anything, the border included, until
     * setShowWave(true) is called.
     */
    private boolean showWave;
    private float waveShiftRatio = 0f;
    /**
     * 0.5 puts the mid-line of the wave halfway up the view.
     */
    private float waterLevelRatio = 0.5f;
    private float amplitudeRatio = 0.05f;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.argb(60, 255, 255, 255));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    /**
     * Wave height as a part of the view's height (0..1).
     */
    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    /**
     * Border around the view; width 0 draws none.
     */
    public void setStroke(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (!showWave || w == 0 || h == 0) {
            return;
        }
        // waterLevelRatio counts from the bottom. With h = 200 and a ratio of 0.5 the mid-line is
        // at y = 100; a ratio of 0.8 gives y = 40.
        float level = h * (1f - waterLevelRatio);
        // Only a fifth of amplitudeRatio is used. With h = 200 and a ratio of 0.05 the peak is 200
        // × 0.05 × 0.2 = 2px.
        float amplitude = h * amplitudeRatio * 0.2f;
        path.reset();
        path.moveTo(0, h);
        // A point is placed every 4px. If w is not a multiple of 4, the last point falls short of
        // w, and the lineTo(w, h) below closes the gap.
        for (int x = 0; x <= w; x += 4) {
            // One full sine period spans the width. waveShiftRatio moves the phase, so a shift of
            // 1.0 gives the same shape again.
            double angle = 2 * Math.PI * ((double) x / w + waveShiftRatio);
            path.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, wavePaint);
        // The default stroke width is 0, so no border is drawn until setStroke gives a positive
        // width.
        if (borderPaint.getStrokeWidth() > 0) {
            canvas.drawRect(0, 0, w, h, borderPaint);
        }
    }
}
