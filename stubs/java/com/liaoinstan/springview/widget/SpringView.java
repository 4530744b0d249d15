// Stand-in for SpringView's widget.SpringView: pull the content down past the header to refresh, or up past the
// footer to load more; the OnFreshListener is called and onFinishFreshAndLoad() slides the content back.
// FOLLOW: header and footer move with the content; OVERLAP: the content slides over them.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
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
    private View headerView, footerView, content;
    /** How far the content is pulled: down is positive. */
    private float offset;
    private float lastY, downY;
    private boolean busy;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are ignored here, so the type is always FOLLOW until setType is called.
     * SpringView reads type and give from its attributes.
     */
    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        if (content == null && child != headerView && child != footerView) content = child;
    }

    public void setType(Type type) {
        this.type = type;
        applyOffset();
    }

    public void setListener(OnFreshListener listener) { this.listener = listener; }

    public void setHeader(DragHander header) {
        View old = headerView;
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        replace(old, headerView);
    }

    public void setFooter(DragHander footer) {
        View old = footerView;
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        replace(old, footerView);
    }

    private void replace(View old, View view) {
        if (old != null) removeView(old);
        // Behind the content, so OVERLAP can slide the content over it.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyOffset();
    }

    /** Ends a refresh or load: the header and footer stop and the content slides back. */
    public void onFinishFreshAndLoad() {
        busy = false;
        if (header != null) header.onFinishAnim();
        if (footer != null) footer.onFinishAnim();
        animateTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), child == content
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (child == footerView) {
                child.layout(left, bottom - h, left + w, bottom);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || busy) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && header != null && !content.canScrollVertically(-1)
                        || dy < -touchSlop && footer != null && !content.canScrollVertically(1)) {
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || busy) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, so the pull feels elastic.
                offset += (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                if (offset > 0 && header == null || offset < 0 && footer == null) offset = 0;
                applyOffset();
                if (offset > 0) {
                    header.onLimitDes(headerView, offset >= headerView.getMeasuredHeight());
                } else if (offset < 0) {
                    footer.onLimitDes(footerView, -offset >= footerView.getMeasuredHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        if (header != null && offset > 0 && offset >= headerView.getMeasuredHeight()) {
            busy = true;
            animateTo(headerView.getMeasuredHeight());
            header.onStartAnim();
            if (listener != null) listener.onRefresh();
        } else if (footer != null && offset < 0 && -offset >= footerView.getMeasuredHeight()) {
            busy = true;
            animateTo(-footerView.getMeasuredHeight());
            footer.onStartAnim();
            if (listener != null) listener.onLoadmore();
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    private void applyOffset() {
        if (content != null) content.setTranslationY(offset);
        if (headerView != null) {
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            headerView.setTranslationY(type == Type.FOLLOW ? offset - headerView.getMeasuredHeight() : 0);
        }
        if (footerView != null) {
            footerView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footerView.setTranslationY(type == Type.FOLLOW ? offset + footerView.getMeasuredHeight() : 0);
        }
    }
}
