/*
 * Connects an H5GameDetIntroductionFragment's fields to views in its layout and routes clicks on
 * the shoucang, share and down views to the fragment's onClick. The constructor finds each view by
 * id in a fixed order and casts it to the field's type, keeping the three clickable views in its
 * own fields. unbind nulls every field it set on the fragment, removes the three listeners and
 * clears target, after which calling unbind again throws IllegalStateException.
 */
package com.brilanex.yutang.Fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.yutang.R;

public class H5GameDetIntroductionBinder<T extends H5GameDetIntroductionFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it first to reject a second call.
   */
  protected T target;

  private View shoucangView;

  private View shareView;

  /**
   * Kept with shoucangView and shareView so unbind can remove the listener even though the
   * fragment's own down field is nulled first.
   */
  private View downView;

  public H5GameDetIntroductionBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing shoucang id makes findRequiredView throw, and no view after this one gets bound.
    view = finder.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onClick'");
    target.shoucang = finder.castView(view, R.id.shoucang, "field 'shoucang'", ImageView.class);
    shoucangView = view;
    // Clicks on any debounced view are ignored after one click until a re-enable posted to the
    // view has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are looked up between the clickable ones only for display; they get no
    // listener and need no saved field.
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    target.ziDown = finder.findRequiredViewAsType(source, R.id.zi_down, "field 'ziDown'", TextView.class);
    view = finder.findRequiredView(source, R.id.down, "field 'down' and method 'onClick'");
    target.down = finder.castView(view, R.id.down, "field 'down'", FrameLayout.class);
    downView = view;
    // down is cast to a FrameLayout, so the whole container takes the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dibu = finder.findRequiredViewAsType(source, R.id.dibu, "field 'dibu'", RelativeLayout.class);
    target.gameInfoImagesLayout = finder.findRequiredViewAsType(source, R.id.gameInfo_ImagesLayout, "field 'gameInfoImagesLayout'", LinearLayout.class);
    target.gameInfoHorizontalScrollView = finder.findRequiredViewAsType(source, R.id.gameInfo_HorizontalScrollView, "field 'gameInfoHorizontalScrollView'", HorizontalScrollView.class);
    target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.jieshao = finder.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text2 = finder.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = finder.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.tv_coupon_content = finder.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'tv_coupon_content'", TextView.class);
    target.tv_w = finder.findRequiredViewAsType(source, R.id.tv_w, "field 'tv_w'", TextView.class);
    target.tv_d = finder.findRequiredViewAsType(source, R.id.tv_d, "field 'tv_d'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Guards the calls below, which would otherwise reach setOnClickListener on view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.shoucang = null;
    target.share = null;
    target.progressbar = null;
    target.ziDown = null;
    target.down = null;
    target.dibu = null;
    target.gameInfoImagesLayout = null;
    target.gameInfoHorizontalScrollView = null;
    target.errorText = null;
    target.errorLayout = null;
    target.jieshao = null;
    target.text = null;
    target.text2 = null;
    target.text3 = null;
    target.tv_coupon_content = null;
    target.tv_w = null;
    target.tv_d = null;

    shoucangView.setOnClickListener(null);
    shoucangView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    downView.setOnClickListener(null);
    downView = null;

    this.target = null;
  }
}
