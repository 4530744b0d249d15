/*
 * Shows one comment in a game's comment list: avatar, name, time and text. createView inflates the
 * row layout and binds the four views. onBind takes a PinglunBean, loads the avatar through
 * ImageLoader and fills the texts. showComment forwards a typed comment to bind.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.bean.PinglunBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;

import org.xutils.x;

/**
 * Row of a game's comment list (CommentHolderAdapter).
 */
public class PinglunHolder extends BaseItemHolder {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    /**
     * Bound to the interval id but holds the comment time.
     */
    @BindView(R.id.interval)
    TextView time;
    @BindView(R.id.context)
    TextView context;

    public void showComment(PinglunBean comment, int position, Activity activity) {
        bind(comment, position, activity);
    }

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        PinglunBean comment = (PinglunBean) data;
        ImageLoader.loadImage(activity, comment.icon, icon, 0);
        name.setText(comment.name);
        // The timestamp is formatted by AppUtils2.formatDateTime; name and text are shown
        // unchanged.
        time.setText(AppUtils2.formatDateTime(comment.time));
        // The text comes from the bean's conte field and goes into the view named context.
        context.setText(comment.conte);
    }

    @Override
    protected View createView() {
        // Inflates with the application context and no parent, then binds the views onBind writes.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_pinglun, null);
        ButterKnife.bind(this, view);
        return view;
    }
}
