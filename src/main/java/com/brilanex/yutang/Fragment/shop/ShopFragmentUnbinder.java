/*
 * Connects ShopFragment's annotated fields to views in its layout and later disconnects them. The
 * constructor looks up each required view through the Finder and casts it to the field's type. It
 * wires the two clickable views to the fragment's onClick through debouncing listeners and keeps
 * those two views so unbind can remove the listeners. unbind nulls every field and listener and
 * may run only once.
 */
package com.brilanex.yutang.Fragment.shop;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class ShopFragmentUnbinder<T extends ShopFragment> implements Unbinder {
  protected T target;

  private View duihuanptbView;

  private View dhjlView;

  public ShopFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    view = finder.findRequiredView(source, R.id.duihuanptb, "field 'duihuanptb' and method 'onClick'");
    target.duihuanptb = finder.castView(view, R.id.duihuanptb, "field 'duihuanptb'", TextView.class);
    // Kept so unbind can remove this view's click listener.
    duihuanptbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons route to the single onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dhjl, "field 'dhjl' and method 'onClick'");
    target.dhjl = finder.castView(view, R.id.dhjl, "field 'dhjl'", RelativeLayout.class);
    dhjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.data = finder.findRequiredViewAsType(source, R.id.data, "field 'data'", GridView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tou1 = null;
    target.jifen = null;
    target.duihuanptb = null;
    target.dhjl = null;
    target.data = null;
    target.springview = null;

    // The listeners are removed before the stored views are dropped, so the views no longer call
    // back into the fragment.
    duihuanptbView.setOnClickListener(null);
    duihuanptbView = null;
    dhjlView.setOnClickListener(null);
    dhjlView = null;

    this.target = null;
  }
}
