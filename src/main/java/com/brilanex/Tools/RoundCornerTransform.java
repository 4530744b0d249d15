/*
 * A Glide BitmapTransformation that draws the source bitmap through a shader onto a pooled bitmap
 * of the same size, as a rounded rectangle. The radius is converted from dp to pixels once, in the
 * constructor. The equality test, the hash and the disk-cache key all depend on that pixel radius.
 * So Glide's caches treat transforms with the same radius as one and keep results for different
 * radii apart.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners; the radius is in dp.
 */
public class RoundCornerTransform extends BitmapTransformation {
    private static final String ID = "com.brilanex.Tools.RoundCornerTransform";
    private final float radius;

    public RoundCornerTransform(Context context, int radiusDp) {
        // 8dp at density 2 gives a radius of 16px.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's pixel size, not outWidth and outHeight.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels 1:1 onto the canvas, so the round rect shows the whole
        // image with its corners cut away.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key has to change with the radius; otherwise an image cached at one radius would be
        // served for another.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Compares the float pixel radius exactly; the same dp value on the same device always
        // gives the same float.
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
