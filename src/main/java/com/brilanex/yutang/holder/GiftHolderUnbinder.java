/*
 * Generated ButterKnife unbinder for GiftHolder. The constructor binds an icon, three TextViews
 * and the look TextView, and gives look a debounced click listener. unbind nulls every field,
 * detaches that listener through the stored view, then clears target.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class GiftHolderUnbinder<T extends GiftHolder> implements Unbinder {
  protected T target;

  /**
   * Separate reference to the clickable view, used only so unbind can call
   * setOnClickListener(null) on it.
   */
  private View lookView;

  public GiftHolderUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.giftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.giftName = finder.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.giftNum = finder.findRequiredViewAsType(source, R.id.gift_num, "field 'giftNum'", TextView.class);
    target.jieshao = finder.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    view = finder.findRequiredView(source, R.id.look, "field 'look' and method 'onClick'");
    target.look = finder.castView(view, R.id.look, "field 'look'", TextView.class);
    lookView = view;
    // Calls the holder's onClick with no argument, so the handler cannot tell which view fired.
    // Only look is wired here.
    lookView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.giftIcon = null;
    target.giftName = null;
    target.giftNum = null;
    target.jieshao = null;
    target.look = null;

    // Listeners are removed after the fields are nulled, which works because lookView is
    // independent of target.look.
    lookView.setOnClickListener(null);
    lookView = null;

    this.target = null;
  }
}
