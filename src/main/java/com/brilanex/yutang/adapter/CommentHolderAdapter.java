/*
 * Lists comments by handing each row to a PinglunHolder, which supplies the row's view.
 * setComments swaps in a new list and triggers a redraw.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.PinglunBean;
import com.brilanex.yutang.holder.PinglunHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentHolderAdapter extends BaseAdapter {

    private final Activity activity;
    public List<PinglunBean> comments = new ArrayList<>();

    public CommentHolderAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return comments.size();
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
        PinglunHolder holder;
        // A new holder is made only when there is no view to recycle. Otherwise the holder is read
        // back from the view's tag, and the cast requires that view to carry a PinglunHolder.
        if (convertView == null) {
            holder = new PinglunHolder();
        } else {
            holder = (PinglunHolder) convertView.getTag();
        }
        PinglunBean pinglunBean = comments.get(position);
        holder.showComment(pinglunBean, position, activity);
        // The holder's view is returned rather than convertView, so the holder decides which view
        // the row uses.
        return holder.getView();
    }

    public void setComments(List<PinglunBean> b) {
        // The list is replaced by reference, and notifyDataSetChanged makes the list view query
        // getCount and getView again.
        comments = b;
        notifyDataSetChanged();
    }
}
