/*
 * Supplies the default xUtils options used to load images into views.
 */
package com.mc.developmentkit.util;

import android.widget.ImageView;

import org.xutils.image.ImageOptions;

public class ImageOptionsFactory {

    /**
     * Each call builds a new, independent options object.
     */
    public static ImageOptions defaultImageOptions(){
        ImageOptions options = new ImageOptions.Builder()
                .setIgnoreGif(false)//不忽略Gif图片
                .setImageScaleType(ImageView.ScaleType.FIT_XY)//图片按照规则缩放
                .build();
        return options;
    }
}
