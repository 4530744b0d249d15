// Stand-in for SpringView's container.DefaultFooter: a text and a spinner that follow the pull.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

public class DefaultFooter implements SpringView.DragHander {
    private final Context context;
    private TextView text;
    private ProgressBar progress;

    public DefaultFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        root.addView(progress, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        text = new TextView(context);
        text.setText("上拉加载更多");
        root.addView(text);
        return root;
    }

    @Override
    public void onLimitDes(View rootView, boolean reached) {
        text.setText(reached ? "释放加载更多" : "上拉加载更多");
    }

    @Override
    public void onStartAnim() {
        text.setText("加载中...");
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        text.setText("上拉加载更多");
        progress.setVisibility(View.GONE);
    }
}
