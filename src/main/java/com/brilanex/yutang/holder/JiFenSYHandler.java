/*
 * Shows one JiFenBean entry as a list row with its name, its time formatted as "yyyy-MM-dd HH:mm",
 * its jifen value and its shu count. createView inflates holder_jifen_shiyong and binds the views
 * that onBind fills.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.JiFenBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;
import com.mc.developmentkit.util.CommonUtils;

import org.xutils.x;

public class JiFenSYHandler extends BaseItemHolder {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.shu)
    TextView shu;

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        bindJiFenSpend((JiFenBean) data, position, activity);
    }

    protected void bindJiFenSpend(JiFenBean jiFenBean, int position, Activity activity) {
        // jifen gets a leading minus and shu a leading "x", so jifen 50 with shu 2 shows "-50" and
        // "x2".
        jifen.setText("-" + jiFenBean.jifen);
        shu.setText("x" + jiFenBean.shu);
        time.setText(CommonUtils.formatTime(jiFenBean.time, "yyyy-MM-dd HH:mm"));
        name.setText(jiFenBean.name);
    }

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_jifen_shiyong, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
