/*
 * Binds a server-opening row into a StartJJkfHolder: name, hour and date texts, server label,
 * download icon and label, the download layout and the game icon. Taps on the download layout
 * reach the holder's onClick through a debouncing listener. The layout view is kept in
 * downLayoutView so unbind can detach that listener after clearing the fields. After unbind,
 * target is null and a second call throws.
 */
package com.brilanex.yutang.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.mc.developmentkit.views.FilletImageView;

public class StartJJkfHolderBinding<T extends StartJJkfHolder> implements Unbinder {
    protected T target;

    /**
     * Stored apart from target.downLayout so the listener can be removed even after the holder's
     * field is nulled.
     */
    private View downLayoutView;

    public StartJJkfHolderBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.timeShi = finder.findRequiredViewAsType(source, R.id.time_shi, "field 'timeShi'", TextView.class);
        target.timeNyr = finder.findRequiredViewAsType(source, R.id.time_nyr, "field 'timeNyr'", TextView.class);
        target.qufu = finder.findRequiredViewAsType(source, R.id.qufu, "field 'qufu'", TextView.class);
        target.downTu = finder.findRequiredViewAsType(source, R.id.down_tu, "field 'downTu'", ImageView.class);
        target.downZi = finder.findRequiredViewAsType(source, R.id.down_zi, "field 'downZi'", TextView.class);
        View view;
        // One lookup yields the view that is cast into the field and also receives the listener,
        // so a missing id fails before either is set.
        view = finder.findRequiredView(source, R.id.down_layout, "field 'downLayout' and method 'onClick'");
        target.downLayout = finder.castView(view, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
        downLayoutView = view;
        // Taps that arrive before the main thread re-enables clicks are dropped, so onClick fires
        // once per burst.
        downLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        // Bound after the click wiring, so a missing game icon throws after the listener is
        // already attached.
        target.homeGameIcon = finder.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.name = null;
      target.timeShi = null;
      target.timeNyr = null;
      target.qufu = null;
      target.downTu = null;
      target.downZi = null;
      target.downLayout = null;
      target.homeGameIcon = null;

      // Detaching the listener drops the captured target held by the anonymous class.
      downLayoutView.setOnClickListener(null);
      downLayoutView = null;

      this.target = null;
    }
}
