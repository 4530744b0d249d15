/*
 * Binds the views of a RegisterEdtInformation target to its fields through a ButterKnife Finder,
 * and sends clicks on the next view to the target's no-argument onClick. The constructor does
 * every lookup at once, so the target's fields are usable as soon as it returns. unbind reverses
 * this by nulling those fields and detaching the listener, and it may run only once per binding.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class RegisterEdtInfoBinding<T extends RegisterEdtInformation> implements Unbinder {
  protected T target;

  /**
   * Holds the untyped next view so unbind can still remove the listener after the target's own
   * next field has been nulled.
   */
  private View nextView;

  public RegisterEdtInfoBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.edtNickname = finder.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.checkBoy = finder.findRequiredViewAsType(source, R.id.check_boy, "field 'checkBoy'", CheckBox.class);
    target.checkGirl = finder.findRequiredViewAsType(source, R.id.check_girl, "field 'checkGirl'", CheckBox.class);
    View view;
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // The anonymous listener captures target, so a listener left attached would keep the target
    // reachable from the view.
    nextView.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick();
  }
});
    target.edtInCode = finder.findRequiredViewAsType(source, R.id.edt_invitation_code, "field 'edtInCode'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared at the end of unbind, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.edtNickname = null;
    target.edtPassword = null;
    target.checkBoy = null;
    target.checkGirl = null;
    target.next = null;
    target.edtInCode = null;

    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
