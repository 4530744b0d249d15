/*
 * Connects the views of a gift-ticket row to a MyGiftTicketHolder and forwards taps on the method
 * layout to the holder's OnClick. The constructor fills the holder's view fields from source
 * through the Finder and keeps the method view so its listener can be removed later. unbind nulls
 * every field, detaches that listener and drops the holder, so it may run only once per binding.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.Tools.RotateTextView;
import com.brilanex.yutang.R;

public class MyGiftTicketHolderBinding<T extends MyGiftTicketHolder> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.method so that unbind can still reach the view after the holder's
     * fields are cleared.
     */
    private View methodView;

    public MyGiftTicketHolderBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.reduction = finder.findRequiredViewAsType(source, R.id.reduction, "field 'reduction'", TextView.class);
        target.full = finder.findRequiredViewAsType(source, R.id.full, "field 'full'", TextView.class);
        target.introduce = finder.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
        target.etime = finder.findRequiredViewAsType(source, R.id.etime, "field 'etime'", TextView.class);
        target.gname = finder.findRequiredViewAsType(source, R.id.gname, "field 'gname'", TextView.class);
        View view;
        // Fetched as a plain View first, so the same object can be cast into the field and also
        // given the click listener.
        view = finder.findRequiredView(source, R.id.method, "field 'method' and method 'OnClick'");
        target.method = finder.castView(view, R.id.method, "field 'method'", RelativeLayout.class);
        methodView = view;
        // The debouncing listener ignores further taps until the main thread re-enables clicks, so
        // a quick double tap calls OnClick once.
        methodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick();
            }
        });

        target.daijin = finder.findRequiredViewAsType(source, R.id.daijin, "field 'daijin'", RotateTextView.class);
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.reduction = null;
      target.full = null;
      target.introduce = null;
      target.etime = null;
      target.gname = null;
      target.method = null;
      target.daijin = null;

      // Removing the listener drops the anonymous class's captured reference to target.
      methodView.setOnClickListener(null);
      methodView = null;

      this.target = null;
    }
}
