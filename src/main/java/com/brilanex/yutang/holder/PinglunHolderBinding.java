/*
 * Binds the avatar, name, time and context views of a comment row into a PinglunHolder through the
 * Finder. unbind clears those fields and the holder reference, so a second unbind throws.
 */
package com.brilanex.yutang.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class PinglunHolderBinding<T extends PinglunHolder> implements Unbinder {
    protected T target;

    public PinglunHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // The holder's time field is filled from the view with id interval.
        target.time = finder.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
        // This field is a TextView bound to the id context and is unrelated to an Android Context.
        target.context = finder.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.icon = null;
      target.name = null;
      target.time = null;
      target.context = null;

      this.target = null;
    }
}
