package com.brilanex.yutang.activity;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.Tools.StorageUtils;
import com.brilanex.Tools.VipTicketUtils;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.SettingInfo;
import com.brilanex.bean.UpdateBoxLogin;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.VipSysBean.MyMessageBean;
import com.brilanex.yutang.Fragment.deal.DealFragment;
import com.brilanex.yutang.Fragment.my.MineFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.GameDetActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.campaign.CampaignHomeActivity;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.adapter.MainPagerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.dialog.GameAppointmentDialog;
import com.brilanex.yutang.manager.DownloadManager;
import com.brilanex.yutang.view.VersionDialog;
import com.google.gson.Gson;

import http.HttpCom;
import http.NetWorkBroadcast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;
import com.mc.developmentkit.util.ToastUtils;

/**
 * Main screen with four pages in a ViewPager kept in step with a bottom RadioGroup. Startup also
 * checks game appointments, refreshes the box login time and may show the version dialog.
 */
public  class MainActivity extends BaseFragmentActivity {
    private static NetWorkBroadcast networkReceiver;

    public static RadioButton activeTab;
    public RadioButton mcenterTab;


    private Context context;
    private DbManager dbManager;
    /**
     * Holds the most recently initialised MainActivity; it is set in initViews.
     */
    public static MainActivity instance;

    private ViewPager viewPager;
    private RadioGroup tabGroup;
    private RadioButton homeTab, giftsTab, informationTab;
    private ImageView serviceImage;
    private MainPagerAdapter pagerAdapter;

    private UserInfo currentUser;
    /**
     * Starts at 0, so the first back press always shows the toast, because the current time minus
     * 0 is far above 2000.
     */
    private long lastBackPressTime;

    private TextView unreadText;

    Badge unreadBadge;

    Badge myMessageBadge;

    List<Badge> badgeList = new ArrayList<>();

    /**
     * Stays 0 until boxLoginHandler receives a reply from updateBoxLogin, then holds that reply's
     * status.
     */
    public int boxLoginStatus = 0;

    static {
        networkReceiver = new NetWorkBroadcast();
    }

    @Override
    public void initViews() {
        setContentView(R.layout.main_guild);
        context = this;

        com.baidu.mobstat.StatService.start(this);
        UserInfo userInfo = AppUtils2.getLoginUser();
        if (userInfo != null) {
            HashMap<String, String> param = new HashMap<>();
            param.put("user_account", userInfo.account);
            // Runs only for a logged-in user. The reply goes to checkAppointmentHandler, which may
            // show the appointment dialog.
            HttpCom.POST(checkAppointmentHandler, "http://gamebox.example/app.php/comment/check_appiontment_status",
                    param, false);

            com.alibaba.sdk.android.man.MANService service = com.alibaba.sdk.android.man.MANServiceProvider.getService();
            service.getMANAnalytics().updateUserAccount(userInfo.account, AppUtils2.getImei(this));
        }

        StorageUtils.init(this);
        instance = this;
        dbManager = DbUtils.getDb();
        try {
            // Reads the settings row with id 1. A DbException is printed and startup carries on.
            SettingInfo setting = dbManager.findById(SettingInfo.class, 1);
            if (setting != null) {
                int wlti = setting.wlti;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Runs before the views are built because it only uses the database and the network.
        checkBoxLogin();

        initViews2();

        // Missing extras default to ver 0 and force 0, so no version dialog is shown.
        int ver = getIntent().getIntExtra("ver", 0);// 版本状态
        String update_msg = getIntent().getStringExtra("update_msg");
        int force = getIntent().getIntExtra("force", 0);
        com.mchsdk.paysdk.utils.Logger.d("MainActivity", "ver==" + ver);
        com.mchsdk.paysdk.utils.Logger.d("MainActivity", "force==" + force);
        if (ver == 1) {
            com.mchsdk.paysdk.utils.Logger.d("MainActivity", "ver=1,force=" + force);
            // Not cancelable, so back does not close it; closing is left to VersionDialog itself.
            final VersionDialog vDialog = new VersionDialog(MainActivity.this, R.style.loading_dialog, update_msg,
                    force);
            vDialog.setCancelable(false);
            vDialog.show();
            if (force == -1) {
                com.mchsdk.paysdk.utils.Logger.d("MainActivity", "vDialog_cancelable");
            }
        }
    }

    /**
     * 初始化主界面的四个模块.
     */
    private void initViews2() {
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        tabGroup = (RadioGroup) findViewById(R.id.rg_group);
        homeTab = (RadioButton) findViewById(R.id.rb_home);
        giftsTab = (RadioButton) findViewById(R.id.rb_gifts);
        serviceImage = (ImageView) findViewById(R.id.rb_service);

        // 加载GIF图标
        com.bumptech.glide.Glide.with(this).asGif().load(Integer.valueOf(R.mipmap.coingif)).into(serviceImage);

        // Opens the campaign page when logged in and the login page otherwise. afterStartActivity
        // runs in both cases.
        serviceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils2.getLoginUser() != null) {
                    Intent intent = new Intent(MainActivity.this, CampaignHomeActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MainActivity.this, LoginAccountActivity.class));
                }
                AppUtils2.applyTransition(MainActivity.this);
            }
        });

        informationTab = (RadioButton) findViewById(R.id.rb_information);
        mcenterTab = (RadioButton) findViewById(R.id.rb_mcenter);
        unreadText = (TextView) findViewById(R.id.unread);

        initTabIcons();

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 covers all four pages (only 3 off-screen are needed), so no page is
        // destroyed on a tab switch. Views inside other pages, such as my_message, game_search and
        // the VIP images, can then be found by findViewById.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(pageChangeListener);
        tabGroup.setOnCheckedChangeListener(tabCheckListener);
        // The listeners are attached first, so this check fires onTabChecked and moves the pager
        // to page 0.
        homeTab.setChecked(true);

        com.app.hubert.guide.NewbieGuide.with(this).setLabel("guide1").setShowCounts(1).alwaysShow(false)
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLight(informationTab)
                        .addHighLight(new RectF(0.0F, 0.0F, 0.0F, 0.0F))
                        .setLayoutRes(R.layout.view_guide_simple, new int[0])).show();
    }

    /**
     * 图标大小.
     */
    private void initTabIcons() {
        Drawable d;
        // 23dp converted to pixels, e.g. 69 px at density 3.0. setCompoundDrawables draws with the
        // bounds given, so every drawable needs setBounds first.
        int iconSize = AppUtils2.dip2px(this, 23.0f);
        d = getResources().getDrawable(R.drawable.new_home_icon_game);
        d.setBounds(0, 0, iconSize, iconSize);
        homeTab.setCompoundDrawables(null, d, null, null);

        d = getResources().getDrawable(R.drawable.new_tab_gift_btn);
        d.setBounds(0, 0, iconSize, iconSize);
        giftsTab.setCompoundDrawables(null, d, null, null);

        d = getResources().getDrawable(R.drawable.new_tab_information_btn);
        d.setBounds(0, 0, iconSize, iconSize);
        informationTab.setCompoundDrawables(null, d, null, null);

        d = getResources().getDrawable(R.drawable.new_tab_me_btn);
        d.setBounds(0, 0, iconSize, iconSize);
        mcenterTab.setCompoundDrawables(null, d, null, null);
    }

    RadioGroup.OnCheckedChangeListener tabCheckListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            onTabChecked(checkedId);
        }
    };

    /**
     * Maps tab ids to pages 0 to 3. This must stay the reverse of onPageSelected and match the
     * page order of MainPagerAdapter. Passing false switches pages without animation.
     */
    private void onTabChecked(int checkedId) {

        switch (checkedId) {
            case R.id.rb_home:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_gifts:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.rb_information:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.rb_mcenter:
                viewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {

            // This listener and tabCheckListener call each other. The loop ends because the pager
            // is already on that page and an already checked button does not fire again.
            switch (position) {
                case 0:
                    homeTab.setChecked(true);
                    break;
                case 1:
                    giftsTab.setChecked(true);
                    break;
                case 2:
                    informationTab.setChecked(true);
                    break;
                case 3:
                    mcenterTab.setChecked(true);
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.showToast("再按一次退出程序！");
                //离开前暂停所有下载任务.
                List<AppInfo> alluser = DownloadManager.queryDownloadedApps();
                if (alluser != null) {
                    for (int i = 0; i < alluser.size(); i++) {
                        AppInfo appInfo = alluser.get(i);
                        DownloadManager.getInstance().pauseDownload(appInfo);
                    }
                }
                lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each badge is null until appMessageHandler has seen a positive unread count, hence the
     * checks.
     */
    public void clearBadges() {
        if (myMessageBadge != null) {
            myMessageBadge.hide(true);
        }

        if (unreadBadge != null) {
            unreadBadge.hide(true);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * msg.what 1 carries the reply body in msg.obj. A missing key throws a JSONException, which is
     * printed, and no dialog appears.
     */
    Handler checkAppointmentHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            final int category = dataJson.getInt("category");
                            final int user_read = dataJson.getInt("user_read");
                            final String game_name = dataJson.getString("game_name");
                            final String icon = dataJson.getString("icon");
                            final int game_id = dataJson.getInt("game_id");


                            com.mchsdk.paysdk.utils.Logger.d("测试数字", "game_name=" + game_name + "，icon=" + icon);
                            // The dialog appears only for status 1 with category 0 and user_read
                            // 0. The final locals are captured by the dialog callbacks below.
                            if (category == 0 && user_read == 0) {
                                final GameAppointmentDialog appointmentGameDialog = new GameAppointmentDialog(
                                        MainActivity.this);
                                appointmentGameDialog.setViewLoader(new GameAppointmentDialog.GameViewLoader() {
                                    @Override
                                    public void loadImage(ImageView img) {
                                        ImageLoader.loadImage(MainActivity.this, icon, img, 0);
                                    }

                                    @Override
                                    public void loadText(TextView text) {
                                        text.setText(AppUtils2.formatGameName(game_name));
                                    }
                                });

                                appointmentGameDialog.setOnConfirmListener(new GameAppointmentDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        UserInfo userInfo = AppUtils2.getLoginUser();
                                        if (userInfo != null) {
                                            HashMap<String, String> param = new HashMap<>();
                                            param.put("user_account", userInfo.account);
                                            param.put("game_id", game_id + "");
                                            // Marks the game as read only if a user is still
                                            // logged in. The game page opens either way.
                                            HttpCom.POST(commentHandler, "http://gamebox.example/app.php/comment/user_read", param, false);
                                        }
                                        Intent intent = new Intent(MainActivity.this, GameDescribeActivity.class);
                                        // The id is passed as a string, e.g. game_id 123 becomes
                                        // "123".
                                        intent.putExtra("id", game_id + "");
                                        startActivity(intent);
                                        AppUtils2.applyTransition(MainActivity.this);
                                        appointmentGameDialog.dismiss();
                                    }
                                });
                                appointmentGameDialog.show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Receives the user_read reply and ignores every message.
     */
    Handler commentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is checked. An empty result array, as from a cancelled
                // request, shows nothing.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast("没有权限无法下载游戏");
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs every time the screen returns. onPause clears the badges, and the message reply
        // rebuilds them.
        super.onResume();


        checkClipboardGame();

        requestAppMessage();

        // 统计支持
        com.alibaba.sdk.android.man.MANService service = com.alibaba.sdk.android.man.MANServiceProvider.getService();
        service.getMANPageHitHelper().pageAppear(MainActivity.this);
    }

    /**
     * Sent only for a logged-in user, authenticated by token.
     */
    private void requestAppMessage() {
        UserInfo userInfo = AppUtils2.getLoginUser();
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("token", userInfo.token);
            HttpUtils2.get("http://gamebox.example/app.php/message/get_app_message", param, appMessageHandler);
        }
    }

    Handler appMessageHandler = new HandlerHelper.ActivityHandler(this) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // Any exception, such as malformed JSON or missing data, is caught and
                        // logged, and the badges stay as they are.
                        MyMessageBean messageBean = new Gson().fromJson(msg.obj.toString(), MyMessageBean.class);
                        if (messageBean.getStatus() == 1) {
                            int unreadNum = messageBean.getData().getNum();

                            // A positive count builds new badges on each reply, zero clears them,
                            // and a negative count changes nothing.
                            if (unreadNum > 0) {
                                com.mchsdk.paysdk.utils.Logger.debug("MainActivity", "unreadNum:show " + unreadNum);

                                unreadBadge = new QBadgeView(MainActivity.this).bindTarget(unreadText)
                                        .setBadgeNumber(unreadNum)
                                        .setBadgeGravity(Gravity.START | Gravity.TOP)
                                        .setBadgePadding(1.0F, true)
                                        .setBadgeTextSize(10.0F, true);

                                MineFragment mMineFragment = new MineFragment();
                                // my_message belongs to the mine page and is found through the
                                // activity's view tree.
                                LinearLayout myMessage = (LinearLayout) findViewById(R.id.my_message);
                                myMessageBadge = new QBadgeView(MainActivity.this).bindTarget(myMessage)
                                        .setBadgeNumber(unreadNum)
                                        .setBadgeGravity(Gravity.END | Gravity.TOP).setShowShadow(false)
                                        .setGravityOffset(15.0F, 1.0F, true)
                                        .setBadgePadding(1.0F, true)
                                        .setBadgeTextSize(10.0F, true);


                            } else if (unreadNum == 0) {
                                com.mchsdk.paysdk.utils.Logger.debug("MainActivity", "unreadNum: " + unreadNum);
                                clearBadges();
                            }
                        }
                    } catch (Exception e) {
                        com.mchsdk.paysdk.utils.Logger.d("MainActivity", "handleMessage:Exception " + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        clearBadges();

        // 统计页面
        com.alibaba.sdk.android.man.MANService service = com.alibaba.sdk.android.man.MANServiceProvider.getService();
        service.getMANPageHitHelper().pageDisAppear(MainActivity.this);
    }

    /**
     * Opens a game shared as plain text. The first clip item must contain the marker and be longer
     * than 28 chars.
     */
    public void checkClipboardGame() {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService
                (Context.CLIPBOARD_SERVICE);

        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription
                .MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);

            if (item.getText() != null) {
                String text = item.getText().toString();
                String start = "打开娱堂游戏";
                // 游戏id位于第28个字符之后
                if (text.contains(start) && text.length() > 28) {
                    // For example, a 30-char text gives its last 2 chars as the id.
                    String id = text.substring(28);
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.setClass(this, GameDetActivity.class);
                    startActivity(intent);
                    // Emptying the clipboard stops the same text from opening the game again on
                    // the next onResume.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
                }
            }
        }
    }

    /**
     * 读取S_part4字符串并记录日志.
     *
     * @param context 上下文.
     * @return S_part4字符串.
     */
    public static String getPart4Text(Context context) {
        String toastText = context.getResources().getString(R.string.S_part4);
        com.mchsdk.paysdk.utils.Logger.d("MainActivity", "initView4: " + toastText);
        return toastText;
    }

    /**
     * Sends the login time when none is stored locally or more than a day has passed. Times are
     * seconds stored as strings in the UserInfo row with id 1.
     */
    public void checkBoxLogin() {

        try {
            if (AppUtils2.getLoginUser() != null) {
                com.mchsdk.paysdk.utils.Logger.info("MainActivity", "BoxLoginTime: user: " + AppUtils2.getLoginUser());
                DbManager db = DbUtils.getDb();
                UserInfo thisUser = db.findById(UserInfo.class, 1);
                String lastTime = thisUser.box_login_time;
                com.mchsdk.paysdk.utils.Logger.info("MainActivity", "BoxLoginTime: lastTime: " + lastTime);
                if (lastTime != null) {
                    String thisTime = String.valueOf(currentTimeSeconds());
                    int timeTemp = Integer.parseInt(thisTime) - Integer.parseInt(lastTime);
                    com.mchsdk.paysdk.utils.Logger.info("MainActivity", "BoxLoginTime: timeTemp: " + timeTemp);
                    // 0x15180 is 86400. For example, lastTime 1000 and now 90000 give 89000, which
                    // triggers an update; 50000 does not.
                    if (timeTemp > 0x15180) {
                        com.mchsdk.paysdk.utils.Logger.info("MainActivity", "BoxLoginTime: update");
                        saveBoxLoginTime();
                    } else {
                        com.mchsdk.paysdk.utils.Logger.info("MainActivity", "BoxLoginTime: not update");
                    }
                } else {
                    saveBoxLoginTime();
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
            com.mchsdk.paysdk.utils.Logger.d("MainActivity", "BoxLoginTime: " + e.toString());
        }
    }

    /**
     * Milliseconds divided by 1000 and truncated, e.g. 5999 ms gives "5".
     */
    public static String currentTimeSeconds() {
        long time = System.currentTimeMillis();
        String second = String.valueOf(time / 1000);
        return second;
    }

    /**
     * Posts the time with the user's token, then stores the time locally. The local write does not
     * wait for the server reply.
     */
    public void saveBoxLoginTime() {
        currentUser = AppUtils2.getLoginUser();
        if (currentUser != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("box_login_time", currentTimeSeconds());
            map.put("token", currentUser.token);
            com.mchsdk.paysdk.utils.Logger.info("MainActivity", "saveLoginTime: box_login_time: " + map.get("box_login_time"));
            HttpCom.POST(boxLoginHandler, "http://gamebox.example/app.php/user/updateBoxLogin", map, false);
        }
        currentUser.box_login_time = currentTimeSeconds();
        DbManager db = DbUtils.getDb();
        try {
            db.saveOrUpdate(currentUser);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only what == 1 and keeps the reply's status in boxLoginStatus.
     */
    Handler boxLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    Gson mGson = new Gson();
                    UpdateBoxLogin updateBoxLogin = mGson.fromJson(msg.obj.toString(), UpdateBoxLogin.class);
                    com.mchsdk.paysdk.utils.Logger.info("MainActivity", "handleMessage:boxlogin " + updateBoxLogin.getReturn_code());
                    boxLoginStatus = updateBoxLogin.getStatus();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String selectDealGame = intent.getStringExtra("gamename");
        String login = intent.getStringExtra("login");
        String dealHome = intent.getStringExtra("dealHome");
        if (!TextUtils.isEmpty(selectDealGame)) {
            com.mchsdk.paysdk.utils.Logger.info("MainActivity", "onNewIntent: " + selectDealGame);
            DealFragment mDealFragment = new DealFragment();
            TextView gamesearch = (TextView) findViewById(R.id.game_search);
            gamesearch.setText(selectDealGame);
            // onPageSelected then checks the matching tab, informationTab.
            viewPager.setCurrentItem(2, false);


        }
        if (!TextUtils.isEmpty(dealHome)) {
            DealFragment mDealFragment = new DealFragment();
            viewPager.setCurrentItem(2, false);
        }

        // "exit" is the only value handled. It resets the VIP image to level 0, hides the right
        // image and shows growth 0.
        if (login != null) {
            if (login.equals("exit")) {
                MineFragment mMineFragment = new MineFragment();
                ImageView leftImg = (ImageView) findViewById(R.id.vip_level_img_left);
                ImageView rightImg = (ImageView) findViewById(R.id.vip_level_img_right);
                VipTicketUtils.setVipBackground(0, leftImg);
                rightImg.setVisibility(View.INVISIBLE);
                TextView experienceview = (TextView) findViewById(R.id.experience);
                experienceview.setText("成长值 0");
            }
        }
    }

}
