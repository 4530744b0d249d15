/*
 * Lists ranked apps from the fourth one onward, each row drawn by a PaihangHolder, because
 * getCount and getItem skip the first three entries. Every holder created is kept in holders, so
 * download state changes from DownloadManager reach all of them. register and unregister add and
 * remove this adapter as a state listener. setApps swaps the list, redraws and then has every
 * holder leave its queue.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.PaihangHolder;
import com.brilanex.yutang.manager.DownloadManager;
import com.brilanex.yutang.manager.DownloadStateListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class RankingAdapter extends BaseAdapter implements DownloadStateListener{
  private List<PaihangHolder> holders = new LinkedList<>();
  private List<AppInfo> apps = new ArrayList<>();
  private Activity activity;
  
  public RankingAdapter(Activity context) {
    this.activity = context;
  }
  
  @Override
  public int getCount() {
    // e.g. 10 apps give 7 rows, and 3 or fewer give none.
    return apps.size() <= 3 ? 0 : apps.size() - 3;
  }
  
  @Override
  public Object getItem(int i) {
    return apps.get(i + 3);
  }
  
  @Override
  public long getItemId(int i) {
    return i;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    PaihangHolder holder = null;
    // New holders are added to holders so onStateChanged can reach them; nothing in this class
    // ever removes one. A recycled view hands back its holder through its tag.
    if (convertView == null) {
      holder = new PaihangHolder();
      holders.add(holder);
    } else {
      holder = (PaihangHolder) convertView.getTag();
    }
    AppInfo app = apps.get(position + 3);
    holder.showApp(app, position, activity);
    // The returned view is the holder's own, so convertView only serves to find the holder.
    return holder.getView();
  }
  
  //监听下载状态
  @Override
  public void onStateChanged(DownloadManager downloadManager, AppInfo app) {
    ListIterator<PaihangHolder> listIterator = holders.listIterator();
    while (listIterator.hasNext()) {
      PaihangHolder holder = listIterator.next();
      //重新匹配下载状态
      holder.refresh(app);
    }
  }
  
  //设置应用
  public void setApps(List<AppInfo> apps) {
    this.apps = apps;
    notifyDataSetChanged();
    // Runs after the redraw request, calling removeFromQueue on every holder ever created.
    refreshHolders();
  }
  
  //获取应用
  public List<AppInfo> getApps() {
    return apps;
  }
  
  //注册监听
  public void register() {
    DownloadManager.getInstance().addStateListener(this);
  }
  
  //解注册监听
  public void unregister() {
    DownloadManager.getInstance().removeStateListener(this);
  }
  
  //更新下载状态
  public void refreshHolders() {
    ListIterator<PaihangHolder> listIterator = holders.listIterator();
    while (listIterator.hasNext()) {
      PaihangHolder holder = listIterator.next();
      holder.removeFromQueue();
    }
  }
  
  
}
