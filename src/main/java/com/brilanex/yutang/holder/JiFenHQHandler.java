/*
 * Shows one JiFenBean entry as a list row with its name, its time formatted as "yyyy-MM-dd HH:mm",
 * and its jifen value. createView inflates holder_jifen_huoqu and binds the views that onBind
 * fills.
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

public class JiFenHQHandler extends BaseItemHolder {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.jifen)
    TextView jifen;

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        bindJiFen((JiFenBean) data, position, activity);
    }

    protected void bindJiFen(JiFenBean jiFenBean, int position, Activity activity) {
        name.setText(jiFenBean.name);
        time.setText(CommonUtils.formatTime(jiFenBean.time, "yyyy-MM-dd HH:mm"));
        // The value gets a leading plus sign, so a jifen of 20 shows as "+20".
        jifen.setText("+" + jiFenBean.jifen);

    }

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_jifen_huoqu, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
}
