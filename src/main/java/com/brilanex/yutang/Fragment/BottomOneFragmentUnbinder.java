/*
 * Binds a BottomOneFragment's list view and empty-data layout by resource ID when constructed, and
 * sets both fields back to null on unbind so the fragment stops holding those views.
 */
package com.brilanex.yutang.Fragment;

import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;

import com.brilanex.yutang.R;

public class BottomOneFragmentUnbinder<T extends BottomOneFragment> implements Unbinder {
  protected T target;

  public BottomOneFragmentUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Both views are required, so a layout missing either ID fails here rather than leaving a null
    // field.
    target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.tv_no_data = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because the first one cleared target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listView = null;
    target.tv_no_data = null;

    this.target = null;
  }
}
