/*
 * Shows a list of gifts, with each row filled by a DanGiftHolder that supplies its view. setGifts
 * replaces the list and asks the list view to redraw.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.holder.DanGiftHolder;

import java.util.ArrayList;
import java.util.List;

public class DanGiftAdapter2 extends BaseAdapter {

    private final Activity activity;
    public List<GiftInfo> gifts = new ArrayList<>();

    public DanGiftAdapter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DanGiftHolder holder;
        // Recycled rows supply their holder through the view tag, so reuse works only if a
        // DanGiftHolder is stored there.
        if (convertView == null) {
            holder = new DanGiftHolder();
        } else {
            holder = (DanGiftHolder) convertView.getTag();
        }
        GiftInfo giftInfo = gifts.get(position);
        // bind runs on every call, including for recycled rows, with the gift at this position.
        holder.bind(giftInfo, position, activity);
        return holder.getView();
    }

    public void setGifts(List<GiftInfo> b) {
        gifts = b;
        // This comes after the assignment so that the redraw reads the new list's size and items.
        notifyDataSetChanged();
    }
}
