/*
 * Assigns H5KaifuFragment's listview and springview from the source view by resource id when
 * constructed, and sets them back to null in unbind.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class H5KaifuUnbinder<T extends H5KaifuFragment> implements Unbinder {
  protected T target;

  public H5KaifuUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookup fails during binding if the id is missing or the view has a different
    // type.
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
  }

  /**
   * 解除绑定
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.springview = null;

    // 置空对象
    this.target = null;
  }
}
