package com.mc.developmentkit.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * SpringView header: a hint text, and a spinner while refreshing.
 */
public class RefreshHeader extends LinearLayout implements SpringView.Indicator {

    private final TextView text;
    private final ProgressBar progress;

    public RefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        progress.setLayoutParams(new LayoutParams(pad * 2, pad * 2));
        progress.setVisibility(View.GONE);
        addView(progress);
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        addView(text);
        onReset();
    }

    @Override
    public void onDrag(boolean ready) {
        text.setText(ready ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onStart() {
        progress.setVisibility(View.VISIBLE);
        text.setText("正在刷新...");
    }

    @Override
    public void onReset() {
        progress.setVisibility(View.GONE);
        text.setText("下拉刷新");
    }
}
