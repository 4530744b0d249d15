/*
 * Renders a ListView of H5 games from a list supplied by the caller, and makes each row's start
 * button open another screen. ArrayAdapter is built with no items, and add, getItem and getCount
 * are overridden to use infos instead. getView inflates or reuses a row and fills in a badge,
 * name, intro, type, icon and player count. It also sets the button to open LoginAccountActivity
 * or XiaohaoActivity, depending on whether a user is logged in.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.mc.developmentkit.util.CommonUtils;
import com.mchsdk.paysdk.utils.Logger;

import java.util.List;

public class HtmlFiveListAdapter extends ArrayAdapter{
    /**
     * This is the caller's own list, so items appended by addApp are visible to the caller too.
     */
    private List<AppInfo> infos;

    /**
     * Entries are weighed by their bitmap byte count, so the cap set in the constructor is a byte
     * limit.
     */
    private final  LruCache<String, BitmapDrawable> bitmapCache;
    /**
     * Recomputed for each row in getView and read only within that same call.
     */
    private String displayName;
    private Context context;
    @Override
    public void add(Object object) {
        // Routes ArrayAdapter.add to addApp. The object must be an AppInfo, or the cast throws
        // ClassCastException.
        addApp((AppInfo) object);
    }
    @Override
    public Object getItem(int position) { return getApp(position); }

    public HtmlFiveListAdapter(Context context, int viewId, List myHtmlFiveList){
        // getView inflates htmlfive_list_item itself, so viewId only reaches the superclass.
        super(context, viewId);
        infos=myHtmlFiveList;
        this.context=context;
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // The cache gets one eighth of the runtime's max heap in bytes. For example, a 256 MB max
        // heap gives 268435456 / 8 = 33554432 bytes.
        final int cacheSize = maxMemory / 8;
        bitmapCache = new LruCache<String, BitmapDrawable>(cacheSize) {
            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                return sizeOfBitmap(key, value);
            }
            protected int sizeOfBitmap(String key, BitmapDrawable bitmapDrawable) {
                // Measures each entry by getByteCount of its bitmap, matching the byte-based cap.
                return bitmapDrawable.getBitmap().getByteCount();
            }
        };
    }

    public void addApp(AppInfo info) {
        infos.add(info);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    public AppInfo getApp(int index) {
        return infos.get(index);
    }
    @Override
    public View getView(int position, View view, ViewGroup parent){
        AppInfo appInfo=infos.get(position);
        ViewHolder holder;
        // On first use the row is inflated, and its seven child views are cached in a ViewHolder
        // stored as the tag. A recycled row reads them back from the tag.
        if(view==null) {
            view= LayoutInflater.from(context).
                    inflate(R.layout.htmlfive_list_item,parent,false);
            holder=new ViewHolder();
            holder.nameText=(TextView)view.findViewById(R.id.home_game_name);
            holder.introText=(TextView)view.findViewById(R.id.jianjie);
            holder.typeText=(TextView)view.findViewById(R.id.game_type);
            holder.iconView=(ImageView)view.findViewById(R.id.home_game_icon);
            holder.statusText=(TextView)view.findViewById(R.id.recommend_status);
            holder.startButton=(TextView)view.findViewById(R.id.start_game);
            holder.playNumText=(TextView)view.findViewById(R.id.play_num);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        // A recommendStatus of 3 gets the blue first-release badge, and any other value gets the
        // red one. recommendStatus must be non-null, because equals is called on it.
        if (appInfo.recommendStatus.equals("3")) {
            holder.statusText.setText("首发");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.tool_blue));
            holder.statusText.setBackgroundResource(R.drawable.border_blue);
        } else {
            holder.statusText.setText("精品");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.tool_red));
            holder.statusText.setBackgroundResource(R.drawable.border_red);
        }
        // The name goes through formatGameName first, and then appendSuffix adds game_suffix to
        // it.
        displayName = AppUtils2.appendSuffix(AppUtils2.formatGameName(appInfo.name),appInfo.game_suffix);
        CommonUtils.loadImage(holder.iconView,appInfo.iconurl);

        holder.nameText.setText(displayName);
        holder.introText.setText(appInfo.features);
        holder.typeText.setText(appInfo.game_type_name);
        // PlayNum is followed by a fixed thousands-plus suffix, so a value of 5 reads as 5千+人在玩.
        holder.playNumText.setText(appInfo.PlayNum+"千+人在玩");

        // A new listener is set on every bind, replacing the one on the recycled row. A click
        // therefore acts on this position's appInfo.
        holder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测是否登录
                if (AppUtils2.getLoginUser() == null) {
                    // With no logged-in user, LoginAccountActivity is started from the adapter's
                    // context.
                    Intent intent = new Intent(getContext(), LoginAccountActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    // The empty-string concatenation turns tag into a String. A null tag becomes
                    // the text null.
                    intent.putExtra("tag", "" + appInfo.tag);
                    Logger.debug("tag是啥",appInfo.tag);
                    intent.setClass(context, XiaohaoActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Caches a row's child views, so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        TextView nameText;
        TextView introText;
        TextView typeText;
        ImageView iconView;
        TextView statusText;
        TextView startButton;
        TextView playNumText;
    }
}
