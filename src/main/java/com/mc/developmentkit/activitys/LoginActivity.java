/*
 * Runs the login screen: password login, WeChat and QQ login, a QQ-group button and a link to the
 * official website. onCreate binds the views, makes this activity the click listener for every
 * clickable one, and starts an about-us GET request. That request's reply arrives in
 * appInfoHandler, which fills the info labels and stores the group key and the website data that
 * later clicks read. A password login posts the account and password as JSON, and loginHandler
 * saves the parsed user to the database, then replaces this screen with the user center. Both
 * handlers treat msg.what 1 as success with the response text in msg.obj, and 2 as a network
 * failure.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mc.developmentkit.config.UrlConfig;
import com.mc.developmentkit.config.SharePlatformNames;
import com.mc.developmentkit.login.SocialLoginManager;
import com.mc.developmentkit.model.AboutUs2;
import com.mc.developmentkit.model.UserInfo2;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ThirdPartyLoginHandler;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.TitleBarHelper;
import http.HttpUtils;
import http.HttpCom;
import com.brilanex.Tools.DbUtils;
import com.qamaster.android.R;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 登陆页面
*/
public class LoginActivity extends Activity implements View.OnClickListener {
    // 账号密码输入框
    private EditText et_account, et_password;

    // 登录button
    private Button user_login;

    private TextView to_Register;
    private TextView to_FindPassword;
    private TextView qunhao; //群号
    private TextView AppText; //游戏信息
    private TextView wangzhi; //游戏官网信息
    private ImageView Login_WeChat; //微信
    private ImageView Login_QQ; //qq
    private ImageView img_JohnQun;
    private RelativeLayout re_GameCenter; //游戏中心
    private RelativeLayout re_FuliCenter; //福利中心

    /**
     * QQ-group key copied from the about-us reply; it stays null until that reply has been parsed.
     */
    private String GameCenter_url;
    /**
     * Last parsed about-us reply; the website click reads it, so that click shows a toast until
     * the reply arrives.
     */
    private AboutUs2 mAboutUsNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        TitleBarHelper tb = TitleBarHelper.getInstance();
        tb.init(this);
        tb.setTitle("登录");

        // Views must be looked up before setListener runs, or setting the listeners would hit null
        // fields.
        findView();
        setListener();

        //获取应用信息
        getMyForum();
    }

    private void findView() {
        et_account = (EditText) findViewById(R.id.et_account);
        et_password = (EditText) findViewById(R.id.et_password);
        user_login = (Button) findViewById(R.id.user_login);
        to_Register = (TextView) findViewById(R.id.to_Register);
        to_FindPassword = (TextView) findViewById(R.id.to_FindPassword);
        qunhao = (TextView) findViewById(R.id.qunhao);
        AppText = (TextView) findViewById(R.id.AppText);
        wangzhi = (TextView) findViewById(R.id.wangzhi); // 官网地址信息
        Login_WeChat = (ImageView) findViewById(R.id.Login_WeChat);
        Login_QQ = (ImageView) findViewById(R.id.Login_QQ);
        img_JohnQun = (ImageView) findViewById(R.id.img_JohnQun);
        re_GameCenter = (RelativeLayout) findViewById(R.id.re_GameCenter);
        re_FuliCenter = (RelativeLayout) findViewById(R.id.re_FuliCenter);
    }

    private void setListener() {
        user_login.setOnClickListener(this);
        to_Register.setOnClickListener(this);
        to_FindPassword.setOnClickListener(this);
        Login_WeChat.setOnClickListener(this);
        Login_QQ.setOnClickListener(this);
        img_JohnQun.setOnClickListener(this);
        wangzhi.setOnClickListener(this);
        re_GameCenter.setOnClickListener(this);
        re_FuliCenter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are read on every click, though only the login branch uses them.
        String account = et_account.getText().toString();
        String password = et_password.getText().toString();

        int id = v.getId();
        if (id == R.id.user_login) {// 登陆
            // Both fields must be non-empty, but whitespace-only input such as " " still passes
            // and is sent as typed.
            if (account != null && password != null &&
                    !account.equals("") && !password.equals("")) {
                try {
                    // Request body is a two-key JSON object, for example
                    // {"account":"a1","password":"p1"}.
                    JSONObject object = new JSONObject();
                    object.put("account", account);
                    object.put("password", password);

                    String url = UrlConfig.getLoginUrl();
                    // The reply is delivered to loginHandler and is not handled here; only a
                    // failure to build the JSON is caught.
                    HttpUtils.POST(loginHandler, url, object.toString(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showToast("账号或密码不能为空");
            }
        } else if (id == R.id.to_Register) {// 注册
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        } else if (id == R.id.to_FindPassword) {// 忘记密码
            Intent intent2 = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
            startActivity(intent2);
        } else if (id == R.id.Login_WeChat) {// 微信登录
            // WeChat and QQ login differ only in the platform name and the tag ("wx" or "qq")
            // given to the ThirdPartyLoginHandler.
            SocialLoginManager.getInstance().login(LoginActivity.this,
                    SharePlatformNames.wechatName, new ThirdPartyLoginHandler(LoginActivity.this, "wx"));
        } else if (id == R.id.Login_QQ) {// qq登录
            SocialLoginManager.getInstance().login(LoginActivity.this,
                    SharePlatformNames.qqName, new ThirdPartyLoginHandler(LoginActivity.this, "qq"));
        } else if (id == R.id.img_JohnQun) {// qq群
            // Passes the key stored by appInfoHandler, which is null if the about-us reply has not
            // yet arrived.
            CommonUtils.joinQQGroup(LoginActivity.this, GameCenter_url);
        } else if (id == R.id.re_GameCenter) {// 游戏中心

        } else if (id == R.id.re_FuliCenter) {// 福利中心

        } else if (id == R.id.wangzhi){
            // Needs a parsed about-us reply with a non-empty website address, which is passed to
            // the agreement page with a fixed title.
            if (mAboutUsNews != null && !TextUtils.isEmpty(mAboutUsNews.network)) {
                Intent intent = new Intent();
                intent.putExtra("url", mAboutUsNews.network);

                intent.putExtra("title", "官网");
                intent.setClass(LoginActivity.this, AgreementActivity.class);
                startActivity(intent);
                // The login screen is closed after the website page is opened, so going back from
                // that page does not return here.
                LoginActivity.this.finish();
            } else {
                ToastUtils.showToast("协议链接为空");
            }
        }
    }

    /**
     * 获取游戏信息
     */
    private void getMyForum() {
        String url = UrlConfig.getAboutUsUrl();
        HttpCom.GET(appInfoHandler, url, null, false);
    }

    /**
     * Handler created with the activity, so its callbacks run on the thread that created it and
     * can touch views directly.
     */
    Handler appInfoHandler = new Handler() {//获取应用信息的回调
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null parse result leaves the labels unchanged and shows a toast.
                    mAboutUsNews = ResponseParser.parseAboutUs(msg.obj.toString());
                    if (mAboutUsNews != null) {
                        //返回的数据对象
                        qunhao.setText(mAboutUsNews.qqGroup);
                        wangzhi.setText(mAboutUsNews.network);
                        AppText.setText(mAboutUsNews.mark);
                        // Stored for the QQ-group button in onClick.
                        GameCenter_url = mAboutUsNews.qqGroupKey;
                    } else {
                        ToastUtils.showToast("关于我们为空");
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    Handler loginHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The first argument is a fixed label passed to the parser along with the raw
                    // response text.
                    UserInfo2 userinfo = ResponseParser.parseUserInfo("用户登录", msg.obj.toString());
                    if (userinfo != null) {
                        DbManager dbManager = DbUtils.getDb();
                        try {
                            // saveOrUpdate writes the user row, replacing an existing one, so
                            // later screens can read the logged-in user.
                            dbManager.saveOrUpdate(userinfo);
                            Intent intent = new Intent(LoginActivity.this, UserCenterActivity.class);
                            startActivity(intent);
                            // Navigation and finish happen only after the save succeeds; on a
                            // DbException the user stays here and only a stack trace is printed.
                            LoginActivity.this.finish();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showToast("用户信息为空");
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };
}
