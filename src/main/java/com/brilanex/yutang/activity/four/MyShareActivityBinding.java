/*
 * Binds a MyShareActivity: header image, title, pingtaibi and guize texts, and three clickable
 * views, back, haoyou and yaoqing. All three listeners call the same onClick with the tapped view,
 * so that one method handles all three taps. unbind removes each listener and nulls every field,
 * and throws if run a second time.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class MyShareActivityBinding<T extends MyShareActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View haoyouView;

  private View yaoqingView;

  public MyShareActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pingtaibi = finder.findRequiredViewAsType(source, R.id.pingtaibi, "field 'pingtaibi'", TextView.class);
    // Each click target repeats the same three steps: find the raw view, cast it into the target
    // field, and keep the raw view in its own field so unbind can detach it.
    view = finder.findRequiredView(source, R.id.haoyou, "field 'haoyou' and method 'onClick'");
    target.haoyou = finder.castView(view, R.id.haoyou, "field 'haoyou'", TextView.class);
    haoyouView = view;
    haoyouView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // guize sits between two click targets but is a plain reference with no listener.
    target.guize = finder.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
    view = finder.findRequiredView(source, R.id.yaoqing, "field 'yaoqing' and method 'onClick'");
    target.yaoqing = finder.castView(view, R.id.yaoqing, "field 'yaoqing'", TextView.class);
    yaoqingView = view;
    yaoqingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tou = null;
    target.back = null;
    target.title = null;
    target.pingtaibi = null;
    target.haoyou = null;
    target.guize = null;
    target.yaoqing = null;

    // Three listeners were attached, so three are removed; leaving one would keep the activity
    // reachable through that view.
    backView.setOnClickListener(null);
    backView = null;
    haoyouView.setOnClickListener(null);
    haoyouView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;

    this.target = null;
  }
}
