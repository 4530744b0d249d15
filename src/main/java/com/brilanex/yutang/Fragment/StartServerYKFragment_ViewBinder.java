package com.brilanex.yutang.Fragment;

import butterknife.Unbinder;

public final class StartServerYKFragment_ViewBinder implements butterknife.a.c_2<StartServerYKFragment> {
  @Override
  public Unbinder a(final butterknife.a.b_2 finder, final StartServerYKFragment target,
      Object source) {
    return new StartServerYKBinding<>(target, finder, source);
  }
}
