/*
 * Shows a login screen that stretches a wave view to the header's height, shows or hides a clear
 * button as each field fills or empties, and posts the account and password to the login endpoint.
 * initViews binds the views, sizes the wave on the first pre-draw, creates the wave controller and
 * attaches the watchers. onResume starts the wave after a delay and onDestroy stops it. The login
 * reply arrives on the handler field as message 1, and HttpUtils.DNSLogin turns its body into a
 * status: 1 closes the screen, and each listed negative code shows its own toast.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.WaveAnimationController;
import com.brilanex.yutang.view.WaveView;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/*
 * 登录---------页面--------------------
 * 
 * 
 */
public class LoginActivity extends BaseFragmentActivity {

	@BindView(R.id.wave)
	WaveView wave;

	@BindView(R.id.ed_hao)
	EditText edHao;

	@BindView(R.id.hao_delete)
	ImageView haoDelete;

	@BindView(R.id.ed_pass)
	EditText edPass;

	@BindView(R.id.pass_delete)
	ImageView passDelete;

	@BindView(R.id.xieyi)
	TextView xieyi;

	@BindView(R.id.te_login)
	TextView teLogin;

	@BindView(R.id.toubu)
	RelativeLayout toubu;

	@BindView(R.id.zhuce)
	TextView zhuce;

	@BindView(R.id.forget_password)
	TextView forgetPassword;

	@BindView(R.id.back)
	RelativeLayout back;

	@BindView(R.id.set_title)
	TextView setting;
	@BindView(R.id.tou2)
	ImageView tou;


	// 波浪视图的高度是否已设置
	private boolean wavePositioned = false;
	/**
	 * Created in initViews, started in onResume and stopped in onDestroy, which checks it for null
	 * first.
	 */
	private WaveAnimationController waveHelper;

	/**
	 * 初始化视图
	 */
	@Override
	public void initViews() {
		setContentView(R.layout.activity_login_sy);
		// Binding must follow setContentView so the annotated fields resolve against this layout.
		ButterKnife.bind(this);
		AppUtils2.setStatusBar(this, tou);

		/*
		 * 让波浪视图与头部等高
		 */
		ViewTreeObserver vto = toubu.getViewTreeObserver();
		// The header's measured height is only known once layout has run, so the sizing waits for
		// a pre-draw pass instead of reading it here.
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				// The listener stays registered and runs before every frame; this flag limits the
				// layout change to the first run.
				if (!wavePositioned) {
					int njwgs = toubu.getMeasuredHeight();
					ViewGroup.LayoutParams layoutParams = wave
							.getLayoutParams();
					Logger.d("toubu的高", njwgs + "");
					layoutParams.height = njwgs;
					wave.setLayoutParams(layoutParams);
					wave.setStroke(0, 0);
					wavePositioned = true;
				}
				// Returning true lets the pending frame draw.
				return true;
			}
		});
		setting.setText("用户登录");

		waveHelper = new WaveAnimationController(wave);

		/*
		 * 添加各个文本框的监听
		 */
		addInputWatchers();
	}

	/*
	 * 添加各个文本框的监听
	 */
	private void addInputWatchers() {
		edHao.addTextChangedListener(new AccountWatcher());
		edPass.addTextChangedListener(new PasswordWatcher());
	}

	@OnClick({ R.id.back, R.id.hao_delete, R.id.pass_delete, R.id.xieyi,
			R.id.te_login, R.id.zhuce,R.id.forget_password })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.hao_delete:
			// Clearing the text also fires AccountWatcher, which hides the button again, so the
			// two steps agree.
			haoDelete.setVisibility(View.GONE);
			edHao.setText("");
			break;
		case R.id.pass_delete:
			passDelete.setVisibility(View.GONE);
			edPass.setText("");
			break;
		case R.id.xieyi:
			Intent i = new Intent(this, XieYiActivity.class);
			startActivity(i);
			break;
		case R.id.te_login:

			login();
			break;
		case R.id.zhuce:
			Intent zhuce = new Intent(this, RegisterActivity.class);
			startActivity(zhuce);
			// Unlike the agreement and forgot-password screens, registration replaces this screen
			// because finish follows the start.
			finish();
			break;
		case R.id.forget_password:
			Intent password = new Intent(this, ForgetPassActivity.class);
			startActivity(password);
			break;
		}
	}


	/*
	 * 登陆点击事件
	 * 
	 * 
	 */
	private void login() {

		// Text is sent as typed; only a completely empty field is rejected, so "  " passes the
		// checks.
		String hao = edHao.getText().toString();
		String pass = edPass.getText().toString();
		if (hao.equals("")) {
			ToastUtils.showToast("请输入账号");
		} else if (pass.equals("")) {
			ToastUtils.showToast("请输入密码");
		} else {
			HashMap<String, String> map = new HashMap<>();
			map.put("account", hao);
			map.put("password", pass);
			// The reply is delivered to handler rather than returned here.
			HttpCom.POST(handler, "https://api.example/app.php/user/user_login", map, false);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Posting on the wave view delays the animation start by 1000 ms after every resume.
		wave.postDelayed(new Runnable() {

			@Override
			public void run() {
				waveHelper.start();
			}
		}, 1000);
	}

	/*
	 * 登录的handler
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 1:// 登录
				int Status = HttpUtils.DNSLogin(msg.obj.toString());
				// A status outside the listed cases, such as 0, falls through with no feedback and
				// the screen stays open.
				switch (Status) {
				case 1:
					finish();
					break;
				case -1000:
					ToastUtils.showToast("用户不存在");
					break;
				case -1001:
					ToastUtils.showToast("被禁用");
					break;
				case -1002:
					ToastUtils.showToast("账号或密码错误");
					break;
				case -10021:
					ToastUtils.showToast("密码错误");
					break;
				case -1100:
					ToastUtils.showToast("未知错误");
					break;
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (waveHelper != null)
			waveHelper.stop();
	}

	/**
	 * 账号输入监听，控制删除按钮的显示
	 */

	class AccountWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		/**
		 * The account clear button tracks emptiness: typing "a" shows it and deleting back to ""
		 * hides it.
		 */
		@Override
		public void afterTextChanged(Editable s) {

			String AccountNumber = s.toString();
			if (AccountNumber.equals("")) {
				haoDelete.setVisibility(View.GONE);
			} else {
				haoDelete.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * 密码输入监听，控制删除按钮的显示
	 */

	class PasswordWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// Same rule for the password clear button, checked after every edit.
			String Password = s.toString();
			if (Password.equals("")) {
				passDelete.setVisibility(View.GONE);
			} else {
				passDelete.setVisibility(View.VISIBLE);
			}
		}

	}

}
