// Stand-in for the image-loading facade com.image.loader.ImageLoader: with(context).load(x).into(view), over Glide 4.
package com.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageLoader {
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
