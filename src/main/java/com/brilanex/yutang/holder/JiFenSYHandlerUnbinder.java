/*
 * Generated ButterKnife unbinder for JiFenSYHandler. It binds four TextViews, and the time field
 * comes from the view with id interval. unbind clears them and the target, and a repeat call
 * throws IllegalStateException.
 */
package com.brilanex.yutang.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class JiFenSYHandlerUnbinder<T extends JiFenSYHandler> implements Unbinder {
  protected T target;

  public JiFenSYHandlerUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Field and id names differ here, so renaming the layout id means editing this lookup, not the
    // field.
    target.time = finder.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
    target.shu = finder.findRequiredViewAsType(source, R.id.shu, "field 'shu'", TextView.class);
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.name = null;
    target.time = null;
    target.shu = null;
    target.jifen = null;

    this.target = null;
  }
}
