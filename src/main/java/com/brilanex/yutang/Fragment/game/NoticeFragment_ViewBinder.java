/*
 * Gives ButterKnife the binding for NoticeFragment: bind builds a NoticeFragmentUnbinder, whose
 * constructor sets the listView field.
 */
package com.brilanex.yutang.Fragment.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeFragment_ViewBinder implements ViewBinder<NoticeFragment> {
  @Override
  public Unbinder bind(Finder finder, NoticeFragment target, Object source) {
    return new NoticeFragmentUnbinder<>(target, finder, source);
  }
}
