/*
 * Shows one row of a list with a name and an amount taken from a BangbiBean. createView inflates
 * the row, binds the two TextViews with ButterKnife and stores the holder as the view's tag.
 * onBind then casts the item and fills the two views.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.BangbiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;

import org.xutils.x;

public class BangBiHolder extends BaseItemHolder{

  @BindView(R.id.name)
  TextView name;

  @BindView(R.id.qian)
  TextView qian;

  @Override
  protected void onBind(Object item, int position, Activity activity) {
    bindBangbi((BangbiBean) item, position, activity);
  }

  protected void bindBangbi(BangbiBean bangbiBean, int position, Activity activity) {
    name.setText(bangbiBean.name);
    qian.setText(bangbiBean.yue);
  }

  @Override
  protected View createView() {
    final View view = LinearLayout.inflate(x.app(), R.layout.holder_bangbi, null);
    ButterKnife.bind(this, view);
    view.setTag(this);
    return view;
  }
}
