/*
 * Lets a logged-in user change their password on a form that checks the old password, the new one
 * typed twice, and an image captcha. A valid form is posted as JSON, and the reply reaches the
 * handler field. When the reply passes the response check, the handler closes the user center
 * screen if it is open, deletes every stored UserInfo2 row, and opens the login screen. Tapping
 * the captcha image draws a new one.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mc.developmentkit.config.UrlConfig;
import com.mc.developmentkit.model.UserInfo2;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.util.CaptchaManager;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.TitleBarHelper;
import http.HttpUtils;
import com.brilanex.Tools.DbUtils;
import com.qamaster.android.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class AccountSecurityActivity extends Activity implements View.OnClickListener {
	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private EditText captchaInput;
	private ImageView captchaImage;
	private Button submitButton;
	
	private String captchaCode;
	private DbManager dbManager;
	
	
	/**
	 * The handler treats what 1 as a reply whose text is in obj, and what 2 as a failed request.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				boolean result = ResponseParser.checkResponse("", msg.obj.toString());
				if (result) {
					if (UserCenterActivity.currentActivity != null) {
						UserCenterActivity.currentActivity.finish();
					}
					
					try {
						dbManager = DbUtils.getDb();
						// Removes all rows of the local user table, so the next screen starts
						// without a saved login.
						dbManager.delete(UserInfo2.class);
					} catch (DbException e) {
						e.printStackTrace();
					}
					
					ToastUtils.showToast("");
					startActivity(new Intent(AccountSecurityActivity.this, LoginActivity.class));
					finish();
				}
				break;
			case 2:
				ToastUtils.showToast("");
				break;

			default:
				break;
			}
		};
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security);
		TitleBarHelper insetance = TitleBarHelper.getInstance();
		insetance.init(AccountSecurityActivity.this);
		insetance.setTitle("");
		
		initViews();
	}

	private void initViews() {
		oldPasswordInput = (EditText) findViewById(R.id.yuanmima);
		newPasswordInput = (EditText)findViewById(R.id.xinmima);
		confirmPasswordInput = (EditText)findViewById(R.id.querenxinmima1);
		captchaInput = (EditText)findViewById(R.id.yanzhengma);
		captchaImage = (ImageView)findViewById(R.id.suijiyanzhengma);
		submitButton = (Button)findViewById(R.id.xiugaimima);
		
		captchaImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		captchaImage.setImageBitmap(CaptchaManager.getInstance().createBitmap());
		// The expected code is kept in lower case and the typed code is lowered before comparing,
		// so case does not matter.
		captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();
	}

	@Override
	public void onClick(View v) {//密码规则：密码长度最小6位。新密码和原密码不能一致；验证码不能输入错误
		String laomima = oldPasswordInput.getText().toString().trim();//用户旧密码
		String xinmima = newPasswordInput.getText().toString().trim();//用户新密码
		String querenxinmima = confirmPasswordInput.getText().toString().trim();//确认新密码
		String yanzhengma = captchaInput.getText().toString().trim();
		
		int id = v.getId();
		if (id == R.id.suijiyanzhengma) {
			captchaImage.setImageBitmap(CaptchaManager.getInstance().createBitmap());
			captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();
		} else if (id == R.id.xiugaimima) {
				// Sends only when old and new passwords are at least 6 characters, new differs
				// from old, confirmation matches new and the captcha matches, e.g. old "abc123",
				// new and confirm "abc1234" with the right captcha.
				if (laomima.length() > 5 && xinmima.length() > 5 && !laomima.equals(xinmima) && !laomima.equals(querenxinmima) && xinmima.equals(querenxinmima) && yanzhengma.toLowerCase().equals(captchaCode)) {
					try {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("user_id", CommonUtils.getUserInfo().id);
						jsonObject.put("code", "");
						jsonObject.put("password", xinmima);
						jsonObject.put("old_password", laomima);
						HttpUtils.POST(handler, UrlConfig.getChangePasswordUrl(), jsonObject.toString(),true);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if (!yanzhengma.toLowerCase().equals(captchaCode)) {
					ToastUtils.showToast("验证码输入有误");
				}else if (!(laomima.length() <6 || xinmima.length() <6 || querenxinmima.length() <6)) {
					if (!xinmima.equals(querenxinmima)) {
						ToastUtils.showToast("新密码和确认密码输入不一致");
					}else if(laomima.equals(xinmima)){
						ToastUtils.showToast("旧密码与新密码不能一致");
					}
				}else {
					// Reached when any of the three fields is shorter than 6 characters.
					ToastUtils.showToast("密码长度应大于六位");
				}
		}
	}

}
