/*
 * A lazily created singleton that serves one screen at a time. init wires that activity's back
 * view to finish it and keeps its title TextView. setTitle then writes into the title kept by the
 * most recent init. Before any init, and after an init on a screen without a usable title,
 * setTitle does nothing.
 */
package com.mc.developmentkit.views;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qamaster.android.R;

/**
 * Wires the title bar of the current screen: the back view finishes it, setTitle fills the title.
 */
public class TitleBarHelper {

    private static TitleBarHelper instance;
    private TextView title;

    public static TitleBarHelper getInstance() {
        if (instance == null) {
            instance = new TitleBarHelper();
        }
        return instance;
    }

    public void init(final Activity activity) {
        // A screen with no back view is allowed; it just gets no click handler.
        View back = activity.findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        View view = activity.findViewById(R.id.title);
        // A missing id, or a view that is not a TextView, leaves title null rather than throwing.
        title = view instanceof TextView ? (TextView) view : null;
    }

    public void setTitle(String text) {
        if (title != null) {
            title.setText(text);
        }
    }
}
