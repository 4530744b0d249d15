/*
 * Loads a local picture's file Uri into the picker's view with Glide.
 */
package com.brilanex.Tools;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Image loader the image picker shows local pictures with (Glide).
 */
public class ImagePickerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Width and height go unused; Glide sizes the image to the view itself.
        Glide.with(activity).load(Uri.fromFile(new File(path))).into(imageView);
    }
}
