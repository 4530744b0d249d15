/*
 * Shows a fixed menu of seven rows, each pairing the title and icon at the same index of two
 * arrays. A row's view is inflated once and its icon and text views are cached in a MineViewHolder
 * stored as the view's tag. Recycled rows get that holder back and have both fields overwritten.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.yutang.R;

public class MineAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * titles and icons are parallel arrays; getCount uses titles.length, so icons needs at least
     * as many entries or getView throws an ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"密码管理", "邀请好友", "我的游戏", "版本更新", "我的客服", "建议反馈", "设置"};
    private int[] icons = {R.drawable.my_word, R.drawable.my_invite,
            R.drawable.my_game, R.drawable.my_gift, R.drawable.my_kefu,
            R.drawable.my_suggest, R.drawable.setting};

    public MineAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineViewHolder mineViewHolder = null;
        if (null == convertView) {
            mineViewHolder = new MineViewHolder();
            // Inflated with a null parent, so the item layout's root layout parameters are not
            // applied.
            convertView = LinearLayout.inflate(activity, R.layout.item_mine,
                    null);
            mineViewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.imageView1);
            mineViewHolder.title = (TextView) convertView
                    .findViewById(R.id.textView1);
            convertView.setTag(mineViewHolder);
        } else {
            mineViewHolder = (MineViewHolder) convertView.getTag();
        }
        // Both views are set on every call, so a recycled row never keeps the icon or title of its
        // previous position.
        mineViewHolder.icon.setBackgroundResource(icons[position]);
        mineViewHolder.title.setText(titles[position]);
        return convertView;
    }

    private class MineViewHolder {
        ImageView icon;
        TextView title;
    }

}
