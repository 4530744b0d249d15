/*
 * Binds a JiFenHuoquFragment's jfListview and jfSpringview to views in the source layout, with no
 * click handlers. unbind nulls both fields and throws if called again.
 */
package com.brilanex.yutang.Fragment.my;

import android.widget.ListView;

import butterknife.Unbinder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class JiFenHuoquUnbinder<T extends JiFenHuoquFragment> implements Unbinder {
  protected T target;

  public JiFenHuoquUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // The lookup fails fast if the id is absent or the view is not a ListView.
    target.jfListview = finder.findRequiredViewAsType(source, R.id.jf_listview, "field 'jfListview'", ListView.class);
    target.jfSpringview = finder.findRequiredViewAsType(source, R.id.jf_springview, "field 'jfSpringview'", SpringView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.jfListview = null;
    target.jfSpringview = null;

    this.target = null;
  }
}
