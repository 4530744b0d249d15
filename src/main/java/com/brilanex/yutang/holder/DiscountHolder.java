/*
 * Fills one discounted-game row from an AppInfo: icon, formatted name, rating, size, feature text,
 * download count and discount. onBind casts the item without checking, so the list must hold only
 * AppInfo objects. createView inflates the row, binds the views and tags the view with the holder.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class DiscountHolder extends BaseItemHolder{

  @BindView(R.id.home_game_icon)
  FilletImageView homeGameIcon;

  @BindView(R.id.home_game_name)
  TextView homeGameName;

  @BindView(R.id.home_game_ratingBar)
  RatingBar homeGameRatingBar;

  @BindView(R.id.game_size)
  TextView gameSize;

  @BindView(R.id.jianjie)
  TextView jianjie;

  @BindView(R.id.downNum)
  TextView downNum;

  @BindView(R.id.home_game_zhekou)
  TextView homeGameZhekou;

  @Override
  protected void onBind(Object item, int position, Activity activity) {
    bindApp((AppInfo) item, position, activity);
  }

  protected void bindApp(AppInfo appInfo, int position, Activity activity) {
    CommonUtils.loadImage(homeGameIcon, appInfo.iconurl);
    // The raw name passes through AppUtils2.formatGameName before it is shown.
    String jieQu = AppUtils2.formatGameName(appInfo.name);
    homeGameName.setText(jieQu);
    homeGameRatingBar.setRating(appInfo.rating);
    gameSize.setText(appInfo.size);
    jianjie.setText(appInfo.features);
    // The count and the discount are shown with a fixed suffix added, so a DownNum of 120 shows as
    // 120 followed by the download text.
    downNum.setText(appInfo.DownNum + "人下载");
    homeGameZhekou.setText(appInfo.discount + "折");
  }

  @Override
  protected View createView() {
    final View view = LinearLayout.inflate(x.app(), R.layout.holder_discount, null);
    ButterKnife.bind(this, view);
    view.setTag(this);
    return view;
  }
}
