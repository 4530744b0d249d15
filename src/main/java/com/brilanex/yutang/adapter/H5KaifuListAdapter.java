/*
 * Feeds the Kaifu server-opening entries into a ListView. Each row comes from a KaifuHolder, which
 * binds the entry, its position and the owning activity and hands back its view. setKaifus
 * replaces the whole list and then notifies the view to redraw.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.Kaifu;
import com.brilanex.yutang.holder.KaifuHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's H5 server openings (H5KaifuFragment); rows are KaifuHolders.
 */
public class H5KaifuListAdapter extends BaseAdapter {

    private final Activity activity;
    private List<Kaifu> kaifus = new ArrayList<>();

    public H5KaifuListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return kaifus.size();
    }

    @Override
    public Object getItem(int position) {
        return kaifus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setKaifus calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KaifuHolder holder;
        if (convertView == null) {
            holder = new KaifuHolder();
        } else {
            // A recycled row must hold its KaifuHolder as its tag for this cast to succeed.
            holder = (KaifuHolder) convertView.getTag();
        }
        holder.bind(kaifus.get(position), position, activity);
        return holder.getView();
    }

    public void setKaifus(List<Kaifu> kaifus) {
        // Stores the given list by reference; a null list would make getCount throw.
        this.kaifus = kaifus;
        notifyDataSetChanged();
    }
}
