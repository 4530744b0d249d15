package com.mc.developmentkit.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class ZoomPageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// Pages more than one width away get a centre pivot and full width again, so a page
		// scrolled back in does not keep a squeezed scale.
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			ViewHelper.setPivotX(view, view.getMeasuredWidth() * 0.5f);// 旋转X轴坐标
			ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);// 旋转Y轴坐标
			ViewHelper.setScaleX(view, 1f);
		} else if (position <= 0) { // [-1,0]
			// The leaving page shrinks toward its right edge; at -0.25, scaleX is 0.75.
			ViewHelper.setPivotX(view, view.getMeasuredWidth());// 旋转X轴坐标
			ViewHelper.setPivotY(view, 0f);// 旋转Y轴坐标
			ViewHelper.setScaleX(view, 1 + position);
		} else if (position <= 1) { // (0,1]

			// The entering page grows from its left edge; at 0.25, scaleX is 0.75.
			ViewHelper.setPivotX(view, 0f);// 旋转X轴坐标
			ViewHelper.setPivotY(view, 0f);// 旋转Y轴坐标
			ViewHelper.setScaleX(view, 1 - position);

		} else { // (1,+Infinity)
			// This page is way off-screen to the right.
			ViewHelper.setPivotX(view, view.getMeasuredWidth() * 0.5f);// 旋转X轴坐标
			ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);// 旋转Y轴坐标
			ViewHelper.setScaleX(view, 1f);
		}
	}
}
