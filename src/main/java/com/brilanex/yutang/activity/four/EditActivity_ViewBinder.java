/*
 * Creates the view binding for EditActivity by wrapping the target, finder and source in an
 * EditActivityBinder, which it returns.
 */
package com.brilanex.yutang.activity.four;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditActivity_ViewBinder implements ViewBinder<EditActivity> {
  @Override public Unbinder bind(final Finder finder, final EditActivity target, Object source) {
    return new EditActivityBinder<>(target, finder, source);
  }
}
