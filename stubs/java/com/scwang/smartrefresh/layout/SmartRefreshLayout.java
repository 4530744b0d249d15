// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: pull the content down past the header to refresh or up
// past the footer to load more; the listener is called and finishRefresh()/finishLoadMore() put the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop;
    private final int extent;
    private final TextView header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private boolean dragging, refreshing, loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        extent = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = label("下拉刷新");
        footer = label("上拉加载更多");
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        addView(view);
        return view;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() { return finishRefresh(true); }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh(true);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (refreshing) {
            refreshing = false;
            header.setText("下拉刷新");
            if (!loading) scrollTo(0, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() { return finishLoadMore(true); }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (loading) {
            loading = false;
            footer.setText("上拉加载更多");
            if (!refreshing) scrollTo(0, 0);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        startRefresh();
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        scrollTo(0, -extent);
        header.setText("正在刷新...");
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        scrollTo(0, extent);
        footer.setText("加载中...");
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int exact = MeasureSpec.makeMeasureSpec(extent, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, child == header || child == footer ? exact : heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        View content = content();
        if (content != null) content.layout(0, 0, width, height);
        header.layout(0, -extent, width, 0);
        footer.layout(0, height, width, height + extent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (refreshing || loading || content == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            dragging = dy > touchSlop && !content.canScrollVertically(-1)
                    || dy < -touchSlop && loadMoreListener != null && !content.canScrollVertically(1);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return ev.getActionMasked() == MotionEvent.ACTION_DOWN && !refreshing && !loading;
        int scroll = (int) -((ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content jumps to each new offset and, on release, jumps back or open without
                // the library's spring-back animation.
                scrollTo(0, scroll);
                header.setText(-scroll >= extent ? "释放立即刷新" : "下拉刷新");
                footer.setText(scroll >= extent ? "释放加载更多" : "上拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (-getScrollY() >= extent) startRefresh();
                else if (getScrollY() >= extent && loadMoreListener != null) startLoadMore();
                else scrollTo(0, 0);
                return true;
        }
        return true;
    }
}
