/*
 * Binds the avatar, name, time and text views of a comment row into a MyPinglunHolder. Each view
 * is found in source by id, and a missing one makes the Finder throw with the quoted field
 * description. unbind nulls them all and can run only once.
 */
package com.brilanex.yutang.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class MyPinglunHolderBinding<T extends MyPinglunHolder> implements Unbinder {
    protected T target;

    public MyPinglunHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // The holder's time field comes from the view with id interval.
        target.time = finder.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
        target.conte = finder.findRequiredViewAsType(source, R.id.conte, "field 'conte'", TextView.class);
    }

    @Override
    public void unbind() {
      // Guards against double unbinding, since target is nulled on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.icon = null;
      target.name = null;
      target.time = null;
      target.conte = null;

      this.target = null;
    }
}
