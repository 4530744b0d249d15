/*
 * Fills an invite-record row from a MyYaoqingBean. createView inflates the layout and binds the
 * three text views. onBind then writes the account, the formatted time and the qian value into
 * them.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.MyYaoqingBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;

import org.xutils.x;

/**
 * Row of the invite record (MyInvitationActivity): invited account, time and the coins earned.
 */
public class MyYaoqingHolder extends BaseItemHolder {

    @BindView(R.id.account)
    TextView account;
    /**
     * Bound to the interval id but shows the invite time.
     */
    @BindView(R.id.interval)
    TextView time;
    @BindView(R.id.qian)
    TextView qian;

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        MyYaoqingBean invite = (MyYaoqingBean) data;
        account.setText(invite.account);
        // The time passes through AppUtils2.formatDateTime; account and qian are shown as they
        // come.
        time.setText(AppUtils2.formatDateTime(invite.time));
        qian.setText(invite.qian);
    }

    @Override
    protected View createView() {
        // The views are bound here once per row, before any onBind call uses them.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_my_yaoqing, null);
        ButterKnife.bind(this, view);
        return view;
    }
}
