/*
 * Generated ButterKnife unbinder for GameDetQufuHolder. The constructor fills four TextViews:
 * timeShi, timeNyr, qufu and zhuangtai. unbind nulls them and the target, and throws if the
 * bindings were already cleared.
 */
package com.brilanex.yutang.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class GameDetQufuHolderUnbinder<T extends GameDetQufuHolder> implements Unbinder {
  protected T target;

  public GameDetQufuHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails right away if the id is missing from the source or the view is not a
    // TextView.
    target.timeShi = finder.findRequiredViewAsType(source, R.id.time_shi, "field 'timeShi'", TextView.class);
    target.timeNyr = finder.findRequiredViewAsType(source, R.id.time_nyr, "field 'timeNyr'", TextView.class);
    target.qufu = finder.findRequiredViewAsType(source, R.id.qufu, "field 'qufu'", TextView.class);
    target.zhuangtai = finder.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.timeShi = null;
    target.timeNyr = null;
    target.qufu = null;
    target.zhuangtai = null;

    this.target = null;
  }
}
