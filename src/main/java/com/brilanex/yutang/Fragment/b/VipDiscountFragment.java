/*
 * Shows the rules of the VIP recharge discount and, on request, the games it does not cover.
 * onCreateView fills four text views and then appends two clickable spans: one opens a QQ chat
 * with the support number, the other opens a dialog. Opening that dialog binds tvGames to a view
 * inside it and sends a GET for the excluded games. The handler joins their names with commas and
 * writes them into tvGames, and no request is made until the dialog is opened.
 */
package com.brilanex.yutang.Fragment.b;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.bean.VipSysBean.VipBanGamesBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ServiceActivity;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipDiscountFragment extends BaseFragment {

    private TextView tvTitle, tvRules, tvContact, tvDetail;

    /**
     * Points at the games view of the dialog opened most recently; the handler writes into
     * whatever view this holds when the reply arrives.
     */
    private TextView tvGames;

    public VipDiscountFragment() {

    }

    Handler handler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    VipBanGamesBean vipBanGamesBean = gson.fromJson(msg.obj.toString(), VipBanGamesBean.class);
                    if (vipBanGamesBean != null) {
                        // Only a reply with status 1 fills the view; otherwise the dialog keeps
                        // its layout's own text.
                        if (vipBanGamesBean.getStatus() == 1) {
                            List<VipBanGamesBean.DataBean> list;
                            list = vipBanGamesBean.getData();
                            String text = "";
                            // Each name is followed by a comma, so names A and B give "A,B," and
                            // the cut below turns that into "A,B".
                            for (VipBanGamesBean.DataBean dataBean : list) {
                                text = text + dataBean.getGame_name() + ",";
                            }
                            //把最后一个逗号舍弃
                            if (text.length() > 0) {
                                // The length check keeps an empty list from calling substring(0,
                                // -1), which would throw; in that case the text stays empty.
                                text = text.substring(0, text.length() - 1);
                            }
                            tvGames.setText(text);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_vip_privileges_discount,
                null);
        initViews(v);
        return v;
    }


    private void initViews(View v) {
        tvTitle = (TextView) v.findViewById(R.id.one);
        tvRules = (TextView) v.findViewById(R.id.two);
        tvContact = (TextView) v.findViewById(R.id.three);
        tvDetail = (TextView) v.findViewById(R.id.four);
        String renew = "仅<b><b>VIP1及以上</b></b>会员专享";
        String des = "在10折报价游戏内付费时可直接享受特惠充值折扣，不同的VIP等级可享受的折扣福利不同。有特权任意充，祝您用最少的钱霸服~";
        String contact = "如果不能享受充值折扣或者遇到其他问题，请联系客服QQ: ";
        String detail = "支持绝大部分保价游戏，少部分游戏不适用。 ";
        tvTitle.setText(Html.fromHtml(renew));
        tvRules.setText(des);
        tvContact.setText(contact);
        tvDetail.setText(detail);

        // Runs after the setText calls, because setText would replace the spans appended to
        // tvContact and tvDetail.
        setupLinks();
    }

    private void setupLinks() {
        //点击进入客服QQ链接
        SpannableString kfQQ = new SpannableString("123456789");
        // Concatenating kfQQ uses its text, so both URLs carry the number shown. The app scheme is
        // used when ServiceActivity.isQqInstalled returns true; otherwise the web chat page is
        // opened.
        kfQQ.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url;
                if (ServiceActivity.isQqInstalled(getContext())) {
                    url = "mqqwpa://im/chat?chat_type=wpa&uin=" + kfQQ + "&version=1&src_type=web&web_src=oicqzone.com";
                    Logger.d("VipDiscountFragment", "onClick: " + kfQQ);
                } else {
                    url = "http://wpa.qq.com/msgrd?v=3&uin=" + kfQQ + "&site=qq&menu=yes";
                }

                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        }, 0, kfQQ.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContact.append(kfQQ);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the appended
        // number would not respond to a tap.
        tvContact.setMovementMethod(LinkMovementMethod.getInstance());
        //设置点击效果
        SpannableString back = new SpannableString("点击查看");
        back.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showProhibitDialog();
            }
        }, 0, back.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDetail.append(back);
        tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showProhibitDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.custom_dialog).create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        // Set after show(), because AlertDialog installs its own layout while it is being shown,
        // and this call replaces that layout with the custom one.
        window.setContentView(R.layout.dialog_vip_discount);
        TextView tvKnow = (TextView) window.findViewById(R.id.know);
        tvGames = (TextView) window.findViewById(R.id.games);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //请求禁用游戏
        Map<String, String> mapGames = new HashMap<>();
        // Sent every time the dialog opens; the reply is written into the tvGames bound just
        // above.
        HttpUtils2.get("http://api.example/app.php/game/get_prohibit_pay_game", mapGames, handler);
    }
}
