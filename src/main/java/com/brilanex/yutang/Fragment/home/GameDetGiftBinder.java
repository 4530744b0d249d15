/*
 * Fills a GameDetGiftFragment's list and error views from its layout by id, each cast to its field
 * type, with no click handling. unbind nulls those fields and then the target, so a second call
 * fails the null check and throws IllegalStateException.
 */
package com.brilanex.yutang.Fragment.home;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class GameDetGiftBinder<T extends GameDetGiftFragment> implements Unbinder {
  protected T target;

  public GameDetGiftBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.giftList = finder.findRequiredViewAsType(source, R.id.gift_list, "field 'giftList'", ListView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.giftList = null;
    target.errorText = null;
    target.errorLayout = null;

    this.target = null;
  }
}
