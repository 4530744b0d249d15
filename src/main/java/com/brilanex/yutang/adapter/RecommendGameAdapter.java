/*
 * Fills a ListView with recommended game rows from AppInfo, using the same row layout and holder
 * scheme as the game list. Each bind loads the icon over https and builds the name with its
 * suffix. It shows "开始" with the player count when game_type is 2, and "下载" with the size
 * otherwise. The holder keeps the name margins and first-publish visibility from inflation, so a
 * recycled row can switch between having and lacking a publish date.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendGameAdapter extends BaseAdapter {
    /**
     * Starts empty so the list can be shown before any data arrives; setApps replaces it by
     * reference.
     */
    private List<AppInfo> apps = new ArrayList<>();
    private Activity activity;
    private String gameTitle;
    public RecommendGameAdapter(Activity act) {
        activity = act;
    }

    /**
     * Does not call notifyDataSetChanged, so callers must refresh the list after replacing the
     * data.
     */
    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }


    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendGameHolder viewHolder;
        if (convertView == null) {
            viewHolder = new RecommendGameHolder();

            convertView = LinearLayout.inflate(activity, R.layout.item_shouyougame, null);
            //找到控件
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.gameName = (TextView) convertView.findViewById(R.id.game_name);
            viewHolder.size = (TextView) convertView.findViewById(R.id.size);
            viewHolder.type = (TextView) convertView.findViewById(R.id.type);
            viewHolder.introduction = (TextView) convertView.findViewById(R.id.introduction);
            viewHolder.startButton = (TextView) convertView.findViewById(R.id.start);
            viewHolder.firstPublish = (TextView)convertView.findViewById(R.id.first_publish);
            // Captured before any bind changes them, so every later bind can put back the inflated
            // visibility and margins.
            viewHolder.firstPublishVisibility = viewHolder.firstPublish.getVisibility();
            ViewGroup.MarginLayoutParams nameLp = (ViewGroup.MarginLayoutParams)viewHolder.gameName.getLayoutParams();
            viewHolder.nameMargins = new int[]{nameLp.leftMargin, nameLp.topMargin, nameLp.rightMargin, nameLp.bottomMargin};
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecommendGameHolder) convertView.getTag();
        }
        final AppInfo appInfo = apps.get(position);
        // Every "http:" in the icon URL is replaced, so http icons load over https; URLs already
        // using https are unchanged.
        ImageLoader.loadImage(activity,appInfo.iconurl.replace("http:","https:"),viewHolder.icon,0);
        Log.d("RecommendGameAdapter", "getView: "+appInfo.game_suffix);
        gameTitle = AppUtils2.appendSuffix(AppUtils2.formatGameName(appInfo.name),appInfo.game_suffix);
        viewHolder.gameName.setText(gameTitle);
        viewHolder.type.setText(appInfo.game_type_name);
        viewHolder.introduction.setText(appInfo.features);
        // Here game_type 2 marks a playable game, whereas GameListAdapter decides by whether the
        // tag is empty.
        if(appInfo.game_type == 2){
            viewHolder.size.setText(appInfo.PlayNum + "人在玩");
            viewHolder.startButton.setText("开始");
        }else{
            viewHolder.size.setText(appInfo.size);
            viewHolder.startButton.setText("下载");
        }

        // An empty value or the text "null" counts as no publish date. The name then gets margins
        // 45,75,0,0 and the date label falls back to its inflated visibility; otherwise the saved
        // margins come back and the label shows the date.
        if("".equals(appInfo.first_publish)|| "null".equals(appInfo.first_publish)){
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)viewHolder.gameName.getLayoutParams();
            lp.setMargins(45,75,0,0);
            viewHolder.gameName.setLayoutParams(lp);
            viewHolder.firstPublish.setVisibility(viewHolder.firstPublishVisibility);
        }else{
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)viewHolder.gameName.getLayoutParams();
            lp.setMargins(viewHolder.nameMargins[0],viewHolder.nameMargins[1],viewHolder.nameMargins[2],viewHolder.nameMargins[3]);
            viewHolder.gameName.setLayoutParams(lp);
            viewHolder.firstPublish.setVisibility(View.VISIBLE);
            viewHolder.firstPublish.setText(formatPublishDate(appInfo.first_publish));
        }
        return convertView;
    }

    /**
     * 将yyyy-MM-dd开头的日期转为“MM月dd日首发”，过短时原样返回
     */
    private String formatPublishDate(String date){
       // Characters 5–6 become the month and 8–9 the day, so a ten-character yyyy-MM-dd value
       // gives MM月dd日首发; shorter strings are returned as they are.
       return date.length()>=10?date.substring(5, 7) + "月" + date.substring(8, 10) + "日首发":date;
    }

    private class RecommendGameHolder {
        ImageView icon;
        TextView gameName;
        TextView size;
        TextView type;
        TextView introduction;
        TextView startButton;
        TextView firstPublish;
        int firstPublishVisibility;
        int[] nameMargins;
    }
}
