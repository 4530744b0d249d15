/*
 * Shows one gift's details from values passed in the launching intent and lets a logged-in user
 * claim it. initViews binds the views and turns the start and end times, given in Unix seconds,
 * into a validity text whose wording depends on giftbag_type. It also fills in the game name from
 * the preferences saved by GameGiftActivity. Tapping receive posts the user's token and the gift
 * id. The handler then shows the returned code in a GiftDialog, or shows a network-error toast.
 */
package com.brilanex.yutang.activity.game;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.GiftDialog;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class GameGiftDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.gift_name)
    TextView giftName;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_image_view)
    ImageView gameImageView;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.interval)
    TextView interval;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.receive)
    Button receive;

    private String startTimeText = "";
    private String endTimeText = "";

    /**
     * Set from the giftId extra in initViews, or 0 when that extra is absent; it is sent with the
     * claim request.
     */
    private int giftId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // receive is non-null only after ButterKnife.bind in initViews, so this line needs
        // initViews to have run during super.onCreate.
        receive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserInfo loginUser = AppUtils2.getLoginUser();
                // Without a logged-in user nothing is sent; the toast asks the user to log in
                // first.
                if (loginUser == null) {
                    ToastUtils.showToast("请先登录");
                    return;
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", loginUser.token);
                    map.put("gift_id", "" + giftId);
                    // The reply goes to handler, a field built when the activity is constructed,
                    // so it already exists by the time the button can be clicked.
                    HttpCom.POST(handler, "http://app.example/app.php/Gift/get_novice", map, false);
                }
            }
        });

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_game_giftdetail);
        ButterKnife.bind(this);
        String gift_Name = getIntent().getStringExtra("giftName");
        // 4 is only the fallback used when no giftbag_type extra exists; the switch below acts
        // only on 5 and 6.
        int giftbag_type = getIntent().getIntExtra("giftbag_type", 4);
        String gift_Desribe = getIntent().getStringExtra("giftDesribe");
        giftId = getIntent().getIntExtra("giftId", 0);
        Logger.info("detailInfo", "detailInfo=" + giftId);
        String icon = getIntent().getStringExtra("icon");
        String gift_money = getIntent().getStringExtra("money");
        String gift_start_time = getIntent().getStringExtra("start_time");
        String gift_end_time = getIntent().getStringExtra("end_time");
        Logger.info("GameGiftDetailActivity", "initView: end_time" + gift_end_time);

        // Both formatters use the device's default locale and time zone, so the same timestamp can
        // print differently on different devices.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy年MM月dd日");
        // start_time must be a numeric string of seconds, multiplied by 1000 to get Date's
        // milliseconds. For example, "86400" becomes 86400000 ms, one day after the epoch. A
        // missing or non-numeric value makes Long.parseLong throw.
        startTimeText = simpleDateFormat.format(new Date(Long.parseLong(gift_start_time) * 1000));
        Logger.info("start_Time", "date:" + startTimeText);
        // An end_time of "0" means the gift never ends and is shown with the permanent label.
        // end_time must be present, or equals throws.
        if (gift_end_time.equals("0")) {
            endTimeText = "永久";
        } else {
            endTimeText = (simpleDateFormat.format(new Date(Long.parseLong(gift_end_time) * 1000)));
        }

        String interval_time = startTimeText + " - " + endTimeText;
        // Types 5 and 6 drop the clock time and rewrite the range as dates plus a pick-any-one-day
        // suffix, each with its own explain text. Any other type keeps the full "start - end" text
        // and leaves explain as it is in the layout.
        switch (giftbag_type) {
            case 5:
                // Testing the label gives the same result as testing end_time for "0", because the
                // label is set only in that case; with no end, only the start date and the
                // open-ended suffix are shown.
                if (endTimeText.equals("永久")) {
                    interval_time = ymd.format(new Date(Long.parseLong(gift_start_time) * 1000)) + "  起任选一天";

                } else {
                    interval_time = ymd.format(new Date(Long.parseLong(gift_start_time) * 1000)) + " - " + ymd.format(new Date(Long.parseLong(gift_end_time) * 1000)) + "  期间任选一天";
                }
                explain.setText("单日单笔充值活动领取次数无上限");
                break;
            case 6:
                if (endTimeText.equals("永久")) {
                    interval_time = ymd.format(new Date(Long.parseLong(gift_start_time) * 1000)) + "  起任选一天";
                } else {
                    interval_time = ymd.format(new Date(Long.parseLong(gift_start_time) * 1000)) + " - " + ymd.format(new Date(Long.parseLong(gift_end_time) * 1000)) + "  期间任选一天";

                }

                explain.setText("单用户同类型礼包码限用一次，每个档永久只能领取一次");
                break;

            default:
                break;
        }
        interval.setText(interval_time);
        SharedPreferences shp = getSharedPreferences("gamename", MODE_PRIVATE);
        String game_name_key = getResources().getString(R.string.game_name_key);
        // Returns null when GameGiftActivity has never stored a name in this preferences file.
        String game_Name = shp.getString(game_name_key, null);

        giftName.setText(gift_Name);
        detail.setText(gift_Desribe);
        gameName.setText(game_Name);
        money.setText("￥" + gift_money);
        ImageLoader.loadImage(this, icon, gameImageView, 15);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitTransition(GameGiftDetailActivity.this);
                break;
        }
    }

    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 carries the reply text in obj; if DNSLingQu returns null, no dialog is
                // shown.
                case 1:
                    String lingQuResult = HttpUtils.DNSLingQu(msg.obj.toString());
                    Logger.info("Lingqu", "" + msg.obj.toString());
                    if (lingQuResult != null) {
                        GiftDialog millionDialog = new GiftDialog(GameGiftDetailActivity.this, R.style.MillionDialogStyle);
                        millionDialog.setGiftCode(lingQuResult);
                        millionDialog.show();
                    }
                    break;
                // what 2 only shows a network-error toast; every other code is ignored.
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };


}
