/*
 * Shows a logged-in user's VIP page: growth value, current and next level, a progress bar between
 * level thresholds, and the monthly, birthday and newcomer voucher packs with their claim state.
 * Start-up either takes experience and birthday from the launching Intent or fetches them from the
 * user-info endpoint. loadVipInfo then derives the level strings that every later view update and
 * response handler reads. Three server requests (claim state, level voucher table, birthday
 * voucher table) are started together and answered by separate Handler fields, which fill labels
 * and build the dialog texts. Claim buttons branch on the label text those handlers set, send a
 * claim request, and then reload the claim state.
 */
package com.brilanex.yutang.activity.four.Vip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DialogUtils;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.Tools.HttpUtils2;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.Tools.VipTicketUtils;
import com.brilanex.bean.BaseBean;
import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.bean.UserInfoBean;
import com.brilanex.bean.VipSysBean.VipBirthdayTicketsBean;
import com.brilanex.bean.VipSysBean.VipLevelTicketsBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;
import com.xw.repo.BubbleSeekBar;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page state lives in fields rather than being passed between methods. currentLevel, nextLevel and
 * maxLevel are decimal strings that are parsed back with Integer.parseInt wherever a comparison is
 * needed, so they must always hold digits.
 */
public class VipMemberActivity extends BaseFragmentActivity {


    private ImageView avatarImage;
    protected Context context;
    private TextView usernameText;
    private TextView titleText;
    private RelativeLayout backButton;
    private BubbleSeekBar seekBar;
    private LinearLayout vipDiscountLayout;
    private LinearLayout birthdayLayout;
    private LinearLayout upgradeTicketsLayout;
    private LinearLayout vipBarButtonLayout;
    private ImageView questionIcon;
    private ImageView discountImage;
    private ImageView birthdayImage;
    private ImageView levelLeftImage;
    private ImageView levelRightImage;
    private TextView nowLevelText;
    private TextView nextLevelText;
    private TextView requiredLevelText;
    private TextView requiredScoreText;
    private TextView nowScoreText;
    private LinearLayout nextLevelNoticeLayout;
    private TextView receiveThisText;
    private TextView receiveNextText;
    private TextView receiveBirthText;
    private TextView overMaxText;
    private TextView ticketNextLevelText;
    private TextView levelTicketSumText;
    private TextView birthTicketSumText;
    private TextView birthMonthText;
    private TextView monthlyTicketAmountText;
    private TextView birthTicketRequestText;
    private LinearLayout thisVipTicketLayout;
    private TextView thisLevelText;
    private TextView thisTicketSumText;
    private TextView thisTicketAmountText;
    /**
     * Birthday string from the Intent or the user-info response. It is read through AppUtils2
     * helpers and by the label formatting in showBirthdayStatus, which replaces its dashes.
     */
    private String birthday;
    private LinearLayout nextLayout;
    /**
     * Assigned only in setVipLevel and null before that call, so every method that parses it must
     * run afterwards.
     */
    private String currentLevel;
    /**
     * currentLevel plus one, or equal to maxLevel at the top level, so later parses and labels
     * still get a number.
     */
    private String nextLevel;
    /**
     * Top level, assigned at the start of initViews. It is compared as a string against
     * currentLevel, so both must use the same unpadded decimal form.
     */
    private String maxLevel;
    private AlertDialog receiveThisDialog;
    private AlertDialog receiveBirthDialog;
    private LinearLayout campaignGiftLayout;
    private TextView receiveCampText;
    /**
     * Growth value. -1 is the Intent default and means the value was not supplied and must be
     * fetched.
     */
    private int experience;
    /**
     * Dialog texts built by the voucher handlers. They start empty, and the this-level and
     * birthday texts are appended to with +=, so a dialog opened before its response arrives shows
     * no voucher list.
     */
    private String thisLevelDescription = "";
    private String birthdayDescription = "";
    private String nextLevelDescription = "";


    @Override
    public void initViews() {
        // Set before anything else because setVipLevel, getSeekBarMax and the handlers all compare
        // against it.
        maxLevel = "16";

        context = this;
        // The loading dialog stays up until receiveStateHandler runs or a failed user-info
        // response dismisses it.
        DialogUtils.showLoading(context, "加载中");
        setContentView(R.layout.activity_vip_member);
        findViews();
        Intent intent = getIntent();
        String action = intent.getAction();
        // Deep-link launches may arrive without a session. In that case they go to the login
        // screen, and this activity closes before any view is filled.
        if (Intent.ACTION_VIEW.equals(action)) {
            intent.getData();
            String dataString = intent.getDataString();
            Logger.debug("VipMemberActivity", "intent DataString: " + dataString);
            //判断用户是否登录
            if(AppUtils2.getLoginUser()==null){
                //未登录的情况
                Intent sdkIntent = new Intent(context, LoginAccountActivity.class);
                // Passes the key extra with its fixed value to LoginAccountActivity. finish plus
                // return stop initViews, so nothing below runs without a logged-in user.
                sdkIntent.putExtra("key", "from_sdk");
                startActivity(sdkIntent);
                finish();
                return;
            }

        }
        // -1 is the default when the extra is absent, and the check below treats it as not
        // supplied.
        experience = intent.getIntExtra("experience", -1);
        birthday = intent.getStringExtra("birthday");
        // Both values must be present to skip the network and draw the page at once. Otherwise the
        // token is posted for user info, and userInfoHandler calls loadVipInfo when that succeeds.
        if (experience != -1 && birthday != null) {
            loadVipInfo();
        } else {
            HashMap<String, String> userInfoMap = new HashMap<>();
            userInfoMap.put("token", AppUtils2.getLoginUser().token);
            // Only the session token is sent; the response is handled by userInfoHandler.
            HttpCom.POST(userInfoHandler, "http://api.example/app.php/user/get_user_info", userInfoMap, false);
        }
    }

    /**
     * Order matters. setVipLevel fills currentLevel and nextLevel, which the birthday, seek bar,
     * icon and label steps all parse. requiredScoreText must be set before loadTicketData because
     * levelTicketsHandler copies its text into nextLevelDescription.
     */
    private void loadVipInfo() {
        setVipLevel(experience);
        showBirthdayStatus(currentLevel, birthday);
        initTitleBar();
        initSeekBar();
        updateMaxLevelViews();
        updateVipIcons();
        bindClickListeners();

        // The account name comes from the stored login user, not from the user-info response.
        usernameText.setText(AppUtils2.getLoginUser().account);
        nowScoreText.setText(String.valueOf(experience));
        requiredLevelText.setText("V" + nextLevel);
        // Remaining growth to the next level. If getExpByLevel returned 1000 for the next level
        // and experience were 750, the label would read 250. At the top level nextLevel equals
        // maxLevel, so this is measured against the top threshold.
        requiredScoreText.setText(String.valueOf(VipTicketUtils.getExpByLevel(Integer.parseInt(nextLevel)) - experience));
        ticketNextLevelText.setText("V" + nextLevel);
        loadTicketData();
    }

    /**
     * Converts the growth value to a level through VipTicketUtils and derives nextLevel. The level
     * string is also queued to vipLevelHandler, which picks the level images and writes the
     * now/next labels.
     */
    private void setVipLevel(int value) {
        currentLevel = String.valueOf(VipTicketUtils.getLevelFromExp(value));
        thisLevelText.setText("V" + currentLevel);
        // At the top level the next-level section is hidden. nextLevel is pinned to maxLevel so
        // later Integer.parseInt calls and table lookups still get a number.
        if (currentLevel.equals(maxLevel)) {
            nextLayout.setVisibility(View.GONE);
            nextLevel = maxLevel;
        } else {
            nextLevel = String.valueOf(Integer.parseInt(currentLevel) + 1);
        }
        // Level 0 has no monthly pack, so its totals read zero and the claim label is greyed;
        // levelTicketsHandler also skips this-level data for level 0. receiveStateHandler later
        // rewrites the claim label text from the server state.
        if (currentLevel.equals("0")) {
            thisTicketSumText.setText("0");
            thisTicketAmountText.setText("0");
            receiveThisText.setText("无可领取");
            receiveThisText.setTextColor(getResources().getColor(R.color.silvery));
            thisTicketSumText.setTextColor(getResources().getColor(R.color.silvery));
        }
        // Sent as a message with what 1 instead of being applied inline; vipLevelHandler reads the
        // level back from obj.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = currentLevel;
        vipLevelHandler.sendMessage(msg);
    }

    /**
     * Writes only the blocked cases, all greyed: below level 5 the label says the level is too
     * low, and without real-name verification it says so. Outside the birthday month it shows the
     * date the pack becomes claimable. At level 5 or above, verified and in the birthday month,
     * the label is left as it is.
     */
    private void showBirthdayStatus(String vipLevel, String birthday) {
        if (Integer.parseInt(vipLevel) >= 5) {
            if (AppUtils2.isRealNameVerified(birthday)) {
                if (!AppUtils2.isBirthdayMonth(birthday)) {
                    // Each dash becomes the month character and the day character is appended. For
                    // example 03-15 becomes 03月15日, followed by a space and the claimable text.
                    receiveBirthText.setText(birthday.replace("-", "月") + "日" + " " + "可领取");
                    receiveBirthText.setTextColor(getResources().getColor(R.color.silvery));
                }
            } else {
                receiveBirthText.setText("未实名认证");
                receiveBirthText.setTextColor(getResources().getColor(R.color.silvery));
            }
        } else {
            receiveBirthText.setText("等级不足");
            receiveBirthText.setTextColor(getResources().getColor(R.color.silvery));
        }
    }

    // 已达最高等级时隐藏下一级提示
    private void updateMaxLevelViews() {
        // Acts only at the top level; below it these views keep their layout visibility.
        if (currentLevel.equals(maxLevel)) {
            overMaxText.setVisibility(View.VISIBLE);
            nextLevelNoticeLayout.setVisibility(View.GONE);
            nextLevelText.setVisibility(View.GONE);
        }
    }

    private void initTitleBar() {
        avatarImage = findViewById(R.id.tou1);
        titleText = findViewById(R.id.title);
        backButton = findViewById(R.id.back);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleText.setText("VIP会员");
        // The avatar view is handed to AppUtils2.setStatusBar for the status-bar setup of this
        // screen.
        AppUtils2.setStatusBar(this, avatarImage);
    }

    private void initSeekBar() {
        seekBar = findViewById(R.id.seekBar);
        // Returning true consumes every touch, so the bar only displays progress and cannot be
        // dragged.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The range runs from the current level's threshold to getSeekBarMax, with progress at the
        // growth value. For example, with a threshold of 500, a next threshold of 1000 and
        // experience 750, the bar sits halfway.
        seekBar.getConfigBuilder()
                .min(VipTicketUtils.getExpByLevel(Integer.parseInt(currentLevel)))
                .max(getSeekBarMax())
                .progress(experience)
                .hideBubble()
                .build();
    }

    /**
     * At or above maxLevel the maximum equals the growth value, so the bar is drawn full. Below it
     * the maximum is the next level's threshold.
     */
    private int getSeekBarMax() {
        return Integer.parseInt(currentLevel) >= Integer.parseInt(maxLevel)
                ? experience
                : VipTicketUtils.getExpByLevel(Integer.parseInt(nextLevel));
    }

    private void findViews() {
        usernameText = findViewById(R.id.username);
        vipDiscountLayout = findViewById(R.id.vip_discount);
        birthdayLayout = findViewById(R.id.birthday);
        upgradeTicketsLayout = findViewById(R.id.upgrade_ticktes);
        vipBarButtonLayout = findViewById(R.id.vip_bar_button_linearlayout);
        levelLeftImage = findViewById(R.id.vip_level_left);
        levelRightImage = findViewById(R.id.vip_level_right);
        // Both level images start hidden; vipLevelHandler shows one or two depending on how many
        // entries the parsed level list has.
        levelLeftImage.setVisibility(View.GONE);
        levelRightImage.setVisibility(View.GONE);

        nowLevelText = findViewById(R.id.now_lvl);
        nextLevelText = findViewById(R.id.next_lvl);
        requiredLevelText = findViewById(R.id.required_lvl);
        requiredScoreText = findViewById(R.id.required_score);
        nowScoreText = findViewById(R.id.now_score);

        questionIcon = findViewById(R.id.question_icon);
        receiveThisText = findViewById(R.id.receive_this);
        receiveNextText = findViewById(R.id.receive_next);
        receiveBirthText = findViewById(R.id.receive_birth);
        nextLevelNoticeLayout = findViewById(R.id.next_lvl_notice);
        overMaxText = findViewById(R.id.over_max);
        discountImage = findViewById(R.id.discount_img);
        birthdayImage = findViewById(R.id.birthday_img);

        ticketNextLevelText = findViewById(R.id.ticket_next_level);
        levelTicketSumText = findViewById(R.id.level_ticket_sum);
        birthTicketSumText = findViewById(R.id.birth_ticket_sum);
        birthMonthText = findViewById(R.id.birth_month);
        monthlyTicketAmountText = findViewById(R.id.monthly_ticket_amount);
        birthTicketRequestText = findViewById(R.id.birth_ticket_request);
        thisVipTicketLayout = findViewById(R.id.this_vip_ticket);
        thisLevelText = findViewById(R.id.this_level);
        thisTicketSumText = findViewById(R.id.this_ticket_sum);
        thisTicketAmountText = findViewById(R.id.this_ticket_amount);
        nextLayout = findViewById(R.id.next_layout);
        campaignGiftLayout = findViewById(R.id.campagin_gift);
        receiveCampText = findViewById(R.id.receive_camp);
    }

    private void showRuleDialog() {
        // The custom layout is set after show() because AlertDialog installs its own content when
        // first shown and would otherwise replace it. setCancelable(true) lets Back close the
        // dialog as well as the button.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.custom_dialog)
                .create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_vip_alert);
        TextView know = window.findViewById(R.id.know);
        TextView content = window.findViewById(R.id.games);
        content.setTextSize(12);
        content.setText("（1）据2020年1.1日至今，累计实付达到的成长值，计算会员等级。\n" +
                "（2）每产生一笔实际充值，实时计算会员等级,1元=1成长值。\n" +
                "（3）永不降级。\n" +
                "每月1号，根据上个月最终会员等级发放对应代金券\n" +
                "若每月代金券尚未领取，再晋升新的等级，则当月可领取的代金券将展示最新等级对应的每月代金券。\n" +
                "若您每月代金券已领取，当月再晋升新的等级，需下个月才能领取新等级对应的每月代金券。");
        content.setTextColor(getResources().getColor(R.color.commo_text_color));
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void bindClickListeners() {
        // One Intent is shared by the privilege entries. Each click overwrites the type extra just
        // before starting, so the extra always matches the entry tapped.
        Intent intent = new Intent(VipMemberActivity.this, VipPrivilegesActivity.class);
        vipDiscountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("type", "discount");
                startActivity(intent);
            }
        });

        birthdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("type", "birthday");
                startActivity(intent);
            }
        });

        upgradeTicketsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("type", "upgrade");
                startActivity(intent);
            }
        });

        vipBarButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VipMemberActivity.this, VipLevelDetailActivity.class));
            }
        });

        questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRuleDialog();
            }
        });

        // The claim flow is shared with the birthday label. receiveTicket decides from the label
        // text whether to open a claim dialog, show a toast, or do nothing.
        receiveThisText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                receiveTicket(receiveThisText, receiveThisDialog, thisLevelDescription, "vip");
            }

        });

        // The next-level entry is informational only. It shows nextLevelDescription, which stays
        // empty until levelTicketsHandler has run, and its button just dismisses the dialog.
        receiveNextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog dialog = new AlertDialog.Builder(VipMemberActivity.this, R.style.custom_dialog)
                        .create();
                dialog.setCancelable(true);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_vip);
                TextView know = window.findViewById(R.id.know);
                TextView content = window.findViewById(R.id.text2);
                TextView topTitle = window.findViewById(R.id.title);
                TextView textTitle = window.findViewById(R.id.text1);
                content.setText(nextLevelDescription);
                topTitle.setText("升到V" + nextLevel);
                textTitle.setText("距离下一级：");
                content.setTextColor(getResources().getColor(R.color.commo_text_color));
                know.setText("去获得成长值");
                know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        receiveBirthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                receiveTicket(receiveBirthText, receiveBirthDialog, birthdayDescription, "birthday_vip");
            }
        });
        campaignGiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("type", "campagin");
                startActivity(intent);
            }
        });

        // The newcomer claim is sent only while the label still reads the claim text.
        // receiveStateHandler changes the label to the claimed text when the server reports -1,
        // and receiveHandler reloads that state after each attempt.
        receiveCampText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (receiveCampText.getText().toString().equals("去领取")) {
                    DialogUtils.showLoading(VipMemberActivity.this, "领取中");
                    HttpUtils2.get("http://api.example/app.php/djj/getNewbiesCoupon", AppUtils2.buildParams(new HashMap<String, String>()), receiveHandler);
                } else {
                    ToastUtils.showToast("已领取过,前往‘我的代金券’查看");
                }
            }
        });
    }

    /**
     * Dispatches on the label text. The claimed text shows a toast, and the to-claim text opens a
     * dialog whose button sends the claim with type vip or birthday_vip. Any other text, such as
     * level too low, not verified or a future date, does nothing.
     */
    private void receiveTicket(TextView textView, AlertDialog dialog, String description, String type) {

        // The label text is the only claim state kept, so changing these strings in
        // receiveStateHandler or the layout changes which branch runs.
        String state = String.valueOf(textView.getText());
        switch (state) {
            case "已领取":
                ToastUtils.showToast("当月已领取过代金券,前往‘我的代金券’查看");
                break;
            case "待领取":
                dialog = new AlertDialog.Builder(this, R.style.custom_dialog)
                        .create();
                dialog.setCancelable(true);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_vip);
                TextView know = window.findViewById(R.id.know);
                TextView content = window.findViewById(R.id.text2);
                TextView topTitle = window.findViewById(R.id.title);
                TextView textTitle = window.findViewById(R.id.text1);
                // The view id picks the dialog title, so one method serves both the monthly pack
                // and the birthday pack; both titles use currentLevel.
                if (textView.getId() == R.id.receive_this) {
                    topTitle.setText("领取VIP" + currentLevel + "尊享礼包");
                } else {
                    topTitle.setText("领取VIP" + currentLevel + "生日礼包");
                }
                textTitle.setText("代金券礼包内容包含：");
                // An empty description means the voucher response has not arrived or matched
                // nothing; the content view then keeps its layout text.
                if (!description.equals("")) {
                    content.setText(description);
                    content.setTextColor(getResources().getColor(R.color.commo_text_color));
                }
                know.setText("一键领取");
                // Copied into locals because the anonymous listener can only capture effectively
                // final values, and dialog was reassigned above.
                AlertDialog finalDialog = dialog;
                String finalType = type;
                know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> params = new HashMap<>();
                        params.put("token", AppUtils2.getLoginUser().token);
                        params.put("vip", finalType);
                        // The result arrives in receiveResultHandler, which shows a toast and
                        // reloads the claim state.
                        HttpUtils2.get("http://api.example/app.php/Djj/receive_vip_coupon/", params, receiveResultHandler);
                        // Handler() binds to the current thread's looper, which is the UI thread
                        // for a click. It closes the dialog 2000 ms later whether or not the claim
                        // response has come back.
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                finalDialog.dismiss();
                            }
                        };
                        handler.postDelayed(runnable, 2000);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Level 5 and above gets both the birthday and discount icons, and levels 1 to 4 get only the
     * discount icon. Level 0 keeps the layout defaults. The 5 matches the birthday limit in
     * showBirthdayStatus.
     */
    private void updateVipIcons() {
        if (Integer.parseInt(currentLevel) >= 5) {
            birthdayImage.setBackgroundResource(R.mipmap.birthday);
            discountImage.setBackgroundResource(R.mipmap.vip_discount);
        } else if (Integer.parseInt(currentLevel) >= 1) {
            discountImage.setBackgroundResource(R.mipmap.vip_discount);
        }
    }

    /**
     * Starts three independent requests whose handlers may run in any order, and only
     * receiveStateHandler dismisses the loading dialog. The two voucher tables are requested with
     * empty parameter maps.
     */
    private void loadTicketData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppUtils2.getLoginUser().token);
        loadReceiveState();
        HttpUtils2.get("http://api.example/app.php/game/get_vip_level_data", new HashMap<String, String>(), levelTicketsHandler);
        HttpUtils2.get("http://api.example/app.php/game/get_birthday_level_data", new HashMap<String, String>(), birthdayTicketsHandler);

    }

    /**
     * Joins the entries with a comma and a newline, then cuts the last two characters. Entries a
     * and b give a, newline, b, newline, and the trim leaves a, newline, b. Expects at least one
     * element.
     */
    private String formatTicketList(List list) {
        String description = "";
        for (Object string : list) {
            description += string + ",\n";
        }
        return description.substring(0, description.length() - 2);
    }

    // 获取服务器端用户信息 并获得expirence
    Handler userInfoHandler = new HandlerHelper.ActivityHandler(this) {
        // On success this parses UserInfoBean, stores birthday and experience, and draws the page.
        // It then returns without dismissing the loading dialog, leaving that to
        // receiveStateHandler. A non-1 status, another what value, or a parse error falls through
        // to the dismiss with the page left unfilled.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Gson gson2 = new Gson();
                    UserInfoBean userInfoBean = null;
                    try {
                        userInfoBean = gson2.fromJson(msg.obj.toString(), UserInfoBean.class);
                        if (userInfoBean.getStatus() == 1) {
                            UserInfoBean.DataBean data = userInfoBean.getData();
                            birthday = data.getBirthday();
                            experience = data.getExperience();
                            Logger.debug("VipMemberActivity", "birthday/vipScore: " + birthday + " / " + experience);
                            loadVipInfo();
                            return;
                        }
                    } catch (Exception e) {
                        Logger.error("VipMemberActivity", e.getMessage());
                    }
                    break;
            }
            DialogUtils.dismissLoading(context);
        }
    };
    // 显示等级图标及当前、下一等级
    Handler vipLevelHandler = new HandlerHelper.ActivityHandler(this) {
        // Turns the level string into a list of ints through AppUtils2.parseLevelList. A one-entry
        // list fills only the left image, a two-entry list fills both, and any other size leaves
        // both hidden.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<Integer> level = new ArrayList<>();

                    level = AppUtils2.parseLevelList(msg.obj.toString());
                    if (level.size() == 1) {
                        int lvlLeft = level.get(0);
                        levelLeftImage.setVisibility(View.VISIBLE);
                        VipTicketUtils.setVipBackground(lvlLeft, levelLeftImage);
                    }
                    if (level.size() == 2) {
                        int lvlLeft = level.get(0);
                        int lvlRight = level.get(1);
                        levelLeftImage.setVisibility(View.VISIBLE);
                        levelRightImage.setVisibility(View.VISIBLE);
                        VipTicketUtils.setVipBackground(lvlLeft, levelLeftImage);
                        VipTicketUtils.setVipBackground(lvlRight, levelRightImage);
                    }
                    nowLevelText.setText("V" + currentLevel);
                    // nextLevel is parsed and printed again, so the label carries the plain
                    // integer form.
                    nextLevelText.setText("V" + Integer.parseInt(nextLevel));
                    break;
                case 2:
                    ToastUtils.showToast("网络错误");
                    finish();
            }
        }
    };

    // 接收数据 等级代金券
    Handler levelTicketsHandler = new HandlerHelper.ActivityHandler(this) {
        // Finds the next level's and the current level's voucher lists in the level table, then
        // fills the totals labels and both dialog descriptions. Any exception, including a
        // malformed body, is only logged, and the labels keep their earlier text.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        Gson gson = new Gson();
                        VipLevelTicketsBean vipLevelTicketsBean = gson.fromJson(msg.obj.toString(), VipLevelTicketsBean.class);
                        if (vipLevelTicketsBean != null) {
                            if (vipLevelTicketsBean.getStatus() == 1) {
                                List<String> nextLevelTickets = new ArrayList<>();
                                List<String> thisLevelTickets = new ArrayList<>();
                                ArrayList<String> levelRes = new ArrayList<>();
                                List<VipLevelTicketsBean.DataBean> data = vipLevelTicketsBean.getData();
                                if (data != null && data.size() != 0) {
                                    // Below the top level, the entry matching nextLevel is found
                                    // and the entry just before it is taken as the current level.
                                    // This assumes the table is sorted by level with no gaps. At
                                    // the top level both lists come from the last entry.
                                    if (!currentLevel.equals(maxLevel)) {
                                        for (int i = 0; i < data.size(); i++) {
                                            int l = data.get(i).getLevel();
                                            if (l == Integer.parseInt(nextLevel)) {
                                                nextLevelTickets = data.get(i).getTickets();
                                                thisLevelTickets = data.get(i - 1).getTickets();
                                                break;
                                            }
                                        }
                                    } else {
                                        nextLevelTickets = data.get(data.size() - 1).getTickets();
                                        thisLevelTickets = nextLevelTickets;
                                    }
                                    Logger.debug("VipMemberActivity", "vipLevelTicketsBean: " + nextLevelTickets);
                                    // Each list goes through the same VipTicketUtils steps. It is
                                    // split into groups, and an amount and a total are computed
                                    // from those groups. The groups are then joined and turned
                                    // into display strings for the description.
                                    List nextLevelSplit = new ArrayList<ArrayList<String[]>>();
                                    nextLevelSplit = VipTicketUtils.splitTicketGroups(nextLevelTickets);
                                    String nextLevelAmount = VipTicketUtils.sumAmounts(nextLevelSplit);
                                    String nextLevelSum = VipTicketUtils.calcTicketTotal(nextLevelSplit, TicketTypeEnum.LEVEL);
                                    nextLevelSplit = VipTicketUtils.joinTickets(nextLevelSplit);
                                    nextLevelSplit = VipTicketUtils.buildTicketList(nextLevelSplit,TicketTypeEnum.LEVEL);
                                    // These two labels show the next level's totals, while the
                                    // this-level labels below show the current level's.
                                    levelTicketSumText.setText(nextLevelSum);
                                    monthlyTicketAmountText.setText(nextLevelAmount);
                                    // Reads requiredScoreText, which loadVipInfo sets before these
                                    // requests start, so the dialog quotes the same remaining
                                    // growth as the page.
                                    nextLevelDescription = "升至VIP" + nextLevel + "还需要" + requiredScoreText.getText() + "成长值。\n升级可获得：\n";
                                    nextLevelDescription += formatTicketList(nextLevelSplit);
                                    // Level 0 keeps the zero values setVipLevel wrote.
                                    if (!currentLevel.equals("0")) {

                                        List thisLtSplit = new ArrayList<ArrayList<String[]>>();
                                        thisLtSplit = VipTicketUtils.splitTicketGroups(thisLevelTickets);
                                        String thisLevelAmount = VipTicketUtils.sumAmounts(thisLtSplit);
                                        String thisLevelSum = VipTicketUtils.calcTicketTotal(thisLtSplit, TicketTypeEnum.LEVEL);
                                        Logger.debug("VipMemberActivity", "VipSystemTools.splitForVipTickets: " + thisLtSplit);
                                        thisLtSplit = VipTicketUtils.joinTickets(thisLtSplit);
                                        thisLtSplit = VipTicketUtils.buildTicketList(thisLtSplit,TicketTypeEnum.LEVEL);
                                        Logger.debug("VipMemberActivity", "VipSystemTools.ticketsToCN: " + thisLtSplit);
                                        // Appended rather than assigned; the field starts empty
                                        // and is filled once per page load.
                                        thisLevelDescription += formatTicketList(thisLtSplit);
                                        thisTicketSumText.setText(thisLevelSum);
                                        thisTicketAmountText.setText(thisLevelAmount);
                                    }

                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.error("VipMemberActivity", "Exception: " + e.getMessage());
                    }
                    break;
            }
        }
    };


    // 接收数据 生日代金券
    Handler birthdayTicketsHandler = new HandlerHelper.ActivityHandler(this) {
        // Picks the birthday voucher list. Below the first entry's level it previews that entry
        // and notes the level needed. From there up to the top it takes the entry equal to
        // currentLevel, and at the top it takes the last entry. Unlike the level handler, no
        // status field is checked here.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        Gson gson = new Gson();
                        VipBirthdayTicketsBean vipBirthdayTicketsBean = gson.fromJson(msg.obj.toString(), VipBirthdayTicketsBean.class);
                        if (vipBirthdayTicketsBean != null) {
                            ArrayList<String> birthdayRes = new ArrayList<>();
                            List<VipBirthdayTicketsBean.DataBean> data = vipBirthdayTicketsBean.getData();
                            List<String> birthdayTickets = new ArrayList<>();
                            if (data != null) {
                                // The first entry's level is taken as the lowest birthday level,
                                // so the table is expected in ascending order. For example, a
                                // first level of 5 with currentLevel 3 previews the first entry
                                // and sets the label for V5.
                                int min = data.get(0).getLevel();

                                if (Integer.parseInt(currentLevel) < min) {
                                    birthdayTickets = data.get(0).getTickets();
                                    birthMonthText.setText("晋升V" + min + "可领");
                                } else {
                                    // If no entry matches currentLevel, birthdayTickets stays the
                                    // empty list created above.
                                    if (!currentLevel.equals(maxLevel)) {
                                        for (int i = 0; i < data.size(); i++) {
                                            int l = data.get(i).getLevel();
                                            if (l == Integer.parseInt(currentLevel)) {
                                                birthdayTickets = data.get(i).getTickets();
                                                break;
                                            }
                                        }
                                    } else {
                                        birthdayTickets = data.get(data.size() - 1).getTickets();
                                    }
                                }

                                Logger.debug("VipMemberActivity", "vipBirthdayTicketsBean: " + birthdayTickets);
                                List ticketList = new ArrayList<ArrayList<String[]>>();
                                ticketList = VipTicketUtils.splitTicketGroups(birthdayTickets);
                                // Uses the same steps as the level handler but passes
                                // TicketTypeEnum.BIRTHDAY instead of LEVEL, and computes no
                                // separate amount sum.
                                String totalSum = VipTicketUtils.calcTicketTotal(ticketList, TicketTypeEnum.BIRTHDAY);
                                ticketList = VipTicketUtils.joinTickets(ticketList);
                                ticketList = VipTicketUtils.buildTicketList(ticketList,TicketTypeEnum.BIRTHDAY);
                                birthTicketSumText.setText(totalSum);
                                // The request label takes the number that
                                // VipTicketUtils.extractNumber finds in the first display string.
                                birthTicketRequestText.setText(VipTicketUtils.extractNumber((String) ticketList.get(0)));
                                birthdayDescription += formatTicketList(ticketList);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error("VipMemberActivity", "Exception: " + e.getMessage());
                    }

                    break;
            }
        }
    };


    // 检测各个礼物领取情况
    private void loadReceiveState() {
        // Called on page load and after every claim attempt, so the claim labels follow the latest
        // server state.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppUtils2.getLoginUser().token);
        HttpUtils2.get("http://api.example/app.php/Djj/coupon_receive_state", params, receiveStateHandler);
    }

    /**
     * Dismisses the loading dialog first, for any result. The data object holds vip, birthday_vip
     * and newbies. A value of -1 in any of them means that pack was claimed, and the matching
     * label is set to the claimed text and greyed.
     */
    Handler receiveStateHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogUtils.dismissLoading(context);
            switch (msg.what) {
                case 1:
                    Gson gson1 = new Gson();
                    BaseBean baseBean = gson1.fromJson(msg.obj.toString(), BaseBean.class);
                    if (baseBean.getStatus() == 1) {
                        Logger.debug("VipMemberActivity", "baseBean.getData(): " + baseBean.getData().toString());
                        try {
                            JSONObject object = new JSONObject(baseBean.getData().toString());
                            int vip = object.getInt("vip");
                            int birthday_vip = object.getInt("birthday_vip");
                            int newbies = object.getInt("newbies");
                            if (vip == -1) {
                                receiveThisText.setText("已领取");
                                receiveThisText.setTextColor(context.getResources().getColor(R.color.silvery));
                            } else {
                                // Any other vip value makes the monthly label claimable, replacing
                                // the text setVipLevel wrote for level 0; the grey colour is not
                                // reset.
                                receiveThisText.setText("待领取");
                            }
                            // The birthday pack shows as claimed only during the birthday month;
                            // outside it the label keeps the date text from showBirthdayStatus.
                            if (birthday_vip == -1 && AppUtils2.isBirthdayMonth(birthday)) {
                                receiveBirthText.setText("已领取");
                                receiveBirthText.setTextColor(context.getResources().getColor(R.color.silvery));
                            }
                            if (newbies == -1) {
                                receiveCampText.setText("已领取");
                                receiveCampText.setTextColor(context.getResources().getColor(R.color.silvery));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    DialogUtils.dismissLoading(context);
                    break;
            }
        }
    };
    // vip和生日代金券领取结果
    Handler receiveResultHandler = new HandlerHelper.ActivityHandler(this) {
        // The toast shows the server's return_code text in both cases. On status 1 it adds a
        // pointer to the voucher list and reloads the claim state, so the label turns to the
        // claimed text.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        Logger.debug("VipMemberActivity", "handleMessage: " + msg.obj.toString());
                        Gson gson = new Gson();
                        BaseBean bean = gson.fromJson(msg.obj.toString(), BaseBean.class);
                        if (bean.getStatus() == 1) {
                            ToastUtils.showToast((String) bean.getReturn_code() + "。可到“我的代金券”查看");
                            loadReceiveState();
                        } else {
                            ToastUtils.showToast((String) bean.getReturn_code());
                        }
                    } catch (Exception e) {
                        Logger.error("VipMemberActivity", e.getMessage());
                    }
                    break;
            }
        }
    };
    // 新手礼包
    Handler receiveHandler = new HandlerHelper.ActivityHandler(this) {
        // Handles the newcomer claim result. The loading dialog is closed first. Status 1 shows a
        // success toast, any other status shows return_code, and both reload the claim state. A
        // what other than 1 shows the message that only newly registered users qualify.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogUtils.dismissLoading(VipMemberActivity.this);
            if (msg.what == 1) {
                try {
                    JSONObject object = new JSONObject(msg.obj.toString());
                    int status = object.getInt("status");
                    if (status == 1) {
                        ToastUtils.showToast("领取成功");
                        loadReceiveState();
                    } else {
                        // optString does not throw when return_code is absent, so the toast and
                        // reload below still run.
                        final String returnCode = object.optString("return_code");
                        ToastUtils.showToast(returnCode);
                        loadReceiveState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showToast("只有新注册用户才能领取！您可能不符合领取要求！");
            }
        }
    };
}
