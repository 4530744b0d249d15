/*
 * Shows a list of ActivityBean notices, one row each with the title, styled by
 * AppUtils2.styleTextView, and create_time formatted by AppUtils2.formatDay.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.ActivityBean;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
  /**
   * The empty initial list is replaced by the constructor's argument, which is kept by reference.
   */
  private List<ActivityBean> activities = new ArrayList<>();
  private Activity activity;
  
  public NoticeAdapter(Activity activity, List<ActivityBean> activities) {
    this.activity = activity;
    this.activities = activities;
  }
  
  @Override
  public int getCount() {
    return activities.size();
  }
  
  @Override
  public Object getItem(int i) {
    return activities.get(i);
  }
  
  @Override
  public long getItemId(int i) {
    return i;
  }
  
  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    NoticeViewHolder viewHolder;
    // A recycled row reuses the holder stored in its tag, so only fresh rows inflate item_notice.
    if (view == null) {
      viewHolder = new NoticeViewHolder();
      view = LinearLayout.inflate(activity, R.layout.item_notice, null);
      viewHolder.title = (TextView) view.findViewById(R.id.title);
      viewHolder.interval = (TextView) view.findViewById(R.id.interval);
      view.setTag(viewHolder);
    } else {
      viewHolder = (NoticeViewHolder) view.getTag();
    }
    // This local shadows the activity field, which the inflation above uses as its context.
    ActivityBean activity = activities.get(i);
    viewHolder.title.setText(activity.title);
    AppUtils2.styleTextView(viewHolder.title);
    viewHolder.interval.setText(AppUtils2.formatDay(activity.create_time));
    return view;
  }
  
  /**
   * Caches a row's two labels so rebinding skips findViewById.
   */
  private static class NoticeViewHolder {
    TextView title;
    TextView interval;
  }
}
