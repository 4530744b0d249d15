/*
 * Lays out children left to right in rows that wrap, widening each row's views so the row fills
 * the inner width. onMeasure measures every visible child and fills FlowLine rows greedily against
 * the width minus horizontal padding. It then reports the full spec width and a height made of the
 * row heights, the vertical gaps and the padding. onLayout walks the same rows from top to bottom
 * and lets each FlowLine place and, when needed, re-measure its views. The lines list is rebuilt
 * on every measure pass, so layout always uses the rows from the most recent measure.
 */
package com.brilanex.yutang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Pixel gap between neighbours in a row; it is also counted when deciding whether a view still
     * fits.
     */
    private int horizontalSpace = 10; //view 的横向的间距

    /**
     * Pixel gap added between rows, never above the first row or below the last.
     */
    private int verticalSpace = 10;// view 的纵向的间距

    /**
     * Row currently accepting children during onMeasure; it is reset to null at the start of each
     * pass.
     */
    private FlowLine currentLine;// 当前正在使用的行

    private List<FlowLine> lines = new ArrayList<FlowLine>(); //存放所有行的列表

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * New gaps apply only from the next measure and layout, since nothing here requests one.
     */
    public void setSpacing(int h,int v){
        horizontalSpace = h;
        verticalSpace = v;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Clearing first keeps rows from an earlier pass from being laid out again.
        this.lines.clear();
        this.currentLine = null;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // FlowLayout中存在padding
        float mPaddingLeft = getPaddingLeft();
        float mPaddingRight = getPaddingRight();


        // Rows may only use the inner width; for example, 400 with 16 padding on each side leaves
        // 368.
        int lineMaxWidth = (int) (widthSize - mPaddingLeft - mPaddingRight);

        // 获取子节点的个数
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            // 获取每一个子节点
            View child = this.getChildAt(i);
            // 隐藏的子节点不处理
            if (child.getVisibility() == View.GONE) {
                // GONE children get no row and take no space, while INVISIBLE ones still do.
                continue;
            }
            // 测量子节点的宽高, 一次循环之后子节点有了自己的宽高了
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 把子节点放入行中
            if (this.currentLine == null) {
                // 还没有行数据
                this.currentLine = new FlowLine(lineMaxWidth,horizontalSpace);
                // The first row is created lazily, when the first visible child is reached.
                this.lines.add(this.currentLine);
                this.currentLine.addView(child);
            } else {
                // 判断是否还能添加子节点
                boolean isOk = this.currentLine.canAddView(child);
                // A child that fits joins the current row; otherwise a new row starts with this
                // child as its first item.
                if (isOk == true) {
                    // 可以添加
                    this.currentLine.addView(child);
                } else {
                    // 不可以添加,需要放到新的行中
                    this.currentLine = new FlowLine(lineMaxWidth,horizontalSpace);
                    this.lines.add(this.currentLine);
                    // A new row always accepts its first child, even one wider than the row.
                    this.currentLine.addView(child);
                }
            }

        }//end for

        // 所有的子节点都已经添加完成，每一行都知道自己的宽和高

        // 根据所有的行的信息,告诉父容器 ,你到底需要多大的空间
        int needWidth = widthSize;
        float needHeight = 0;

        // Rows 40 and 50 tall with a gap of 10 and no padding give a height of 40 + 10 + 50 = 100.
        for (int i = 0; i < this.lines.size(); i++) {
            FlowLine line = this.lines.get(i);
            float mHeigth = line.lineHeight;

            needHeight += mHeigth ;
            // 加上间距,除去第一行
            if (i != 0) {
                needHeight += verticalSpace;
            }
        }
        // 计算完成
        needHeight += getPaddingTop() + getPaddingBottom();
        int measuredWidth = needWidth;

        // Rounds half up to whole pixels.
        int measuredHeight = (int) (needHeight + 0.5f);

        // The height is reported as computed, without being resolved against heightMeasureSpec.
        this.setMeasuredDimension(measuredWidth, measuredHeight);


    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child coordinates are relative to this view, so rows start at the padding corner and l,
        // t, r and b are not needed.
        float curLeft = getPaddingLeft();
        float curTop = getPaddingTop();
        for (int i = 0; i < this.lines.size(); i++) {
            FlowLine line = this.lines.get(i);

            // 让行摆放
            line.layoutViews((int) curLeft, (int) curTop);
            // 移动curTop
            curTop = curTop + line.lineHeight + verticalSpace;
        }
    }

    //================================================
    class FlowLine {
        /**
         * Views of this row in the order they were added, which is also their left-to-right order.
         */
        private List<View> views = new ArrayList<View>();
        /**
         * Height of the tallest view so far; it sets the row height and the centring offset.
         */
        private float lineHeight;
        private float maxWidth;
        /**
         * Sum of the view widths and the gaps between them, capped at maxWidth when the first view
         * is too wide.
         */
        private float usedWidth;
        private float spacing;

        /**
         * 行的初始化,第一次创建的时候,需要指定最大宽度和横向间距值
         *
         * @param maxWidth
         */
        public FlowLine(int maxWidth, int horizontalSpace) {
            this.maxWidth = (float) maxWidth;
            this.spacing = horizontalSpace;
        }

        /**
         * 新增View的时候
         *
         * @param view
         */
        public void addView(View view) {
            int size = this.views.size();
            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            // The first view has no gap before it.
            if (size == 0) {
                // 第一个View
                if (viewWidth > maxWidth) {
                    // 第一个就超过最大宽度.不再允许添加子节点了
                    this.usedWidth = this.maxWidth;

                } else {
                    // 第一个不到最大长度
                    this.usedWidth = viewWidth;
                }
                this.lineHeight = viewHeight;
            } else {
                // 直接添加
                this.usedWidth += (viewWidth + spacing);
                this.lineHeight = this.lineHeight < viewHeight ? viewHeight
                        : lineHeight;
            }
            this.views.add(view);
        }

        public boolean canAddView(View view) {
            boolean isOk = false;
            int size = this.views.size();
            // An empty row accepts any view, whatever its width.
            if (size == 0) {
                // 还没有添加到到当前行中
                isOk = true;
            } else {
                //计算累加后的需要宽度
                int viewWidth = view.getMeasuredWidth();
                float planWidth = usedWidth + spacing + viewWidth;
                // An exact fit is accepted; for example, used 300 plus gap 10 plus width 58 is
                // 368, which does not exceed 368.
                if (planWidth > maxWidth) {
                    isOk = false;
                } else {
                    isOk = true;
                }
            }
            return isOk;
        }

        /**
         * 摆放所有的子节点
         *
         * @param startLeft 行的起始左边值
         * @param startTop  行的起始Top值
         */
        public void layoutViews(int startLeft, int startTop) {
            // 首先获取行的起始点坐标值
            float curLeft = startLeft;

            // 计算行中有多少个子view
            int size = this.views.size();

            // Spare width is shared equally among the views; for example, 368 max with 300 used
            // and 4 views gives 17 each.
            float averageWidth = 0;
            // 是否需要填充
            if (maxWidth > usedWidth) {
                // 最大宽度大于已经使用的宽度.说明需要填充
                float leftWidth = maxWidth - usedWidth;
                // size is at least 1 here, because a row is only created together with its first
                // view.
                averageWidth = leftWidth / size;
            }
            // 循环所有的子节点
            for (int i = 0; i < size; i++) {
                View view = views.get(i);
                int childWidth = view.getMeasuredWidth();
                int childHeight = view.getMeasuredHeight();
                if (averageWidth != 0) {
                    // 均分宽度:行中所有的宽度+均分宽度
                    int w = (int) (childWidth + averageWidth + 0.5f);
                    // EXACTLY forces the new width and keeps the view's current height.
                    int widthMeasureSpec = MeasureSpec.makeMeasureSpec(w,
                            MeasureSpec.EXACTLY);
                    int heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight,
                            MeasureSpec.EXACTLY);
                    // 1.重新测量子节点
                    view.measure(widthMeasureSpec, heightMeasureSpec);
                    // 2.重新获取二次测量后的宽高
                    childWidth = view.getMeasuredWidth();
                    childHeight = view.getMeasuredHeight();
                }

                // 子view的各个顶点坐标计算方式
                // left=当前View的起始位置
                // top=将行的高度-view的高度,得到一个差值,然后再把这个差值除以2.再加上整个行的起始值(居中)
                // right=left+childWidth
                // bottom=top+childHeight
                int left = (int) curLeft;
                // Centres the view vertically in the row; for example, a row of 50, a view of 40
                // and startTop 16 give a top of 21.
                int top = (int) (startTop + (this.lineHeight - childHeight) / 2.0f + 0.5f);
                int right = left + childWidth;
                int bottom = top + childHeight;
                view.layout(left, top, right, bottom);
                // left下一个View,也就是加上起始位置+宽度+间距
                curLeft = curLeft + childWidth + spacing;
            }
        }

    }
}
