/*
 * Shows a RecyclerView table of VIP levels, with one row per inner list holding a level, a score
 * and a ticket value. onCreateViewHolder and onBindViewHolder delegate to createHolder and
 * bindHolder. Those two inflate item_vip_level_detail and fill its three text views.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanex.yutang.R;

import java.util.List;

// VIP等级    嵌套列表
public class VipLevelDetailAdapter extends RecyclerView.Adapter {

    Context context;
    List<List<String>> rows;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindHolder((VipLevelDetailViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public VipLevelDetailAdapter(Context context, List<List<String>> rows) {
        this.context = context;
        this.rows = rows;
    }

    public VipLevelDetailViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the layout's params, while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_level_detail, parent, false);
        VipLevelDetailViewHolder viewHolder = new VipLevelDetailViewHolder(view);
        return viewHolder;
    }

    public void bindHolder(VipLevelDetailViewHolder holder, int position) {
        // Reads indices 0, 1 and 2 of the row, so each inner list needs at least three items. For
        // ["3", "500", "2"] the views show VIP3, 500 and 2.
        holder.levelView.setText("VIP"+rows.get(position).get(0));
        holder.scoreView.setText(rows.get(position).get(1));
        holder.ticketView.setText(rows.get(position).get(2));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class VipLevelDetailViewHolder extends RecyclerView.ViewHolder{

        TextView levelView;
        TextView scoreView;
        TextView ticketView;

        public VipLevelDetailViewHolder(View itemView) {
            super(itemView);

            levelView = (TextView)itemView.findViewById(R.id.vip_lvl);
            scoreView = (TextView)itemView.findViewById(R.id.score);
            ticketView = (TextView)itemView.findViewById(R.id.ticket);
        }
    }
}
