/*
 * Builds the account page, switching between a logged-in header and a logged-out one with login
 * and register buttons, and sends each tapped row to its activity. onCreateView inflates the
 * layout, then initViews finds the widgets and hides the VIP badges, then bindListeners points
 * every row at onClick; that order matters because bindListeners and messageHandler use the fields
 * initViews fills. Each onResume checks AppUtils2.getLoginUser and, for a logged-in user, posts
 * the token for profile data. The reply comes back to messageHandler, which fills the name,
 * avatar, VIP digits and experience, and stores birthday and experience in fields that onClick
 * later passes to the VIP page.
 */
package com.brilanex.yutang.Fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.Tools.VipTicketUtils;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.UserInfoBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.SetActivity;
import com.brilanex.yutang.activity.four.AndroidChongzhiActivity;
import com.brilanex.yutang.activity.four.ChongActivity;
import com.brilanex.yutang.activity.four.EditActivity;
import com.brilanex.yutang.activity.four.GameShareActivity;
import com.brilanex.yutang.activity.four.H5ChongzhiActivity;
import com.brilanex.yutang.activity.four.H5XiaohaoManageActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ModifyPassWord;
import com.brilanex.yutang.activity.four.MyGiftActivity;
import com.brilanex.yutang.activity.four.MyKfHelpActivity;
import com.brilanex.yutang.activity.four.MyMessageActivity;
import com.brilanex.yutang.activity.four.PayRecordActivity;
import com.brilanex.yutang.activity.four.ProblemSubmitActivity;
import com.brilanex.yutang.activity.four.RegisterAccountActivity;
import com.brilanex.yutang.activity.four.Vip.MyVoucherActivity;
import com.brilanex.yutang.activity.four.Vip.VipMemberActivity;
import com.brilanex.yutang.activity.four.XiaohaoManageActivity;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mc.developmentkit.util.CommonUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shown as a toast when the upgrade row is tapped, instead of opening any screen.
     */
    private String featureClosedMessage = "该功能暂未开放";
    private View rootView;
    private LinearLayout h5PayLayout;
    private LinearLayout gamePayLayout;
    private LinearLayout payRecordLayout;
    private LinearLayout messageLayout;
    private LinearLayout kefuLayout;
    private LinearLayout giftLayout;
    //用户想要修改的
    private LinearLayout modifyPasswordLayout;
    private ImageView avatarView;
    private Button loginButton;
    private Button registerButton;

    private TextView versionText;
    private TextView usernameText;
    private TextView vipText;
    //用户信息
    private DbManager dbManager;

    /**
     * loggedInLayout has the id already, so tapping it goes through onClick to the profile editor;
     * loggedOutLayout holds the login and register buttons. onResume and the expired-session
     * branch of messageHandler keep exactly one of the two visible.
     */
    private ConstraintLayout loggedInLayout;
    private ConstraintLayout loggedOutLayout;

    private LinearLayout inviteLayout;
    private LinearLayout upgradeLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout settingsLayout;
    private LinearLayout androidRechargeLayout;
    private LinearLayout voucherLayout;
    private RelativeLayout vipBarLayout;
    private LinearLayout accountManageLayout;
    private LinearLayout h5AccountManageLayout;

    private TextView experienceText;
    /**
     * The two images show the VIP level as digits: for levels above 9 the left one shows the tens
     * digit and the right one the units digit; otherwise only the left one is shown. Both stay
     * hidden until a successful reply.
     */
    private ImageView vipLevelLeftImage;
    private ImageView vipLevelRightImage;
    private ImageView messageIcon;

    /**
     * vipLevel, experience and birthday are overwritten only when a reply has status 1. Until
     * then, a tap on the VIP bar passes the defaults 0 and "".
     */
    private int vipLevel = 0;
    private int experience = 0;
    private String birthday="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.new_fragment_mine, null);
        //初始化控件
        initViews();
        //用户信息
        UserInfo user = AppUtils2.getLoginUser();
        // Shows the nickname from the local login record at once; a later server reply in
        // messageHandler may replace it.
        if (user != null) {
            usernameText.setText(user.nickname);
        }
        //绑定监听事件
        bindListeners();
        return rootView;
    }

    /**
     * All rows share this fragment as their listener, so a new row needs both a setOnClickListener
     * call here and a matching id case in onClick.
     */
    private void bindListeners() {
        h5PayLayout.setOnClickListener(this);
        loggedInLayout.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        gamePayLayout.setOnClickListener(this);
        payRecordLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        kefuLayout.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        modifyPasswordLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        androidRechargeLayout.setOnClickListener(this);

        vipBarLayout.setOnClickListener(this);
        voucherLayout.setOnClickListener(this);
        accountManageLayout.setOnClickListener(this);
        h5AccountManageLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //用户信息
        UserInfo user = AppUtils2.getLoginUser();
        // The user is read again on every click, so a login or logout done in another activity
        // since the last resume is taken into account.
        Intent intent;
        // Register and login are checked before the login test because they sit in the logged-out
        // header and must work without a user.
        if (v.getId() == R.id.register) {
            intent = new Intent(getActivity(), RegisterAccountActivity.class);
            startActivity(intent);
            AppUtils2.applyTransition(getActivity());
        } else if (v.getId() == R.id.login) {
            intent = new Intent(getActivity(), LoginAccountActivity.class);
            startActivity(intent);
            AppUtils2.applyTransition(getActivity());
        } else {
            if (user != null) {

                // Every other id needs a logged-in user; an id with no case here does nothing.
                switch (v.getId()) {
                    case R.id.password:
                        startActivity(new Intent(getActivity(), ModifyPassWord.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                    case R.id.yaoqing:
                        startActivity(new Intent(getActivity(), GameShareActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;  //邀请朋友
                    case R.id.fankui:
                        startActivity(new Intent(getActivity(), ProblemSubmitActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;  //问题反馈
                    case R.id.upgrade:
                        // The upgrade row opens nothing and only shows the closed-feature message.
                        ToastUtils.showToast(featureClosedMessage);
                        break;                          //版本更新
                    case R.id.already:

                        // The logged-in header (id already) opens the profile editor.
                        startActivity(new Intent(getActivity(), EditActivity.class));

//                        前往个人中心页
                        AppUtils2.applyTransition(getActivity());
                        break;      //个人中心页
                    case R.id.setting:
                        startActivity(new Intent(getActivity(), SetActivity.class));
                        break;                      //设置
                    case R.id.h5_pay:
                        startActivity(new Intent(getActivity(), H5ChongzhiActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                    case R.id.vip_bar:
                        // Passes the values saved by the last successful profile reply, so what
                        // the VIP page gets depends on whether messageHandler has run since the
                        // fragment was created.
                        Intent intent1=new Intent(getActivity(),VipMemberActivity.class);
                        intent1.putExtra("birthday",birthday);
                        intent1.putExtra("experience",experience);
                        startActivity(intent1);
                        break;

                    case R.id.game_pay:
                        startActivity(new Intent(getActivity(), AndroidChongzhiActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break; //游戏充值
                    case R.id.payrecord:
                        startActivity(new Intent(getActivity(), PayRecordActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;  //充值记录
                    case R.id.android_recharge:
                        startActivity(new Intent(getActivity(), ChongActivity.class));
                        break;
                    case R.id.my_message:
                        startActivity(new Intent(getActivity(), MyMessageActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;   //我的消息
                    case R.id.mykefu:
                        startActivity(new Intent(getActivity(), MyKfHelpActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;    //联系客服
                    case R.id.mygift:
                        startActivity(new Intent(getActivity(), MyGiftActivity.class));
                        AppUtils2.applyTransition(getActivity());
                        break;
                    case R.id.my_voucher:
                        // Logs the tap before opening the voucher page.
                        Logger.log("NewMyFragment", "onClickMyVoucherActivity: "
                        );
                        intent = new Intent(getActivity(), MyVoucherActivity.class);
                        startActivity(intent);

                        break;//我的礼券
                    case R.id.xiaohao_manage:
                        startActivity(new Intent(getActivity(), XiaohaoManageActivity.class));
                        break;
                    case R.id.h5_xiaohao_manage:
                        startActivity(new Intent(getActivity(), H5XiaohaoManageActivity.class));
                        break;
                }

            } else {
                // With no logged-in user, any protected row leads to the login screen instead of
                // its own page.
                Intent intent1 = new Intent(getActivity(), LoginAccountActivity.class);
                startActivity(intent1);
                AppUtils2.applyTransition(getActivity());
            }
        }
    }

    /**
     * Must run after rootView is inflated, because every lookup is made on it. Each cast must
     * match the widget type in new_fragment_mine, or a ClassCastException is thrown. An id missing
     * from the layout leaves its field null, which fails later in bindListeners or in the handler.
     */
    public void initViews() {
        h5AccountManageLayout= (LinearLayout) rootView.findViewById(R.id.h5_xiaohao_manage);
        accountManageLayout= (LinearLayout) rootView.findViewById(R.id.xiaohao_manage);

        h5PayLayout = (LinearLayout) rootView.findViewById(R.id.h5_pay);
        gamePayLayout = (LinearLayout) rootView.findViewById(R.id.game_pay);
        payRecordLayout = (LinearLayout) rootView.findViewById(R.id.payrecord);
        messageLayout = (LinearLayout) rootView.findViewById(R.id.my_message);
        kefuLayout = (LinearLayout) rootView.findViewById(R.id.mykefu);
        giftLayout = (LinearLayout) rootView.findViewById(R.id.mygift);
        modifyPasswordLayout = (LinearLayout) rootView.findViewById(R.id.password);
        avatarView = (ImageView) rootView.findViewById(R.id.touxiang);
        versionText = (TextView) rootView.findViewById(R.id.version_name);
        usernameText = (TextView) rootView.findViewById(R.id.username);
        vipText = (TextView) rootView.findViewById(R.id.vip);


        loggedInLayout = (ConstraintLayout) rootView.findViewById(R.id.already);
        loggedOutLayout = (ConstraintLayout) rootView.findViewById(R.id.userLogin);
        loginButton = (Button) rootView.findViewById(R.id.login);
        registerButton = (Button) rootView.findViewById(R.id.register);
        inviteLayout = (LinearLayout) rootView.findViewById(R.id.yaoqing);
        upgradeLayout = (LinearLayout) rootView.findViewById(R.id.upgrade);
        feedbackLayout = (LinearLayout) rootView.findViewById(R.id.fankui);
        settingsLayout = (LinearLayout) rootView.findViewById(R.id.setting);
        // The version label is set once, when the view is created, from AppUtils.getVersionName.
        versionText.setText("当前版本:" + AppUtils.getVersionName(getActivity()));


        androidRechargeLayout = (LinearLayout) rootView.findViewById(R.id.android_recharge);
        // vipText is hidden here and nothing in this class shows it again.
        vipText.setVisibility(View.INVISIBLE);



        vipBarLayout= (RelativeLayout) rootView.findViewById(R.id.vip_bar);
        vipLevelLeftImage = (ImageView) rootView.findViewById(R.id.vip_level_img_left);
        // Hidden until messageHandler knows how many digits the level needs.
        vipLevelLeftImage.setVisibility(View.INVISIBLE);
        vipLevelRightImage = (ImageView) rootView.findViewById(R.id.vip_level_img_right);
        vipLevelRightImage.setVisibility(View.INVISIBLE);
        experienceText= (TextView) rootView.findViewById(R.id.experience);
        voucherLayout= (LinearLayout) rootView.findViewById(R.id.my_voucher);

        // The field outlives the view, so the database handle is fetched only the first time
        // initViews runs. messageHandler uses it to delete the stored user.
        if (dbManager == null) {
            dbManager = DbUtils.getDb();
        }

        messageIcon= (ImageView) rootView.findViewById(R.id.msg_icon);
    }

    /**
     * Runs every time the fragment comes back to the front, so the header and profile data refresh
     * after a login or logout made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfo user = AppUtils2.getLoginUser();
        if (user != null) {
            loggedOutLayout.setVisibility(View.GONE);
            loggedInLayout.setVisibility(View.VISIBLE);
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("token", user.token);
            // Sends the stored token; the response body reaches messageHandler as msg.obj under
            // what 1.
            HttpCom.POST(messageHandler, "https://api.example/app.php/user/get_user_info", hashMap,false);
            // A loaded avatar fills the view with no padding, while the logged-out placeholder
            // below is inset by 20, 20, 20 and 30 pixels.
            avatarView.setPadding(0,0,0,0);

        } else {
            loggedInLayout.setVisibility(View.GONE);
            loggedOutLayout.setVisibility(View.VISIBLE);
            // Resets the avatar to the bundled placeholder so a previous user's picture is not
            // left on screen.
            avatarView.setImageResource(R.mipmap.touxiangfront);
            avatarView.setPadding(20,20,20,30);



        }
    }

    /**
     * Built with the no-argument Handler constructor, it is bound to the looper of the thread that
     * creates the fragment, so handleMessage can change views directly. Only what 1 is handled;
     * other codes are ignored.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // When HttpUtils.DNSUser finds no user in the reply, the local UserInfo rows
                    // are deleted and the name is cleared. A DbException is only printed, so the
                    // name stays as it was.
                    UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                    if (userInfo != null) {
                        usernameText.setText(userInfo.nickname);
                        // The avatar is loaded only when the tou URL is non-null and non-empty;
                        // otherwise the current image stays.
                        if (userInfo.tou != null && !userInfo.tou.equals("")) {
                            CommonUtils.loadImage(avatarView, userInfo.tou);
                        }
                    } else {
                        try {
                            dbManager.delete(UserInfo.class);
                            usernameText.setText("");
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }

                    if (msg.obj.toString() != null){
                        // This first parse keeps only @Expose fields and is used just to read the
                        // status. Status 1 counts as a valid session.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        UserInfoBean userInfoBean1 = gson.fromJson(msg.obj.toString(), UserInfoBean.class);
                        if (userInfoBean1.getStatus() == 1) {

                            Gson gson2 = new Gson();
                            // A second, unfiltered parse reads the full data block, which holds
                            // birthday and experience.
                            UserInfoBean userInfoBean = gson2.fromJson(msg.obj.toString(), UserInfoBean.class);
                            UserInfoBean.DataBean userInfo2 = userInfoBean.getData();
                            birthday = userInfo2.getBirthday();

                            experience = userInfo2.getExperience();

                            // The level comes from VipTicketUtils.getLevelFromExp. For level 12
                            // the left image gets 12 / 10 = 1 and the right gets 12 % 10 = 2; for
                            // level 7 only the left image is shown, with 7.
                            vipLevel = VipTicketUtils.getLevelFromExp(experience);
                            if (vipLevel > 9) {
                                vipLevelLeftImage.setVisibility(View.VISIBLE);
                                VipTicketUtils.setVipBackground(vipLevel / 10, vipLevelLeftImage);
                                vipLevelRightImage.setVisibility(View.VISIBLE);
                                VipTicketUtils.setVipBackground(vipLevel % 10, vipLevelRightImage);

                            } else {
                                vipLevelLeftImage.setVisibility(View.VISIBLE);
                                vipLevelRightImage.setVisibility(View.GONE);
                                VipTicketUtils.setVipBackground(vipLevel, vipLevelLeftImage);

                            }
                            // The label shows the raw experience number, not the derived level.
                            experienceText.setText("成长值 " + experience);

                        } else {

                            // Any status other than 1 is treated as an expired login: a toast is
                            // shown and the headers swap. The stored user record is deleted only
                            // in the null-parse branch above, not here.
                            ToastUtils.showToast("登录过期，请重新登录！");
                            loggedInLayout.setVisibility(View.GONE);
                            loggedOutLayout.setVisibility(View.VISIBLE);


                        }
                    }

                    break;
            }
        }

        ;
    };
}
