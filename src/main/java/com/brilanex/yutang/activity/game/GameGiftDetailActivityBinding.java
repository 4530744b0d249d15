/*
 * Binds a gift detail screen: ten views are looked up in the source and stored in the target's
 * fields, and the back view's clicks are sent to the target's onClick. A missing id or a view of
 * the wrong class makes the constructor throw. unbind nulls the fields, detaches the listener and
 * may be called only once.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class GameGiftDetailActivityBinding<T extends GameGiftDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the back listener; the target has no field for this view.
   */
  private View backView;

  public GameGiftDetailActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.gameImageView = finder.findRequiredViewAsType(source, R.id.gameImageView, "field 'gameImageView'", ImageView.class);
    target.giftName = finder.findRequiredViewAsType(source, R.id.giftName, "field 'giftName'", TextView.class);
    target.gameName = finder.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.detail = finder.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.interval = finder.findRequiredViewAsType(source, R.id.interval, "field 'interval'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.explain = finder.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    // The field is named receive, but its view id is get_receivecode, and that view must be a
    // Button or the cast check fails.
    target.receive = finder.findRequiredViewAsType(source, R.id.get_receivecode, "field 'receive'", Button.class);
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
  }

  @Override
  public void unbind() {
    // target is nulled at the end of unbind, so a repeated call is rejected here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.gameImageView = null;
    target.giftName = null;
    target.gameName = null;
    target.money = null;
    target.detail = null;
    target.interval = null;
    target.type = null;
    target.time = null;
    target.explain = null;
    target.receive = null;

    // Detaching the listener breaks the link from the view back to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
