/*
 * Binds a ForgetPassTweFragment's yanzheng and ok buttons and its phone and yanzhengma fields to
 * views in the source layout. Both buttons send taps to the same onClick(View), so the fragment
 * tells them apart by the view it receives. unbind clears the fields and listeners, and it may run
 * only once.
 */
package com.brilanex.yutang.Fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brilanex.yutang.R;

public class ForgetPassTweUnbinder<T extends ForgetPassTweFragment> implements Unbinder {
  protected T target;

  private View yanzhengView;

  private View okView;

  public ForgetPassTweUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the listener. If the id is missing, the error
    // names both, as the description string says.
    view = finder.findRequiredView(source, R.id.yanzheng, "field 'yanzheng' and method 'onClick'");
    target.yanzheng = finder.castView(view, R.id.yanzheng, "field 'yanzheng'", TextView.class);
    yanzhengView = view;
    yanzhengView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onClick can branch on its id. The listener is debounced, so
        // rapid repeat taps are dropped.
        target.onClick(p0);
      }
    });
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yanzhengma = finder.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    okView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is nulled last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.yanzheng = null;
    target.phone = null;
    target.yanzhengma = null;
    target.ok = null;

    // Listeners are removed through the kept views, because the target fields that point to the
    // same views were nulled just above.
    yanzhengView.setOnClickListener(null);
    yanzhengView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
