package com.mc.developmentkit.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container around one content view (the layout child): pulling down at the top
 * shows the header and calls onRefresh, pulling up at the bottom shows the footer and calls
 * onLoadMore. The screen calls finishRefreshAndLoad when its data has arrived.
 */
public class SpringView extends ViewGroup {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /** FOLLOW: header and footer move with the content; OVERLAP: the content slides over them. */
    public enum Type {
        OVERLAP, FOLLOW
    }

    /** A header or footer: told how far the pull is and when loading starts and ends. */
    interface Indicator {
        void onDrag(boolean ready);

        void onStart();

        void onReset();
    }

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private View content;
    private View header;
    private View footer;
    private Type type = Type.OVERLAP;
    private OnFreshListener listener;
    private int state = IDLE;
    private float offset;
    private float lastY;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        if (content == null && child != header && child != footer) {
            content = child;
        }
    }

    public void setType(Type type) {
        this.type = type;
        applyOffset();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(RefreshHeader header) {
        View old = this.header;
        this.header = header;
        replace(old, header);
    }

    public void setFooter(DefaultFooter footer) {
        View old = this.footer;
        this.footer = footer;
        replace(old, footer);
    }

    private void replace(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        // Behind the content, so OVERLAP can slide the content over it.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyOffset();
    }

    /** Ends a refresh or load-more and slides the content back. */
    public void finishRefreshAndLoad() {
        state = IDLE;
        if (header instanceof Indicator) {
            ((Indicator) header).onReset();
        }
        if (footer instanceof Indicator) {
            ((Indicator) footer).onReset();
        }
        animateTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == footer) {
                child.layout(left, bottom - h, left + w, bottom);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && header != null && !content.canScrollVertically(-1)) {
                    lastY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && footer != null && !content.canScrollVertically(1)) {
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || state != IDLE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, so the pull feels elastic.
                offset += (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                if (offset > 0 && header == null || offset < 0 && footer == null) {
                    offset = 0;
                }
                applyOffset();
                if (offset > 0 && header instanceof Indicator) {
                    ((Indicator) header).onDrag(offset >= header.getMeasuredHeight());
                } else if (offset < 0 && footer instanceof Indicator) {
                    ((Indicator) footer).onDrag(-offset >= footer.getMeasuredHeight());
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
        if (header != null && offset > 0 && offset >= header.getMeasuredHeight()) {
            state = REFRESHING;
            animateTo(header.getMeasuredHeight());
            if (header instanceof Indicator) {
                ((Indicator) header).onStart();
            }
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (footer != null && offset < 0 && -offset >= footer.getMeasuredHeight()) {
            state = LOADING;
            animateTo(-footer.getMeasuredHeight());
            if (footer instanceof Indicator) {
                ((Indicator) footer).onStart();
            }
            if (listener != null) {
                listener.onLoadMore();
            }
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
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
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            int h = header.getMeasuredHeight();
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(type == Type.FOLLOW ? offset - h : 0);
        }
        if (footer != null) {
            int h = footer.getMeasuredHeight();
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footer.setTranslationY(type == Type.FOLLOW ? offset + h : 0);
        }
    }
}
