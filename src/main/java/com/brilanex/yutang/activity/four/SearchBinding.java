/*
 * Connects a SearchActivity to its layout. The constructor stores twelve views in the activity's
 * fields, among them a FlowLayout, a ListView, a SpringView and a RecyclerView. It attaches
 * debounced listeners to back, sreach and delete that pass the clicked view to the activity's
 * onClick(View). unbind clears the twelve fields, detaches the three listeners and drops the
 * target, and may run only once.
 */
package com.brilanex.yutang.activity.four;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.brilanex.yutang.view.FlowLayout;
import com.mc.developmentkit.views.SpringView;

/**
 * Binds the views and click listeners of {@link SearchActivity}.
 */
public class SearchBinding<T extends SearchActivity> implements Unbinder {
    protected T target;
    /**
     * These hold the views that carry a listener, so unbind can detach each one after it has
     * cleared the matching activity fields.
     */
    private View backView;
    private View sreachView;
    private View deleteView;

    public SearchBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        backView = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(backView, R.id.back, "field 'back'", RelativeLayout.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
                                                                  @Override
                                                                  public void doClick(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        // The field name gameName differs from the id game_name; the quoted text uses the field
        // name, so that is what a missing-view error reports.
        target.gameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
        // The expected class is this package's FlowLayout; a view of any other class under
        // show_hot makes the typed lookup throw when binding.
        target.showHot = finder.findRequiredViewAsType(source, R.id.show_hot, "field 'showHot'", FlowLayout.class);
        target.sreachListview = finder.findRequiredViewAsType(source, R.id.sreach_listview, "field 'sreachListview'", ListView.class);
        // SpringView here is the imported com.mc.developmentkit.views class; the layout must
        // inflate that same class under sreach_springview, or the type check on this lookup
        // throws.
        target.sreachSpringview = finder.findRequiredViewAsType(source, R.id.sreach_springview, "field 'sreachSpringview'", SpringView.class);
        target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.lishiLayout = finder.findRequiredViewAsType(source, R.id.lishi_layout, "field 'lishiLayout'", LinearLayout.class);
        sreachView = finder.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
        target.sreach = finder.castView(sreachView, R.id.sreach, "field 'sreach'", TextView.class);
        // back, sreach and delete all reach one onClick(View), which has to branch on the view's
        // id to tell them apart.
        sreachView.setOnClickListener(new DebouncingOnClickListener() {
                                                            @Override
                                                            public void doClick(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        deleteView = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = finder.castView(deleteView, R.id.delete, "field 'delete'", ImageView.class);
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
                                                             @Override
                                                             public void doClick(View p0) {
                                                                 target.onClick(p0);
                                                             }
                                                         }
        );
        // recyclerView is bound from the id recyclerview; like every lookup here it is required
        // and throws if absent.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      // Fails fast on a second call, before the nulled view fields below are dereferenced.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tou = null;
      target.back = null;
      target.gameName = null;
      target.showHot = null;
      target.sreachListview = null;
      target.sreachSpringview = null;
      target.errorText = null;
      target.errorLayout = null;
      target.lishiLayout = null;
      target.sreach = null;
      target.delete = null;
      target.recyclerView = null;

      // Each listener captures target, so detaching it keeps views that outlive the activity from
      // holding the activity.
      backView.setOnClickListener(null);
      backView = null;
      sreachView.setOnClickListener(null);
      sreachView = null;
      deleteView.setOnClickListener(null);
      deleteView = null;

      this.target = null;
    }
}
