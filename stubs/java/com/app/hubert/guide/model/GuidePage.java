// Stand-in for NewbieGuide's model.GuidePage: the highlighted views/areas and the layout shown on one page.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<View> highLightViews = new ArrayList<>();
    public final List<RectF> highLightRects = new ArrayList<>();
    public int layoutResId;
    public int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() { return new GuidePage(); }

    public GuidePage addHighLight(View view) {
        highLightViews.add(view);
        return this;
    }

    public GuidePage addHighLight(RectF rect) {
        highLightRects.add(rect);
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... id) {
        this.layoutResId = resId;
        this.clickToDismissIds = id;
        return this;
    }
}
