/*
 * Binds pay records into a RecyclerView, each record being a list of strings read by index: 0 game
 * name, 1 date, 2 type, 3 amount, 4 platform. onCreateViewHolder and onBindViewHolder hand off to
 * createHolder and bindRecord. The icon is the game one when index 4 equals android and the H5 one
 * for any other value.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.yutang.R;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PayRecordAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Replaced by the constructor's list, which is kept by reference.
     */
    private List<List<String>> mData = new ArrayList<>();

    public PayRecordAdapter(Context context, List<List<String>> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecord((PayRecordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    public PayRecordViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, leaving RecyclerView to attach and size
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_record, parent, false);
        PayRecordViewHolder holder = new PayRecordViewHolder(view);
        return holder;
    }

    public void bindRecord(PayRecordViewHolder holder, int position) {
        try {
            // An empty list only logs; with getItemCount at 0 RecyclerView does not normally bind
            // at all.
            if (mData.size() != 0) {
                holder.gameName.setText(mData.get(position).get(0));
                holder.date.setText(mData.get(position).get(1));
                holder.type.setText(mData.get(position).get(2));
                // The amount is shown as it comes, e.g. 12.5 becomes ￥12.5.
                holder.cost.setText("￥" + mData.get(position).get(3));
                // A record with fewer than five entries throws here and the catch below logs it,
                // so the labels keep what the earlier calls set.
                if (mData.get(position).get(4).equals("android")) {
                    holder.itemIcon.setImageResource(R.mipmap.game_chongzhi);
                } else {
                    holder.itemIcon.setImageResource(R.mipmap.h5_chongzhi);
                }
            } else {
                Logger.log("PayRecordAdapter", "onBindViewHolder: 没有记录");
            }
        } catch (Exception e) {
            Logger.log("PayRecordAdapter", "onBindViewHolder: " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the row's five views once, when RecyclerView creates the holder.
     */
    static class PayRecordViewHolder extends RecyclerView.ViewHolder {
        TextView gameName;
        TextView type;
        TextView date;
        TextView cost;
        ImageView itemIcon;

        public PayRecordViewHolder(View itemView) {
            super(itemView);
            gameName = (TextView) itemView.findViewById(R.id.game);
            type = (TextView) itemView.findViewById(R.id.type);
            date = (TextView) itemView.findViewById(R.id.date);
            cost = (TextView) itemView.findViewById(R.id.cost);
            itemIcon = (ImageView) itemView.findViewById(R.id.itemIcon);
        }
    }
}
