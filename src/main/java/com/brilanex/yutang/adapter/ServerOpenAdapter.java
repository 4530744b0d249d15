/*
 * Lists server openings, showing each StartFuBean's qu and its time formatted by
 * AppUtils2.formatDateHM. Rows whose opening falls on the same formatDay output as the current
 * time get a colored time label, and all others get black.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.StartFuBean;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class ServerOpenAdapter extends BaseAdapter {
  /**
   * Replaced by the constructor's list, which is kept by reference.
   */
  private List<StartFuBean> servers = new ArrayList<>();
  private Activity activity;
  
  public ServerOpenAdapter(Activity activity, List<StartFuBean> servers) {
    this.activity = activity;
    this.servers = servers;
  }
  
  @Override
  public int getCount() {
    return servers.size();
  }
  
  @Override
  public Object getItem(int i) {
    return servers.get(i);
  }
  
  @Override
  public long getItemId(int i) {
    return i;
  }
  
  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ServerOpenViewHolder viewHolder;
    // A recycled row reuses the holder stored in its tag, so only fresh rows inflate
    // item_openserver.
    if (view == null) {
      viewHolder = new ServerOpenViewHolder();
      view = LinearLayout.inflate(activity, R.layout.item_openserver, null);
      viewHolder.server = (TextView) view.findViewById(R.id.server);
      viewHolder.interval = (TextView) view.findViewById(R.id.interval);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ServerOpenViewHolder) view.getTag();
    }
    StartFuBean server = servers.get(i);
    viewHolder.server.setText(server.qu);
    AppUtils2.styleTextView(viewHolder.interval);
    String str = AppUtils2.formatDateHM(server.time);
    viewHolder.interval.setText(str);
    // current time in seconds, to compare the day with the server's opening time
    if (AppUtils2.formatDay(server.time).equals(AppUtils2.formatDay((System.currentTimeMillis() + "").substring(0, 10)))) {
      // Both sides go through formatDay, so the match depends only on its output; the color is set
      // in both branches because a recycled row keeps the color of the row it last showed.
      viewHolder.interval.setTextColor(Color.parseColor("#12cdb0"));
    } else {
      viewHolder.interval.setTextColor(Color.parseColor("#000000"));
    }
    return view;
  }
  
  /**
   * Caches a row's two labels so rebinding skips findViewById.
   */
  private class ServerOpenViewHolder {
    TextView server;
    TextView interval;
  }
}
