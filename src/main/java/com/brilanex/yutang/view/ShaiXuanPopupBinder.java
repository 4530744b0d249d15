/*
 * Binds an ImageView (cha) and three TextViews (quanbu, shop and ptb) of a PopupWindow_ShaiXuan by
 * id. Only cha gets a click listener, and that listener calls the target's no-argument onClick.
 * unbind clears the four fields, detaches that listener and drops the target, and a second call
 * throws.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class ShaiXuanPopupBinder<T extends PopupWindow_ShaiXuan> implements Unbinder {
  protected T target;

  /**
   * Holds the cha view so unbind can detach its listener after target.cha has been nulled.
   */
  private View clickView;

  public ShaiXuanPopupBinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.cha, "field 'cha' and method 'onClick'");
    target.cha = finder.castView(view, R.id.cha, "field 'cha'", ImageView.class);
    clickView = view;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, so this onClick cannot tell which view fired; cha is
        // the only view wired to it.
        target.onClick();
      }
    });
    target.quanbu = finder.findRequiredViewAsType(source, R.id.quanbu, "field 'quanbu'", TextView.class);
    target.shop = finder.findRequiredViewAsType(source, R.id.shop, "field 'shop'", TextView.class);
    target.ptb = finder.findRequiredViewAsType(source, R.id.ptb, "field 'ptb'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cha = null;
    target.quanbu = null;
    target.shop = null;
    target.ptb = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
