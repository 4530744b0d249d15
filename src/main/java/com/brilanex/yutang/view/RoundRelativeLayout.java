/*
 * Clips a RelativeLayout, background and children included, to a rectangle with rounded corners on
 * all sides or on one chosen side. draw builds or reuses clipPath through updatePath, applies it
 * between canvas.save and restoreToCount, and lets the normal drawing run inside that clip. The
 * path is cached against the last width, height and radius, so it is rebuilt only when one of them
 * changes.
 */
package com.brilanex.yutang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 自定义圆角RelativeLayout，支持各个角的圆角裁剪
 */
public class RoundRelativeLayout extends RelativeLayout {

    // 圆角模式：0-不裁剪，1-全部圆角，2-左圆角，3-上圆角，4-右圆角，5-下圆角
    private int roundMode = 1;
    // 圆角半径
    private int cornerRadius;
    // 裁剪路径
    private Path clipPath;

    /**
     * Cache keys for clipPath. All start at 0, so the first draw with the default radius of 30
     * always builds the path.
     */
    private int lastWidth;
    private int lastHeight;
    private int lastCornerRadius;

    public RoundRelativeLayout(Context context) {
        super(context);
        init();
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors run this; the default radius is 30, in the same pixel units as the view's
     * size.
     */
    private void init() {
        clipPath = new Path();
        clipPath.setFillType(Path.FillType.EVEN_ODD);
        setCornerRadius(30);
    }

    /**
     * 设置圆角模式
     * @param roundMode 0-不裁剪，1-全部，2-左，3-上，4-右，5-下
     */
    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
    }

    /**
     * 设置圆角半径
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    private void updatePath() {
        // Only size and radius are compared here; roundMode is not part of this check. Any mode
        // other than 1 to 5 leaves the path empty after reset.
        if (getWidth() != lastWidth ||
                getHeight() != lastHeight ||
                lastCornerRadius != cornerRadius) {
            lastWidth = getWidth();
            lastHeight = getHeight();
            lastCornerRadius = cornerRadius;

            clipPath.reset();

            switch (roundMode) {
                case 1: // 全部圆角
                    clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                            cornerRadius, cornerRadius, Path.Direction.CW);
                    break;
                case 2: // 左圆角
                    // The radii array holds eight values, an x and a y radius per corner,
                    // clockwise from top-left; here only the left corners are rounded, e.g.
                    // 30,30,0,0,0,0,30,30.
                    clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                            new float[]{
                                    cornerRadius, cornerRadius, // 左上
                                    0, 0, // 右上
                                    0, 0, // 右下
                                    cornerRadius, cornerRadius  // 左下
                            },
                            Path.Direction.CW);
                    break;
                case 3: // 上圆角
                    clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                            new float[]{
                                    cornerRadius, cornerRadius, // 左上
                                    cornerRadius, cornerRadius, // 右上
                                    0, 0, // 右下
                                    0, 0  // 左下
                            },
                            Path.Direction.CW);
                    break;
                case 4: // 右圆角
                    clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                            new float[]{
                                    0, 0, // 左上
                                    cornerRadius, cornerRadius, // 右上
                                    cornerRadius, cornerRadius, // 右下
                                    0, 0  // 左下
                            },
                            Path.Direction.CW);
                    break;
                case 5: // 下圆角
                    clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                            new float[]{
                                    0, 0, // 左上
                                    0, 0, // 右上
                                    cornerRadius, cornerRadius, // 右下
                                    cornerRadius, cornerRadius  // 左下
                            },
                            Path.Direction.CW);
                    break;
            }
        }
    }

    /**
     * Overriding draw rather than dispatchDraw means the background drawn by super.draw is clipped
     * along with the children. Mode 0 skips both the clip and the path.
     */
    @Override
    public void draw(Canvas canvas) {
        // 模式为0时不裁剪
        if (roundMode == 0) {
            super.draw(canvas);
            return;
        }

        // 其他模式按路径裁剪
        int saveCount = canvas.save();
        updatePath();
        // 使用裁剪路径
        canvas.clipPath(clipPath);
        // 绘制子View
        super.draw(canvas);
        // 恢复画布状态
        canvas.restoreToCount(saveCount);
    }
}
