// Stand-in for SpringView's widget.SpringView: pull the content down past the header to refresh, or up past the
// footer to load more; the OnFreshListener is called and onFinishFreshAndLoad() puts the content back.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SpringView extends ViewGroup {

    public enum Type { OVERLAP, FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** A header or footer: its view and the moments of a drag. */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        void onLimitDes(View rootView, boolean reached);

        void onStartAnim();

        void onFinishAnim();
    }

    private final int touchSlop;
    private Type type = Type.FOLLOW;
    private OnFreshListener listener;
    private DragHander header, footer;
    private View headerView, footerView, contentView;
    private float lastY, downY;
    private boolean dragging, busy, overLimit;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) { this.type = type; }

    public void setListener(OnFreshListener listener) { this.listener = listener; }

    public void setHeader(DragHander header) {
        if (headerView != null) removeView(headerView);
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        addView(headerView);
    }

    public void setFooter(DragHander footer) {
        if (footerView != null) removeView(footerView);
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        addView(footerView);
    }

    /** Ends a refresh or load: the header or footer stops and the content returns to its place. */
    public void onFinishFreshAndLoad() {
        if (busy) {
            if (getScrollY() < 0 && header != null) header.onFinishAnim();
            if (getScrollY() > 0 && footer != null) footer.onFinishAnim();
        }
        busy = false;
        scrollTo(0, 0);
    }

    private View content() {
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) contentView = child;
            }
        }
        return contentView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView || child == footerView) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        View content = content();
        if (content != null) content.layout(0, 0, width, height);
        if (headerView != null) headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        if (footerView != null) footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (busy || content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && header != null && !content.canScrollVertically(-1)) dragging = true;
                if (dy < -touchSlop && footer != null && !content.canScrollVertically(1)) dragging = true;
                lastY = ev.getY();
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return ev.getActionMasked() == MotionEvent.ACTION_DOWN && !busy;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int scroll = (int) -((ev.getY() - downY) / 2);
                if (scroll < 0 && header == null || scroll > 0 && footer == null) scroll = 0;
                scrollTo(0, scroll);
                boolean limit = scroll < 0 ? -scroll >= headerView.getHeight() : scroll > 0 && scroll >= footerView.getHeight();
                if (limit != overLimit) {
                    overLimit = limit;
                    if (scroll < 0) header.onLimitDes(headerView, limit);
                    else if (scroll > 0) footer.onLimitDes(footerView, limit);
                }
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                overLimit = false;
                release();
                return true;
        }
        return true;
    }

    private void release() {
        int scroll = getScrollY();
        if (scroll < 0 && headerView != null && -scroll >= headerView.getHeight()) {
            busy = true;
            scrollTo(0, -headerView.getHeight());
            header.onStartAnim();
            if (listener != null) listener.onRefresh();
        } else if (scroll > 0 && footerView != null && scroll >= footerView.getHeight()) {
            busy = true;
            scrollTo(0, footerView.getHeight());
            footer.onStartAnim();
            if (listener != null) listener.onLoadmore();
        } else {
            scrollTo(0, 0);
        }
    }
}
