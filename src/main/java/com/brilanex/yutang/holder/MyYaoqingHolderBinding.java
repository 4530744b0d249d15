/*
 * Binds the account, time and qian TextViews of an invitation row into a MyYaoqingHolder through
 * the Finder. unbind clears those fields and the holder reference, and a second call throws.
 */
package com.brilanex.yutang.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class MyYaoqingHolderBinding<T extends MyYaoqingHolder> implements Unbinder {
    protected T target;

    public MyYaoqingHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
        // The holder's time field comes from the view with id interval.
        target.time = finder.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
        target.qian = finder.findRequiredViewAsType(source, R.id.qian, "field 'qian'", TextView.class);
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.account = null;
      target.time = null;
      target.qian = null;

      this.target = null;
    }
}
