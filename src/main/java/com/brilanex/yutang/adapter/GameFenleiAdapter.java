/*
 * Backs a list view of GameFenleiBean categories, with each row built and bound by a
 * GameFenHolder. The category list can be replaced and read back.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.holder.GameFenHolder;

import java.util.ArrayList;
import java.util.List;

public class GameFenleiAdapter extends BaseAdapter {
    /**
     * Public; setCategories swaps it, and getCategories returns this same reference rather than a
     * copy.
     */
    public List<GameFenleiBean> categories = new ArrayList<>();

      private final Activity activity;
    public GameFenleiAdapter(Activity activity) {this.activity=activity;}

    @Override
    public int getCount() {
        return categories.size();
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
        GameFenHolder holder;
        // A null convertView starts a new holder; a recycled one must carry its GameFenHolder as
        // its tag.
        if(convertView==null){
            holder=new GameFenHolder();
        }else{
            holder= (GameFenHolder) convertView.getTag();
        }
        // position stays below getCount, so the lookup stays within the current list.
        GameFenleiBean category = categories.get(position);
        holder.bind(category,position,activity);
        return holder.getView();
    }
    public void setCategories(List<GameFenleiBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public List<GameFenleiBean> getCategories() {
        return categories;
    }
}
