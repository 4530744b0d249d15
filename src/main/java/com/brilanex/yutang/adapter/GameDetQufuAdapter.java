/*
 * Lists StartFuBean entries in rows built by GameDetQufuHolder. setStartFuList swaps the list and
 * triggers a redraw.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.StartFuBean;
import com.brilanex.yutang.holder.GameDetQufuHolder;

import java.util.ArrayList;
import java.util.List;

public class GameDetQufuAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * The field is public, so callers can read it, but assigning it directly skips
     * notifyDataSetChanged; setStartFuList does both.
     */
    public List<StartFuBean> startFuList = new ArrayList<>();

    public GameDetQufuAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return startFuList.size();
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
        GameDetQufuHolder holder;
        // A new holder is built only when no row is being recycled; otherwise it comes from the
        // recycled view's tag.
        if (convertView == null) {
            holder = new GameDetQufuHolder();
        } else {
            holder = (GameDetQufuHolder) convertView.getTag();
        }
        StartFuBean startFuBean = startFuList.get(position);
        // Binding happens on every call, so a reused row shows the entry for its new position.
        holder.bind(startFuBean, position, activity);
        return holder.getView();
    }

    public void setStartFuList(List<StartFuBean> b) {
        startFuList = b;
        notifyDataSetChanged();
    }
}
