/*
 * Binds a PaiHangFragment's views. The constructor looks up each id through the Finder on the
 * given source and stores the typed view in the matching target field. For six clickable ids it
 * also attaches a DebouncingOnClickListener that forwards to target.onClick. Those six raw views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * target's fields are cleared. Construct the binding after the views exist and call unbind once; a
 * second call throws.
 */
package com.brilanex.yutang.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.SpringView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class PaiHangFragmentBinding<T extends PaiHangFragment> implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null at the end, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the next five private fields keep the raw view for each clickable id. They exist
   * separately from the target's cast fields so the listeners can still be removed after unbind
   * has nulled the target's fields.
   */
  private View twe;

  private View one;

  private View three;

  private View dowm2;

  private View dowm1;

  private View dowm3;

  /**
   * Butter Knife's findRequiredView and findRequiredViewAsType throw when an id is absent from the
   * source or the view has the wrong type. The quoted description is what appears in that error,
   * so a layout change fails here rather than later with a null field.
   */
  public PaiHangFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused as a scratch variable for each clickable lookup. It is fetched once as a plain View,
    // cast for the target field, and kept as the listener owner.
    View view;
    target.icon2 = finder.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.name2 = finder.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    view = finder.findRequiredView(source, R.id.twe, "field 'twe' and method 'onClick'");
    target.twe = finder.castView(view, R.id.twe, "field 'twe'", LinearLayout.class);
    twe = view;
    // The debouncing listener ignores a second click delivered before the main thread runs the
    // re-enable it posts. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All six listeners call the same target.onClick, so the fragment must tell the sources
        // apart by view id.
        target.onClick(view);
      }
    });
    target.icon1 = finder.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.name1 = finder.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    view = finder.findRequiredView(source, R.id.one, "field 'one' and method 'onClick'");
    target.one = finder.castView(view, R.id.one, "field 'one'", LinearLayout.class);
    one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.icon3 = finder.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.name3 = finder.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    view = finder.findRequiredView(source, R.id.three, "field 'three' and method 'onClick'");
    target.three = finder.castView(view, R.id.three, "field 'three'", LinearLayout.class);
    three = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // These four views get no listener, so no private copy is kept and unbind only nulls their
    // target fields.
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.dowm2, "field 'dowm2' and method 'onClick'");
    target.dowm2 = finder.castView(view, R.id.dowm2, "field 'dowm2'", TextView.class);
    dowm2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.dowm1, "field 'dowm1' and method 'onClick'");
    target.dowm1 = finder.castView(view, R.id.dowm1, "field 'dowm1'", TextView.class);
    dowm1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.dowm3, "field 'dowm3' and method 'onClick'");
    target.dowm3 = finder.castView(view, R.id.dowm3, "field 'dowm3'", TextView.class);
    dowm3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, because target becomes null only as the last step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After these assignments the fragment's fields no longer reach its views, and the fragment
    // must not use these fields again.
    target.icon2 = null;
    target.name2 = null;
    target.twe = null;
    target.icon1 = null;
    target.name1 = null;
    target.one = null;
    target.icon3 = null;
    target.name3 = null;
    target.three = null;
    target.listview = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;
    target.dowm2 = null;
    target.dowm1 = null;
    target.dowm3 = null;

    // Listeners are removed through the private references because the target fields are already
    // null. Each listener captures target, so this drops the views' hold on the fragment.
    twe.setOnClickListener(null);
    twe = null;
    one.setOnClickListener(null);
    one = null;
    three.setOnClickListener(null);
    three = null;
    dowm2.setOnClickListener(null);
    dowm2 = null;
    dowm1.setOnClickListener(null);
    dowm1 = null;
    dowm3.setOnClickListener(null);
    dowm3 = null;

    this.target = null;
  }
}
