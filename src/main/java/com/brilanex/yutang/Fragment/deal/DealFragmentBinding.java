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
 * Wires the deal screen views into a DealFragment and sends each of their clicks to its single
 * onClick method.
 */
public class DealFragmentBinding<T extends DealFragment> implements Unbinder {

    /**
     * Binds the views and click listeners of the target.
     *
     * @param target fragment to bind
     * @param source source
     * @param finder finder
     */
    public DealFragmentBinding(final T target, butterknife.a.b_2 finder, Object source) {
        // Every listener calls the same target.onClick, so onClick must distinguish views by id.
        // The local view is reused, so each field copy is taken before the next lookup.
        this.target = target;
        // tou1 and title are bound as fields only. No click is wired for them.
        target.tou1 = finder.a(source, R.id.tou1, "field 'tou1'", ImageView.class);
        target.title = finder.a(source, R.id.title, "field 'title'", TextView.class);
        // dealnotify is both a TextView field and a click source here, while
        // DealFragmentCopyBinding wires only its click.
        View view = finder.a(source, R.id.dealnotify, "field 'dealnotify' and method 'onClick'");
        target.dealnotify = finder.a(view, R.id.dealnotify, "field 'dealnotify'", TextView.class);
        dealNotifyView = view;
        dealNotifyView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        view = finder.a(source, R.id.deal_dynamic, "field 'deal_dynamic' and method 'onClick'");
        target.deal_dynamic = finder.a(view, R.id.deal_dynamic, "field 'deal_dynamic'", LinearLayout.class);
        dealDynamicView = view;
        dealDynamicView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        view = finder.a(source, R.id.deal_sell, "field 'deal_sell' and method 'onClick'");
        target.deal_sell = finder.a(view, R.id.deal_sell, "field 'deal_sell'", LinearLayout.class);
        dealSellView = view;
        dealSellView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        view = finder.a(source, R.id.deal_record, "field 'deal_record' and method 'onClick'");
        target.deal_record = finder.a(view, R.id.deal_record, "field 'deal_record'", LinearLayout.class);
        dealRecordView = view;
        dealRecordView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        view = finder.a(source, R.id.deal_contact, "field 'deal_contact' and method 'onClick'");
        target.deal_contact = finder.a(view, R.id.deal_contact, "field 'deal_contact'", LinearLayout.class);
        dealContactView = view;
        dealContactView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        // relativeLayout_list, up, down, listView and cover_transparent are field-only and get no
        // click listener.
        target.relativeLayout_list = finder.a(source, R.id.relativeLayout_list, "field 'relativeLayout_list'", RelativeLayout.class);
        view = finder.a(source, R.id.new_deal, "field 'new_deal' and method 'onClick'");
        target.new_deal = finder.a(view, R.id.new_deal, "field 'new_deal'", TextView.class);
        newDealView = view;
        newDealView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        view = finder.a(source, R.id.price, "field 'price' and method 'onClick'");
        target.price = finder.a(view, R.id.price, "field 'price'", TextView.class);
        priceView = view;
        priceView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        target.up = finder.a(source, R.id.up, "field 'up'", TextView.class);
        target.down = finder.a(source, R.id.down, "field 'down'", TextView.class);
        target.listView = finder.a(source, R.id.listview, "field 'listView'", ListView.class);
        view = finder.a(source, R.id.game_search, "field 'game_search' and method 'onClick'");
        target.game_search = finder.a(view, R.id.game_search, "field 'game_search'", TextView.class);
        gameSearchView = view;
        gameSearchView.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View view) {
                target.onClick(view);
            }
        });
        target.cover_transparent = finder.a(source, R.id.cover_transparent, "field 'cover_transparent'", ImageView.class);
    }

    /**
     * Untyped views of the clickable controls, kept by this binding alongside the typed target
     * fields.
     */
    private View dealNotifyView;
    private View dealDynamicView;
    private View dealSellView;
    private View dealRecordView;
    private View dealContactView;
    private View newDealView;
    private View priceView;
    private View gameSearchView;

    protected T target;
}
