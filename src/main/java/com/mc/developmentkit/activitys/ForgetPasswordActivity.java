/*
 * Runs password recovery as a four-step screen: confirm the phone account, get and enter an SMS
 * code, set a new password, then a done page. Each step has a header tab and a layout, and moving
 * on turns the finished tab black, the next tab theme red, hides one layout and shows the next.
 * The phone field is shared by all steps and the code is only sent with the final reset request.
 * Two handlers receive replies: one for sending the code and one for the reset.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mc.developmentkit.config.UrlConfig;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.TitleBarHelper;
import http.HttpUtils;
import com.qamaster.android.R;

import org.json.JSONObject;
import org.xutils.x;

public class ForgetPasswordActivity extends Activity implements View.OnClickListener{
	private TextView confirmAccountTab;// 确认账号选项卡
	private TextView verifySecurityTab;// 验证安全选项卡
	private TextView resetPasswordTab;
	private TextView completeTab;
	private EditText accountInput;
	private Button nextButton;
	private TextView accountDisplay;
	private TextView phoneDisplay;
	private TextView getCodeText;
	private EditText codeInput;
	private Button submitCodeButton;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private Button resetButton;
	private Button backToLoginButton;
	private RelativeLayout accountLayout;//账号
	private RelativeLayout verifyLayout;//验证
	private RelativeLayout completeLayout;//完成
	private RelativeLayout resetLayout;//重置
	
	/**
	 * Re-read from the account input on every click, so later steps use whatever text that hidden
	 * field still holds.
	 */
	private String phone;
	
	Handler sendCodeHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				boolean result = ResponseParser.checkResponse("", msg.obj.toString());
				if (result) {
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


	/**
	 * Only this reply moves the screen from the reset step to the done page; a failed check leaves
	 * the reset form shown.
	 */
	Handler resetHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				boolean result = ResponseParser.checkResponse("", msg.obj.toString());
				if (result) {
					ToastUtils.showToast("找回密码成功");
					
					resetPasswordTab.setTextColor(x.app().getResources().getColor(R.color.black));
					completeTab.setTextColor(x.app().getResources().getColor(R.color.theme_red));
					
					resetLayout.setVisibility(View.GONE);
					completeLayout.setVisibility(View.VISIBLE);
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		TitleBarHelper insetance = TitleBarHelper.getInstance();
		insetance.init(this);
		insetance.setTitle("");

		initViews();
	}

	private void initViews() {
		confirmAccountTab = (TextView) findViewById(R.id.querenzhanghao);
		verifySecurityTab = (TextView) findViewById(R.id.yanzhenganquanshezhi);
		resetPasswordTab = (TextView) findViewById(R.id.chongzhimima);
		completeTab = (TextView) findViewById(R.id.wancheng);
		accountInput = (EditText) findViewById(R.id.et_find_qrzhtj);
		nextButton = (Button) findViewById(R.id.btn_find_qrzhtj);
		accountDisplay = (TextView) findViewById(R.id.nindezhangha);
		phoneDisplay = (TextView) findViewById(R.id.yzaqsz_sjhm);
		getCodeText = (TextView) findViewById(R.id.yzaqsz_hqyzm);
		codeInput = (EditText) findViewById(R.id.et_hqyzm);
		submitCodeButton = (Button) findViewById(R.id.btn_tijiao_yanzhengma);
		newPasswordInput = (EditText) findViewById(R.id.et_stpassword);
		confirmPasswordInput = (EditText) findViewById(R.id.et_setpassword_agi);
		resetButton = (Button) findViewById(R.id.czmitj);
		backToLoginButton = (Button) findViewById(R.id.upsucToLogin);
		
		accountLayout = (RelativeLayout)findViewById(R.id.re_qr);
		verifyLayout = (RelativeLayout)findViewById(R.id.re_yz);
		completeLayout = (RelativeLayout)findViewById(R.id.re_wc);
		resetLayout =(RelativeLayout) findViewById(R.id.re_cz1);
		
		nextButton.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
		submitCodeButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		backToLoginButton.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		// All four inputs are read before the id is checked, so every branch sees the current text
		// even if it uses only some of it.
		phone = accountInput.getText().toString().trim();
		String PhoneCode = codeInput.getText().toString().trim();
		String SettingPassword = newPasswordInput.getText().toString().trim();
		String SettingPasswordAgain = confirmPasswordInput.getText().toString().trim();
		
		int id = v.getId();
		if (id == R.id.btn_find_qrzhtj) {
			// Only a valid phone number leaves the first step; the shown account and the formatted
			// number come from the same input.
			if (CommonUtils.isPhoneNumber(phone)) {
				confirmAccountTab.setTextColor(x.app().getResources().getColor(R.color.black));
				verifySecurityTab.setTextColor(x.app().getResources().getColor(R.color.theme_red));
				
				accountLayout.setVisibility(View.GONE);
				verifyLayout.setVisibility(View.VISIBLE);
				
				accountDisplay.setText(phone);
				phoneDisplay.setText(CommonUtils.formatPhone(phone));
				
				
			}else {
				ToastUtils.showToast("输入手机号有误");
			}
		} else if (id == R.id.yzaqsz_hqyzm) {
			// 倒计时60秒
			CodeCountDownTimer time = new CodeCountDownTimer(60000, 1000);
			time.start();
			
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("phone", phone);
				HttpUtils.POST(sendCodeHandler,UrlConfig.getVerifyCodeUrl(),jsonObject.toString(), true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (id == R.id.btn_tijiao_yanzhengma) {
			// Only checks that some code was typed; the code goes to the server later with the new
			// password.
			if (!PhoneCode.isEmpty()) {
				verifySecurityTab.setTextColor(x.app().getResources().getColor(R.color.black));
				resetPasswordTab.setTextColor(x.app().getResources().getColor(R.color.theme_red));
				
				verifyLayout.setVisibility(View.GONE);
				resetLayout.setVisibility(View.VISIBLE);
			}else {
				ToastUtils.showToast("验证码不能为空");
			}
		} else if (id == R.id.czmitj) {
			// Sends only when the new password is at least 6 characters and both entries match,
			// e.g. "abcdef" twice.
			if (!SettingPassword.isEmpty() && SettingPassword.length()>5 && SettingPassword.equals(SettingPasswordAgain)) {
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("phone", phone);
					jsonObject.put("code", PhoneCode);
					jsonObject.put("password", SettingPassword);
					HttpUtils.POST(resetHandler,UrlConfig.getForgetPasswordUrl(),jsonObject.toString(), true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if (SettingPassword.isEmpty()) {
				ToastUtils.showToast("输入密码不能为空");
			}else if (SettingPassword.length()>5 && SettingPasswordAgain.length()>5) {
				if (!SettingPassword.equals(SettingPasswordAgain)) {
					ToastUtils.showToast("两次密码输入不一致");
				}
			}else {
				ToastUtils.showToast("密码长度不得小于六位");
			}
		} else if (id == R.id.upsucToLogin) {
			finish();
		}
	}

	/**
	 * Inner class so the ticks can update the get-code text on the activity.
	 */
	class CodeCountDownTimer extends CountDownTimer {

		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Blocks taps while the countdown runs; the text shows whole seconds left, e.g. 30000
			// ms left shows 30.
			getCodeText.setClickable(false);
			getCodeText.setText(millisUntilFinished / 1000 + "");
		}

		@Override
		public void onFinish() {
			getCodeText.setText("");
			getCodeText.setClickable(true);
			// Replaces the activity as this view's click listener, so after the first countdown a
			// tap resends the code and restarts the timer here rather than in the activity's
			// onClick.
			getCodeText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("phone",phone);
						HttpUtils.POST(sendCodeHandler,UrlConfig.getVerifyCodeUrl(),jsonObject.toString(), true);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// 倒计时60秒
					CodeCountDownTimer time = new CodeCountDownTimer(60000, 1000);
					time.start();
				}
			});
		}
	}
}
