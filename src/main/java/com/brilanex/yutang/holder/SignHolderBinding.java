/*
 * Binds a sign-in cell's image, points text, background layout and tiam text into a SignHolder
 * through the Finder. unbind nulls those fields and the holder reference, so calling it a second
 * time throws IllegalStateException.
 */
package com.brilanex.yutang.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;

public class SignHolderBinding<T extends SignHolder> implements Unbinder {
    protected T target;

    public SignHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tu = finder.findRequiredViewAsType(source, R.id.tu, "field 'tu'", ImageView.class);
        target.jifen = finder.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
        // The background is bound as a RelativeLayout, so the layout's bg id must be that type or
        // the Finder's cast fails.
        target.bg = finder.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
        target.tiam = finder.findRequiredViewAsType(source, R.id.tiam, "field 'tiam'", TextView.class);
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tu = null;
      target.jifen = null;
      target.bg = null;
      target.tiam = null;

      this.target = null;
    }
}
