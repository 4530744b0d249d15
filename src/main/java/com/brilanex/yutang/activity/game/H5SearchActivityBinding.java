/*
 * Binds a search screen: nine views from the source are stored in the target, including the text
 * input, a grid, a result list and two layouts. Four views get listeners that forward clicks to
 * the target's onClick. Two of these, delete and delete_edit, serve both as fields and as click
 * sources from a single lookup. unbind clears the fields and listeners and may run only once.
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

public class H5SearchActivityBinding<T extends H5SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Click views are held here so unbind can detach their listeners.
   */
  private View deleteView;

  private View deleteEditView;

  private View backView;

  private View searchView;

  public H5SearchActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    // One findRequiredView result is cast to a TextView for the field and also used to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // game_name is the text input, so its view must be an EditText or the type check throws.
    target.game_name = finder.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", EditText.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    view = finder.findRequiredView(source, R.id.delete_edit, "field 'delete_edit' and method 'onClick'");
    // The cast requires this view to be a RelativeLayout; another layout class fails at bind time.
    target.delete_edit = finder.castView(view, R.id.delete_edit, "field 'delete_edit'", RelativeLayout.class);
    deleteEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // SpringView comes from the springview library and is found by id like the platform widgets.
    target.springView = finder.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.before_search = finder.findRequiredViewAsType(source, R.id.before_search, "field 'before_search'", LinearLayout.class);
    target.after_search = finder.findRequiredViewAsType(source, R.id.after_search, "field 'after_search'", LinearLayout.class);
    // Only a listener is attached for back and search; the target has no field for either.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so a double tap on any of these four views gives one onClick, with the
        // clicked view passed along.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
  }

  @Override
  public void unbind() {
    // A repeated unbind throws here, because target is nulled at the end of the first one.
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

    // Removing each listener breaks the view's reference to the activity that the anonymous class
    // captured.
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
