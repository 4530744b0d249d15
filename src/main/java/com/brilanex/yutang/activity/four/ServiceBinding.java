package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.brilanex.yutang.R;

/**
 * Binds the views and click listeners of {@link ServiceActivity}.
 */
public class ServiceBinding<T extends ServiceActivity> implements Unbinder {
    protected T target;
    private View backView;

    /**
     * back is the only click source here. tou and title are plain fields.
     */
    public ServiceBinding(final T target, b_2 finder, Object source) {
        this.target = target;

        target.tou = finder.a(source, R.id.tou, "field 'tou'", ImageView.class);
        backView = finder.a(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.a(backView, R.id.back, "field 'back'", RelativeLayout.class);
        backView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      // Calls the no-argument onClick(), so the clicked
                                                                      // view is dropped. This holds only because back is
                                                                      // the single click source in this binding.
                                                                      target.onClick();
                                                                  }
                                                              }
        );
        target.title = finder.a(source, R.id.title, "field 'title'", TextView.class);
    }
}
