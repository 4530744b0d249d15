/*
 * Lists VIP ticket amounts in a RecyclerView, labelling each row with a VIP level derived from its
 * position and the ticket type. createHolder inflates item_vip_tickets. bindHolder writes the
 * amount, then the level label chosen by ticketType.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.yutang.R;

import java.util.List;

public class VipTicketAdapter extends RecyclerView.Adapter{
    Context context;
    List<String> items;
    /**
     * Set once in the constructor and used by every bind; a null value makes the switch throw
     * NullPointerException.
     */
    TicketTypeEnum ticketType;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VipTicketViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public VipTicketAdapter(Context context, List<String> items, TicketTypeEnum ticketType){
        this.context = context;
        this.items = items;
        this.ticketType = ticketType;
    }

    public VipTicketViewHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_tickets, parent, false);
        VipTicketViewHolder viewHolder = new VipTicketViewHolder(view);
        return viewHolder;
    }

    public void bindHolder(VipTicketViewHolder holder, int position){
        holder.sumView.setText(items.get(position));
        // LEVEL labels position 0 as VIP0 and position 3 as VIP3. BIRTHDAY adds 5, so position 0
        // shows VIP5. Any other value leaves levelView untouched, so a recycled holder keeps its
        // earlier text.
        switch(ticketType){
            case LEVEL:        // 等级
                holder.levelView.setText("VIP"+position);
                break;
            case BIRTHDAY:     // 生日
                holder.levelView.setText("VIP"+(position + 5));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class VipTicketViewHolder extends RecyclerView.ViewHolder {

        TextView levelView;
        TextView sumView;

        public VipTicketViewHolder(View itemView) {
            super(itemView);
            levelView = ((TextView) itemView.findViewById(R.id.vip_lvl));
            sumView = ((TextView) itemView.findViewById(R.id.sum));
        }
    }
}
