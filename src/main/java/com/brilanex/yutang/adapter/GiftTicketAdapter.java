/*
 * Feeds a list widget from a list of GiftTicket entries. getView reuses the MyGiftTicketHolder
 * stored on a recycled row, or creates one for a new row. It passes the holder the ticket, its
 * position and the activity, and returns the holder's view. setTickets swaps in a new list and
 * triggers a refresh.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.GiftTicket;
import com.brilanex.yutang.holder.MyGiftTicketHolder;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class GiftTicketAdapter extends BaseAdapter {

    private final Activity activity;
    public List<GiftTicket> tickets = new ArrayList<>();

    public GiftTicketAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Writes the current count to the log on every call.
        Logger.d("size1323", String.valueOf(tickets.size()));
        return tickets.size();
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
        MyGiftTicketHolder holder;
        if (convertView == null) {
            holder = new MyGiftTicketHolder();
        } else {
            // A recycled row must carry its MyGiftTicketHolder as tag, or this cast fails.
            holder = (MyGiftTicketHolder) convertView.getTag();
        }
        GiftTicket ticket = tickets.get(position);
        holder.showTicket(ticket, position, activity);
        holder.setTicket(ticket);
        return holder.getView();
    }

    public void setTickets(List<GiftTicket> list) {
        // Keeps the caller's list rather than a copy, so a null list makes getCount throw.
        this.tickets = list;
        notifyDataSetChanged();
    }
}
