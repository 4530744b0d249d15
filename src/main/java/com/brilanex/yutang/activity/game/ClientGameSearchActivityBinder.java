/*
 * Binds ClientGameSearchActivity's search-screen views and click handlers from a view source. The
 * constructor finds each required view by id through the Finder. delete and delete_edit act as
 * both fields and click targets, so one lookup is cast into the field and also kept for its
 * listener. back and search are click targets only. All four clicks go to the target's single
 * onClick, which must tell them apart by view id. unbind clears fields and listeners and may run
 * only once.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class ClientGameSearchActivityBinder<T extends ClientGameSearchActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value makes a repeated unbind throw.
   */
  protected T target;

  /**
   * The four View fields exist only so unbind can detach the listeners attached in the
   * constructor.
   */
  private View deleteView;

  private View deleteEditView;

  private View backView;

  private View searchView;

  public ClientGameSearchActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    // The description names both the field and the method, so an error from a missing view points
    // at both uses.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    // castView checks that the found view is a TextView and reports the field name if it is not.
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.game_name = finder.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", EditText.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    view = finder.findRequiredView(source, R.id.delete_edit, "field 'delete_edit' and method 'onClick'");
    target.delete_edit = finder.castView(view, R.id.delete_edit, "field 'delete_edit'", RelativeLayout.class);
    deleteEditView = view;
    deleteEditView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // This SpringView is the com.liaoinstan widget, not the one used by the appointment binder.
    target.springView = finder.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.before_search = finder.findRequiredViewAsType(source, R.id.before_search, "field 'before_search'", LinearLayout.class);
    target.after_search = finder.findRequiredViewAsType(source, R.id.after_search, "field 'after_search'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.status_bar = null;
    target.delete = null;
    target.game_name = null;
    target.gridView = null;
    target.delete_edit = null;
    target.listView = null;
    target.springView = null;
    target.before_search = null;
    target.after_search = null;

    // Each listener is cleared before its reference is dropped, so the view stops forwarding
    // clicks to a target that has been released.
    deleteView.setOnClickListener(null);
    deleteView = null;
    deleteEditView.setOnClickListener(null);
    deleteEditView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
