/*
 * Connects a SelectSellAccountActivity to its layout, storing tou1, title, back, listView and
 * springView in its fields. It gives back a debounced listener that forwards the clicked view to
 * onClick(View). unbind clears the five fields and the listener once, then drops the target.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the views and click listeners of {@link SelectSellAccountActivity}.
 */
public class SelectSellAccountBinding<T extends SelectSellAccountActivity> implements Unbinder {
    protected T target;
    /**
     * Only back gets a listener, so it is the single view unbind must detach.
     */
    private View backView;

    public SelectSellAccountBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        backView = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(backView, R.id.back, "field 'back'", RelativeLayout.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        // The expected type is the imported com.liaoinstan.springview SpringView; the view under
        // springview must be of that class or the lookup throws at bind time.
        target.springView = finder.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    }

    @Override
    public void unbind() {
      // A second unbind finds target null and throws before reaching backView.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tou1 = null;
      target.title = null;
      target.back = null;
      target.listView = null;
      target.springView = null;

      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
}
