/*
 * Connects views from a deal screen layout to fields of a DealFragment and sends clicks on eight
 * of those views to the fragment's single onClick method. The constructor looks up each view by id
 * in the source, checks its type and stores it on the target. For each clickable view it also
 * keeps a private reference and attaches a debouncing listener. unbind reverses this: it nulls
 * every field it filled on the target, detaches each stored listener and drops the target, so it
 * can run only once.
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
public class DealFragmentBinding<T extends DealFragment> implements Unbinder {

    /**
     * Binds the views and click listeners of the target.
     *
     * @param target fragment to bind
     * @param source source
     * @param finder finder
     */
    public DealFragmentBinding(final T target, butterknife.internal.Finder finder, Object source) {
        // Stored before any lookup so unbind can use a null target to detect a repeated call; if a
        // lookup below throws, fields assigned before it stay set on the target and no binding
        // object is returned to clear them.
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the source or the view has another class, so every id here must exist in the inflated
        // layout.
        target.tou1 = finder.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Clickable views are found untyped first so the same View can be kept for listener
        // removal and then cast for the field; the description string appears in the error if the
        // id is absent.
        View view = finder.findRequiredView(source, R.id.dealnotify, "field 'dealnotify' and method 'onClick'");
        target.dealnotify = finder.castView(view, R.id.dealnotify, "field 'dealnotify'", TextView.class);
        dealNotifyView = view;
        // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on
        // the main thread, so a fast double tap reaches onClick once; every clickable view
        // forwards to the same onClick, which must tell them apart by the view it receives.
        dealNotifyView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.deal_dynamic, "field 'deal_dynamic' and method 'onClick'");
        target.deal_dynamic = finder.castView(view, R.id.deal_dynamic, "field 'deal_dynamic'", LinearLayout.class);
        dealDynamicView = view;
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
        // Views the fragment only reads or changes, without handling clicks, get no listener and
        // no private reference.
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
        // The field is named listView but the id is listview, so renaming either side needs care.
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
    }

    /**
     * Kept only so unbind can detach the listeners, each of which captures the target.
     */
    private View dealNotifyView;
    private View dealDynamicView;
    private View dealSellView;
    private View dealRecordView;
    private View dealContactView;
    private View newDealView;
    private View priceView;
    private View gameSearchView;

    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    protected T target;
    @Override
    public void unbind() {
      // A second call fails here instead of dereferencing the view references that were nulled
      // below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // After unbinding, the fragment no longer holds these views, and any fragment code that
      // reads them sees null.
      target.tou1 = null;
      target.title = null;
      target.dealnotify = null;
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

      // Removing each listener stops the view from keeping the fragment reachable through the
      // captured target and from calling onClick after unbinding.
      dealNotifyView.setOnClickListener(null);
      dealNotifyView = null;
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

      // Cleared last so any later unbind trips the guard at the top.
      this.target = null;
    }
}
