/*
 * Shows the invite-a-friend screen: a rule text with the reward percentage highlighted, the user's
 * earned platform coins and invite count, and actions to open the invitation list or share the
 * app. initViews binds the views through ButterKnife, renders the rule, then POSTs the token to
 * fetch the invite stats. inviteInfoHandler writes those stats into pingtaibi and haoyou, falling
 * back to "0" on failure. Tapping yaoqing fetches about-us data, and its handler packs the app
 * name, icon and site into a ShareInfo and opens ShareAppActivity.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.ShareInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShareActivity extends BaseFragmentActivity {


    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.pingtaibi)
    TextView pingtaibi;
    @BindView(R.id.haoyou)
    TextView haoyou;

    @BindView(R.id.yaoqing)
    TextView yaoqing;
    @BindView(R.id.guize)
    TextView guize;
    @Override
    public void initViews() {
        setContentView(R.layout.activity_myhomeyao);
        // Binding must come before the calls below, since they use the annotated fields.
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        title.setText("邀请好友");
        back.setVisibility(View.VISIBLE);

        showRuleText();
        requestInviteInfo();
    }

    /**
     * 显示规则
     */
    private void showRuleText() {

        String str = "邀请您的好友在星游平台下载游戏并进行现金充值，您将会获得充值支付金额5%的平台币邀请奖励，每位好友给您的奖励100平台币封顶，邀请人数不限";
        String desc5 = "5%";
        // The span range is found by searching the text for "5%", so bend is bstart + 2. If the
        // text ever stops containing "5%", indexOf returns -1 and setSpan rejects the negative
        // start.
        int bstart = str.indexOf(desc5);
        int bend = bstart + desc5.length();
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), bstart, bend,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same range gets both the red color and 1.3x size.
        spannable.setSpan(new RelativeSizeSpan(1.3f), bstart, bend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        guize.setText(spannable);
    }



    private void requestInviteInfo() {
        String url = "http://api.example/app.php/Share/get_user_invite_info";
        HashMap<String, String> hashMap=new HashMap<>();
        String token = AppUtils2.getLoginUser().token;
        hashMap.put("token", token);
        HttpCom.POST(inviteInfoHandler,url, hashMap,false);
    }

    Handler inviteInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // what == 2 is handled as a failed request and shows zero coins and zero invites.
                case 2:
                    pingtaibi.setText("0");
                    haoyou.setText("0");
                    break;
                case 1:
                    Logger.info("用户分享json", msg.obj.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(msg.obj.toString());

                        int status = jsonObj.getInt("status");
                        String return_code;
                        // On status 1, award_coin goes to pingtaibi and invite_num is shown in
                        // bold in haoyou. Both are read as strings, so the server's formatting is
                        // shown unchanged.
                        if (status == 1) {
                            JSONObject data = jsonObj.getJSONObject("data");
                            String invite_num = data.getString("invite_num");
                            String award_coin = data.getString("award_coin");
                            pingtaibi.setText(award_coin);
                            haoyou.setMovementMethod(LinkMovementMethod.getInstance());
                            SpannableStringBuilder invite_num2 = com.blankj.utilcode.util.SpannableStringUtils.getBuilder(invite_num).setBold().create();
                            haoyou.setText(invite_num2);
                        } else {

                            // A reply without return_code throws JSONException here. That lands in
                            // the catch below, which still sets both fields to "0".
                            return_code = jsonObj.getString("return_code");
                            Logger.info("用户分享返回码",return_code);
                            pingtaibi.setText("0");
                            haoyou.setMovementMethod(LinkMovementMethod.getInstance());
                            SpannableStringBuilder invite_num2 = com.blankj.utilcode.util.SpannableStringUtils.getBuilder("0").setBold().create();
                            haoyou.setText(invite_num2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        Logger.info("解析用户分享出错",e.toString());
                        // Any parse failure, including a missing data object, resets both displays
                        // to plain, non-bold "0".
                        pingtaibi.setText("0");
                        haoyou.setText("0");
                    }

                    break;
            }

        }
    };

    /**
     * haoyou serves both as the invite-count display and as the entry point to
     * MyInvitationActivity.
     */
    @OnClick({R.id.back, R.id.yaoqing, R.id.haoyou})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.haoyou:
                startActivity(new Intent(this, MyInvitationActivity.class));

                break;
            case R.id.yaoqing:
                requestAboutUs();
                break;

        }
    }

    /**
     * 分享
     */
    private void requestAboutUs() {
        // 请求数据
        String url = "http://api.example/app.php/Base/about_us_h5";
        // No parameters are sent, and the reply goes to aboutUsHandler.
        HttpCom.POST(aboutUsHandler, url, null, false);
    }

    private AboutUs aboutUs;
    Handler aboutUsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    aboutUs = HttpUtils.DNSAboutUs(msg.obj.toString());
                    // If DNSAboutUs returns null, the yaoqing tap has no visible effect.
                    if (aboutUs != null) {
                        ShareInfo shareInfo = new ShareInfo();
                        shareInfo.logoUrl = aboutUs.iconUrl;
                        shareInfo.shareUrl = aboutUs.guanwang;
                        shareInfo.text = aboutUs.appname;
                        // The app name fills both the title and the text of the share.
                        shareInfo.title = aboutUs.appname;

                        Intent mIntent = new Intent(MyShareActivity.this, ShareAppActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("shareInfo", shareInfo);
                        mIntent.putExtras(mBundle);
                        // ShareInfo travels as a Serializable extra under "shareInfo", alongside
                        // an extra "name" set to 1.
                        mIntent.putExtra("name", 1);
                        startActivity(mIntent);
                    }
                    break;
            }

        }

    };
}
