/*
 * Renders a list of comments. Each row shows an avatar bound through xUtils, the author name, the
 * text, and a relative time formatted by CommonUtils. The list is handed in at construction and
 * never replaced, so changes have to be made to that list and followed by notifyDataSetChanged
 * from outside.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.PinglunBean;
import com.brilanex.yutang.R;
import com.mc.developmentkit.util.CommonUtils;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter2 extends BaseAdapter {

    private Activity activity;
    private List<PinglunBean> commentList = new ArrayList<>();

    public CommentAdapter2(Activity activity, List<PinglunBean> list) {
        this.activity = activity;
        // The caller's list is held directly, so later changes to it appear after a refresh.
        commentList = list;
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder;
        // Rows are inflated once and their four child views are cached in the tag; recycled rows
        // only rebind data.
        if (convertView == null) {
            viewHolder = new CommentViewHolder();
            convertView = LinearLayout.inflate(activity, R.layout.item_discuss, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.interval = (TextView) convertView.findViewById(R.id.interval);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }
        PinglunBean pinglunBean = commentList.get(position);
        // Binding runs on every call, including for recycled rows, so each row requests the icon
        // for its current position.
        x.image().bind(viewHolder.icon, pinglunBean.icon);
        viewHolder.name.setText(pinglunBean.name);
        viewHolder.content.setText(pinglunBean.conte);
        // The stored time is converted to an interval string on each bind, so the text reflects
        // when the row was last drawn.
        viewHolder.interval.setText(CommonUtils.formatInterval(pinglunBean.time));
        return convertView;
    }

    private class CommentViewHolder {
        TextView name;
        TextView content;
        ImageView icon;
        TextView interval;
    }
}
