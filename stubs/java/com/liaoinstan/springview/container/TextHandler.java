// Part of the SpringView stand-in: what its DefaultHeader and DefaultFooter share, a text and a spinner that follow
// the pull (the texts at rest, past the limit and while busy are the subclass's).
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

abstract class TextHandler extends LinearLayout implements SpringView.DragHander {
    private final String restText, limitText, busyText;
    private final TextView text;
    private final ProgressBar progress;

    TextHandler(Context context, String restText, String limitText, String busyText) {
        super(context);
        this.restText = restText;
        this.limitText = limitText;
        this.busyText = busyText;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        addView(progress, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        text = new TextView(context);
        text.setText(restText);
        addView(text);
    }

    /** The handler is its own view. */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        return this;
    }

    @Override
    public void onLimitDes(View rootView, boolean reached) {
        text.setText(reached ? limitText : restText);
    }

    @Override
    public void onStartAnim() {
        text.setText(busyText);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        text.setText(restText);
        progress.setVisibility(View.GONE);
    }
}
