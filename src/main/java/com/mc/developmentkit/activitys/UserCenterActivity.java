/*
 * Shows the user center for the user stored as the first UserInfo2 row in the local xUtils
 * database, and sends the user to the login screen when no row exists. Login types 3 and 4 show
 * the stored icon and hide the security entry and the H5 view; other types show a fixed default
 * icon. Taps on the rows open the recharge, security, contact and feedback screens, and logout
 * deletes the stored user rows before going back to login.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mc.developmentkit.model.UserInfo2;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.views.TitleBarHelper;
import com.brilanex.Tools.DbUtils;
import com.qamaster.android.R;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 用户中心页面
 */
public class UserCenterActivity extends Activity implements View.OnClickListener {

	private ImageView logoImage;
	private TextView accountText, moneyText, pointsText;
	private Button logoutButton;
	private RelativeLayout rechargeLayout;// 充值中心
	private RelativeLayout securityLayout;// 账号安全
	private RelativeLayout contactLayout;
	private RelativeLayout feedbackLayout;


	private View h5View;
	private DbManager dbManager;
	/**
	 * Static field set in initViews, so it holds the most recently created instance of this
	 * screen.
	 */
	public static Activity currentActivity;//当前界面

	/**
	 * Icon shown for any user whose login type is not 3 or 4.
	 */
	private String defaultIconUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000" +
			"&sec=1483526849540&di=490d8522699f129f4360e3ddc0c05184&imgtype=jpg&src=" +
			"http%3A%2F%2Fimg1.imgtn.bdimg.com%2Fit%2Fu%3D3773084700%2C3737944561%26fm%3D" +
			"214%26gp%3D0.jpg";

	private UserInfo2 user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usercenter);

		// 显示titlebar
		TitleBarHelper titleBarHelper = TitleBarHelper.getInstance();
		titleBarHelper.init(this);
		titleBarHelper.setTitle("");

		initViews();
		// Runs after initViews because it writes into the bound views and may hide some of them.
		showUserInfo();
	}

	private void initViews() {

		currentActivity = this;
		logoImage = (ImageView) findViewById(R.id.user_logo);
		accountText = (TextView) findViewById(R.id.user_Account);
		moneyText = (TextView) findViewById(R.id.user_money);
		pointsText = (TextView) findViewById(R.id.user_lookptb);
		logoutButton = (Button) findViewById(R.id.user_zhuxiao);
		rechargeLayout = (RelativeLayout) findViewById(R.id.re_cz);
		feedbackLayout = (RelativeLayout) findViewById(R.id.fankui);
		securityLayout = (RelativeLayout) findViewById(R.id.re_aq);
		contactLayout = (RelativeLayout) findViewById(R.id.re_we);
		h5View = findViewById(R.id.sinh5);

		logoImage.setOnClickListener(this);
		pointsText.setOnClickListener(this);
		rechargeLayout.setOnClickListener(this);
		securityLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		contactLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);

	}

	private void showUserInfo() {
		// Kept in a field because the logout branch of onClick uses it again.
		dbManager = DbUtils.getDb();
		try {
			// findFirst gives null when the table is empty; a DbException also leaves user null,
			// and both cases lead to the login screen.
			user = dbManager.selector(UserInfo2.class).findFirst();
		} catch (DbException e1) {
			e1.printStackTrace();
		}
		if (user != null) {
			accountText.setText(user.nickname);
			// Only login types 3 and 4 load user.icon and hide the security and H5 entries.
			if (user.login==3||user.login==4) {
				CommonUtils.loadImage(logoImage, user.icon, true);
				securityLayout.setVisibility(View.GONE);
				h5View.setVisibility(View.GONE);
			} else {
				CommonUtils.loadImage(logoImage, defaultIconUrl, true);
			}
		} else {
			startActivity(new Intent(this,LoginActivity.class));
			this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.user_zhuxiao) {//注销
			try {
				// Deletes every UserInfo2 row, so the next showUserInfo finds none and goes back
				// to login.
				dbManager.delete(UserInfo2.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
			startActivity(new Intent(this, LoginActivity.class));
			UserCenterActivity.this.finish();

		} else if (i == R.id.re_cz) {//充值中心
			startActivity(new Intent(this, RechargeActivity.class));

		} else if (i == R.id.re_aq) {
			startActivity(new Intent(this, AccountSecurityActivity.class));

		} else if (i == R.id.re_we) {//联系我们
			startActivity(new Intent(this, ContactUsActivity.class));

		} else if (i == R.id.fankui) {//意见反馈
			startActivity(new Intent(this, FeedBackActivity.class));

		}
	}

}
