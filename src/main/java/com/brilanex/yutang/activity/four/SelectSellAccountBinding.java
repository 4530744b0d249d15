package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the views and click listeners of {@link SelectSellAccountActivity}.
 */
public class SelectSellAccountBinding<T extends SelectSellAccountActivity> implements Unbinder {
    protected T target;
    private View backView;

    /**
     * back is the only click source. listView and springView are plain fields without listeners.
     */
    public SelectSellAccountBinding(final T target, b_2 finder, Object source) {
        this.target = target;

        // This binding fills tou1 and not tou, so the target needs a field with that name.
        target.tou1 = finder.a(source, R.id.tou1, "field 'tou1'", ImageView.class);
        target.title = finder.a(source, R.id.title, "field 'title'", TextView.class);
        backView = finder.a(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.a(backView, R.id.back, "field 'back'", RelativeLayout.class);
        backView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        target.listView = finder.a(source, R.id.listview, "field 'listView'", ListView.class);
        // springView takes the com.liaoinstan SpringView type, not the one SearchBinding binds.
        target.springView = finder.a(source, R.id.springview, "field 'springView'", SpringView.class);
    }
}
