/*
 * Binds a RegisterFinish target's nickname, phone and xingbie text views and its two clickable
 * views, chagePass and next. Both clickable views pass the clicked view to the same onClick(View),
 * so a single handler on the target serves both. unbind nulls every bound field, detaches both
 * listeners and clears target, and a second call throws IllegalStateException.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class RegisterFinishBinding<T extends RegisterFinish> implements Unbinder {
  protected T target;

  private View chagePassView;

  private View nextView;

  public RegisterFinishBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.xingbie = finder.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    View view;
    // findRequiredView fails with an error that names the description string when the id is
    // missing from source. A layout without chagePass therefore breaks binding rather than leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.chagePass, "field 'chagePass' and method 'onClick'");
    target.chagePass = finder.castView(view, R.id.chagePass, "field 'chagePass'", LinearLayout.class);
    chagePassView = view;
    chagePassView.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
    // view is reused for the second lookup. chagePassView already holds the first view, which
    // unbind still needs.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.nickname = null;
    target.phone = null;
    target.xingbie = null;
    target.chagePass = null;
    target.next = null;

    // Listeners are removed through the held views because the target's fields were nulled just
    // above.
    chagePassView.setOnClickListener(null);
    chagePassView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
