/*
 * Assigns KaifuFragment's six bound views in the constructor (status bar image, radio group, both
 * radio buttons, pager and content layout) and sets the same six to null in unbind.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class KaifuUnbinder<T extends KaifuFragment> implements Unbinder {
  protected T target;

  /**
   * Must run before KaifuFragment uses any of these fields, since setupViews and setStatusBar read
   * them right after binding.
   */
  public KaifuUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails during binding if the id is missing or the view has another type,
    // so a layout change shows up at once.
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioButton_h5 = finder.findRequiredViewAsType(source, R.id.radio_button_h5, "field 'radioButton_h5'", RadioButton.class);
    target.radioButton_shouyou = finder.findRequiredViewAsType(source, R.id.radio_button_shouyou, "field 'radioButton_shouyou'", RadioButton.class);
    // The pager is found under the id content, while the field is named viewPager.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.content, "field 'viewPager'", ViewPager.class);
    target.linear_content = finder.findRequiredViewAsType(source, R.id.linear_content, "field 'linear_content'", LinearLayout.class);
  }

  /**
   * 解除绑定
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.status_bar = null;
    target.radioGroup = null;
    target.radioButton_h5 = null;
    target.radioButton_shouyou = null;
    target.viewPager = null;
    // Cleared like the others, so releaseView in onDestroyView must run before unbinding or it
    // receives null.
    target.linear_content = null;

    // 置空对象
    this.target = null;
  }
}
