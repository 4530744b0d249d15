/*
 * Connects a gift-claim row's money, threshold, game name, start and end views to a
 * ReceiveGiftHolder, and routes taps on the lingqu TextView to the holder's OnClick. The lingqu
 * view is kept in lingquView so that unbind can detach the listener after nulling the holder's
 * fields. unbind may run only once.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class ReceiveGiftHolderBinding<T extends ReceiveGiftHolder> implements Unbinder {
    protected T target;

    /**
     * Separate from target.lingqu so the listener can still be removed once that field is cleared.
     */
    private View lingquView;

    public ReceiveGiftHolderBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.enoughMoney = finder.findRequiredViewAsType(source, R.id.enoughMoney, "field 'enoughMoney'", TextView.class);
        target.gamename = finder.findRequiredViewAsType(source, R.id.gamename, "field 'gamename'", TextView.class);
        target.start = finder.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
        target.end = finder.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
        View view;
        // Looked up once as a View, then cast into the field and reused as the listener's host.
        view = finder.findRequiredView(source, R.id.lingqu, "field 'lingqu' and method 'OnClick'");
        target.lingqu = finder.castView(view, R.id.lingqu, "field 'lingqu'", TextView.class);
        lingquView = view;
        // The debouncing listener ignores taps until the main thread re-enables clicks, so a rapid
        // double tap calls OnClick once.
        lingquView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.money = null;
      target.enoughMoney = null;
      target.gamename = null;
      target.start = null;
      target.end = null;
      target.lingqu = null;

      // Removing the listener frees the anonymous class's captured target.
      lingquView.setOnClickListener(null);
      lingquView = null;

      this.target = null;
    }
}
