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
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.brilanex.yutang.R;
import com.brilanex.yutang.view.FlowLayout;
import com.mc.developmentkit.views.SpringView;

/**
 * Binds the views and click listeners of {@link SearchActivity}.
 */
public class SearchBinding<T extends SearchActivity> implements Unbinder {
    protected T target;
    private View backView;
    private View sreachView;
    private View deleteView;

    /**
     * back, sreach and delete are both fields and click sources, all sent to onClick(View). The
     * remaining views are plain fields with no listener.
     */
    public SearchBinding(final T target, b_2 finder, Object source) {
        this.target = target;

        target.tou = finder.a(source, R.id.tou, "field 'tou'", ImageView.class);
        backView = finder.a(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.a(backView, R.id.back, "field 'back'", RelativeLayout.class);
        backView.setOnClickListener(new a_2() {
                                                                  @Override
                                                                  public void a(View p0) {
                                                                      target.onClick(p0);
                                                                  }
                                                              }
        );
        // Field names here are camelCase while ids use underscores, so each field must be paired
        // with its id by hand.
        target.gameName = finder.a(source, R.id.game_name, "field 'gameName'", EditText.class);
        target.showHot = finder.a(source, R.id.show_hot, "field 'showHot'", FlowLayout.class);
        target.sreachListview = finder.a(source, R.id.sreach_listview, "field 'sreachListview'", ListView.class);
        // This SpringView comes from com.mc.developmentkit.views, not the com.liaoinstan widget
        // the sell-selection bindings use. sreachSpringview has to be declared with this type.
        target.sreachSpringview = finder.a(source, R.id.sreach_springview, "field 'sreachSpringview'", SpringView.class);
        target.errorText = finder.a(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = finder.a(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.lishiLayout = finder.a(source, R.id.lishi_layout, "field 'lishiLayout'", LinearLayout.class);
        sreachView = finder.a(source, R.id.sreach, "field 'sreach' and method 'onClick'");
        target.sreach = finder.a(sreachView, R.id.sreach, "field 'sreach'", TextView.class);
        sreachView.setOnClickListener(new a_2() {
                                                            @Override
                                                            public void a(View p0) {
                                                                target.onClick(p0);
                                                            }
                                                        }
        );
        deleteView = finder.a(source, R.id.delete, "field 'delete' and method 'onClick'");
        target.delete = finder.a(deleteView, R.id.delete, "field 'delete'", ImageView.class);
        deleteView.setOnClickListener(new a_2() {
                                                             @Override
                                                             public void a(View p0) {
                                                                 target.onClick(p0);
                                                             }
                                                         }
        );
        // The field recyclerView binds to the id recyclerview, whose case differs from the field
        // name.
        target.recyclerView = finder.a(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }
}
