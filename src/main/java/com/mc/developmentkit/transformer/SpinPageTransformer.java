/*
 * Shrinks and spins each page as it leaves centre. At position -0.5 it is scaled to 0.5 and
 * rotated -180°, and it reaches scale 0 at ±1.
 */
package com.mc.developmentkit.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class SpinPageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// Pages outside [-1,1] keep whatever scale and rotation they last had.
		if (position < -1 ) { // [-Infinity,-1)
		} else if (position <= 0) { // [-1,0]

			ViewHelper.setScaleX(view, 1 + position);
			ViewHelper.setScaleY(view, 1 + position);
			ViewHelper.setRotation(view, 360 * position);//旋转度
		} else if (position <= 1) { // (0,1]

			ViewHelper.setScaleX(view, 1 - position);
			ViewHelper.setScaleY(view, 1 - position);
			ViewHelper.setRotation(view, 360 * position);  //旋转度
		}
	}
}
