/*
 * Shows one server-opening entry: the server name, whether it has opened yet, and its date and
 * time. The time can arrive as a 19-character string, which is converted with
 * AppUtils2.toTimestamp, or as a 10-character value used as it is. In both cases it is checked
 * with isTimePassed and split into a date part and an HH:mm part. formatHourMinute treats its
 * input as seconds.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.StartFuBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;
import com.mc.developmentkit.util.CommonUtils;
import com.mchsdk.paysdk.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.x;

public class GameDetQufuHolder extends BaseItemHolder{

  @BindView(R.id.qufu)
  TextView qufu;

  @BindView(R.id.zhuangtai)
  TextView zhuangtai;

  @BindView(R.id.time_nyr)
  TextView timeNyr;

  @BindView(R.id.time_shi)
  TextView timeShi;

  @Override
  protected void onBind(Object item, int position, Activity activity) {
    bindStartFu((StartFuBean) item,position, activity);
  }

  protected void bindStartFu(StartFuBean startFuBean, int position, Activity activity) {
    Logger.d("测试time的值", startFuBean.time);
    // Any other length, including an empty string, also fails the inner length check, so the views
    // keep what they showed for the item bound before.
    if (!"".equals(startFuBean.time) && startFuBean.time.length() == 19){
      qufu.setText(startFuBean.qu);
      // The converted value is written back into the bean, so a later bind of the same bean no
      // longer sees the original 19-character string.
      startFuBean.time = AppUtils2.toTimestamp(startFuBean.time);
      boolean fu = AppUtils2.isTimePassed(startFuBean.time);
      if (fu){
        zhuangtai.setText("已开服");
        zhuangtai.setTextColor(x.app().getResources().getColor(R.color.dialog_title));
      }else {
        zhuangtai.setText("即将开服");
        zhuangtai.setTextColor(x.app().getResources().getColor(R.color.zi_lan));
      }
      String dataYMD = CommonUtils.formatDate(startFuBean.time);
      timeNyr.setText(dataYMD);
      String dataHM = formatHourMinute(startFuBean.time);
      timeShi.setText(dataHM);
    }else {
      if (startFuBean.time.length() == 10){
        qufu.setText(startFuBean.qu);
        boolean fu = AppUtils2.isTimePassed(startFuBean.time);
        if (fu){
          zhuangtai.setText("已开服");
          zhuangtai.setTextColor(x.app().getResources().getColor(R.color.dialog_title));
        }else {
          zhuangtai.setText("即将开服");
          zhuangtai.setTextColor(x.app().getResources().getColor(R.color.zi_lan));
        }
        String dataYMD = CommonUtils.formatDate(startFuBean.time);
        timeNyr.setText(dataYMD);
        String dataHM = formatHourMinute(startFuBean.time);
        timeShi.setText(dataHM);
      }
    }
  }

  @Override
  protected View createView() {
    final View view = LinearLayout.inflate(x.app(), R.layout.holder_gamedet_qufu, null);
    ButterKnife.bind(this, view);
    view.setTag(this);
    return view;
  }

  /**
   * 秒级时间戳转化为时:分（HH:mm）
   */
  public static String formatHourMinute(String ms) {
    // Empty input returns an empty string. Input that is not a number makes Long.parseLong throw
    // NumberFormatException.
    String strTime = "";
    if (!ms.equals("")) {
      SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
      // Seconds are multiplied by 1000 for Date. For example, 3600 becomes 3600000 ms, which is
      // 01:00 in UTC, but the formatter uses the device's default time zone.
      String time = sdf.format(new Date(Long.parseLong(ms)* 1000L));
      strTime = time;
    }
    return strTime;
  }
}
