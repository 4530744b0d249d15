/*
 * Connects a ServiceActivity to its layout: tou, back and title go into the activity's fields, and
 * back gets a debounced listener that calls the activity's no-argument onClick(). unbind clears
 * the three fields and the listener once and then drops the target.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

/**
 * Binds the views and click listeners of {@link ServiceActivity}.
 */
public class ServiceBinding<T extends ServiceActivity> implements Unbinder {
    protected T target;
    private View backView;

    public ServiceBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        backView = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(backView, R.id.back, "field 'back'", RelativeLayout.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      // No view is passed here; back is the only view this
                                                                      // binder routes to onClick(), so the call carries no
                                                                      // argument to identify its source.
                                                                      target.onClick();
                                                                  }
                                                              }
        );
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
      // A second unbind throws here, before backView, already nulled, could be dereferenced.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tou = null;
      target.back = null;
      target.title = null;

      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
}
