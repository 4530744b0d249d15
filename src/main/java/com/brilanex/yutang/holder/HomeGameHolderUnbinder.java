/*
 * Generated ButterKnife unbinder for HomeGameHolder, which has the largest view set in this
 * package. The constructor binds fifteen fields from the source: an icon, many TextViews, a
 * RoundCornerProgressBar, the down_layout RelativeLayout and a delete ImageView. Only delete gets
 * a click listener, and it forwards the view to target.onClick. unbind must null each of those
 * fields, detach that one listener and clear target. It throws if called again.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class HomeGameHolderUnbinder<T extends HomeGameHolder> implements Unbinder {
  protected T target;

  /**
   * The one clickable view in this binding, kept so unbind can remove its listener independently
   * of the target's fields.
   */
  private View deleteView;

  public HomeGameHolderUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = finder.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.downNum = finder.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.homeGameSize = finder.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = finder.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.spend = finder.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = finder.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    // The type check uses the third-party RoundCornerProgressBar class, so the layout must declare
    // exactly that view type under this id.
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener. The
    // description names both uses for the error raised if the id is absent.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // Debounced: repeated taps before the reset are ignored. The tapped view is passed on so the
    // holder's onClick can branch on its id.
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field lookups resume after the listener setup. The order of lookups has no effect beyond
    // which missing view is reported first.
    target.homeGameFanli = finder.findRequiredViewAsType(source, R.id.home_game_fanli, "field 'homeGameFanli'", TextView.class);
    target.homeGameDownload = finder.findRequiredViewAsType(source, R.id.home_game_download, "field 'homeGameDownload'", TextView.class);
    target.gameSize = finder.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downLayout = finder.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    target.daijinquan = finder.findRequiredViewAsType(source, R.id.daijinquan, "field 'daijinquan'", TextView.class);
    target.zhekou = finder.findRequiredViewAsType(source, R.id.zhekou, "field 'zhekou'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared last, so this check turns a repeated unbind into an immediate, explicit
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.homeGameIcon = null;
    target.homeGameName = null;
    target.downNum = null;
    target.homeGameSize = null;
    target.jianjie = null;
    target.spend = null;
    target.size = null;
    target.progressbar = null;
    target.delete = null;
    target.homeGameFanli = null;
    target.homeGameDownload = null;
    target.gameSize = null;
    target.downLayout = null;
    target.daijinquan = null;
    target.zhekou = null;

    // The listener is removed through deleteView because target.delete was already nulled above.
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
