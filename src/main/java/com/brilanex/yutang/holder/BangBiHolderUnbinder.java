/*
 * Generated ButterKnife unbinder for BangBiHolder. The constructor fills its name and qian
 * TextViews from the source. unbind clears both and the target, and a repeat call throws
 * IllegalStateException.
 */
package com.brilanex.yutang.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class BangBiHolderUnbinder<T extends BangBiHolder> implements Unbinder {
  protected T target;

  public BangBiHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.qian = finder.findRequiredViewAsType(source, R.id.qian, "field 'qian'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.name = null;
    target.qian = null;

    this.target = null;
  }
}
