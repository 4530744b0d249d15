/*
 * Adapts a list of MessageInfo for a ListView. Each row comes from a MessageHolder, which receives
 * the message, its position and the activity and returns the view to show. setData is the only way
 * to change the content and triggers a redraw.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.MessageInfo;
import com.brilanex.yutang.holder.MessageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list (MessageActivity); rows are MessageHolders.
 */
public class MessageAdapter extends BaseAdapter {

    private final Activity activity;
    private List<MessageInfo> messages = new ArrayList<>();

    public MessageAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, not message ids, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageHolder holder;
        if (convertView == null) {
            holder = new MessageHolder();
        } else {
            // Reuse depends on the recycled view's tag being the MessageHolder it was created
            // with.
            holder = (MessageHolder) convertView.getTag();
        }
        holder.bind(messages.get(position), position, activity);
        return holder.getView();
    }

    public void setData(List<MessageInfo> messages) {
        // The caller's list is kept as is; later edits to it show after the next notify, and null
        // is not allowed.
        this.messages = messages;
        notifyDataSetChanged();
    }
}
