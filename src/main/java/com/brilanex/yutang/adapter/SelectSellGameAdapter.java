/*
 * Lists the games in a XiaoHaoSellGame response for selection, showing each DataBean's name and
 * icon. The count and the items come straight from sellGame.getData(), so the adapter shows that
 * list as it stands whenever the ListView asks.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.XiaoHaoSellGame;
import com.brilanex.yutang.R;

public class SelectSellGameAdapter extends BaseAdapter {
    private XiaoHaoSellGame sellGame;
    private Activity activity;

    public SelectSellGameAdapter(Activity act, XiaoHaoSellGame sellGame) {
        this.activity = act;
        this.sellGame = sellGame;
    }

    @Override
    public int getCount() {
        // sellGame and its data list must be non-null from construction on, since every call reads
        // through them.
        return sellGame.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return sellGame.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectSellGameHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SelectSellGameHolder();

            convertView = LinearLayout.inflate(activity, R.layout.item_select_game, null);
            //找到控件
            viewHolder.gameName = (TextView) convertView.findViewById(R.id.gamename);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SelectSellGameHolder) convertView.getTag();
        }
        // Each entry is cast to XiaoHaoSellGame.DataBean, so the data list must hold only that
        // type.
        viewHolder.gameName.setText(((XiaoHaoSellGame.DataBean) sellGame.getData().get(position)).getGame_name());
        // Glide ties the load to the activity's lifecycle. On a recycled row it replaces the
        // earlier request for the same ImageView, so an old icon cannot land on the new row.
        com.bumptech.glide.Glide.with(activity).load(((XiaoHaoSellGame.DataBean) sellGame.getData().get(position)).getIcon()).into(viewHolder.icon);

        return convertView;
    }

    private class SelectSellGameHolder {
        TextView gameName;
        ImageView icon;
    }
}
