/*
 * Lists user comments, each with an avatar, nickname, text, a time label and an optional reply
 * block. getView inflates item_comment once per recycled view, keeps its widgets in a
 * CommentViewHolder stored as the view's tag, then binds one CommentInfo. formatTime turns the
 * creation time, in seconds, into a label by comparing it with today's start as computed by
 * getTodayStart.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.bean.CommentInfo;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CommentAdapter extends BaseAdapter {
    private List<CommentInfo> comments = new ArrayList<>();
    private Activity activity;
    public CommentAdapter(Activity activity) {
        this.activity = activity;
    }
    /**
     * Stores the caller's list reference itself, then asks the list view to redraw.
     */
    public void setComments(List<CommentInfo> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return comments.size();
    }
    @Override
    public Object getItem(int i) {
        return null;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommentViewHolder viewHolder;
        if (view == null) {
            viewHolder = new CommentViewHolder();
            view = LinearLayout.inflate(activity, R.layout.item_comment, null);
            viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
            viewHolder.account = (TextView) view.findViewById(R.id.account);
            viewHolder.content = (TextView) view.findViewById(R.id.content);
            viewHolder.interval = (TextView) view.findViewById(R.id.interval);
            viewHolder.replyMsg = (TextView) view.findViewById(R.id.reply_msg);
            viewHolder.linearReply = ((LinearLayout) view.findViewById(R.id.linear_reply));
            view.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) view.getTag();
        }
        CommentInfo comment = comments.get(i);
        ImageLoader.loadImage(activity, comment.icon_url, viewHolder.icon, 0);
        viewHolder.account.setText(comment.nickname);
        viewHolder.content.setText(comment.comment);
        // create_time must be a decimal string of epoch seconds; anything else makes
        // Integer.parseInt throw NumberFormatException.
        viewHolder.interval.setText(formatTime(Integer.parseInt(comment.create_time)));
        // The reply block shows only for a non-null, non-empty reply. Otherwise it is hidden
        // again, so a recycled row doesn't keep an earlier reply.
        if (!"".equals(comment.reply_message) && comment.reply_message != null) {
            viewHolder.linearReply.setVisibility(View.VISIBLE);
            viewHolder.replyMsg.setText(comment.reply_message);
        } else {
            viewHolder.linearReply.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * 取当天0点的时间戳(秒)
     */
    private int getTodayStart(){
        Long current  = System.currentTimeMillis();
        // Truncates the current milliseconds down to a whole multiple of 86400000, subtracts the
        // default zone's raw offset and converts to seconds. With an offset of 28800000 ms the
        // result lands eight hours before that boundary; getRawOffset leaves out daylight saving.
        Long todayStart = ((current/(1000*60*60*24))*(1000*60*60*24) - TimeZone.getDefault().getRawOffset())/1000;
        return Integer.parseInt(String.valueOf(todayStart));
    }
    private String formatTime(int create_time){
        String interval = "";
        int currentTime = (int) (System.currentTimeMillis()/1000);
        // Times after today's start show whole hours elapsed by integer division, so 5400 seconds
        // ago gives 1. A time exactly at today's start matches none of the three branches and
        // yields the empty label.
        if(create_time>getTodayStart()){
            interval = String.valueOf((currentTime - create_time) / 3600) + "小时前";
        }
        // Times in the 24 hours before today's start get the prefix plus characters 11 to 15 of
        // the formatted date string.
        if(create_time>=getTodayStart()-24*60*60&&create_time< getTodayStart()){
            interval = "昨天 "+AppUtils2.formatDateTime(String.valueOf(create_time)).substring(11,16);
        }
        // Anything older shows characters 2 to 15 of the formatted string.
        if(create_time<getTodayStart()-24*60*60){
            interval = AppUtils2.formatDateTime(String.valueOf(create_time)).substring(2, 16);
        }
        return interval;
    }
    static class CommentViewHolder {
        ImageView icon;
        TextView account;
        TextView content;
        TextView interval;
        TextView replyMsg;
        LinearLayout linearReply;
    }
}
