/*
 * Generated ButterKnife unbinder for DanGiftHolder. The constructor fills five view fields from
 * the source and attaches a debounced click listener to look. unbind nulls those fields, removes
 * the listener and clears target, so it may run only once.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class DanGiftHolderUnbinder<T extends DanGiftHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the look view itself so the listener can still be removed after target.look is nulled.
   */
  private View lookView;

  public DanGiftHolderUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.giftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.giftName = finder.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    view = finder.findRequiredView(source, R.id.look, "field 'look' and method 'onClick'");
    target.look = finder.castView(view, R.id.look, "field 'look'", TextView.class);
    lookView = view;
    // Forwards to the holder's no-argument onClick, so the tapped view is not passed on. Rapid
    // repeat taps are dropped by the debouncing base class.
    lookView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.shengyu = finder.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyu'", TextView.class);
    target.giftContext = finder.findRequiredViewAsType(source, R.id.gift_context, "field 'giftContext'", TextView.class);
  }

  @Override
  public void unbind() {
    // Guard against a double unbind, since target is set to null as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.giftIcon = null;
    target.giftName = null;
    target.look = null;
    target.shengyu = null;
    target.giftContext = null;

    lookView.setOnClickListener(null);
    lookView = null;

    this.target = null;
  }
}
