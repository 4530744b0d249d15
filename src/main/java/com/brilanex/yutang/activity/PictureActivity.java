/*
 * Shows a single image full-screen from the "url" intent extra and closes when the image is
 * tapped.
 */
package com.brilanex.yutang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseActivity;
import com.brilanex.Tools.ImageLoader;

public class PictureActivity extends BaseActivity {

	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic_list_item);
		final String stringExtra = getIntent().getStringExtra("url");
		imageView = (ImageView) findViewById(R.id.vp_item);
		// The final argument 0 is passed to ImageLoader as given.
		ImageLoader.loadImage(imageView.getContext(), stringExtra, imageView, 0);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
}
