/*
 * Lists server openings from Kaifu entries: an icon, the game title with its suffix, the opening
 * time, the server name and two fixed labels. getView inflates holder_kaifu once per recycled view
 * and caches its widgets in a KaifuViewHolder tag before binding.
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
import com.brilanex.bean.Kaifu;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class KaifuAdapter extends BaseAdapter{

    private Activity activity;
    private List<Kaifu> kaifus = new ArrayList<>();
    /**
     * Overwritten on every getView call, so it holds only the title of the row bound last.
     */
    private String gameTitle;

    public KaifuAdapter(Activity activity) {
        this.activity = activity;
    }
    /**
     * Doesn't call notifyDataSetChanged; the caller must do that after swapping the list.
     */
    public void setKaifus(List<Kaifu> kaifus) {
        this.kaifus = kaifus;
    }
    @Override
    public int getCount() {
        return kaifus.size();
    }
    @Override
    public Object getItem(int i) {
        return kaifus.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        KaifuViewHolder viewHolder;
        if (view == null){
            viewHolder = new KaifuViewHolder();
            view = LinearLayout.inflate(activity, R.layout.holder_kaifu, null);
            viewHolder.icon = (ImageView) view.findViewById(R.id.img);

            viewHolder.gameName = (TextView) view.findViewById(R.id.game_name);
            viewHolder.interval = (TextView) view.findViewById(R.id.interval);
            viewHolder.qufu = (TextView) view.findViewById(R.id.qufu);
            viewHolder.startButton = (TextView) view.findViewById(R.id.start_game);
            viewHolder.personNum = (TextView) view.findViewById(R.id.person_num);
            view.setTag(viewHolder);
        }else{
            viewHolder = (KaifuAdapter.KaifuViewHolder) view.getTag();
        }
        Kaifu kaifu = kaifus.get(i);
        ImageLoader.loadImage(activity, kaifu.gico, viewHolder.icon,0);
        // AppUtils2 formats the name first, then the game suffix is appended to it.
        gameTitle = AppUtils2.appendSuffix(AppUtils2.formatGameName(kaifu.gname), kaifu.game_suffix);
        viewHolder.gameName.setText(gameTitle);
        // The formatted time always gets the today prefix, whatever the entry holds.
        viewHolder.interval.setText("今日-"+ AppUtils2.formatTime(kaifu.time));
        viewHolder.qufu.setText(kaifu.qufu);
        // The button and the person-count field get fixed strings, not entry data.
        viewHolder.startButton.setText("下载");
        viewHolder.personNum.setText("安卓手游");
        return view;
    }
    private class KaifuViewHolder{
        ImageView icon;
        TextView gameName ;
        TextView interval;
        TextView qufu;
        TextView startButton;
        TextView personNum;
    }
}
