/*
 * Loads a URI into an ImageView with Glide, rounds its corners by the given radius through
 * RoundCornerTransform, and fades it in. The memory cache is skipped, so each call loads again
 * from the disk cache or the source. A thumbnail at 0.7 of full size shows first.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
	/**
	 * 加载圆角图片
	 * @param context
	 * @param uri
	 * @param iv
	 * @param round  图片圆角
	 */
	public static void loadImage(Context context ,String uri,ImageView iv,int round){
		RequestOptions options = new RequestOptions()
				.skipMemoryCache(true)
				.transform(new RoundCornerTransform(context, round));
		RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
		request.apply(options);
		request.load(uri)
				.thumbnail(0.7f)
				.transition(DrawableTransitionOptions.withCrossFade())
				.into(iv);
	}
}
