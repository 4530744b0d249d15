/*
 * Shows a welcome screen, requests the server's about-us record, and three seconds later opens
 * MainActivity with the update flag, update message and force flag gathered in the meantime. Below
 * Android M it starts this sequence directly. From M on, it first asks PermissionX for external
 * storage read and write access and proceeds only if both are granted. The response handler
 * compares versions, loads the server's welcome picture into the image view and stores the record
 * locally.
 */
package com.brilanex.yutang.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.ServiceUtils;
import com.brilanex.bean.AboutUs;
import com.brilanex.yutang.R;
import com.brilanex.yutang.service.PollingService;
import com.bumptech.glide.Glide;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import http.HttpCom;
import http.HttpUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import com.brilanex.Tools.AppUtils;

public class Permission extends FragmentActivity {

	ImageView welcomeImage;
	/**
	 * Parsed from the server's force field only when a newer version exists; it stays 0 otherwise
	 * or when that field is not an integer.
	 */
	public int forceUpdate;
	/**
	 * Becomes 1 when the server version is newer than the installed one; MainActivity receives it
	 * as "ver".
	 */
	public int updateState = 0;
	/**
	 * "00" is what MainActivity receives if no reply arrived before the timer fired.
	 */
	String updateMsg = "00";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		welcomeImage = (ImageView) findViewById(R.id.welcome);
		ServiceUtils.startPollingService(this, 1, PollingService.class, "com.example.service.PollingService");
		// 版本小于23的部分
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			// 版本更新的部分
			HttpCom.POST1(messageHandler, "https://app.example/app.php/Base/about_us_h5", null, false);
			final Intent intent = new Intent();
			//延迟进入
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					intent.setClass(Permission.this, MainActivity.class);
					intent.putExtra("ver", updateState);
					intent.putExtra("update_msg",updateMsg);
					//传一个是否强制更新的状态到MainActivity
					intent.putExtra("force", forceUpdate);
					startActivity(intent);
					// Finishing removes the welcome screen, so going back from MainActivity does
					// not return here.
					finish();
				}
			};
			// The task reads the three fields only when it fires, so the request has 3000 ms to
			// finish; a slower reply leaves the defaults in the intent.
			timer.schedule(task, 3000);
		} else {
			// Only the storage read and write permissions are requested; the two callbacks show a
			// rationale dialog and a go-to-settings dialog for whichever permissions are still
			// denied.
			PermissionX.init(this).permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
				@Override
				public void onExplainReason(ExplainScope explainScope, List<String> deniedList, boolean beforeRequest) {
					explainScope.showRequestReasonDialog(deniedList, "申请的权限是程序必须依赖的权限", "我已明白");
				}
			}).onForwardToSettings(new ForwardToSettingsCallback() {
				@Override
				public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
					forwardScope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
				}
			}).request(new RequestCallback() {
				@Override
				public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
					if (allGranted) {
						// 版本更新的部分
						HttpCom.POST1(messageHandler, "https://app.example/app.php/Base/about_us_h5", null, false);
						final Intent intent = new Intent();
						//延迟进入
						Timer timer = new Timer();
						TimerTask task = new TimerTask() {
							@Override
							public void run() {
								intent.setClass(Permission.this, MainActivity.class);
								intent.putExtra("ver", updateState);
								intent.putExtra("update_msg",updateMsg);
								//传一个是否强制更新的状态到MainActivity
								intent.putExtra("force", forceUpdate);
								startActivity(intent);
								finish();
							}
						};
						timer.schedule(task, 3000);
					} else {
						// No timer is scheduled on this branch, so with any permission refused the
						// app stays on the welcome screen.
						ToastUtils.showToast("您拒绝了如下权限" + deniedList);
					}
				}
			});
		}
	}

	/**
	 * Built as a field on the main thread, so handleMessage runs there; only code 1, with the
	 * reply body in msg.obj, is handled.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				try {
					AboutUs aboutUs = HttpUtils.DNSAboutUs(msg.obj.toString());
					// An unparseable reply skips the picture, the version check and storing the
					// record.
					if (aboutUs == null) {
						updateState = 0;
						return;
					}
					Logger.d("Permission", String.valueOf(aboutUs));
					int i = AppUtils2.compareVersion(aboutUs.version_hao,AppUtils.getVersionName(Permission.this));
					updateMsg = aboutUs.update_msg;
					// The picture load waits one second on a background thread, then returns to
					// the UI thread to start Glide; a failure is only logged.
					new Thread(
									new Runnable() {
										@Override
										public void run() {
											try {
												Thread.sleep(1000);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													try{
														Glide.with(Permission.this)
															.load(aboutUs.welcome_pic)
															.into(welcomeImage);
													}catch (Exception e){
														Logger.d("Permission", "Exception: " + e.getMessage());
													}
												}
											});
										}
									}).start();
					// Result 1 marks an update, and 3 and 4 only show a toast; any other result
					// leaves the flags unchanged.
					switch (i) {
					case 1:
						//代表有更新版本
						updateState = 1;
						Logger.d("Permission", "ver="+ updateState);
						try {
							forceUpdate = Integer.parseInt(aboutUs.force);
						} catch (NumberFormatException e) {
							Logger.d("Permission", "force=" + aboutUs.force);
						}
						Logger.d("Permission", "force"+forceUpdate);
						break;
					case 3:
						ToastUtils.showToast("后台版本号格式填写有误");
						break;
					case 4:
						ToastUtils.showToast("服务端版本小于本地版本");
						break;
					}

					/**
					 * 保存版本数据
					 */
					if (aboutUs != null) {
						// A fixed id makes saveOrUpdate keep a single about-us row, overwritten on
						// each reply.
						aboutUs.id = 2;
						DbManager db = DbUtils.getDb();
						db.saveOrUpdate(aboutUs);
					}

				} catch (DbException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		// Stopping here and starting again in onResume keeps polling only while this screen is
		// visible.
		ServiceUtils.stopPollingService(this, PollingService.class, "com.example.service.PollingService");
		super.onPause();
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		ServiceUtils.startPollingService(this, 1, PollingService.class, "com.example.service.PollingService");
		super.onResume();
	}
}
