/*
 * Shows one game category row with an icon, a name and a count line in which only the number is
 * coloured.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class GameFenHolder extends BaseItemHolder {
  @BindView(R.id.game_icon)
  FilletImageView gameIcon;

  @BindView(R.id.name)
  TextView name;

  @BindView(R.id.num)
  TextView num;

  @Override
  protected void onBind(Object item, int position, Activity activity) {
    bindGameFenlei((GameFenleiBean) item, position, activity);
  }

  protected void bindGameFenlei(GameFenleiBean gameFenleiBean, int position, Activity activity) {
    CommonUtils.loadImage(gameIcon, gameFenleiBean.icon);
    name.setText(gameFenleiBean.name);
    // The text always starts with the leading character, so bstart is 0. The span skips one
    // character at each end. With num 12, the text has 4 characters and bend is 4, so the span
    // covers indices 1 to 3, which is exactly 12.
    String huodong = "共" + gameFenleiBean.num + "款";
    int bstart = huodong.indexOf("共");
    int bend = bstart + huodong.length();
    SpannableStringBuilder style = new SpannableStringBuilder(huodong);
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge of
    // the span.
    style.setSpan(new ForegroundColorSpan(x.app().getResources().getColor(R.color.zi_lan)),
        bstart + 1, bend - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    num.setText(style);
  }

  @Override
  protected View createView() {
    final View view = LinearLayout.inflate(x.app(), R.layout.holder_game_fen, null);
    ButterKnife.bind(this, view);
    view.setTag(this);
    return view;
  }
}
