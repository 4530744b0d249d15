/*
 * Binds the target NoticeFragment's listView to the view with id listview, and clears it in
 * unbind.
 */
package com.brilanex.yutang.Fragment.game;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

/**
 * Nulls target first on the fragment side, then itself, so the fragment's listView is null once
 * unbind returns.
 */
public class NoticeFragmentUnbinder<T extends NoticeFragment> implements Unbinder {
  protected T target;

  public NoticeFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    // Throws on a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listView = null;

    this.target = null;
  }
}
