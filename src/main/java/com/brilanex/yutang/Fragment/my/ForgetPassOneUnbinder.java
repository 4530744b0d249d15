package com.brilanex.yutang.Fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brilanex.yutang.R;

/**
 * Binds ForgetPassOneFragment's two password fields and its next button. The button calls
 * onClick() with no view argument.
 */
public class ForgetPassOneUnbinder<T extends ForgetPassOneFragment> implements Unbinder {
  protected T target;

  private View nextView;

  public ForgetPassOneUnbinder(final T target, butterknife.a.b_2 finder, Object source) {
    this.target = target;

    target.onePass = finder.a(source, R.id.onePass, "field 'onePass'", EditText.class);
    target.twePass = finder.a(source, R.id.twePass, "field 'twePass'", EditText.class);
    View view;
    // The next view is looked up once and reused, so the field and the listener share the same
    // view.
    view = finder.a(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.a(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    nextView.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onClick();
      }
    });
  }
}
