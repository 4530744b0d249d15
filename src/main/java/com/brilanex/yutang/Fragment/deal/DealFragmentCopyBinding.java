/*
 * Connects views from a deal screen layout to fields of a DealFragmentCopy and sends clicks on
 * eight views to its single onClick method. Lookup, type checking and listener wiring follow the
 * same steps as the DealFragment binding, with two differences: no tou1 or title is bound, and
 * dealnotify is treated only as a click target with no field on the target. unbind nulls the
 * twelve fields it filled, detaches all eight listeners and drops the target. It may run only
 * once.
 */
package com.brilanex.yutang.Fragment.deal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brilanex.yutang.R;

/**
 * The target's fields are assigned directly, so T must expose them with at least package access.
 */
public class DealFragmentCopyBinding<T extends DealFragmentCopy> implements Unbinder {

    /**
     * Binds the views and click listeners of the target.
     *
     * @param target fragment to bind
     * @param source source
     * @param finder finder
     */
    public DealFragmentCopyBinding(final T target, butterknife.internal.Finder finder, Object source) {
        // Stored first; unbind later treats a null target as a sign that bindings were already
        // cleared.
        this.target = target;
        // findRequiredView throws with the given description if the id is absent, so each id here
        // must be present in the layout the source holds.
        View view = finder.findRequiredView(source, R.id.deal_dynamic, "field 'deal_dynamic' and method 'onClick'");
        target.deal_dynamic = finder.castView(view, R.id.deal_dynamic, "field 'deal_dynamic'", LinearLayout.class);
        dealDynamicView = view;
        // Each clickable view forwards to the one onClick, which must distinguish views by its
        // argument; the debouncing listener lets a rapid second tap through only after it
        // re-enables itself on the main thread.
        dealDynamicView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.deal_sell, "field 'deal_sell' and method 'onClick'");
        target.deal_sell = finder.castView(view, R.id.deal_sell, "field 'deal_sell'", LinearLayout.class);
        dealSellView = view;
        dealSellView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.deal_record, "field 'deal_record' and method 'onClick'");
        target.deal_record = finder.castView(view, R.id.deal_record, "field 'deal_record'", LinearLayout.class);
        dealRecordView = view;
        dealRecordView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.deal_contact, "field 'deal_contact' and method 'onClick'");
        target.deal_contact = finder.castView(view, R.id.deal_contact, "field 'deal_contact'", LinearLayout.class);
        dealContactView = view;
        dealContactView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Views the fragment only reads are typed and stored on the target without a private
        // reference, since there is no listener to remove later.
        target.relativeLayout_list = finder.findRequiredViewAsType(source, R.id.relativeLayout_list, "field 'relativeLayout_list'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.new_deal, "field 'new_deal' and method 'onClick'");
        target.new_deal = finder.castView(view, R.id.new_deal, "field 'new_deal'", TextView.class);
        newDealView = view;
        newDealView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.price, "field 'price' and method 'onClick'");
        target.price = finder.castView(view, R.id.price, "field 'price'", TextView.class);
        priceView = view;
        priceView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.up = finder.findRequiredViewAsType(source, R.id.up, "field 'up'", TextView.class);
        target.down = finder.findRequiredViewAsType(source, R.id.down, "field 'down'", TextView.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        view = finder.findRequiredView(source, R.id.game_search, "field 'game_search' and method 'onClick'");
        target.game_search = finder.castView(view, R.id.game_search, "field 'game_search'", TextView.class);
        gameSearchView = view;
        gameSearchView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.cover_transparent = finder.findRequiredViewAsType(source, R.id.cover_transparent, "field 'cover_transparent'", ImageView.class);

        // dealnotify is looked up only for its click, with no cast and no target field, so the
        // target need not declare it; this lookup runs after every field has been set.
        view = finder.findRequiredView(source, R.id.dealnotify, "method 'onClick'");
        dealNotifyView = view;
        dealNotifyView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    private View dealDynamicView;
    private View dealSellView;
    private View dealRecordView;
    private View dealContactView;
    private View newDealView;
    private View priceView;
    private View gameSearchView;

    /**
     * Held so unbind can remove the dealnotify listener, the one clickable view without a matching
     * target field.
     */
    private View dealNotifyView;

    protected T target;
    @Override
    public void unbind() {
      // Fails on a second call rather than dereferencing the view references that were nulled
      // below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.deal_dynamic = null;
      target.deal_sell = null;
      target.deal_record = null;
      target.deal_contact = null;
      target.relativeLayout_list = null;
      target.new_deal = null;
      target.price = null;
      target.up = null;
      target.down = null;
      target.listView = null;
      target.game_search = null;
      target.cover_transparent = null;

      // Removing each listener drops the view's path to the captured target, so a view that
      // outlives the binding cannot call onClick.
      dealDynamicView.setOnClickListener(null);
      dealDynamicView = null;
      dealSellView.setOnClickListener(null);
      dealSellView = null;
      dealRecordView.setOnClickListener(null);
      dealRecordView = null;
      dealContactView.setOnClickListener(null);
      dealContactView = null;
      newDealView.setOnClickListener(null);
      newDealView = null;
      priceView.setOnClickListener(null);
      priceView = null;
      gameSearchView.setOnClickListener(null);
      gameSearchView = null;
      dealNotifyView.setOnClickListener(null);
      dealNotifyView = null;

      // Cleared last so the guard at the top catches any later call.
      this.target = null;
    }
}
