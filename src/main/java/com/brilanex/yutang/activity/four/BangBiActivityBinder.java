/*
 * Binds the views of a BangBiActivity screen, including a WaveView, a ListView and a SpringView,
 * to the activity's fields. Taps on the back view go to the activity's no-argument onClick. unbind
 * nulls those fields and the kept back view reference.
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
import com.brilanex.yutang.view.WaveView;
import com.mc.developmentkit.views.SpringView;

public class BangBiActivityBinder<T extends BangBiActivity> implements Unbinder{
  protected T target;

  /**
   * Kept only so unbind can release the view that carries the back listener.
   */
  private View backView;

  public BangBiActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // WaveView and SpringView are custom view classes; findRequiredViewAsType fails at bind time
    // if the layout holds another class under these ids.
    target.wave = finder.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The back view is looked up once and serves both as the field value, cast to RelativeLayout,
    // and as the listener host.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument here, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.setting = finder.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = finder.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    // The field name bangbiListview differs from the id bangbi_listview; only the id is used for
    // the lookup.
    target.bangbiListview = finder.findRequiredViewAsType(source, R.id.bangbi_listview, "field 'bangbiListview'", ListView.class);
    target.bangbiSpringview = finder.findRequiredViewAsType(source, R.id.bangbi_springview, "field 'bangbiSpringview'", SpringView.class);
  }

  /**
   * Clears the seven view fields and backView so the activity no longer refers to its views after
   * teardown.
   */
  @Override
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.wave = null;
    target.tou = null;
    target.back = null;
    target.setting = null;
    target.toubu = null;
    target.bangbiListview = null;
    target.bangbiSpringview = null;
    this.backView = null;
  }
}
