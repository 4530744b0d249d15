/*
 * Binds a MyKfActivity's WaveView from the app's own view package, the header image, back view,
 * setting text and toubu layout, and sends back taps to the no-argument onClick. unbind clears all
 * five fields and the listener, once.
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
import com.brilanex.yutang.view.WaveView;

public class MyKfActivityBinding<T extends MyKfActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MyKfActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // wave is looked up before the header, so a layout without it fails before any other field is
    // set.
    target.wave = finder.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is discarded since only back has this listener.
        target.onClick();
      }
    });
    target.setting = finder.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = finder.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A repeat call throws here instead of touching the null backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.wave = null;
    target.tou = null;
    target.back = null;
    target.setting = null;
    target.toubu = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
