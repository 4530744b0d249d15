/*
 * Fills a RecyclerView with VIP price rows taken from lists of strings, hiding both text views
 * when a row's first entry is empty. Holders come from createHolder, which inflates
 * vip_price_item. bindHolder writes the label and the price, and logs through Logger when a row is
 * empty or binding throws.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanex.yutang.R;
import com.mchsdk.paysdk.utils.Logger;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter {

    Context context;
    List<List<String>> rows;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VipPriceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public VipPriceAdapter(Context context, List<List<String>> rows) {
        this.context = context;
        this.rows = rows;
    }

    public VipPriceViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_price_item, parent, false);
        VipPriceViewHolder viewHolder = new VipPriceViewHolder(view);
        return viewHolder;
    }

    public void bindHolder(VipPriceViewHolder holder, int position) {
        try {
            // An empty first entry hides the row's content; a null entry throws and ends in the
            // catch.
            if(!rows.get(position).get(0).isEmpty()) {
                holder.vipView.setVisibility(View.VISIBLE);
                holder.priceView.setVisibility(View.VISIBLE);
                holder.vipView.setText(  rows.get(position).get(0));
                // Index 1 holds the price, so a row with only one entry throws here, after the
                // views were made visible and the label was set.
                holder.priceView.setText(rows.get(position).get(1));
            }else{
                Logger.log("没有礼包", "nogift");
                holder.vipView.setVisibility(View.GONE);
                holder.priceView.setVisibility((View.GONE));
            }
        }catch (Exception e){
            Logger.log("礼包接口错误", "礼包接口错误");
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class VipPriceViewHolder extends RecyclerView.ViewHolder {
        TextView vipView;
        TextView priceView;

        public VipPriceViewHolder(View itemView) {
            super(itemView);
            vipView = (TextView) itemView.findViewById(R.id.vip);
            priceView = ((TextView) itemView.findViewById(R.id.price));
        }
    }
}
