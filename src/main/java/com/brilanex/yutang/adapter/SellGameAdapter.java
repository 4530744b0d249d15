/*
 * Lists saved SreachBean entries by name, each with a delete button that removes the entry from
 * the xUtils database and then from the shown list. The constructor keeps the caller's list by
 * reference, so deletions also change that list.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.SreachBean;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class SellGameAdapter extends BaseAdapter {
    private List<SreachBean> games = new ArrayList<>();
    private Activity activity;
    /**
     * Obtained from DbUtils in the constructor and used by every delete click.
     */
    private DbManager db ;

    public SellGameAdapter(Activity act,List<SreachBean> games) {
        this.games = games;
        this.activity = act;
        if (db == null) {
            db = DbUtils.getDb();
        }
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SellGameHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SellGameHolder();

            convertView = LinearLayout.inflate(activity, R.layout.item_sellgame, null);
            //找到控件
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.gamename);
            viewHolder.deleteButton = (TextView) convertView.findViewById(R.id.delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SellGameHolder) convertView.getTag();
        }
        //展示数据
        viewHolder.nameView.setText(games.get(position).name);
        // A new listener is set on each bind and captures that bind's position, so a recycled row
        // deletes the entry it now shows.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The database delete runs first. If it throws DbException, the entry stays in
                    // the list and the screen does not change.
                    db.delete(games.get(position));
                    games.remove(position);
                    // Rebinds the rows, so later entries shift up by one and their listeners are
                    // rebuilt with the new positions.
                    SellGameAdapter.this.notifyDataSetChanged();
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }

    private class SellGameHolder {
        TextView nameView;
        TextView deleteButton;
    }
}
