/*
 * A ViewPager whose height follows the page being shown and whose swiping can be turned off. Pages
 * are registered by position through putChildView. On each measure, the registered view for the
 * current position is measured with unbounded height, and that height becomes the pager's upper
 * limit. Selecting a page stores its position and requests a new layout so the height updates.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mchsdk.paysdk.utils.Logger;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MyViewPager extends ViewPager {
    private int measuredHeight = 0;// 当前测量得到的高度
    private int measurePosition;// 当前测量位置（用于测量的view）
    private HashMap<Integer, View> childViews = new LinkedHashMap<>();// 保存待测量的view
    private boolean scrollable = true; // 是否可以滚动

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 翻页后按新页面测量高度
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                measurePosition = position;
                requestLayout();
            }
        });
    }


    // 重写onMeasure 计算高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A position with no registered view keeps the last measured height; that starts at 0,
        // which limits the pager to 0 pixels.
        if(childViews.containsKey(measurePosition)){
            // 拿到当前测量view
            View view = childViews.get(measurePosition);
            // 执行测量
            view.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0, 0));
            // 将当前view的测量高度作为高度
            this.measuredHeight = view.getMeasuredHeight();
            Logger.debug("MyViewPager","measure中height的值="+measuredHeight);
        }
        // 将计算出来的高度作为最大高度进行设置
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.measuredHeight, MeasureSpec.AT_MOST));
    }
    public void putChildView(View view, int position){
        this.childViews.put(position,view);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scrollable){
            return super.onTouchEvent(ev);
        }else {
            // When scrolling is off, touches are consumed without paging.
            return true;
        }
    }

    public void setScrollble(boolean scrollble){
        this.scrollable = scrollble;
    }
}
