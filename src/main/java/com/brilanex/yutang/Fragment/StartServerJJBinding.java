/*
 * Binds a StartServerJJFragment target's list, SpringView, error text and error layout. Each view
 * must exist in source. No listeners are attached, so unbind only nulls the four fields and clears
 * target, throwing if called twice.
 */
package com.brilanex.yutang.Fragment;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

public class StartServerJJBinding<T extends StartServerJJFragment> implements Unbinder {
  protected T target;

  public StartServerJJBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.kaifuList = finder.findRequiredViewAsType(source, R.id.kaifuList, "field 'kaifuList'", ListView.class);
    target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is set to null on the last line, so reaching this check with null means unbind
    // already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.kaifuList = null;
    target.springview = null;
    target.errorText = null;
    target.errorLayout = null;

    this.target = null;
  }
}
