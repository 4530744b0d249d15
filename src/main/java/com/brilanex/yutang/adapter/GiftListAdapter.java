/*
 * Feeds GiftInfo rows into a ListView. It holds the current list and shows each entry through a
 * GiftHolder. That holder binds the item, its position and the owning activity, and returns the
 * row view. setGifts swaps in a new list and redraws the list.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.holder.GiftHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift list of the gift tab (GiftFragment); rows are GiftHolders.
 */
public class GiftListAdapter extends BaseAdapter {

    private final Activity activity;
    private List<GiftInfo> gifts = new ArrayList<>();

    public GiftListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so the same gift gets a new id when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftHolder holder;
        if (convertView == null) {
            holder = new GiftHolder();
        } else {
            // Relies on a recycled row carrying its GiftHolder as its tag; any other tag fails
            // this cast.
            holder = (GiftHolder) convertView.getTag();
        }
        holder.bind(gifts.get(position), position, activity);
        return holder.getView();
    }

    public void setGifts(List<GiftInfo> gifts) {
        // Keeps the caller's list object itself, not a copy. It must not be null, because getCount
        // calls size() on it.
        this.gifts = gifts;
        notifyDataSetChanged();
    }
}
