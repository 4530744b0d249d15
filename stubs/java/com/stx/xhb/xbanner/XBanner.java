// Stand-in for XBanner (com.stx.xhb.xbanner): a paging banner; each page's image is loaded by the app's
// XBannerAdapter, taps go to the OnItemClickListener, auto play turns the page every 5 s; tips show under it.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 5000;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final TextView tipView;
    private final List<Object> models = new ArrayList<>();
    // Page positions kept here, not in the view's tag, which image loaders such as Glide own.
    private final Map<View, Integer> positions = new HashMap<>();
    private List<String> tips;
    private XBannerAdapter adapter;
    private OnItemClickListener listener;
    private boolean playing;
    /**
     * Auto play keeps running while the user touches the banner, whereas the library pauses it on
     * touch and resumes it afterwards.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            // After the last page this pages back to the first, whereas the library loops forward
            // without a visible jump.
            if (models.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setBackgroundColor(0x44000000);
        tipView.setVisibility(GONE);
        // Only the tip text is shown; the library also draws page indicator dots.
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        if (models != null) this.models.addAll(models);
        this.tips = tips;
        pager.setAdapter(new Pages());
        showTip(0);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            int position = positions.get(page);
            adapter.loadBanner(this, models.get(position), page, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) { this.listener = listener; }

    public void startAutoPlay() {
        stopAutoPlay();
        playing = true;
        postDelayed(nextPage, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(nextPage);
    }

    private void showTip(int position) {
        boolean has = tips != null && position < tips.size();
        tipView.setVisibility(has ? VISIBLE : GONE);
        if (has) tipView.setText(tips.get(position));
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() { return models.size(); }

        @Override
        public boolean isViewFromObject(View view, Object object) { return view == object; }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            positions.put(page, position);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(XBanner.this, models.get(position), page, position);
                }
            });
            if (adapter != null) adapter.loadBanner(XBanner.this, models.get(position), page, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            positions.remove(object);
            container.removeView((View) object);
        }
    }
}
