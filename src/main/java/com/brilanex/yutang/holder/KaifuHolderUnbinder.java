/*
 * Generated ButterKnife unbinder for KaifuHolder. The constructor binds an ImageView and four
 * TextViews from the source. The time field is read from id interval. No listeners are attached,
 * so unbind only nulls the five fields and clears target, which makes a second call throw.
 */
package com.brilanex.yutang.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class KaifuHolderUnbinder<T extends KaifuHolder> implements Unbinder {
  protected T target;

  public KaifuHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.game_name = finder.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.interval, "field 'time'", TextView.class);
    target.qufu = finder.findRequiredViewAsType(source, R.id.qufu, "field 'qufu'", TextView.class);
    target.start_game = finder.findRequiredViewAsType(source, R.id.start_game, "field 'start_game'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.img = null;
    target.game_name = null;
    target.time = null;
    target.qufu = null;
    target.start_game = null;

    this.target = null;
  }
}
