/*
 * Campaign home screen. It shows the user's platform-coin balance, current and total points and
 * the summed voucher value, and routes its entries to the campaign, conversion, VIP and share
 * screens. requestUserInfo and requestActivityInfo run in onCreate and again in every onResume, so
 * the figures refresh whenever the screen returns. Their replies reach userInfoHandler and
 * activityInfoHandler, which fill the text views on success. The invite entry fetches an
 * invitation code and fills shareInfo; inviteHandler then adds the share link and opens
 * ShareActivity.
 */
package com.brilanex.yutang.activity.four.campaign;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DialogUtils;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.UserInfoBean;
import com.brilanex.bean.campagin.InvitationCodeBean;
import com.brilanex.bean.campagin.PointInfoBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ChongActivity;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.brilanex.yutang.activity.four.Vip.VipMemberActivity;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignHomeActivity extends BaseCommonActivity{

    /**
     * Entry rows of the screen; each gets its click target in setClickListeners.
     */
    private LinearLayout newPlayerLayout, inviteLayout, convertLayout, voucherLayout;
    private Context context;
    private TextView nowPointText;
    private TextView addUpVoucherText;
    private TextView addUpPointText;
    private TextView regularRuleText;
    private TextView balanceText;

    private Button teamButton1, teamButton2, teamButton3, teamButton4;
    /**
     * One ShareInfo is reused across invite taps. The click fills title, text and logo, and
     * inviteHandler adds the link before passing it on.
     */
    private ShareInfo shareInfo = new ShareInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_campaign_home);
        setTitleText("活动");
        setMoreVisible(false);
        // context is set before initViews, because the click listeners and handlers use it to
        // start screens and show dialogs.
        context = this;
        // Views must be bound before the requests below, since their handlers write into these
        // text views.
        initViews();
        requestUserInfo();
        requestActivityInfo();
        Logger.info("CampaignHomeActivity", "UniqueCode: "+ AppUtils2.getImei(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch each request is sent twice.
        requestUserInfo();
        requestActivityInfo();
    }

    void initViews() {
        regularRuleText = (TextView) findViewById(R.id.regular);
        convertLayout = (LinearLayout) findViewById(R.id.convert);
        newPlayerLayout = (LinearLayout) findViewById(R.id.newplayer);
        inviteLayout = (LinearLayout) findViewById(R.id.invite);
        voucherLayout = (LinearLayout) findViewById(R.id.voucher);
        teamButton1 = (Button) findViewById(R.id.team_button1);
        teamButton2 = (Button) findViewById(R.id.team_button2);
        teamButton3 = (Button) findViewById(R.id.team_button3);
        teamButton4 = (Button) findViewById(R.id.team_button4);
        balanceText = (TextView) findViewById(R.id.ptb);
        nowPointText = (TextView) findViewById(R.id.now_point);
        addUpVoucherText = (TextView) findViewById(R.id.addUpVoucher);
        addUpPointText = (TextView) findViewById(R.id.addUpPoint);
        // Listeners are attached once, after every view field is assigned.
        setClickListeners();
    }

    void setClickListeners() {
        teamButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text is passed as "title". CampaignFragmentsContainerActivity
                // matches it against its tab captions, so changing a button label changes which
                // tab opens.
                startActivity(new Intent(context,CampaignFragmentsContainerActivity.class).putExtra("title", String.valueOf(teamButton1.getText())));
            }
        });
        teamButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,CampaignFragmentsContainerActivity.class).putExtra("title", String.valueOf(teamButton2.getText())));
            }
        });
        teamButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CampaignFragmentsContainerActivity.class).putExtra("title", String.valueOf(teamButton3.getText())));
            }
        });
        teamButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CampaignFragmentsContainerActivity.class).putExtra("title", String.valueOf(teamButton4.getText())));
            }
        });
        newPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed value "newPlayer" makes the container show its single new-player page
                // instead of the tabs.
                startActivity(new Intent(context, CampaignFragmentsContainerActivity.class).putExtra("title", "newPlayer"));
            }
        });
        convertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ChongActivity.class));
            }
        });
        regularRuleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWithdrawRules();
            }
        });
        inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no logged-in user the tap does nothing. Otherwise a loading dialog opens
                // and the code request is sent, and the share texts are set at once, before the
                // reply arrives.
                if(AppUtils2.getLoginUser()!=null) {
                    DialogUtils.showLoading(context, "加载中");
                    HttpUtils2.get("http://games.example/app.php/ActivityPoint/getInvitationCode",AppUtils2.buildParams(new HashMap<String, String>()),inviteHandler);

                    shareInfo.title = "邀请好友，一起来赚钱";
                    shareInfo.text = "下载SampleAPP，填写邀请码注册得积分，积分可提现";
                    shareInfo.logoUrl = "http://games.example/Uploads/App/sampleapp.png";
                }
            }
        });
        voucherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, VipMemberActivity.class));
            }
        });
    }

    // 提现规则悬浮框
    private void showWithdrawRules(){
        // Builds a dialog listing the point withdrawal rules; the positive button's empty listener
        // only lets the dialog close.
        final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("提现规则");
        dialog.setMessage(
                "1.积分提现RMB需找客服手动发放红包，1积分=1RMB=1平台币。\n" +
                "2.积分可兑换平台币，第一次兑换为1.5倍。\n" +
                "3.积分≥30可提现，一个月提现上限100，兑换平台币则无限制。"
        );
        dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    // 获取ptb
    @SuppressLint("HandlerLeak")
    Handler userInfoHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handles get_user_info replies: on what == 1 with status 1 the balance is shown, and
            // any parse error is only logged.
            if (msg.what == 1) {
                try {
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(msg.obj.toString(), UserInfoBean.class);
                    if(userInfoBean.getStatus() == 1){
                        balanceText.setText(userInfoBean.getData().getBalance());       // 将返回金额显示在领币金额中
                    }
                } catch (Exception e) {
                    Logger.error("CampaignHomeActivity", "handleMessage: "+e.toString());
                }

            }
            // Runs for every message, success or not, closing the loading dialog opened in
            // requestUserInfo.
            DialogUtils.dismissLoading(context);
        }
    };
    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        HashMap<String, String> requestData = new HashMap<String, String>();
        // The login token is the only field in the POST body.
        requestData.put("token",AppUtils2.getLoginUser().token);
        HttpCom.POST(userInfoHandler, "http://games.example/app.php/user/get_user_info", requestData, false);
        // The dialog is shown after the request is queued; userInfoHandler dismisses it.
        DialogUtils.showLoading(context, "加载中");
    }

    // 拉取活动信息handler(积分，优惠券)
    @SuppressLint("HandlerLeak")
    private Handler activityInfoHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handles activityUserInfo replies. Status is read from the raw JSON first, and the
            // body is parsed into PointInfoBean only when it equals 1.
            if(msg.what == 1){
                Logger.info("CampaignHomeActivity", "infoHandler: "+msg.obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    int status = (int) jsonObject.get("status");
                    Logger.info("CampaignHomeActivity", "infoHandler: "+status);
                    if (status == 1) {
                        Gson gson = new Gson();
                        PointInfoBean pointInfoBean = gson.fromJson(msg.obj.toString(), PointInfoBean.class);
                        PointInfoBean.DataBean data = pointInfoBean.getData();
                        nowPointText.setText(data.getNow_point());                  // 设置页面当前ｐｏｉｎｔ
                        // Total points come back as a number and are converted to text; the
                        // current point value is set as returned.
                        addUpPointText.setText(String.valueOf(data.getCount_point()));          // 设置累积获得积分
                        List<PointInfoBean.DataBean.CouponBean> couponBean = data.getCoupon();
                        // The voucher total is the sum of each coupon's reduction parsed as an
                        // integer; for example, reductions "5" and "10" show 15. An empty coupon
                        // list shows 0.
                        int count = 0;
                        for (PointInfoBean.DataBean.CouponBean bean : couponBean){
                            count += Integer.parseInt(bean.getReduction());
                        }
                        addUpVoucherText.setText(String.valueOf(count));
                    }else{
                        // Any other status shows a failure toast and leaves the shown figures
                        // unchanged.
                        ToastUtils.showToast("获取信息失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * 请求活动信息
     */
    private void requestActivityInfo() {
        // Sends only the params built by AppUtils2.buildParams; the reply goes to
        // activityInfoHandler.
        HttpUtils2.get("http://games.example/app.php/ActivityPoint/activityUserInfo",AppUtils2.buildParams(new HashMap<String, String>()),activityInfoHandler);
    }


    /**
     * 获取邀请码后打开分享页
     */
    @SuppressLint("HandlerLeak")
    private Handler inviteHandler = new HandlerHelper.ActivityHandler(this){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Closes the loading dialog opened by the invite click on any message, before the
            // result is checked.
            DialogUtils.dismissLoading(context);
            try {
                if(msg.what == 1) {
                    // Status is checked on the raw JSON before the full parse, so a failed reply
                    // never reaches InvitationCodeBean.
                    int status = new JSONObject(msg.obj.toString()).getInt("status");
                    if(status == 1) {
                        Gson gson = new Gson();
                        InvitationCodeBean codeBean = gson.fromJson(msg.obj.toString(), InvitationCodeBean.class);
                        Logger.info("CampaignHomeActivity", "inviteHandler: " + codeBean.getData().getInvitation_code());
                        // The invitation code is appended as the invitation query parameter.
                        // shareInfo is then passed as a Serializable in a Bundle under
                        // "shareInfo".
                        shareInfo.shareUrl = "http://games.example/web/201013/index.php?invitation=" + codeBean.getData().getInvitation_code();
                        Intent intent = new Intent(context, ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo", shareInfo);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        // Any other status shows a generic error toast, and no share screen opens.
                        ToastUtils.showToast("未知错误");
                    }
                }
            } catch (Exception e){
                // Parse errors only print a stack trace; the dialog was already closed above.
                e.printStackTrace();
            }
        }
    };

}
