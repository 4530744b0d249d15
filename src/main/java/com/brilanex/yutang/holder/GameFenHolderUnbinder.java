/*
 * Generated ButterKnife unbinder for GameFenHolder. The constructor binds an icon and two
 * TextViews from the source. unbind clears them and the target, and rejects a second call with
 * IllegalStateException.
 */
package com.brilanex.yutang.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class GameFenHolderUnbinder<T extends GameFenHolder> implements Unbinder {
  protected T target;

  public GameFenHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.gameIcon = finder.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", FilletImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.gameIcon = null;
    target.name = null;
    target.num = null;

    this.target = null;
  }
}
