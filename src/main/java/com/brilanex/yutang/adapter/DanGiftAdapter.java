/*
 * Supplies GiftInfo rows to a list view, and a DanGiftHolder builds and fills each row's view. The
 * gift list can be swapped and read back.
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

public class DanGiftAdapter extends BaseAdapter{
    /**
     * Public, and replaced by setGifts. getGifts returns this same reference, so edits made
     * through it change what the adapter shows after the next notify.
     */
    public List<GiftInfo> gifts =new ArrayList<>();
    private final Activity activity;

    public DanGiftAdapter(Activity activity) {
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
        // A fresh row gets a new holder; a recycled row must hold its DanGiftHolder as the view's
        // tag.
        if(convertView==null){
            holder=new DanGiftHolder();
        }else{
            holder= (DanGiftHolder) convertView.getTag();
        }
        GiftInfo gift = gifts.get(position);
        holder.bind(gift,position,activity);
        return holder.getView();
    }
    public void setGifts(List<GiftInfo> gifts) {
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    public List<GiftInfo> getGifts() {
        return gifts;
    }

}
