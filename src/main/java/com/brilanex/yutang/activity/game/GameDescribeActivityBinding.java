/*
 * Looks up the views of a game detail screen in the given source and stores sixteen of them in
 * fields of the target activity. It also attaches click listeners to eight views, and each
 * listener forwards to the target's single onClick. The constructor does all of this at once, so
 * the layout holding these ids must already be in place. A missing id or a view of the wrong class
 * makes the lookup throw. The binding keeps the target and the clickable views until unbind clears
 * the target's fields and the listeners, and after that the instance cannot be used again.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.yutang.R;

public class GameDescribeActivityBinding<T extends GameDescribeActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already released.
   */
  protected T target;

  /**
   * Each clickable view is kept so that unbind can remove its listener; of these eight, only this
   * one also has a matching field on the target.
   */
  private View downloadRecordView;

  private View backView;

  private View downView;

  private View couponView;

  private View gameGiftView;

  private View openServerView;

  private View collectView;

  private View commentView;

  /**
   * source is the object finder searches for each id. The quoted strings only name the field or
   * method in the error raised when a view is absent or has the wrong type.
   */
  public GameDescribeActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.status_bar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    target.gameInfoImagesLayout = finder.findRequiredViewAsType(source, R.id.gameInfo_ImagesLayout, "field 'gameInfoImagesLayout'", LinearLayout.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.ziDown = finder.findRequiredViewAsType(source, R.id.zi_down, "field 'ziDown'", TextView.class);
    target.game_name = finder.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.person_num = finder.findRequiredViewAsType(source, R.id.person_num, "field 'person_num'", TextView.class);
    target.size = finder.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.discount = finder.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    // One lookup serves both the field and the listener: findRequiredView fetches the view, and
    // castView checks that it is an ImageView before it is stored.
    view = finder.findRequiredView(source, R.id.download_record, "field 'download_record' and method 'onClick'");
    target.download_record = finder.castView(view, R.id.download_record, "field 'download_record'", ImageView.class);
    downloadRecordView = view;
    // DebouncingOnClickListener drops a further click that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap reaches onClick once. The clicked view is passed so
    // the one handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Assigning straight into target fields only compiles if those fields are visible to this
    // class, so they cannot be made private.
    target.collect_img = finder.findRequiredViewAsType(source, R.id.collect_img, "field 'collect_img'", ImageView.class);
    target.game_describe = finder.findRequiredViewAsType(source, R.id.game_describe, "field 'game_describe'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.activity_text = finder.findRequiredViewAsType(source, R.id.activity_text, "field 'activity_text'", TextView.class);
    target.loadmore = finder.findRequiredViewAsType(source, R.id.loadmore, "field 'loadmore'", TextView.class);
    
    // The views from here on get a listener but no target field, so the description string names
    // only the method.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    // A second call fails here instead of dereferencing the view references that the first call
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target's fields lets the activity let go of its views once they are no longer
    // in use.
    target.status_bar = null;
    target.gameInfoImagesLayout = null;
    target.icon = null;
    target.ziDown = null;
    target.game_name = null;
    target.person_num = null;
    target.size = null;
    target.type = null;
    target.discount = null;
    target.progressbar = null;
    target.download_record = null;
    target.collect_img = null;
    target.game_describe = null;
    target.listView = null;
    target.activity_text = null;
    target.loadmore = null;

    // Each anonymous listener captured target, so removing it from its view stops the view from
    // keeping the activity reachable.
    downloadRecordView.setOnClickListener(null);
    downloadRecordView = null;
    backView.setOnClickListener(null);
    backView = null;
    downView.setOnClickListener(null);
    downView = null;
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

    // Cleared last; the check at the top of unbind relies on this to reject any later call.
    this.target = null;
  }
}
