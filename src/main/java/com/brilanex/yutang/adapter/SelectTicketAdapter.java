/*
 * Supplies a RecyclerView with ten rows of the item_select_ticket layout. Binding does nothing, so
 * every row shows the layout exactly as inflated and no ticket data is read.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilanex.yutang.R;

/**
 * 名称：SelectTicketAdapter<br>
 * 描述：选择礼券Adapter<br>
 */
public class SelectTicketAdapter extends RecyclerView.Adapter {

    Context context;

    public SelectTicketAdapter(Context context) {
        this.context = context;
    }

    public SelectTicketHolder createTicketView(ViewGroup parent, int viewType) {
        //设置item的布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_ticket, parent, false);
        //声明ticketHolder 并找到item里面的控件
        SelectTicketHolder holder = new SelectTicketHolder(view);
        //将刚才的view 放到viewHolder之中，viewHolder就相当于一个容器
        return holder;
    }

    /**
     * Leaves the row untouched; onBindViewHolder routes here after casting the holder.
     */
    public void bindTicketView(SelectTicketHolder holder, int position) {
    }

    @Override
    public int getItemCount() {

        // The count is fixed at ten, independent of any data.
        return 10;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTicketView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a SelectTicketHolder.
        bindTicketView((SelectTicketHolder) holder, position);
    }

    /**
     * 声明SelectTicketHolder继承于RecyclerView.ViewHolder
     * 里面有item的控件
     */
    static class SelectTicketHolder extends RecyclerView.ViewHolder {

        public SelectTicketHolder(View v) {
            super(v);
        }
    }
}
