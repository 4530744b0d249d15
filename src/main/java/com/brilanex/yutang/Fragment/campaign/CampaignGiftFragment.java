/*
 * Shows the gift campaign page by filling four text views with fixed texts. The third text gains a
 * tappable number that opens a QQ chat, and the fourth gains a tappable label that opens a
 * discount dialog. Opening the dialog stores its games view in gamesText and sends a request with
 * handler as the callback. When handler gets message 1, it parses the JSON reply and fills
 * gamesText with the game names. gamesText is therefore set only after a dialog has been shown,
 * and each new dialog replaces it.
 */
package com.brilanex.yutang.Fragment.campaign;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.bean.VipSysBean.VipBanGamesBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ServiceActivity;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignGiftFragment extends BaseFragment {
    View rootView;
    private TextView firstText;
    private TextView secondText;
    private TextView qqText;
    private TextView clickText;
    private TextView gamesText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_campagin_gift, null);
        initViews(rootView);
        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void initViews(View view) {
        firstText = view.findViewById(R.id.one);
        secondText = view.findViewById(R.id.two);
        qqText = view.findViewById(R.id.three);
        clickText = view.findViewById(R.id.four);
        String one = "全部VIP都可享受";
        String two = "每邀请一位玩家，您可获得10元无门槛代金券（无上限）";
        String three = "如果不能享受充值折扣或者遇到其他问题，请联系客服QQ: ";
        String four = "支持绝大部分保价游戏，少部分游戏不适用。 ";
        // Only the first text goes through Html.fromHtml, so markup in it is rendered while the
        // other three texts are shown literally.
        firstText.setText(Html.fromHtml(one));
        secondText.setText(two);
        qqText.setText(three);
        clickText.setText(four);
        setupLinks();
    }

    /**
     * 设置qq等链接
     */
    private void setupLinks() {
        // The span covers the whole number, so a tap on any digit triggers the chat intent.
        SpannableString kfQQ = new SpannableString("100000001");
        ClickableSpan imSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                String url;
                // With the QQ app installed, the mqqwpa scheme opens the chat in the app.
                // Otherwise, a web page for the same number is opened by whatever handles http.
                if (ServiceActivity.isQqInstalled(getContext()))
                {
                    url = "mqqwpa://im/chat?chat_type=wpa&uin=" + kfQQ + "&version=1&src_type=web&web_src=oicqzone.com";
                    Logger.log("CampaginGiftFragment", "onClick: " + kfQQ);
                } else
                {
                    url = "http://wpa.qq.com/msgrd?v=3&uin=" + kfQQ + "&site=qq&menu=yes";
                }
                Uri uri = Uri.parse(url);
                Intent it = new Intent(
                        Intent.ACTION_VIEW,
                        uri);
                startActivity(it);
            }
        };
        kfQQ.setSpan(imSpan, 0, kfQQ.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps the text set in initViews and adds the link after it. setMovementMethod is
        // what lets a ClickableSpan receive taps; without it the span is drawn but does nothing.
        qqText.append(kfQQ);
        qqText.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString click = new SpannableString("点击查看");
        ClickableSpan imSpan2 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                showDiscountDialog();
            }
        };
        click.setSpan(imSpan2, 0, click.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickText.append(click);
        clickText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 充值折扣接口返回列表
     **/
    Handler handler = new HandlerHelper.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    // msg.obj is turned into a string before parsing, so it must carry the reply
                    // body as text.
                    VipBanGamesBean vipBanGamesBean = gson.fromJson(msg.obj.toString(), VipBanGamesBean.class);
                    if (vipBanGamesBean != null) {
                        // Status 1 is the only accepted status; any other value leaves gamesText
                        // unchanged.
                        if (vipBanGamesBean.getStatus() == 1) {
                            List<VipBanGamesBean.DataBean> list = vipBanGamesBean.getData();
                            String show = "";
                            // Names are joined with a trailing comma. For example, games A and B
                            // give "A,B,", which the next step cuts to "A,B". An empty list leaves
                            // show empty, so the trim is skipped and the view is set to empty
                            // text.
                            for (VipBanGamesBean.DataBean dataBean : list) {
                                show += dataBean.getGame_name() + ",";
                            }
                            if (show.length() > 0) {
                                show = show.substring(0, show.length() - 1);
                            }
                            // gamesText points at the view in the most recently shown dialog.
                            gamesText.setText(show);
                        }
                    }
                    break;
            }
        }
    };

    private void showDiscountDialog() {
        // show is called before setContentView on the window, so the window exists and its content
        // can be replaced with the custom layout.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.custom_dialog).create();
        alertDialog.setCancelable(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_vip_discount);
        TextView know = window.findViewById(R.id.know);
        // Stored in a field so handler can fill it when the reply arrives.
        gamesText = window.findViewById(R.id.games);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        String url = "http://games.example/app.php/game/get_prohibit_pay_game";
        Map<String, String> map = new HashMap<>();
        // Every opening of the dialog sends a fresh request with an empty parameter map, and the
        // reply comes back through handler.
        HttpUtils2.get(url, map, handler);
    }
}
