/*
 * Feeds a list widget from a list of PinglunBean comments. getView reuses the MyPinglunHolder
 * stored on a recycled row, or creates one for a new row. It has the holder show the comment,
 * position and activity, and returns the holder's view.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.PinglunBean;
import com.brilanex.yutang.holder.MyPinglunHolder;

import java.util.ArrayList;
import java.util.List;

public class PinglunAdapter extends BaseAdapter {

    private final Activity activity;
    public List<PinglunBean> comments = new ArrayList<PinglunBean>();

    public PinglunAdapter(Activity activity) {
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
        MyPinglunHolder holder;
        if (convertView == null) {
            holder = new MyPinglunHolder();
        } else {
            // A recycled row must carry its MyPinglunHolder as tag, or this cast fails.
            holder = (MyPinglunHolder) convertView.getTag();
        }
        PinglunBean comment = comments.get(position);
        holder.showComment(comment, position, activity);
        return holder.getView();
    }

    public void setComments(List<PinglunBean> comments) {
        // Stores the caller's list itself, so later edits to it appear after the next refresh and
        // a null list breaks getCount.
        this.comments = comments;
        notifyDataSetChanged();
    }
}
