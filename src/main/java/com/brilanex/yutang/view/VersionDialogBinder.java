/*
 * Binds a VersionDialog's progress bar, two TextViews and its upgrade and btn_close controls by
 * id, and sends clicks on upgrade and btn_close to the dialog's onClick(View). The constructor
 * fetches each view and checks its type, keeping the two clickable ones in fields of its own.
 * unbind nulls the dialog's five fields, removes both listeners and then releases the target,
 * after which another unbind throws.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.yutang.R;

public class VersionDialogBinder<T extends VersionDialog> implements Unbinder {
  protected T target;

  private View upgradeView;

  private View btnCloseView;

  public VersionDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view with id progressbar must really be a RoundCornerProgressBar, or the type check
    // throws during construction.
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.percent = finder.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
    view = finder.findRequiredView(source, R.id.upgrade, "field 'upgrade' and method 'onClick'");
    target.upgrade = finder.castView(view, R.id.upgrade, "field 'upgrade'", TextView.class);
    upgradeView = view;
    upgradeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onClick'");
    target.btn_close = finder.castView(view, R.id.btn_close, "field 'btn_close'", Button.class);
    btnCloseView = view;
    // Both controls share one handler, and the view argument is what separates upgrade from
    // btn_close.
    btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.progressbar = null;
    target.tvContent = null;
    target.percent = null;
    target.upgrade = null;
    target.btn_close = null;

    upgradeView.setOnClickListener(null);
    upgradeView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
