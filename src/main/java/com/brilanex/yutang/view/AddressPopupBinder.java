/*
 * Binds the address popup's views to fields of a PopupWindow_address and sends clicks on
 * addressWu, addressYou, cancel and duihuan to its onClick(View). The constructor looks up each
 * view by id in source and checks its type, keeping the four clickable views in fields of its own.
 * unbind clears the popup's fields, removes those listeners and drops the target, and it may run
 * only once.
 */
package com.brilanex.yutang.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class AddressPopupBinder<T extends PopupWindow_address> implements Unbinder {
  /**
   * Null only after unbind has run, which is how a second call to unbind is detected.
   */
  protected T target;

  /**
   * These four view fields let unbind detach the listeners even after the matching target fields
   * have already been nulled.
   */
  private View addressWuView;

  private View addressYouView;

  private View cancelView;

  private View duihuanView;

  public AddressPopupBinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view has the wrong class, the lookup throws with
    // this description, so every listed id must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.address_wu, "field 'addressWu' and method 'onClick'");
    target.addressWu = finder.castView(view, R.id.address_wu, "field 'addressWu'", RelativeLayout.class);
    addressWuView = view;
    // The anonymous listener captures the constructor's target parameter rather than the field, so
    // it keeps reaching the popup until unbind removes it; the debouncing base class filters rapid
    // repeat clicks.
    addressWuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click handlers call this same method, and the clicked view passed in is the
        // only way to tell them apart.
        target.onClick(p0);
      }
    });
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = finder.findRequiredView(source, R.id.address_you, "field 'addressYou' and method 'onClick'");
    target.addressYou = finder.castView(view, R.id.address_you, "field 'addressYou'", RelativeLayout.class);
    addressYouView = view;
    addressYouView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wai = finder.findRequiredViewAsType(source, R.id.wai, "field 'wai'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = finder.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanView = view;
    duihuanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shuliang = finder.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.addressWu = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.addressYou = null;
    target.cancel = null;
    target.wai = null;
    target.duihuan = null;
    target.shuliang = null;
    target.jifen = null;

    addressWuView.setOnClickListener(null);
    addressWuView = null;
    addressYouView.setOnClickListener(null);
    addressYouView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;

    this.target = null;
  }
}
