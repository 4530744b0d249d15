/*
 * Looks up six required views of a GameShareActivity layout and stores them in the activity's
 * fields; unbind nulls those fields again. No click listeners are attached here, so unbinding only
 * clears references.
 */
package com.brilanex.yutang.activity.four;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class GameShareBinder<T extends GameShareActivity> implements Unbinder {
  protected T target;

  public GameShareBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an error naming the quoted field if the id is
    // absent or the view has another type, so the layout must contain all six ids.
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.vp_content = finder.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.rad_nosingleGame = finder.findRequiredViewAsType(source, R.id.rad_nosingleGame, "field 'rad_nosingleGame'", RadioButton.class);
    target.rad_myNosingle = finder.findRequiredViewAsType(source, R.id.rad_myNosingle, "field 'rad_myNosingle'", RadioButton.class);
    target.tv_rule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.back = null;
    target.vp_content = null;
    target.rad_nosingleGame = null;
    target.rad_myNosingle = null;
    target.tv_rule = null;

    this.target = null;
  }
}
