/*
 * Fills the target fragment's status bar image, a RadioGroup with six RadioButtons and a ViewPager
 * from the source by id, and routes clicks on two further views to the fragment's onClick. Those
 * two clicked views are kept in this class because unbind needs them to detach the listeners.
 * unbind nulls every fragment field the constructor set, then removes both listeners.
 */
package com.brilanex.yutang.Fragment.game;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class GameFragmentUnbinder<T extends GameFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; this binding stores no fragment field for
   * the search view.
   */
  private View searchView;

  private View classifyView;

  public GameFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rb_sellection = finder.findRequiredViewAsType(source, R.id.rb_sellection, "field 'rb_sellection'", RadioButton.class);
    target.rb_h5 = finder.findRequiredViewAsType(source, R.id.rb_h5, "field 'rb_h5'", RadioButton.class);
    target.rb_recommend = finder.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rb_recommend'", RadioButton.class);
    target.rb_hot = finder.findRequiredViewAsType(source, R.id.rb_hot, "field 'rb_hot'", RadioButton.class);
    target.rb_new = finder.findRequiredViewAsType(source, R.id.rb_new, "field 'rb_new'", RadioButton.class);
    target.rb_cq = finder.findRequiredViewAsType(source, R.id.rb_cq, "field 'rb_cq'", RadioButton.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view = finder.findRequiredView(source, R.id.view_search, "method 'onClick'");
    searchView = view;
    // The listener captures the constructor's target parameter rather than the field, so nulling
    // the field in unbind would not stop it; the listener itself has to be removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classify, "method 'onClick'");
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status_bar = null;
    target.rg = null;
    target.rb_sellection = null;
    target.rb_h5 = null;
    target.rb_recommend = null;
    target.rb_hot = null;
    target.rb_new = null;
    target.rb_cq = null;
    target.viewPager = null;

    // Listeners are cleared before the references are dropped; otherwise a later click would still
    // call onClick on a fragment whose views were unbound.
    searchView.setOnClickListener(null);
    searchView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;

    this.target = null;
  }
}
