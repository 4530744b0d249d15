/*
 * Binds a MyCommentActivity's views: a header with back and title, a list and a developmentkit
 * SpringView, a LinearLayout, error views and another text view. Back taps go to a no-argument
 * onClick. The constructor needs a layout under source that has every listed id, and unbind undoes
 * the binding once.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

public class MyCommentActivityBinding<T extends MyCommentActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MyCommentActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Only back gets a listener; the other eight bound views are references only, with no listener
    // attached here.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plListview = finder.findRequiredViewAsType(source, R.id.pl_listview, "field 'plListview'", ListView.class);
    target.plSpringview = finder.findRequiredViewAsType(source, R.id.pl_springview, "field 'plSpringview'", SpringView.class);
    target.you = finder.findRequiredViewAsType(source, R.id.you, "field 'you'", LinearLayout.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.tiao = finder.findRequiredViewAsType(source, R.id.tiao, "field 'tiao'", TextView.class);
  }

  @Override
  public void unbind() {
    // Guarding on target lets a repeated unbind fail with a clear message instead of a
    // NullPointerException on backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Fields are nulled before the listener is removed; the order does not matter because nothing
    // here reads them again.
    target.tou = null;
    target.back = null;
    target.title = null;
    target.plListview = null;
    target.plSpringview = null;
    target.you = null;
    target.errorText = null;
    target.errorLayout = null;
    target.tiao = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
