/*
 * Wires the views of a GiftFragment's layout into its fields and detaches them again. The
 * constructor looks up every required view in source through the Finder and assigns it to target.
 * It also registers a debouncing click listener on sreach that calls target.onClick(). unbind then
 * clears those fields and the listener, and may run only once.
 */
package com.brilanex.yutang.Fragment.gift;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brilanex.yutang.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * GiftFragment Unbinder
 * @param <T> GiftFragment
 */
public class GiftFragmentUnbinder<T extends GiftFragment> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    protected T target;

    private View searchView;

    public GiftFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
        View view;
        view = finder.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
        target.sreach = finder.castView(view, R.id.sreach, "field 'sreach'", ImageView.class);
        // Kept so unbind can remove the click listener from the same view after target.sreach has
        // been nulled.
        searchView = view;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.gameName = finder.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
        target.giftList = finder.findRequiredViewAsType(source, R.id.giftList, "field 'giftList'", ListView.class);
        target.springview = finder.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.errorText = finder.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      // A second unbind finds target null and throws instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tou1 = null;
      target.sreach = null;
      target.gameName = null;
      target.giftList = null;
      target.springview = null;
      target.title = null;
      target.errorText = null;
      target.errorLayout = null;

      searchView.setOnClickListener(null);
      searchView = null;

      this.target = null;
    }
}
