/*
 * Runs a password-recovery screen where the user requests a verification code for an account, then
 * submits the code with a new password typed twice. sendVerifyCode posts the account to the
 * send-code endpoint and locks the send button for a 60-second countdown. verifyCodeHandler then
 * shows the server's return_code text. resetPassword checks the fields locally, shows a waiting
 * dialog and posts the account, code and password. resetHandler dismisses the dialog and closes
 * the screen when HttpUtils.DNSForget yields "1". One shared watcher keeps each field's clear icon
 * in step with its content.
 */
package com.brilanex.yutang.activity.four;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dk.tools.dialog.WaitingDialog;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码 ---this=页面
 * 
 * 
 */
public class LookForPasswordActivity extends BaseFragmentActivity {
	/**
	 * Bound to the back view, which is also the view handed to setStatusBar.
	 */
	@BindView(R.id.back)
	ImageView status_bar;
	@BindView(R.id.phone)
	EditText phone;
	@BindView(R.id.delete_phone)
	ImageView delete_phone;
	@BindView(R.id.password)
	EditText password;
	@BindView(R.id.delete_password)
	ImageView delete_password;
	@BindView(R.id.verify_code)
	EditText verify_code;
	@BindView(R.id.get_verify_code)
	TextView get_verify_code;
	@BindView(R.id.confirm_password)
	EditText confirm_password;
	@BindView(R.id.delete_confirm_password)
	ImageView delete_confirm_password;
	@BindView(R.id.confirm)
	CheckBox confirm;

	// 加载的控件
	private WaitingDialog loadingDialog7;

	/**
	 * 初始化视图
	 */
	@Override
	public void initViews() {
		setContentView(R.layout.activity_lookfor_password);
		ButterKnife.bind(this);
		AppUtils2.setStatusBar(this, status_bar);


		/*
		 * 检测输入框内容
		 */
		phone.addTextChangedListener(textWatcher);
		password.addTextChangedListener(textWatcher);
		confirm_password.addTextChangedListener(textWatcher);
	}

	/**
	 * R.id.register triggers the password reset rather than registration, and R.id.jump switches
	 * to account login.
	 */
	@OnClick({ R.id.back, R.id.get_verify_code, R.id.register, R.id.jump,
			R.id.delete_phone, R.id.delete_password,
			R.id.delete_confirm_password, R.id.xieyi })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			AppUtils2.exitTransition(this);
			break;
		case R.id.get_verify_code:
			sendVerifyCode();
			break;
		case R.id.register:
			resetPassword();
			break;
		case R.id.jump:
			startActivity(new Intent(
					LookForPasswordActivity.this,
					LoginAccountActivity.class));
			AppUtils2.applyTransition(this);
			finish();
			break;
		case R.id.delete_phone:
			phone.setText("");
			break;
		case R.id.delete_password:
			password.setText("");
			break;
		case R.id.delete_confirm_password:
			confirm_password.setText("");
			break;
		case R.id.xieyi:
			startActivity(new Intent(
					LookForPasswordActivity.this,
					XieYiActivity.class));
			AppUtils2.applyTransition(this);
			break;

		default:
			break;
		}
	}

	/*
	 * 监听电话，密码，确认密码栏的输入
	 */
	TextWatcher textWatcher = new TextWatcher() {
		// One watcher serves three fields, so each change re-checks all three clear icons rather
		// than only the field that fired.
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (!phone.getText().toString().equals("")) {
				delete_phone.setVisibility(View.VISIBLE);
			} else {
				delete_phone.setVisibility(View.GONE);
			}
			if (!password.getText().toString().equals("")) {
				delete_password.setVisibility(View.VISIBLE);
			} else {
				delete_password.setVisibility(View.GONE);
			}

			if (!confirm_password.getText().toString().equals("")) {
				delete_confirm_password.setVisibility(View.VISIBLE);
			} else {
				delete_confirm_password.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/*
	 * 1获取验证码的网络访问
	 */
	public void sendVerifyCode() {
		// Focus moves to the code field as soon as the request goes out.
		verify_code.requestFocus();
		HashMap<String, String> map = new HashMap<>();
		// The account is not checked here, so an empty field is still posted.
		map.put("account", phone.getText().toString());

		HttpCom.POST(verifyCodeHandler, "http://api.example/app.php/user/forget_send_msg", map,
				false);
		// 开启计时器
		get_verify_code.setEnabled(false);
		// Runs 60000 ms in total with 1000 ms ticks, and the label shows whole seconds left: a
		// tick at 59400 ms shows 59.
		CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
			@SuppressLint("DefaultLocale")
			@Override
			public void onTick(long arg0) {
				get_verify_code.setText(String.format("重新发送(%d)",
						arg0 / 1000));
				get_verify_code.setTextColor(Color
						.parseColor("#C5C5C5"));
			}

			@Override
			public void onFinish() {
				get_verify_code.setEnabled(true);
				get_verify_code.setText("重新发送");
				get_verify_code.setTextColor(Color
						.parseColor("#12cdb0"));
			}
		};
		timer.start();
	}

	/*
	 * 发送验证码handler
	 */
	Handler verifyCodeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Logger.d("发送验证码json", msg.obj.toString());
				try {
					JSONObject jsonObject = new JSONObject(msg.obj.toString());
					int status = jsonObject.getInt("status");
					// The toast shows the server's return_code text unchanged; a reply missing
					// either key throws JSONException, which is only logged.
					String return_code = jsonObject.getString("return_code");
					ToastUtils.showToast(return_code);
				} catch (JSONException e) {
					e.printStackTrace();
					Logger.d("解析验证码异常", e.toString());
				}
				break;
			}
		}
	};

	/*
	 * 重新设置密码
	 */
	private void resetPassword() {
		// Checks run in order and stop at the first failure: empty password, then a mismatch with
		// the confirmation, then an empty code.
		if (password.getText().toString().equals("")
				|| password.getText().toString() == null) {
			com.mc.developmentkit.util.ToastUtils.showToast("请输入密码");
			return;
		}
		if (!password.getText().toString()
				.equals(confirm_password.getText().toString())) {
			com.mc.developmentkit.util.ToastUtils.showToast("两次密码不一致");
			return;
		}
		if (verify_code.getText().toString().equals("")
				|| verify_code.getText().toString() == null) {
			com.mc.developmentkit.util.ToastUtils.showToast("请输入验证码");
			return;
		}
		loadingDialog7 = new WaitingDialog(this);
		loadingDialog7.setMessage("努力加载中...");
		loadingDialog7.show();
		HashMap<String, String> map = new HashMap<>();
		map.put("account", phone.getText().toString());
		map.put("v_code", verify_code.getText().toString());
		// Sends the confirmation value, which the earlier check has made equal to the password.
		map.put("password", confirm_password.getText().toString());

		// The dialog stays up until resetHandler receives message 1 or 2.
		HttpCom.POST(resetHandler, "https://api.example/app.php/user/forget_password", map,
				false);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/*
	 * 重置密码handler
	 */
	Handler resetHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 1:
				if (loadingDialog7 != null) {
					loadingDialog7.dismiss();
				}
				String status = HttpUtils.DNSForget(msg.obj.toString());
				// Any status other than "1" is reported as a wrong code, whatever the server's
				// reason.
				if (status.equals("1")) {
					finish();
				} else {
					com.mc.developmentkit.util.ToastUtils.showToast("验证码错误");
				}
				break;
			// Message 2 only dismisses the dialog and shows no toast.
			case 2:
				if (loadingDialog7 != null) {
					loadingDialog7.dismiss();
				}
				break;
			}
		}
	};

	/*
	 * 按键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the screen with the slide-out animation and returns true, so the
		// default back handling does not run as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
			finish();
			overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
