/*
 * Binds three TextViews of a PopupWindow_Paizhao (paizhao, xiangce and cancel) by id and sets no
 * listeners, so unbind only has to clear those fields.
 */
package com.brilanex.yutang.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class PaizhaoPopupBinder<T extends PopupWindow_Paizhao> implements Unbinder {
  protected T target;

  public PaizhaoPopupBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.paizhao = finder.findRequiredViewAsType(source, R.id.paizhao, "field 'paizhao'", TextView.class);
    target.xiangce = finder.findRequiredViewAsType(source, R.id.xiangce, "field 'xiangce'", TextView.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.paizhao = null;
    target.xiangce = null;
    target.cancel = null;

    this.target = null;
  }
}
