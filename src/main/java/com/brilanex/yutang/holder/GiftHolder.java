/*
 * Shows one game's gift summary row and opens GiftListActivity for it when the look label is
 * tapped. bindGift stores the gift and the activity that onClick uses later, so both are null if a
 * tap comes before any bind.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.GiftListActivity;
import com.brilanex.yutang.base.BaseItemHolder;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;
import com.brilanex.Tools.ImageLoader;

public class GiftHolder extends BaseItemHolder {

  @BindView(R.id.gift_icon)
  FilletImageView giftIcon;

  @BindView(R.id.gift_name)
  TextView giftName;

  @BindView(R.id.gift_num)
  TextView giftNum;

  @BindView(R.id.jieshao)
  TextView jieshao;

  @BindView(R.id.look)
  TextView look;
  private GiftInfo gift;
  private Activity activity;

  @Override
  protected void onBind(Object item, int position, Activity activity) {
    bindGift((GiftInfo) item, position, activity);
  }

  protected void bindGift(GiftInfo giftInfo, int position, Activity activity) {
    this.gift = giftInfo;
    this.activity = activity;
    look.setText("查看");
    ImageLoader.loadImage(giftIcon.getContext(), giftInfo.icon, giftIcon, 0);
    // The gift package name passes through AppUtils2.formatGameName before it is shown.
    String jieQu = AppUtils2.formatGameName(giftInfo.giftbag_name);
    giftName.setText(jieQu);
    giftNum.setText(giftInfo.num + "种");
    jieshao.setText(giftInfo.jieshao);
    // The description is set and then hidden on every bind, and nothing in this class makes it
    // visible again.
    jieshao.setVisibility(View.GONE);
  }

  @Override
  protected View createView() {
    final View view = LinearLayout.inflate(x.app(), R.layout.holder_gift, null);
    ButterKnife.bind(this, view);
    view.setTag(this);
    return view;
  }

  @OnClick(R.id.look)
  public void onClick() {
    Intent intent = new Intent(activity,GiftListActivity.class);
    // The id is sent as a String extra, and the package name goes with it under the key "name".
    intent.putExtra("id",gift.id+"");
    intent.putExtra("name",gift.giftbag_name);
    activity.startActivity(intent);
  }
}
