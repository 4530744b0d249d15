/*
 * List item holder for a daily sign-in row. createView inflates the layout and lets ButterKnife
 * fill the annotated views. Each bind shows the day number and points value, then styles the row
 * by the bean's zhuagntai state.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.SignBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;

import org.xutils.x;

public class SignHolder extends BaseItemHolder {


    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.tiam)
    TextView tiam;
    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.tu)
    ImageView tu;

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        SignBean sign = (SignBean) data;
        bindSignItem(sign, position, activity);
    }

    protected void bindSignItem(SignBean sign, int position, Activity activity) {
        // The label is 1-based: position 0 shows "第1天" and position 6 shows "第7天".
        tiam.setText("第" + (position + 1) + "天");
        jifen.setText("积分" + sign.jifen);
        // Only states 1 and 2 change the styling. Any other value keeps whatever backgrounds and
        // color the reused view had before.
        switch (sign.zhuagntai) {
            case 1:
                bg.setBackgroundResource(R.drawable.dialog_jifen_bg);
                tu.setBackgroundResource(R.drawable.jin);
                jifen.setTextColor(x.app().getResources().getColor(R.color.juhuang));
                break;
            case 2:
                bg.setBackgroundResource(R.drawable.dialog_jifen);
                tu.setBackgroundResource(R.drawable.hui);
                jifen.setTextColor(x.app().getResources().getColor(R.color.zi_hui));
                break;

        }
    }

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_sign, null);
        // Must follow inflation, since it fills the @BindView fields from this view. onBind
        // depends on them being non-null.
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }


}
