/*
 * Binds a screen with a grid: the status bar and grid views go into target fields, the back view
 * forwards debounced clicks to the target's onClick, and unbind undoes both once.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class OpenServerActivityBinding<T extends OpenServerActivity> implements Unbinder {
  protected T target;

  private View backView;

  public OpenServerActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // A click that arrives before clicks are re-enabled is dropped, so a double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
  }

  @Override
  public void unbind() {
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.gridView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
