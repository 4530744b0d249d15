/*
 * Generated ButterKnife unbinder for AddressHolder. The constructor looks up every required view
 * in the source through the Finder and stores it on the holder. It also wires debounced click
 * listeners on the bainji and delete views, and both forward the tapped view to target.onClick.
 * unbind reverses all of it and may run only once.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class AddressHolderUnbinder<T extends AddressHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view the constructor wired, because the
   * target's bainji field is cleared separately.
   */
  private View bainjiView;

  private View deleteView;

  public AddressHolderUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addCheckbox = finder.findRequiredViewAsType(source, R.id.add_checkbox, "field 'addCheckbox'", CheckBox.class);
    target.checkText = finder.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    // One lookup serves both the field and the click handler: the raw view is cast to
    // RelativeLayout for the field and also kept in bainjiView.
    view = finder.findRequiredView(source, R.id.bainji, "field 'bainji' and method 'onClick'");
    target.bainji = finder.castView(view, R.id.bainji, "field 'bainji'", RelativeLayout.class);
    bainjiView = view;
    // Debounced, so a second tap that arrives before the previous click's reset is ignored. The
    // tapped view is passed on, which lets bainji and delete share one onClick and be told apart
    // by id.
    bainjiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", RelativeLayout.class);
    deleteView = view;
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled at the end of this method, so a second call throws instead of failing later
    // on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.name = null;
    target.phone = null;
    target.address = null;
    target.addCheckbox = null;
    target.checkText = null;
    target.bainji = null;
    target.delete = null;

    bainjiView.setOnClickListener(null);
    bainjiView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
