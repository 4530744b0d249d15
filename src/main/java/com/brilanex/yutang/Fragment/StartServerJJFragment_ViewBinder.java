package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;

public final class StartServerJJFragment_ViewBinder implements butterknife.a.c_2<StartServerJJFragment> {
  @Override
  public Unbinder a(final butterknife.a.b_2 finder, final StartServerJJFragment target,
      Object source) {
    return new StartServerJJBinding<>(target, finder, source);
  }
}
