/*
 * Gives ViewPager a cube-like turn: each page rotates around its vertical axis, hinged on the edge
 * it shares with its neighbour, using ViewHelper.
 */
package com.mc.developmentkit.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class RotatePageTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View view, float position) {
		// Also covers pages beyond -1; for example, position -0.5 gives -45° with the pivot on the
		// right edge. Pages past 1 keep their last values.
		if (position <= 0) {// (-Infinity,0]
			ViewHelper.setPivotX(view, view.getMeasuredWidth());// 旋转X轴坐标
			ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);// 旋转Y轴坐标
			ViewHelper.setRotationY(view, 90 * position);// 页面旋转角度
		} else if (position <= 1) { // (0,1]
			ViewHelper.setPivotX(view, 0f);// 旋转X轴坐标
			ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);// 旋转Y轴坐标
			ViewHelper.setRotationY(view, 90 * position);// 页面旋转角度
		}
	}
}
