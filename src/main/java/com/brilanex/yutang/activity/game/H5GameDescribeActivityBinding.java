/*
 * Binds an H5 game detail screen: thirteen views from the source go into target fields, and eight
 * views get click listeners that forward to the target's single onClick. Lookups fail with an
 * exception if an id is missing or its view has the wrong class, so the layout must be in place
 * before the constructor runs. unbind nulls the fields, detaches all eight listeners and marks the
 * binding released, and it cannot be called a second time.
 */
package com.brilanex.yutang.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class H5GameDescribeActivityBinding<T extends H5GameDescribeActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind; a null value means the binding is released.
   */
  protected T target;

  /**
   * The eight click views are kept here because the target has no fields for them, and unbind
   * needs them to remove their listeners.
   */
  private View backView;

  private View downView;

  private View downloadRecordView;

  private View couponView;

  private View gameGiftView;

  private View openServerView;

  private View collectView;

  private View commentView;

  /**
   * source is where finder looks each id up. The quoted text appears only in the exception raised
   * for a missing or mistyped view.
   */
  public H5GameDescribeActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each call both finds the view and checks its class, so a layout that uses another widget
    // type for one of these ids fails at bind time.
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.gameInfoImagesLayout = finder.findRequiredViewAsType(source, R.id.gameInfo_ImagesLayout, "field 'gameInfoImagesLayout'", LinearLayout.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.game_name = finder.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.person_num = finder.findRequiredViewAsType(source, R.id.person_num, "field 'person_num'", TextView.class);
    target.size = finder.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.discount = finder.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.collect_img = finder.findRequiredViewAsType(source, R.id.collect_img, "field 'collect_img'", ImageView.class);
    target.game_describe = finder.findRequiredViewAsType(source, R.id.game_describe, "field 'game_describe'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.activity_text = finder.findRequiredViewAsType(source, R.id.activity_text, "field 'activity_text'", TextView.class);
    target.loadmore = finder.findRequiredViewAsType(source, R.id.loadmore, "field 'loadmore'", TextView.class);
    // These views only receive a listener, so the description names the method and nothing is
    // stored on the target.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.down, "method 'onClick'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // download_record is bound only as a click source here; no target field is assigned for it.
    view = finder.findRequiredView(source, R.id.download_record, "method 'onClick'");
    downloadRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.game_gift, "method 'onClick'");
    gameGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.open_server, "method 'onClick'");
    openServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    
  }

  @Override
  public void unbind() {
    // Rejects a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling these fields lets the activity release its views once they are no longer in use.
    target.status_bar = null;
    target.gameInfoImagesLayout = null;
    target.icon = null;
    target.game_name = null;
    target.person_num = null;
    target.size = null;
    target.type = null;
    target.discount = null;
    target.collect_img = null;
    target.game_describe = null;
    target.listView = null;
    target.activity_text = null;
    target.loadmore = null;

    // Each anonymous listener captured target, so detaching it stops the view from keeping the
    // activity alive.
    backView.setOnClickListener(null);
    backView = null;
    downView.setOnClickListener(null);
    downView = null;
    downloadRecordView.setOnClickListener(null);
    downloadRecordView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    gameGiftView.setOnClickListener(null);
    gameGiftView = null;
    openServerView.setOnClickListener(null);
    openServerView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    commentView.setOnClickListener(null);
    commentView = null;

    // Done last so the null check at the top catches any later call.
    this.target = null;
  }
}
