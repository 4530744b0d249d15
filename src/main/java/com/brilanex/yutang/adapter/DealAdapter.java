/*
 * Shows trade listings from DealBean.DataBean entries, each with a publish time, an image, a
 * title, a game name, a price and an id. getView inflates item_deal once per recycled view and
 * keeps its widgets in a DealViewHolder tag. firstImage picks the image file, and formatTime
 * renders the seconds timestamp.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.DealBean;
import com.brilanex.yutang.R;

import org.xutils.x;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DealAdapter extends BaseAdapter {

    private List<DealBean.DataBean> deals = new ArrayList<>();
    private Context context;

    /**
     * Keeps the caller's list itself, so later changes to it appear after notifyDataSetChanged.
     */
    public DealAdapter(Context context, List<DealBean.DataBean> deals){
        this.context = context;
        this.deals = deals;
    }

    @Override
    public int getCount() {
        return deals.size();
    }

    @Override
    public Object getItem(int i) {
        return deals.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DealViewHolder viewHolder;
        if (view == null){
            viewHolder = new DealViewHolder();
            view = LinearLayout.inflate(context, R.layout.item_deal, null);
            viewHolder.dealId = (TextView) view.findViewById(R.id.deal_id);
            viewHolder.interval = (TextView) view.findViewById(R.id.interval);
            viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
            viewHolder.sellTitle = ((TextView) view.findViewById(R.id.sell_title));
            viewHolder.gameName = (TextView) view.findViewById(R.id.gamename);
            viewHolder.money = (TextView) view.findViewById(R.id.money);
            view.setTag(viewHolder);
        }else{
            viewHolder = (DealViewHolder) view.getTag();
        }
        DealBean.DataBean deal = deals.get(i);

        // getTime must be a decimal string of epoch seconds; otherwise Long.parseLong throws
        // NumberFormatException.
        viewHolder.interval.setText(formatTime(Long.parseLong(deal.getTime())));
        // xUtils loads the image from the uploads base address joined with the first path in the
        // list.
        x.image().bind(viewHolder.icon, "http://app.example/Uploads/"+firstImage(deal.getPath()));
        viewHolder.sellTitle.setText(deal.getTitle());
        viewHolder.gameName.setText(deal.getGame_name());
        // The price string goes between the currency sign and the unit, so "88" becomes ¥88元.
        viewHolder.money.setText(String.format("¥%s元", deal.getSellmoney()));
        viewHolder.dealId.setText(deal.getId());
        return view;
    }

    /**
     * 取逗号分隔的图片列表中的第一张
     * @param icon
     * @return
     */
    private String firstImage(String icon) {
        // Cuts at the first comma, so "a.png,b.png" gives "a.png". A string without a comma
        // returns unchanged, and a null icon throws NullPointerException.
        if(icon.contains(",")){
            icon = icon.substring(0, icon.indexOf(","));
        }
        return icon;
    }

    private String formatTime(long time) {
        // Makes a new formatter on each call, using the default locale and time zone; seconds are
        // scaled to milliseconds for Date.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = sdr.format(new Date(time * 1000));
        return result;
    }

    class DealViewHolder {
        TextView interval;  // 发布日期
        ImageView icon;     // 图标
        TextView sellTitle; // 标题
        TextView money;     // 出售金额
        TextView gameName;  // 游戏名称
        TextView dealId;
    }
}
