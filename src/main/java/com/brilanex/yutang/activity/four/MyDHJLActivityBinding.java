/*
 * Binds a MyDHJLActivity: header image, back and title, a shuaixuan image, a jifen text, and a
 * list with a developmentkit SpringView. Taps on back and shuaixuan both go to the target's
 * onClick with the tapped view. unbind removes those two listeners and nulls every field, once
 * only.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class MyDHJLActivityBinding<T extends MyDHJLActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View shuaixuanView;

  /**
   * Lookups run in order and stop at the first missing or mistyped view, so the constructor throws
   * and leaves the target only partly bound.
   */
  public MyDHJLActivityBinding(final T target, Finder finder, Object source) {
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
    // view is reused for the second click target; backView already holds the first, so reassigning
    // it loses nothing.
    view = finder.findRequiredView(source, R.id.shuaixuan, "field 'shuaixuan' and method 'onClick'");
    target.shuaixuan = finder.castView(view, R.id.shuaixuan, "field 'shuaixuan'", ImageView.class);
    shuaixuanView = view;
    shuaixuanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.jlListview = finder.findRequiredViewAsType(source, R.id.jl_listview, "field 'jlListview'", ListView.class);
    target.jlSpringview = finder.findRequiredViewAsType(source, R.id.jl_springview, "field 'jlSpringview'", SpringView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tou = null;
    target.back = null;
    target.title = null;
    target.shuaixuan = null;
    target.jifen = null;
    target.jlListview = null;
    target.jlSpringview = null;

    backView.setOnClickListener(null);
    backView = null;
    // Both stored views are detached because each listener holds the target through the captured
    // constructor parameter, and keeping either would leave the activity reachable.
    shuaixuanView.setOnClickListener(null);
    shuaixuanView = null;

    this.target = null;
  }
}
