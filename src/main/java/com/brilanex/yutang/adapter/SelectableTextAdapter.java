/*
 * Shows a list of strings in deal_item rows. The row at selectedPosition is colored with a
 * highlight and all others black. Views are recycled through a SelectableTextViewHolder kept as
 * the tag.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilanex.yutang.R;

import java.util.List;

public class SelectableTextAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Index of the highlighted row. It starts at the first row, and nothing here changes it.
     */
    private int selectedPosition = 0;

    /**
     * Stores the given list itself; a null list makes getCount throw NullPointerException.
     */
    public SelectableTextAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SelectableTextViewHolder viewHolder;
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.deal_item, null);
            viewHolder = new SelectableTextViewHolder();
            viewHolder.textView = (TextView) view.findViewById(R.id.tv);
            view.setTag(viewHolder);
        }else {
            viewHolder = (SelectableTextViewHolder) view.getTag();
        }
        viewHolder.textView.setText(items.get(i));
        // Both branches set the color, so a recycled view never keeps another row's highlight.
        if(i == selectedPosition){
            viewHolder.textView.setTextColor(Color.parseColor("#ea7500"));
        }else{
            viewHolder.textView.setTextColor(Color.parseColor("#000000"));
        }
        return view;
    }


    private class SelectableTextViewHolder{
        TextView textView;
    }
}
