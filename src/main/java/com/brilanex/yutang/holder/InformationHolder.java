/*
 * List item holder for news-style entries. createView inflates the layout once and caches the four
 * views. onBind casts the data to InformationBean and fills the icon, title, time and game name.
 * It then replaces the bean with the stored copy from the local database when one exists. The
 * stored record's color flag picks the title color. The database handle is fetched lazily on the
 * first bind and reused afterwards.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.bean.InformationBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class InformationHolder extends BaseItemHolder {

    private TextView titleView;
    private TextView timeView;
    private ImageView iconView;
    /**
     * The bean most recently bound, taken from the database when a stored copy exists and
     * otherwise the incoming bean.
     */
    private InformationBean information;
    private DbManager dbManager;
    private TextView gameNameView;

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        InformationBean information = (InformationBean) data;
        bindInformation(information, position, activity);
    }

    /**
     * The display text comes from the incoming bean, while the title color comes from the stored
     * copy when there is one. An entry saved with color=true shows its title in the lighter grey
     * #8e8e8e even if the new data says otherwise.
     */
    protected void bindInformation(InformationBean information, int position, Activity activity) {
        // loadFromDb dereferences dbManager, so it must be set before that call below.
        if (dbManager == null) {
            dbManager = DbUtils.getDb();
        }
        ImageLoader.loadImage(activity, information.icon, iconView, 10);
        titleView.setText(information.title);
        timeView.setText(information.time);
        gameNameView.setText(information.gamename);
        this.information = loadFromDb(information);
        // loadFromDb returns null only when the lookup throws, and then the incoming bean is used
        // as is.
        if (this.information == null) {
            this.information = information;
        }
        if (this.information.color) {
            titleView.setTextColor(Color.parseColor("#8e8e8e"));
        } else {
            titleView.setTextColor(Color.parseColor("#4f4f4f"));
        }

    }

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.information_holder, null);
        iconView = (ImageView) view.findViewById(R.id.information_icon);
        titleView = (TextView) view.findViewById(R.id.information_title);
        timeView = (TextView) view.findViewById(R.id.info_time);
        gameNameView = (TextView) view.findViewById(R.id.gamename);
        // The holder is stored as the view's tag so a recycled view can be mapped back to this
        // holder.
        view.setTag(this);
        return view;
    }

    //######################数据库方法##################
    public InformationBean loadFromDb(InformationBean information) {
        // The lookup is by primary key. A missing row leaves the argument unchanged and returns
        // it, while a DbException makes the method return null.
        try {
            InformationBean db = dbManager.findById(InformationBean.class, information.id);

            if (db != null) {
                information = db;
            }
        } catch (DbException e) {
            e.printStackTrace();
            information = null;
        }
        return information;
    }
}
