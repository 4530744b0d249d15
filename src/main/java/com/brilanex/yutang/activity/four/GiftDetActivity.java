/*
 * Shows the details of one gift pack and lets a logged-in user claim it. initViews posts the gift
 * id to the detail endpoint and meanwhile reads a support contact from the local database record
 * with id 2. The detail reply reaches detailHandler, which parses it with Gson and fills the views
 * when its status is 1. Tapping duihuan posts the token and gift id, and rewardHandler shows the
 * returned code in a GiftDialog.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.GiftDetBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.GiftDialog;
import com.google.gson.Gson;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 礼包详情页
 */
public class GiftDetActivity extends BaseFragmentActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.shuming)
    TextView shuming;
    @BindView(R.id.giftCont)
    TextView giftCont;
    @BindView(R.id.riqi)
    TextView riqi;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.duihuan)
    TextView duihuan;
    @BindView(R.id.back)
    RelativeLayout back;
    /**
     * Read from the intent in initViews and reused by the claim request, so the claim sends the
     * same id whose details were shown.
     */
    private String giftId;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_giftdet);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);

        back.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        giftId = intent.getStringExtra("id");
        HashMap<String, String> params = new HashMap<>();
        params.put("gift_id", giftId);
        HttpCom.POST(detailHandler, "http://app.example/app.php/Gift/get_detail", params, false);

        DbManager db = DbUtils.getDb();
        try {
            // Only record id 2 is read. A missing record leaves the qq text as laid out, and a
            // database error is only printed.
            AboutUs aboutUs = db.findById(AboutUs.class, 2);
            if (aboutUs != null) {
                qq.setText("客服QQ：" + aboutUs.kefuQQ);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    Handler detailHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Logger.d("礼包详情json", msg.obj.toString());
                    Gson gson = new Gson();
                    GiftDetBean giftDetBean = gson.fromJson(msg.obj.toString(), GiftDetBean.class);
                    if (giftDetBean != null) {

                        // Any status other than 1 shows the return code as a toast and leaves the
                        // views unfilled.
                        if (giftDetBean.getStatus() == 1) {
                            GiftDetBean.DataBean data = giftDetBean.getData();
                            CommonUtils.loadImage(icon, data.getIcon());
                            shuliang.setText("剩余数量：" + data.getNum());
                            // An end time of the literal 0 is shown as having no expiry; any other
                            // value is passed through CommonUtils.formatTime.
                            if (data.getEnd_time().equals("0")) {
                                riqi.setText("有效日期：" + "永久有效");
                            } else {
                                riqi.setText("有效日期：" + CommonUtils.formatTime(data.getEnd_time()));
                            }

                            String jieQu = AppUtils2.formatGameName(data.getGiftbag_name());
                            title.setText(jieQu);

                            giftCont.setText(data.getDesribe());
                            shuming.setText(data.getDigest());
                        } else {
                            ToastUtils.showToast(giftDetBean.getReturn_code() + "");
                        }

                    }
                    break;
                case 2:
                    // A detail network failure is only logged, whereas rewardHandler shows a toast
                    // for the same case.
                    Logger.d("GiftDetActivity", "handleMessage: 网络异常");
                    break;
            }
        }
    };

    @OnClick({R.id.back, R.id.duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.duihuan:
                UserInfo loginUser = AppUtils2.getLoginUser();
                // Claiming requires a login; without one, only a toast is shown and no request is
                // sent.
                if (loginUser != null) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", loginUser.token);
                    params.put("gift_id", giftId);
                    HttpCom.POST(rewardHandler, "http://app.example/app.php/Gift/get_novice", params, false);
                } else {
                    ToastUtils.showToast("请先登录");
                }
                break;
        }
    }

    Handler rewardHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null code from DNSLingQu shows nothing, so failed claims give no dialog.
                    String code = HttpUtils.DNSLingQu(msg.obj.toString());
                    if (code != null) {
                        GiftDialog millionDialog = new GiftDialog(GiftDetActivity.this, R.style.MillionDialogStyle);
                        millionDialog.setGiftCode(code);
                        millionDialog.show();
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };
}
