package com.mc.developmentkit.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class VerticalFadePageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		int pageHeight = view.getHeight();

		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			view.setAlpha(1);
			view.setTranslationY(0);

		} else if (position <= 0) { // [-1,0]
			// With a height of 800 at -0.5, translationY is -400 and alpha is 0.5; at -1 the page
			// is fully transparent.
			view.setTranslationY(pageHeight * position);
			view.setAlpha(1 + position); // [0,1]

		} else if (position <= 1) { // (0,1]
			// At 0.5 the page moves down 400 and fades to half, reaching zero alpha at 1.
			view.setTranslationY(view.getHeight() * position);
			view.setAlpha(1 - position); // [0,1)

		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			view.setTranslationY(0);
			view.setAlpha(1);
		}

	}
}
