/*
 * Shows one gift-package row and claims the gift when the user taps the claim label. A game_name
 * ending in "h5" marks an H5 game, and that test chooses both the icon URL form and the claim
 * endpoint. Claiming needs a logged-in user: H5 gifts post the account and names to a card
 * service, others post the token and gift id to the gift API. Each request answers on its own
 * Handler, which shows the returned code in a GiftDialog.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;
import com.brilanex.yutang.view.GiftDialog;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.FilletImageView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;
import com.brilanex.Tools.ImageLoader;

public class DanGiftHolder extends BaseItemHolder{

  @BindView(R.id.gift_icon)
  FilletImageView giftIcon;

  @BindView(R.id.gift_name)
  TextView giftName;

  @BindView(R.id.shengyu)
  TextView shengyu;

  @BindView(R.id.look)
  TextView look;

  @BindView(R.id.gift_context)
  TextView giftContext;
  private Activity activity;
  /**
   * Kept from the last bind so the click handler knows which gift to claim.
   */
  private GiftInfo gift;


  @Override
  protected void onBind(Object item, int position, Activity activity) {
    bindGift((GiftInfo) item, position, activity);
  }

  protected void bindGift(GiftInfo giftInfo, int position, Activity activity) {
    this.activity = activity;
    this.gift = giftInfo;
    // The label is reset on every bind because views are reused across rows.
    look.setText("领取");
    // Compares the last two characters, e.g. "abch5" gives "h5"; a name shorter than two
    // characters makes substring throw StringIndexOutOfBoundsException.
    if (giftInfo.game_name.substring(giftInfo.game_name.length() - 2).equals("h5")){
      // H5 icons are stored as paths and get the image host prefixed; other icons are used as
      // given.
      ImageLoader.loadImage(giftIcon.getContext(), "http://img.example" + giftInfo.icon, giftIcon, 0);
    }else {
      ImageLoader.loadImage(giftIcon.getContext(), giftInfo.icon, giftIcon, 0);
    }
    giftName.setText(giftInfo.giftbag_name);
    // An empty count still shows the label, just with no number after it.
    if (!"".equals(giftInfo.num)){
      shengyu.setText("剩余：" + giftInfo.num);
    }else {
      shengyu.setText("剩余:");
    }
    if (!"".equals(giftInfo.jieshao)){
      giftContext.setText(giftInfo.jieshao);
    }else {
      // An empty description falls back to the same label text as an empty count.
      giftContext.setText("剩余:");
    }
  }

  @Override
  protected View createView() {
    final View view = LinearLayout.inflate(x.app(), R.layout.holder_gift_dan, null);
    ButterKnife.bind(this, view);
    view.setTag(this);
    return view;
  }

  @OnClick(R.id.look)
  public void onClick() {
    UserInfo loginUser = AppUtils2.getLoginUser();
    // Without a logged-in user only a toast appears and no request is sent.
    if (loginUser == null){
      ToastUtils.showToast("请先登录");
    }else {
      if (gift.game_name.substring(gift.game_name.length() - 2).equals("h5")){
        HashMap<String, String> params = new HashMap<>();
        params.put("rname", loginUser.account);
        params.put("gname", gift.game_name);
        params.put("ggifts", gift.giftbag_name);
        params.put("act", "app");
        // The H5 claim identifies the user by account name rather than token and names the gift by
        // game and gift-bag name.
        HttpCom.POST(h5GiftHandler, "http://card.example/card/cardzc.php?server=s0&xyx=xyx", params, false);
      }else {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", loginUser.token);
        params.put("gift_id", gift.gift_id + "");
        HttpCom.POST(getGiftHandler, "https://api.example/app.php/Gift/get_novice", params, false);
      }
    }
  }

  Handler getGiftHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what){
        // 请求成功
        case 1:
          // The code is pulled out of the reply by HttpUtils.DNSLingQu; a null result shows no
          // dialog.
          String giftCode = HttpUtils.DNSLingQu(msg.obj.toString());
          if (giftCode != null){
            GiftDialog millionDialog = new GiftDialog(activity, R.style.MillionDialogStyle);
            millionDialog.setGiftCode(giftCode);
            millionDialog.show();
          }
          break;
        case 2:
          // A network failure is only logged, so the user sees nothing.
          Logger.d("DanGiftHolder", "handleMessage: 网络异常");
          break;
      }
    }
  };

  Handler h5GiftHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what){
        // 请求成功
        case 1:
          String giftCode = null;
          String gName = null;
          try {
            Logger.d("解析H5游戏礼包码", msg.obj.toString());
            JSONObject jsonObject = new JSONObject(msg.obj.toString());
            gName = jsonObject.getString("msg");
            // The code is the "msg" value minus its last two characters, e.g. "ABCD12" gives
            // "ABCD"; anything shorter than two characters yields null and no dialog.
            giftCode = gName.length() >= 2 ? gName.substring(0, gName.length() - 2) : null;
            if (giftCode != null){
              GiftDialog millionDialog = new GiftDialog(activity, R.style.MillionDialogStyle);
              millionDialog.setGiftCode(giftCode);
              millionDialog.show();
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;
      }
    }
  };
}
