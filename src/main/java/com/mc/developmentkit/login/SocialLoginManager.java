/*
 * Runs a third-party login through ShareSDK and reports the outcome to one ResultCallback as a
 * JSON string. login stores the callback, clears the named platform's saved authorization and asks
 * it for the user's info. The listener turns user-info outcomes into Handler messages (1 cancel, 2
 * error, 3 success) carrying the platform's exported data, and the handler builds the JSON and
 * calls the stored callback. The instance is shared and each login overwrites the callback, so a
 * pending result goes to whichever callback was stored last.
 */
package com.mc.developmentkit.login;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mc.developmentkit.callback.ResultCallback;

import java.util.HashMap;

/** 第三方登陆 */
public class SocialLoginManager {
	private static SocialLoginManager instance;
	private ResultCallback loginCallback;

	private SocialLoginManager() {
	}

	/**
	 * Created on the first call and reused afterwards, so the callback and result fields are
	 * shared by every caller.
	 */
	public static SocialLoginManager getInstance() {
		if (instance == null) {
			instance = new SocialLoginManager();
		}
		return instance;
	}

	public void login(Context context, String plateformName, ResultCallback listener) {
		this.loginCallback = listener;
		ShareSDK.initSDK(context);
		Platform llPlatform = ShareSDK.getPlatform(plateformName);
		// Clearing the stored account and authorize cookies makes the platform ask the user to
		// authorize again instead of reusing an earlier session.
		llPlatform.removeAccount(true);
		ShareSDK.removeCookieOnAuthorize(true);
		llPlatform.setPlatformActionListener(this.listener);
		llPlatform.SSOSetting(false);
		// Requesting the current user's info (null selects the logged-in account) is what produces
		// the ACTION_USER_INFOR callbacks that the listener forwards.
		llPlatform.showUser(null);
	}

	private String code, message, info;
	/**
	 * Maps cancel to code "3", failure to "2" and success to "1", then inserts info unquoted, so
	 * it must already be JSON text. For example, success gives
	 * {"code":"1","msg":"登录成功","info":<exported data>}.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1: {
				// 取消
				code = "3";
				message = "登录取消";
				info = msg.obj.toString();
			}
				break;
			case 2: {
				// 失败
				code = "2";
				message = "登录失败";
				info = msg.obj.toString();
			}
				break;
			case 3: {
				// 成功
				code = "1";
				message = "登录成功";
				info = msg.obj.toString();
			}
				break;
			default:
				break;
			}
			String resultJson = "{" + "\"code\":" + "\"" + code + "\"" + ","
					+ "\"msg\":" + "\"" + message + "\"" + "," + "\"info\":"
					+ info + "}";
			loginCallback.onResult(resultJson);
		};
	};
	PlatformActionListener listener = new PlatformActionListener() {

		@Override
		public void onError(Platform platform, int action, Throwable throwable) {
			System.out.println("登录失败回调------:" + throwable.toString());
			// Only user-info failures reach the callback; other actions are just logged.
			if (action == Platform.ACTION_USER_INFOR) {
				Message msg = new Message();
				msg.what = 2;
				msg.arg2 = action;
				msg.obj = platform.getDb().exportData();
				handler.sendMessage(msg);
			}
			throwable.printStackTrace();
		}

		@Override
		public void onComplete(Platform platform, int action,
				HashMap<String, Object> res) {
			if (action == Platform.ACTION_USER_INFOR) {
				Message msg = new Message();
				msg.what = 3;
				msg.arg2 = action;
				msg.obj = platform.getDb().exportData();
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onCancel(Platform platform, int action) {
			System.out.println("登录取消回调:" + platform.getDb().exportData());
			if (action == Platform.ACTION_USER_INFOR) {
				Message msg = new Message();
				msg.what = 1;
				msg.arg2 = action;
				msg.obj = platform.getDb().exportData();
				handler.sendMessage(msg);
			}
		}
	};

}
