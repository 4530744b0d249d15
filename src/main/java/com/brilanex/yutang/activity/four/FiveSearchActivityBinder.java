/*
 * Puts a FiveSearchActivity's search screen into its fields: an EditText for the game name, a
 * FlowLayout under show_hot, a result ListView, a SpringView, error views and a LinearLayout under
 * lishi_layout. Clicks on back, sreach and delete all call the activity's onClick(View), which
 * gets only the clicked view to tell them apart. unbind() nulls the eleven fields, uses the three
 * saved views to remove the listeners, and finally clears target so a second call throws.
 */
package com.brilanex.yutang.activity.four;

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

public class FiveSearchActivityBinder<T extends FiveSearchActivity> implements Unbinder {
  protected T target;

  /**
   * The three saved click views are needed because unbind() nulls target.back, target.sreach and
   * target.delete before it detaches the listeners.
   */
  private View backView;

  private View sreachView;

  private View deleteView;

  public FiveSearchActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for back, sreach and delete. Each pass overwrites it before the next listener is set.
    View view;
    target.tou = finder.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    // FlowLayout is the app's own view class, so the id show_hot must name that widget.
    target.showHot = finder.findRequiredViewAsType(source, R.id.show_hot, "field 'showHot'", FlowLayout.class);
    target.sreachListview = finder.findRequiredViewAsType(source, R.id.sreach_listview, "field 'sreachListview'", ListView.class);
    // The developmentkit SpringView, bound under sreach_springview rather than springview.
    target.sreachSpringview = finder.findRequiredViewAsType(source, R.id.sreach_springview, "field 'sreachSpringview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.lishiLayout = finder.findRequiredViewAsType(source, R.id.lishi_layout, "field 'lishiLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
    // Here sreach is a TextView, whereas the category and discount screens bind sreach as an
    // ImageView.
    target.sreach = finder.castView(view, R.id.sreach, "field 'sreach'", TextView.class);
    sreachView = view;
    sreachView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // delete is bound last. A missing id here throws after every earlier field has already been
    // set on the target.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is null only after a full unbind(), so this stops a second pass over already-cleared
    // views.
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

    backView.setOnClickListener(null);
    backView = null;
    sreachView.setOnClickListener(null);
    sreachView = null;
    // After this, nothing in the binder refers to a view of the screen.
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
