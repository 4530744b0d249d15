/*
 * Binds an H5GameDetKaifuFragment's error text, error layout and list view from its layout by id,
 * casting each to its field type. unbind sets those three fields and then the target to null, so a
 * second call throws IllegalStateException.
 */
package com.brilanex.yutang.Fragment.home;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class H5GameDetKaifuBinder<T extends H5GameDetKaifuFragment> implements Unbinder {
  protected T target;

  public H5GameDetKaifuBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.gameListview = finder.findRequiredViewAsType(source, R.id.game_listview, "field 'gameListview'", ListView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.errorText = null;
    target.errorLayout = null;
    target.gameListview = null;

    this.target = null;
  }
}
