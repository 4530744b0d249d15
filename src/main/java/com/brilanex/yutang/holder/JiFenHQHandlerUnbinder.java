/*
 * Generated ButterKnife unbinder for JiFenHQHandler. It binds name, time and jifen TextViews. The
 * time field is filled from the view with id interval, not one called time. unbind nulls the three
 * fields and the target and can run only once.
 */
package com.brilanex.yutang.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class JiFenHQHandlerUnbinder<T extends JiFenHQHandler> implements Unbinder {
  protected T target;

  public JiFenHQHandlerUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.name = null;
    target.time = null;
    target.jifen = null;

    this.target = null;
  }
}
