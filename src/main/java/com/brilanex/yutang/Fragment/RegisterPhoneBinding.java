/*
 * Binds a RegisterPhoneFragment target's delete icon, phone input and next view, and routes clicks
 * on delete and next to the target's onClick(View) with the clicked view. unbind nulls those
 * fields, detaches both listeners and clears target, and it throws if called again.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class RegisterPhoneBinding<T extends RegisterPhoneFragment> implements Unbinder {
  protected T target;

  private View deleteView;

  private View nextView;

  public RegisterPhoneBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the untyped
    // view so its listener can be attached here and removed in unbind.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
    target.edPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    nextView.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
  }

  @Override
  public void unbind() {
    // Guard makes unbind single-use: target is nulled at the end, so a repeat call throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.delete = null;
    target.edPhone = null;
    target.next = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
