/*
 * Wires the four TextViews of a message row into a MessageHolder. The constructor looks up each id
 * in source through the Finder and stores the view in the holder's field, and unbind clears those
 * fields again.
 */
package com.brilanex.yutang.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class MessageHolderBinding<T extends MessageHolder> implements Unbinder {
    protected T target;

    public MessageHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // The holder's time field is filled from the view whose id is interval.
        target.time = finder.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
        target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    }

    @Override
    public void unbind() {
      // A second unbind throws, because the first one sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.title = null;
      target.content = null;
      target.time = null;
      target.icon = null;

      this.target = null;
    }
}
