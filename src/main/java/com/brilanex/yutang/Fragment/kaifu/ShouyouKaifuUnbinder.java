/*
 * Assigns ShouyouKaifuFragment's two radio buttons, radio group, indicator line and pager from the
 * source view by resource id, and sets all five back to null in unbind.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class ShouyouKaifuUnbinder<T extends ShouyouKaifuFragment> implements Unbinder {
  protected T target;

  /**
   * Must complete before setupViews runs, since that method reads line, the pager and both
   * buttons.
   */
  public ShouyouKaifuUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The ids btn_hq and btn_sy fill fields named btnJJ and btnYK; the names do not follow the
    // ids.
    target.btnJJ = finder.findRequiredViewAsType(source, R.id.btn_hq, "field 'btnJJ'", RadioButton.class);
    target.btnYK = finder.findRequiredViewAsType(source, R.id.btn_sy, "field 'btnYK'", RadioButton.class);
    target.btnGroup = finder.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    // Each required lookup fails during binding if the id is absent or the type differs, such as a
    // line that is not an ImageView.
    target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.kfViewpager = finder.findRequiredViewAsType(source, R.id.kf_viewpager, "field 'kfViewpager'", ViewPager.class);
  }

  /**
   * 解除绑定
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnJJ = null;
    target.btnYK = null;
    target.btnGroup = null;
    target.line = null;
    target.kfViewpager = null;

    // 置空对象
    this.target = null;
  }
}
