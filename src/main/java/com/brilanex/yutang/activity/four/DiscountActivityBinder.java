/*
 * Puts nine views of a DiscountActivity into its fields without attaching any click handlers, so
 * taps on back or sreach are not wired here. The constructor only performs lookups through the
 * Finder. unbind() nulls the same nine fields and then the target, which makes a second call throw
 * IllegalStateException.
 */
package com.brilanex.yutang.activity.four;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class DiscountActivityBinder<T extends DiscountActivity> implements Unbinder {
  /**
   * The only state held. There are no saved listener views because no listener is set.
   */
  protected T target;

  public DiscountActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // A null target fails on this first assignment, before any other field is touched.
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sreach = finder.findRequiredViewAsType(source, R.id.sreach, "field 'sreach'", ImageView.class);
    target.gameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // This SpringView is com.mc.developmentkit.views.SpringView. The layout's widget with id
    // springview must be that class for the cast to succeed.
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target becomes null only after a completed unbind(), so this line catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tou = null;
    target.back = null;
    target.title = null;
    target.sreach = null;
    target.gameName = null;
    target.listview = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;

    this.target = null;
  }
}
