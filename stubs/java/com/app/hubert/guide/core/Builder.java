// Stand-in for NewbieGuide's core.Builder: shows the guide pages one after another over the Activity's content
// (a dimmed layer with the highlights cut out and the page's layout); a tap moves on. The label's shows are
// counted in SharedPreferences and the guide is not shown again past setShowCounts unless alwaysShow.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label = "";
    private int showCounts = 1;
    private boolean alwaysShow;

    public Builder(Activity activity) { this.activity = activity; }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setShowCounts(int count) {
        this.showCounts = count;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * Returns nothing and also runs when setLabel was never called, counting under the default
     * label; NewbieGuide's show() returns a Controller and throws IllegalArgumentException when no
     * label was set.
     */
    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int shown = prefs.getInt(label, 0);
        if (pages.isEmpty() || !alwaysShow && shown >= showCounts) return;
        prefs.edit().putInt(label, shown + 1).apply();
        showPage(0);
    }

    private void showPage(final int index) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final GuideLayout layout = new GuideLayout(activity, pages.get(index));
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.removeView(layout);
                if (index + 1 < pages.size()) showPage(index + 1);
            }
        };
        layout.setOnClickListener(next);
        GuidePage page = pages.get(index);
        if (page.layoutResId != 0) {
            View pageView = LayoutInflater.from(activity).inflate(page.layoutResId, layout, false);
            layout.addView(pageView);
            for (int id : page.clickToDismissIds) {
                View target = pageView.findViewById(id);
                if (target != null) target.setOnClickListener(next);
            }
        }
        content.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The dimmed layer with the page's highlights cut out. */
    static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB2000000);
            int[] self = new int[2], other = new int[2];
            getLocationInWindow(self);
            for (View view : page.highLightViews) {
                view.getLocationInWindow(other);
                float left = other[0] - self[0], top = other[1] - self[1];
                canvas.drawRect(left, top, left + view.getWidth(), top + view.getHeight(), clear);
            }
            for (RectF rect : page.highLightRects) canvas.drawRect(rect, clear);
        }
    }
}
