/*
 * Runs the registration screen, where a user signs up either with a phone number and an SMS code
 * or with an account name and password checked against an image captcha drawn on the device.
 * onCreate binds the views and requests the about-us data, which aboutHandler later writes into
 * the group, website and app texts and keeps in aboutInfo for the agreement, website and group
 * clicks. onClick reads all three inputs first and then acts on the clicked view's id. Requests
 * post JSON through HttpUtils, and each reply comes back to one of three Handlers, where what 1
 * carries the response text and what 2 only shows a toast.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mc.developmentkit.config.UrlConfig;
import com.mc.developmentkit.config.SharePlatformNames;
import com.mc.developmentkit.model.AboutUs2;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.login.SocialLoginManager;
import com.mc.developmentkit.util.CaptchaManager;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ThirdPartyLoginHandler;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.TitleBarHelper;
import http.HttpUtils;
import http.HttpCom;
import com.qamaster.android.R;

import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegisterActivity extends Activity implements View.OnClickListener {


	private RadioGroup registerTypeGroup;
	private RadioButton phoneRadio, accountRadio;
	private EditText accountInput, passwordInput, codeInput;
	private TextView getPhoneCodeText,websiteText,agreementText; // 获取手机验证码,官网,查看协议
	private Button registerButton;
	private ImageView captchaImage; // 随机验证码
	private CheckBox agreeCheckBox;  //勾选协议
	private ImageView weChatImage, qqImage, qunImage; // 微信，qq，qq群,登录
	private TextView loginText, groupText, appText;
	/**
	 * Refilled from the inputs at the start of every onClick, so they hold whatever was typed at
	 * the last tap; the resend listener set in onFinish reads accountValue.
	 */
	private String accountValue, passwordValue, codeValue;

	/**
	 * Lowercased copy of the code behind the shown captcha image, compared in account mode against
	 * the lowercased input so that case does not matter.
	 */
	private String captchaCode;

	/**
	 * Stays null until aboutHandler gets a parsed reply; the agreement, website and group clicks
	 * check it before use.
	 */
	private AboutUs2 aboutInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		// 显示titlebar
		TitleBarHelper titleBarHelper = TitleBarHelper.getInstance();
		titleBarHelper.init(this);
		titleBarHelper.setTitle("");

		initViews();
		// Runs after initViews so the text views that aboutHandler writes into are already bound.
		loadAboutInfo();
	}

	private void loadAboutInfo() {
		// Plain GET with no parameters; the reply is handled by aboutHandler.
		HttpCom.GET(aboutHandler, UrlConfig.getAboutUsUrl(), null, false);
	}

	private void initViews() {
		loginText = (TextView) findViewById(R.id.zj_Login);
		registerButton = (Button) findViewById(R.id.li_Register);
		registerTypeGroup = (RadioGroup) findViewById(R.id.id_radioGroup1);
		phoneRadio = (RadioButton) findViewById(R.id.rb_PhoneRegister);
		accountRadio = (RadioButton) findViewById(R.id.rb_AccountRegister);
		weChatImage = (ImageView) findViewById(R.id.Login_WeChat1);
		qqImage = (ImageView) findViewById(R.id.Login_QQ1);
		qunImage = (ImageView) findViewById(R.id.img_JohnQun1);
		agreeCheckBox = (CheckBox) findViewById(R.id.chex);  //勾选框
		accountInput = (EditText) findViewById(R.id.register_account);
		passwordInput = (EditText) findViewById(R.id.register_password);
		codeInput = (EditText) findViewById(R.id.et_phonemes);
		getPhoneCodeText = (TextView) findViewById(R.id.tv_getPhoneCode);
		websiteText = (TextView) findViewById(R.id.wangzhi1);
		agreementText = (TextView) findViewById(R.id.tiaokuan);
		groupText = (TextView) findViewById(R.id.qunhao1);
		appText = (TextView) findViewById(R.id.AppText1);
		captchaImage = (ImageView) findViewById(R.id.tv_getSuiJiCode);
		captchaImage.setImageBitmap(CaptchaManager.getInstance().createBitmap());
		// Read from the same CaptchaManager right after createBitmap, which pairs captchaCode with
		// the image set on the line before.
		captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();

		captchaImage.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		getPhoneCodeText.setOnClickListener(this);
		agreementText.setOnClickListener(this);
		weChatImage.setOnClickListener(this);
		qqImage.setOnClickListener(this);
		qunImage.setOnClickListener(this);
		websiteText.setOnClickListener(this);
		loginText.setOnClickListener(this);
		// Switching mode swaps which helper is visible: the SMS-code button for phone registration
		// or the captcha image for account registration.
		registerTypeGroup
				.setOnCheckedChangeListener(checkedChangeListener);

	}

	// 清空输入框
	public void clearInputs() {
		if (accountInput.getText() != null || passwordInput.getText() != null || codeInput.getText() != null) {
			accountInput.getText().clear();
			passwordInput.getText().clear();
			codeInput.getText().clear();
		}

	}

	// 监听注册方式按钮方法
	RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Both branches clear the inputs and enable the account field again, undoing the
			// disable done when an SMS code was requested.
			if (checkedId == R.id.rb_PhoneRegister) {
				// 清空输入框
				clearInputs();
				accountInput.setEnabled(true);
				getPhoneCodeText.setVisibility(View.VISIBLE);
				captchaImage.setVisibility(View.GONE);
			} else if (checkedId == R.id.rb_AccountRegister) {
				// 清空输入框
				clearInputs();
				accountInput.setEnabled(true);
				getPhoneCodeText.setVisibility(View.GONE);
				captchaImage.setVisibility(View.VISIBLE);
			}
		}
	};

	Handler captchaHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Shows the success toast only when ResponseParser accepts the response text.
				if (ResponseParser.checkResponse("", msg.obj.toString())) {
					ToastUtils.showToast("验证码获取成功");
				}
				break;
			case 2:
				ToastUtils.showToast("");
				break;
			default:
				break;
			}
		}

	};

	Handler registerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if(ResponseParser.checkResponse("", msg.obj.toString())){
					ToastUtils.showToast("注册成功,请登录！");
					// Opening LoginActivity and then finishing takes this screen off the back
					// stack once registration succeeds.
					startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
					RegisterActivity.this.finish();
				}
				break;
			case 2:
				ToastUtils.showToast("");
				break;
			default:
				break;
			}
		}
	};

	Handler aboutHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// A null parse result leaves the texts as they are and shows a toast instead.
					aboutInfo = ResponseParser.parseAboutUs(msg.obj.toString());
					if (aboutInfo != null) {
						groupText.setText(aboutInfo.qqGroup);
						websiteText.setText(aboutInfo.network);
						appText.setText(aboutInfo.mark);
					} else {
						ToastUtils.showToast("关于我们为空");
					}

					break;
				case 2:
					ToastUtils.showToast("");
					break;
				default:
					break;
			}
		}
	};



	@Override
	public void onClick(View v) {

		// All three values are read on every click, whatever view was tapped; toString on the
		// Editable gives a String, so the later length and equals calls get a value.
		accountValue = accountInput.getText().toString();
		passwordValue = passwordInput.getText().toString();
		codeValue = codeInput.getText().toString();

		// 切换验证码
		if (v.getId() == R.id.tv_getSuiJiCode) {
			// Tapping the image draws a new captcha and replaces captchaCode, so a code typed for
			// the old image no longer matches.
			captchaImage.setImageBitmap(CaptchaManager.getInstance().createBitmap());
			captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();
		}

		// 获取手机验证码
		if (v.getId() == R.id.tv_getPhoneCode) {
			if (CommonUtils.isPhoneNumber(accountValue)) {
				// With a valid number, the account field is locked while the code is pending and a
				// 60-second countdown starts, ticking every second (1000 * 60 ms total, 1000 ms
				// interval).
				accountInput.setEnabled(false);
				CodeCountDownTimer time = new CodeCountDownTimer(1000 * 60, 1000);
				time.start();
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("phone", accountValue);
					// Body is {"phone": accountValue}; the reply goes to captchaHandler.
					HttpUtils.POST(captchaHandler, UrlConfig.getVerifyCodeUrl(), jsonObject.toString(), true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				ToastUtils.showToast("输入账号不合法");
			}
		}

		// 注册按钮
		if (v.getId() == R.id.li_Register) {

			// The agreement box must be ticked before either registration path is tried.
			if (agreeCheckBox.isChecked()) {
				if (phoneRadio.isChecked() ) {
					// Phone path needs a valid number and a password of at least six characters.
					// The else branches check an empty code first, then the number, then the
					// password, so only the first failing check shows a message; for example, a
					// typed code, a bad number and a 3-character password give only the
					// phone-number toast.
					if (CommonUtils.isPhoneNumber(accountValue) && passwordValue.length() >= 6 && codeValue != null) {
						try {
							JSONObject jsonObject = new JSONObject();
							jsonObject.put("account", accountValue);
							jsonObject.put("password", passwordValue);
							jsonObject.put("code", codeValue);
							HttpUtils.POST(registerHandler, UrlConfig.getPhoneRegisterUrl(), jsonObject.toString(), true);
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else if (codeValue.isEmpty()){
						ToastUtils.showToast("");
					} else if (!CommonUtils.isPhoneNumber(accountValue)){
						ToastUtils.showToast("检查手机号输入是否正确");
					} else if(passwordValue.length() < 6) {
						ToastUtils.showToast("密码长度不应小于六位");
					}
				}
				// A separate if rather than an else, but the two radios share one group, so only
				// one branch applies. Account path needs six or more characters in both account
				// and password before the captcha is compared.
				if (accountRadio.isChecked()) {
					if (accountValue.length() >= 6 && passwordValue.length() >= 6) {
						// Example: captchaCode "ab3d" from an image showing "aB3d"; typing "AB3D"
						// lowercases to "ab3d" and passes.
						if (codeValue.toLowerCase().equals(captchaCode)) {
							try {
								JSONObject jsonObject = new JSONObject();
								jsonObject.put("account", accountValue);
								jsonObject.put("password", passwordValue);
								HttpUtils.POST(registerHandler, UrlConfig.getNormalRegisterUrl(), jsonObject.toString(), true);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							ToastUtils.showToast("验证码输入有误");
						}
					} else if (accountValue.length() < 6) {
						ToastUtils.showToast("账号长度不得小于六位");
					}else if(passwordValue.length() < 6) {
						ToastUtils.showToast("密码长度不得小于六位");
					}
				}
			} else {
				ToastUtils.showToast("");
			}

		}

		// 用户协议
		if (v.getId() == R.id.tiaokuan) {
			if (aboutInfo != null && !TextUtils.isEmpty(aboutInfo.agreement)) {
				Intent intent = new Intent();
				// Opens AgreementActivity with the agreement link as the "url" extra and finishes
				// this screen.
				intent.putExtra("url", aboutInfo.agreement);
				intent.putExtra("title", "");
				intent.setClass(this, AgreementActivity.class);
				startActivity(intent);
				this.finish();
			} else {
				ToastUtils.showToast("协议链接为空");
			}
		}


		// 微信登录
		if (v.getId() == R.id.Login_WeChat1) {
			// Hands the login to SocialLoginManager with a ThirdPartyLoginHandler bound to this
			// activity.
			SocialLoginManager.getInstance().login(this, SharePlatformNames.wechatName, new ThirdPartyLoginHandler(this,""));
		}

		// qq登录
		if (v.getId() == R.id.Login_QQ1) {
			SocialLoginManager.getInstance().login(this, SharePlatformNames.qqName, new ThirdPartyLoginHandler(this,"qq"));
		}

		// 用户群
		if (v.getId() == R.id.img_JohnQun1 && aboutInfo != null) {
			CommonUtils.joinQQGroup(this,aboutInfo.qqGroupKey);
		}

		// 已有账号登录
		if (v.getId() == R.id.zj_Login) {
			startActivity(new Intent(this, LoginActivity.class));
			RegisterActivity.this.finish();
		}

		// 官网
		if (v.getId() == R.id.wangzhi1) {
			if (aboutInfo != null && !TextUtils.isEmpty(aboutInfo.network)) {
				Intent intent = new Intent();
				// Same flow as the agreement link, but passes the website address as the "url"
				// extra.
				intent.putExtra("url", aboutInfo.network);
				intent.putExtra("title","");
				intent.setClass(this, AgreementActivity.class);
				startActivity(intent);
				this.finish();
			} else {
				ToastUtils.showToast("官网链接为空");
			}
		}

	}

	/**
	 * 内部计时工具类
	 *
	 */
	class CodeCountDownTimer extends CountDownTimer {

		/**
		 * CountDownTimer类,第一个参数表示总时间,第二个参数表示间隔时间。
		 *
		 * @param millisInFuture
		 *            表示以毫秒为单位 倒计时的总数（例如 60000的话表示一分钟）
		 * @param countDownInterval
		 *            表示 间隔 多少毫秒 调用一次 onTick 方法
		 */
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		// 固定方法，会在剩余时间中每隔countDownInterval调用一次
		@Override
		public void onTick(long millisUntilFinished) {
			// 设置TextView
			getPhoneCodeText.setClickable(false);
			// Shows whole seconds left through integer division: 59400 ms shows "59".
			getPhoneCodeText.setText(millisUntilFinished / 1000 + "");
		}

		// 固定方法，会在倒计时完毕后调用
		@Override
		public void onFinish() {
			getPhoneCodeText.setText("");
			// When the countdown ends, the button becomes tappable again.
			getPhoneCodeText.setClickable(true);
			// 开启下一次倒计时操作
			getPhoneCodeText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CodeCountDownTimer time = new CodeCountDownTimer(1000 * 60, 1000);
					time.start();
					JSONObject obj = new JSONObject();
					try {
						obj.put("phone", accountValue);
						HttpUtils.POST(captchaHandler, UrlConfig.getVerifyCodeUrl(), obj.toString(), true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

}
