/*
 * Binds a ReceiveGiftTicket's back image, status bar, liaoinstan SpringView and my_giftticket
 * text, and sends back taps to the no-argument onClick. unbind clears the four fields and the
 * listener and fails if already cleared.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class ReceiveGiftTicketBinding<T extends ReceiveGiftTicket> implements Unbinder {
  protected T target;

  private View backView;

  public ReceiveGiftTicketBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // back is bound first, so its listener is attached even if a later lookup throws and leaves
    // the rest unset.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.my_giftticket = finder.findRequiredViewAsType(source, R.id.my_giftticket, "field 'my_giftticket'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.back = null;
    target.status_bar = null;
    target.springview = null;
    target.my_giftticket = null;

    // Detaching the listener breaks the link from the view to the activity that the anonymous
    // class holds through the captured target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
