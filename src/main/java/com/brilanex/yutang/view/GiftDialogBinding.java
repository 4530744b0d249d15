/*
 * Fills GiftDialog's code text and its copy and close buttons from source, and sends both taps to
 * target.onClick(v). unbind clears the fields and listeners and may run only once.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

/**
 * Binds GiftDialog's views; fuzhi and close go to target.onClick(v).
 */
public class GiftDialogBinding<T extends GiftDialog> implements Unbinder {
  protected T target;

  private View viewFuzhi;

  private View viewClose;

  public GiftDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or is not a TextView, rather
    // than leaving a null field to fail later.
    target.jihuoma = finder.findRequiredViewAsType(source, R.id.jihuoma, "field 'jihuoma'", TextView.class);
    view = finder.findRequiredView(source, R.id.fuzhi, "field 'fuzhi' and method 'onClick'");
    target.fuzhi = finder.castView(view, R.id.fuzhi, "field 'fuzhi'", TextView.class);
    viewFuzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    // close is an ImageView, unlike the text buttons, so it is cast to a different type.
    target.close = finder.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag. It is null after the first unbind, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.jihuoma = null;
    target.fuzhi = null;
    target.close = null;

    viewFuzhi.setOnClickListener(null);
    viewFuzhi = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
