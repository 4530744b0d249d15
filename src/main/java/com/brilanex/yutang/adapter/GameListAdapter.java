/*
 * Fills a ListView with game rows built from AppInfo, reusing each row's views through a holder
 * stored as the row's tag. Each bind loads the icon and builds the name with its suffix. It then
 * shows either "开始" with the player count or "下载" with the size, depending on whether the game's
 * tag is empty. The holder records the name margins and first-publish visibility as inflated, so a
 * recycled row can switch between the layouts with and without a publish date. listType 2 hides
 * the start button.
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
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends BaseAdapter {
    private List<AppInfo> apps = new ArrayList<>();
    private Activity activity;
    private int listType ;
    /**
     * Scratch value for the name being built; it carries nothing from one row to the next.
     */
    private String nameText;

    public GameListAdapter(Activity act,int type) {
        activity = act;
        listType = type;
    }

    /**
     * Replaces the list by reference and does not call notifyDataSetChanged, so callers must
     * refresh the list themselves.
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
        GameListHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GameListHolder();

            convertView = LinearLayout.inflate(activity, R.layout.item_shouyougame, null);
            //找到控件
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.gameName = (TextView) convertView.findViewById(R.id.game_name);
            viewHolder.size = (TextView) convertView.findViewById(R.id.size);
            viewHolder.type = (TextView) convertView.findViewById(R.id.type);
            viewHolder.introduction = (TextView) convertView.findViewById(R.id.introduction);
            viewHolder.startButton = (TextView) convertView.findViewById(R.id.start);
            viewHolder.firstPublish = (TextView)convertView.findViewById(R.id.first_publish);
            // Recorded once at inflation, before any bind changes them, so later binds can restore
            // the layout's original visibility and margins.
            viewHolder.firstPublishVisibility = viewHolder.firstPublish.getVisibility();
            ViewGroup.MarginLayoutParams nameLp = (ViewGroup.MarginLayoutParams)viewHolder.gameName.getLayoutParams();
            viewHolder.nameMargins = new int[]{nameLp.leftMargin, nameLp.topMargin, nameLp.rightMargin, nameLp.bottomMargin};
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GameListHolder) convertView.getTag();
        }
        final AppInfo appInfo = apps.get(position);
        // The icon field is a relative path appended to a fixed host prefix.
        ImageLoader.loadImage(activity,"http://games.example" + appInfo.iconurl,viewHolder.icon,0);

        nameText = AppUtils2.appendSuffix(AppUtils2.formatGameName(appInfo.name),appInfo.game_suffix);
        viewHolder.gameName.setText(nameText);
        viewHolder.type.setText(appInfo.game_type_name);
        viewHolder.introduction.setText(appInfo.features);
        if(listType == 2){
            viewHolder.startButton.setVisibility(View.GONE);
        }
        // An empty tag marks a game to download; any other value, including null, counts as
        // playable.
        if(!"".equals(appInfo.tag)) {
            viewHolder.size.setText(appInfo.PlayNum + "人在玩");
            viewHolder.startButton.setText("开始");
        }else{
            viewHolder.size.setText(appInfo.size);
            viewHolder.startButton.setText("下载");
        }

        // An empty value or the text "null" means no publish date. In that case the name moves to
        // margins 45,75,0,0 and the date label returns to its inflated visibility; otherwise the
        // saved margins are restored and the label shows the formatted date.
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
        // Characters 5–6 become the month and 8–9 the day, so a yyyy-MM-dd value becomes MM月dd日首发;
        // anything shorter than ten characters is shown unchanged.
        return date.length()>=10?date.substring(5, 7) + "月" + date.substring(8, 10) + "日首发":date;
    }

    private class GameListHolder {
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
