/*
 * Connects a SelectSellServerActivity to its layout. Seven views, including an EditText under
 * editText_server and a TextView under yes, go into the activity's fields. Only back gets a
 * debounced listener that forwards the clicked view to onClick(View). unbind clears all seven
 * fields and that one listener once and then releases the target.
 */
package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the views and click listeners of {@link SelectSellServerActivity}.
 */
public class SelectSellServerBinding<T extends SelectSellServerActivity> implements Unbinder {
    protected T target;
    private View backView;

    public SelectSellServerBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        backView = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(backView, R.id.back, "field 'back'", RelativeLayout.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.springView = finder.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
        // editTextServer and yes are stored as plain fields; this binder attaches no listener to
        // yes, so clicks on it reach the activity only through a listener the activity sets
        // itself.
        target.editTextServer = finder.findRequiredViewAsType(source, R.id.editText_server, "field 'editTextServer'", EditText.class);
        target.yes = finder.findRequiredViewAsType(source, R.id.yes, "field 'yes'", TextView.class);
    }

    @Override
    public void unbind() {
      // Throws on a repeat call, since the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tou1 = null;
      target.title = null;
      target.back = null;
      target.listView = null;
      target.springView = null;
      target.editTextServer = null;
      target.yes = null;

      // back is the one view whose listener captured target and so needs detaching.
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
}
