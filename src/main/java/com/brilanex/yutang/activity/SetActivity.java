/*
 * Settings screen: it shows the cache size, reflects three stored switch preferences, checks the
 * server version to offer downloading and installing a newer APK, opens the share and about pages,
 * and logs out. The version request made on start fills aboutUsInfo and versionState, which a
 * click on the version row then reads. The share request refills aboutUsInfo from the same
 * endpoint. Downloads go through one static executor with a single worker. The version label shows
 * download progress and also acts as the marker that turns a click from downloading into
 * installing.
 */
package com.brilanex.yutang.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.CacheUtils;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.SettingInfo;
import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.AboutUsActivity;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.SettingSwitchListener;
import com.brilanex.yutang.view.MillionDialog;
import com.brilanex.yutang.view.SwitchButton;
import com.brilanex.yutang.view.WaveAnimationController;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.io.File;
import java.util.concurrent.Executor;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;
import com.brilanex.Tools.AppUtils;

public class SetActivity extends BaseFragmentActivity {
	@BindView(R.id.status_bar)
	ImageView status_bar;
	// ======================================================tv
	@BindView(R.id.banben)
	TextView banben;
	@BindView(R.id.zhazha)
	TextView zhazha;
	@BindView(R.id.news)
	ImageView news;
	// =======================================================rv
	@BindView(R.id.tuichu)
	RelativeLayout tuichu;
	@BindView(R.id.qingli)
	RelativeLayout qingli;
	@BindView(R.id.version)
	RelativeLayout version;
	@BindView(R.id.share)
	RelativeLayout share;
	@BindView(R.id.about_us)
	RelativeLayout aboutUs;
	// =======================================================iv
	@BindView(R.id.back)
	ImageView back;
	// =======================================================sb
	@BindView(R.id.wangluo)
	SwitchButton wangluo;
	@BindView(R.id.delete)
	SwitchButton delete;
	@BindView(R.id.anzhuang)
	SwitchButton anzhuang;
	
	// =======================================================other
	private boolean busy = false;
	/**
	 * Cleared when a download is queued and set again on success or error, so the version row
	 * cannot start a second download in between.
	 */
	private boolean canUpdate = true;
	private WaveAnimationController loadingDialog2;
	/**
	 * Comparison of the server version with the installed one; only the value 1 makes the version
	 * row respond.
	 */
	private int versionState;
	/**
	 * Written by both the version reply and the share reply, each parsed the same way.
	 */
	private AboutUs aboutUsInfo;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		AppUtils2.setStatusBar(this,status_bar);
		
		initData();
	}

	private void initData() {
		// The reply arrives later on versionHandler, so until then aboutUsInfo is null and version
		// clicks do nothing.
		HttpCom.POST(versionHandler, "https://app.example/app.php/Base/about_us_h5", null, false);
		SettingSwitchListener checkedChangeLis = new SettingSwitchListener(this);
		wangluo.setOnCheckedChangeListener(checkedChangeLis);
		delete.setOnCheckedChangeListener(checkedChangeLis);
		anzhuang.setOnCheckedChangeListener(checkedChangeLis);

		// When no settings record exists, the switches keep their layout state and only a toast
		// appears.
		SettingInfo settingBean = AppUtils2.getSettingInfo();
		if (settingBean != null) {
			applySettings(settingBean);
		}else {
			ToastUtils.showToast("settingBean为空");
		}
		// 显示缓存大小
		refreshCacheSize();
	}

	/**
	 * 获取缓存大小
	 */
	public void refreshCacheSize() {
		try {
			String totalCacheSize = CacheUtils.getTotalCacheSize(x.app());
			zhazha.setText(totalCacheSize);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d("获取缓存异常",e.toString());
		}
	}

	/**
	 * 应用设置
	 */
	private void applySettings(SettingInfo settingBean) {
		// A stored flag equal to 1 checks its switch; any other value unchecks it.
		if (settingBean.tan==1) {
			anzhuang.setChecked(true);
		}else {
			anzhuang.setChecked(false);
		}
		if (settingBean.delete==1) {
			delete.setChecked(true);
		}else {
			delete.setChecked(false);
		}
		if (settingBean.wlti==1) {
			wangluo.setChecked(true);
		}else {
			wangluo.setChecked(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog2 != null)
			loadingDialog2.stop();
	}

	@OnClick({ R.id.share, R.id.version, R.id.back, R.id.tuichu, R.id.qingli, R.id.about_us })
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		// 分享
		case R.id.share:
			requestShareInfo();
			break;
		// 版本更新
		case R.id.version:
			// 要有有更新，同时不处于等待状态才能下载
			if (versionState == 1 && aboutUsInfo != null && canUpdate) {
				// The label reads "安装" only after a downloaded APK is found to match, so this
				// installs the existing file instead of downloading again.
				if (banben.getText().toString().equals("安装")) {
					File apkFile = AppUtils2.getApkFile(String.valueOf(1));
					AppUtils2.installApk(AppUtils2.getContext(), apkFile);
				} else {
					if (aboutUsInfo.versionUrl == null || aboutUsInfo.versionUrl.equals("")) {
						ToastUtils.showToast("下载链接为空");
					} else {
						downloadApk(aboutUsInfo.versionUrl);
					}
				}
			}
			break;
		// 返回
		case R.id.back:
			finish();
			AppUtils2.exitTransition(this);
			break;
		// 退出登录
		case R.id.tuichu:
			confirmLogout();
			break;
		// 清空资源
		case R.id.qingli:
			confirmClearCache();
			break;
		// 关于我们
		case R.id.about_us:
			intent = new Intent(this, AboutUsActivity.class);
			startActivity(intent);
			AppUtils2.applyTransition(this);
			break;
		}
	}

	/**
	 * 清除缓存
	 */
	private void confirmClearCache() {
		// 如果没有缓存就弹框提示
		if (zhazha.getText().toString().equals("0KB")) {
			ToastUtils.showToast("暂无缓存垃圾");
		} else {
			// 如果有缓存则确认是否清除缓存
			MillionDialog millionDialog = new MillionDialog(SetActivity.this, R.style.MillionDialogStyle);
			millionDialog.setTitleText("确认清除缓存");
			millionDialog.setContentText("您确认清除所有缓存吗？");
			millionDialog.setOkListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					millionDialog.dismiss();
					//清除缓存
					CacheUtils.clearAllCache(x.app());
					//刷新显示缓存大小
					refreshCacheSize();
				}
			});
			millionDialog.show();
		}
	}

	/**
	 * 退出登录
	 */
	private void confirmLogout() {
		MillionDialog millionDialog = new MillionDialog(SetActivity.this, R.style.MillionDialogStyle);
		millionDialog.setTitleText("退出登录");
		millionDialog.setContentText("您确认退出当前账号吗？");
		millionDialog.setOkListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				millionDialog.dismiss();
				ToastUtils.showToast("退出");
				try {
					// Removing every UserInfo row clears the stored login before MainActivity
					// reopens with login set to "exit"; a database error is only printed.
					DbUtils.getDb().delete(UserInfo.class);
				} catch (DbException e) {
					e.printStackTrace();
				}
				startActivity(new Intent(SetActivity.this, MainActivity.class).putExtra("login", "exit"));
				finish();
			}
		});
		millionDialog.show();
	}

	// 请求分享数据
	private void requestShareInfo() {
		HttpCom.POST(shareHandler, "http://app.example/app.php/Base/about_us_h5", null, false);
	}

	// 版本更新请求数据
	Handler versionHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Code 1 carries the reply and code 2 shows a network error; a null parse leaves
				// versionState as it was.
				aboutUsInfo = HttpUtils.DNSAboutUs(msg.obj.toString());
				if (aboutUsInfo == null) {
					break;
				}
				versionState = AppUtils2.compareVersion(aboutUsInfo.version_hao,AppUtils.getVersionName(SetActivity.this));
				switch (versionState) {
				case 1:
					//查询apk是否存在
					File apkFile = AppUtils2.getApkFile(String.valueOf(1));
					PackageInfo apkInfo = apkFile.exists() ? getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 0) : null;
					// If the server version compared with that APK's version gives 2, the same
					// result that blanks the label for the installed app, the label offers
					// install. Otherwise the new-version marker shows and the label hides until a
					// download begins.
					if (apkInfo != null && apkInfo.versionName != null
							&& AppUtils2.compareVersion(aboutUsInfo.version_hao, apkInfo.versionName) == 2) {
						banben.setText("安装");
					} else {
						news.setVisibility(View.VISIBLE);
						banben.setVisibility(View.GONE);
					}
					break;
				case 2:
					banben.setText("");
					break;
				case 3:
					banben.setText("后台版本号格式填写有误");
					break;
				case 4:
					banben.setText("服务端版本小于本地版本");
					break;
				}
				break;
			case 2:
				ToastUtils.showToast("网络异常");
				break;
			}
		}
	};

	// 分享请求数据
	Handler shareHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Sharing starts only on a parsable reply: the icon becomes the logo, the official
				// site becomes the link, and the app name fills both title and text.
				aboutUsInfo = HttpUtils.DNSAboutUs(msg.obj.toString());
				if (aboutUsInfo != null) {
					ShareInfo shareInfo = new ShareInfo();
					shareInfo.logoUrl = aboutUsInfo.iconUrl;
					shareInfo.shareUrl = aboutUsInfo.guanwang;
					shareInfo.text = aboutUsInfo.appname;
					shareInfo.title = aboutUsInfo.appname;

					Intent mIntent = new Intent(SetActivity.this, ShareActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("shareInfo", shareInfo);
					mIntent.putExtras(mBundle);
					mIntent.putExtra("name", 1);
					startActivity(mIntent);
				}
				break;
			}
		}
	};

	/**
	 * Static, so every instance of the screen shares it; a pool of one makes queued downloads run
	 * one after another.
	 */
	private static final Executor downloadExecutor = new PriorityExecutor(1, true);
	
	protected void downloadApk(String path) {
		RequestParams entity = new RequestParams(path);
		// Resuming lets an interrupted download continue, and turning off renaming keeps the fixed
		// path that the install and version checks look up.
		entity.setAutoResume(true);// 支持断点续传
		entity.setAutoRename(false);
		entity.setCancelFast(true);
		entity.setExecutor(downloadExecutor);
		entity.setSaveFilePath(AppUtils2.getApkFile(String.valueOf(1)).getAbsolutePath());

		Callback.ProgressCallback<File> progressCallback = new Callback.ProgressCallback<File>() {
			@Override
			public void onSuccess(File result) {
				// The installer is given the fixed path rather than result; setting the label to
				// "安装" afterwards makes later clicks install without downloading.
				File apkFile = AppUtils2.getApkFile(String.valueOf(1));
				AppUtils2.installApk(AppUtils2.getContext(), apkFile);
				
				banben.setText("安装");
				canUpdate = true;
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtils.showToast("更新失败");
				// 不显示下载进度
				news.setVisibility(View.VISIBLE);
				banben.setVisibility(View.GONE);
				Logger.d("更新失败原因",ex.toString());
				canUpdate = true;
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onWaiting() {
				// Called when the request is queued, so the lock and the visible label are in
				// place before any bytes arrive.
				canUpdate = false;
				// 显示下载进度
				news.setVisibility(View.GONE);
				banben.setVisibility(View.VISIBLE);
				banben.setText("等待");
			}

			@Override
			public void onStarted() {
				banben.setText("0%");
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
				// 计算百分比
				int percent = (int)((current * 100f)/total + 0.5f);
				banben.setText(percent + "%");
			}
		};
		x.http().get(entity, progressCallback);
	}

	// =======================================================基类回调方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key finishes with the same exit transition as the on-screen back
		// button and consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			AppUtils2.exitTransition(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
