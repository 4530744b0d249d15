/*
 * Runs APK downloads through the xUtils HTTP client, keeps each app's download state in the
 * database, and pushes every change to registered listeners. startDownload saves the file as
 * <id>.apk in the download directory and stores the returned Cancelable in downloadInfos under the
 * id string, where pauseDownload and cancelDownload look it up. Each transition sets two AppInfo
 * fields, btnStatus (0 reset, 1 waiting, 2 loading, 3 downloaded, 4 error, 5 installed or
 * installer launched, 6 paused) and zhong (0, 1 or 3), then saves the row and notifies state
 * listeners. updateDownloadingCount counts rows with zhong = 1 and reports the number to count
 * listeners. The listener lists, the map and dbManager are static, so the single instance and the
 * static query method all share them.
 */
package com.brilanex.yutang.manager;

import com.brilanex.Tools.AppUtils;
import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.StorageUtils;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.DownloadInfo;
import com.brilanex.bean.SettingInfo;
import com.mchsdk.paysdk.utils.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.Tools.AppUtils2;

//下载管理类
//单例设置
public class DownloadManager {

	/**
	 * PriorityExecutor created with a pool size of 1 and shared by every download request that
	 * startDownload builds.
	 */
	private final Executor executor = new PriorityExecutor(1, true);
	private static DownloadManager instance;
	private static DbManager dbManager;


	/**
	 * Holds the last result of queryDownloadedApps and is overwritten by each successful query.
	 */
	private static List<AppInfo> queriedApps;
	//下载状态监听的集合
	private static List<DownloadStateListener> stateListeners = new LinkedList<DownloadStateListener>();
	//下载数量监听
	private static List<DownloadCountListener> countListeners = new LinkedList<DownloadCountListener>();
	//存储下载信息Map集合
	private static Map<String, DownloadInfo> downloadInfos = new HashMap<String, DownloadInfo>();


	/**
	 * Creates the shared instance lazily, without locking, and fills the static dbManager if it is
	 * still null; the instance methods use dbManager without their own null check.
	 */
	public static DownloadManager getInstance() {

		//保证这个对象只会被创建一次
		if (instance == null) {
			instance = new DownloadManager();
		}
		//获取数据库
		if (dbManager == null) {
			dbManager = DbUtils.getDb();
		}
		return instance;
	}

	//查询Status等于2的APP
	public static List queryDownloadedApps() {
		// Static, so it fetches dbManager itself instead of relying on getInstance; it returns
		// null when the query throws.
		try {
			if (dbManager == null) {
				dbManager = DbUtils.getDb();
			}
			queriedApps = dbManager.selector(AppInfo.class).where("Status", "=", 2).findAll();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return queriedApps;
	}

	//APK文件
	public File getApkFile(String packageName) {
		// A finished download lives at <download dir>/<name>.apk; every caller here passes
		// String.valueOf(id) as the name, not a package name.
		String dir = StorageUtils.getDownloadDir().getAbsolutePath();
		return new File(dir, packageName + ".apk");

	}

	//临时文件
	public File getTmpApkFile(String packageName) {

		String dir = StorageUtils.getDownloadDir().getAbsolutePath();

		// refreshStatus treats this .apk.tmp file, found without the final .apk, as an interrupted
		// download.
		return new File(dir, packageName + ".apk.tmp");
	}
	//实现开始下载
	public void startDownload(final AppInfo app) {
		// Auto-resume continues a partial file, and auto-rename is off so the file keeps the fixed
		// <id>.apk path that installApp, openApp and refreshStatus look for.
		RequestParams entity = new RequestParams(app.url);
		entity.setAutoResume(true);//断点续传
		entity.setAutoRename(false);//不自动重命名
		entity.setCancelFast(true);//快速取消
		entity.setExecutor(executor);//下载线程池
		// The path comes from the id, so two AppInfo objects with the same id write to one file
		// and share one downloadInfos entry.
		entity.setSaveFilePath(getApkFile(String.valueOf(app.id)).getAbsolutePath());
		//onSuccess回调参数是File类型的下载文件
		Callback.Cancelable cancelable = x.http().get(entity, new Callback.ProgressCallback<File>() {
			// Left empty; pauseDownload sets btnStatus 6 and saves right after it calls cancel.
			@Override
			public void onCancelled(CancelledException arg0) {


			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {

				//下载状态为错误4
				app.btnStatus = 4;
				// Setting zhong to 0 takes the row out of the zhong = 1 count that onFinished
				// recomputes.
				app.zhong = 0;
				notifyStateChanged(app);
				Logger.d("下载失败原因", arg0.toString());
				try {
					dbManager.saveOrUpdate(app);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFinished() {
				// The count is refreshed here, at the end of the request, after onSuccess or
				// onError has already changed zhong.
				Logger.d("下载完成++++++++", "下载完成++++++++");
				//统计数据库里zhong=1的数量
				updateDownloadingCount();
			}

			@Override
			public void onSuccess(File arg0) {
				// zhong 3 is not 1, so a finished download stops being counted as in progress.
				app.zhong = 3;
				app.btnStatus = 3;
				Logger.d("下载成功++++++++", "下载成功++++++++");
				try {
					dbManager.saveOrUpdate(app);
				} catch (Exception e) {
					e.printStackTrace();
				}
				notifyStateChanged(app);

			}

			//下载进度回调
			@Override
			public void onLoading(long arg0, long arg1, boolean arg2) {
				// The first argument is the total and the second the amount loaded; for example
				// (1000, 250, true) stores zsize 1000, progress 250 and spent from
				// formatSize(250).
				app.progress = arg1;//当前进度
				app.zsize = arg0;//总的大小
				app.zhong = 1;
				app.spent = AppUtils.formatSize(arg1);//文件大小转换
				app.btnStatus = 2;//进行中行状态为2
				Logger.d("改变状态", String.valueOf(app.btnStatus));
				notifyStateChanged(app);

				// Saves on every progress callback, so each tick costs one database write.
				try {
					dbManager.saveOrUpdate(app);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onStarted() {
				// Marks the row active without notifying; listeners see the change on the next
				// onLoading.
				app.zhong = 1;
				try {
					dbManager.saveOrUpdate(app);
				} catch (DbException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onWaiting() {
				//waiting   是刚刚开始下载前的要等待
				app.btnStatus = 1;
				app.zhong = 1;
				notifyStateChanged(app);//监听状态改变
				try {
					dbManager.saveOrUpdate(app);
					// The count is read after the save because updateDownloadingCount queries the
					// database, not the bean.
					updateDownloadingCount();//记录正在下载数量

				} catch (DbException e) {
					e.printStackTrace();
				}
			}

		});
		// A second start for the same id replaces this entry, so pauseDownload can cancel only the
		// most recent request.
		DownloadInfo downloadInfo = new DownloadInfo();
		downloadInfo.setCancelable(cancelable);//用于暂停时取消下载
		downloadInfos.put(String.valueOf(app.id), downloadInfo);


	}

	//程序安装
	public void installApp(AppInfo bean) {
		// When <id>.apk is missing, btnStatus goes back to 0; otherwise the installer is launched,
		// the package name is read from the APK into packname for later isAppInstalled checks, and
		// btnStatus becomes 5 right after the launch, before any install finishes.
		try {
			File apkFile = getApkFile(String.valueOf(bean.id));
			if (!apkFile.exists()) {
				Logger.d("文件不存在", "文件不存在");
				bean.btnStatus = 0;
				dbManager.saveOrUpdate(bean);
				notifyStateChanged(bean);
				return;
				//不存在
			}
			Logger.d("DownloadManager", "install: " + apkFile);
			//跳转安装界面
			AppUtils2.installApk(AppUtils2.getContext(), apkFile);
			String dir = StorageUtils.getDownloadDir().getAbsolutePath();
			//根据APK路径取得包名
			String getPackageName = AppUtils.getApkPackageName(x.app(), dir+"/"+ bean.id + ".apk");
			Logger.d("DownloadManager", "install: " + dir);
			Logger.d("DownloadManager", "install: " + getPackageName);
			bean.packname = getPackageName;
			//状态指定
			bean.btnStatus = 5;
			dbManager.saveOrUpdate(bean);
			notifyStateChanged(bean);
		} catch (DbException e) {
			e.printStackTrace();
		}


	}

	//程序状态刷新
	public void refreshStatus(AppInfo bean) {
		// Matches the row to the device and the files: an installed app gets btnStatus 5, a
		// complete APK gets 3 or an automatic install, a temp file keeps a paused row at 6, and
		// with neither file every download field is reset.
		try {
			File apkFile = getApkFile(String.valueOf(bean.id));
			File apkFile1 = getTmpApkFile(String.valueOf(bean.id));
			//获取设置文件
			SettingInfo setting = dbManager.findById(SettingInfo.class, 1);
			//判断软件是否安装
			if (AppUtils.isAppInstalled(AppUtils2.getContext(), bean.packname)) {
				bean.btnStatus = 5;
				notifyStateChanged(bean);
				dbManager.saveOrUpdate(bean);
				//设置了安装后删除安装包
				if (setting != null && setting.delete == 1) {
					// Reached only when the delete setting equals 1; zhong and zsize are cleared
					// and saved before the file is removed.
					Logger.d("执行了删除", "执行了删除");
					if (apkFile.exists()) {
						bean.zhong = 0;
						bean.zsize = 0;
						dbManager.saveOrUpdate(bean);
						//删除文件
						apkFile.delete();
					}
				}
			} else {//该软件没有安装
				if (apkFile.exists()) {
					// With tan == 1, tishi works as a once-only flag: the first refresh sets it to
					// 5, saves, and calls installApp, while later refreshes only show btnStatus 3
					// so the installer is not reopened.
					if (setting != null && setting.tan == 1) {
						if (bean.tishi != 5) {
							Logger.d("bean", bean.tishi + "");
							Logger.d("bean", bean.toString());
							bean.tishi = 5;
							dbManager.saveOrUpdate(bean);
							installApp(bean);
						} else {
							bean.btnStatus = 3;
							notifyStateChanged(bean);
							dbManager.saveOrUpdate(bean);
						}
					} else {
						bean.btnStatus = 3;
						notifyStateChanged(bean);
						dbManager.saveOrUpdate(bean);
					}
				}else if (apkFile1.exists()) {
					// A leftover temp file changes nothing unless the row is already paused.
					if (bean.btnStatus == 6) {
						bean.zhong = 1;
						bean.zsize = 0;
						bean.btnStatus = 6;
						notifyStateChanged(bean);
						dbManager.saveOrUpdate(bean);
					}
				} else {
					// Resetting tishi to 0 allows the automatic install to run again after a new
					// download.
					bean.zhong = 0;
					bean.zsize = 0;
					bean.tishi = 0;
					bean.btnStatus = 0;
					notifyStateChanged(bean);
					dbManager.saveOrUpdate(bean);
					//文件不存在
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	//开启
	public void openApp(AppInfo bean) {

		// An installed packname is launched directly; otherwise an existing APK sets lishi 1 and
		// btnStatus 3, and a missing one shows a toast and resets the row.
		File apkFile = getApkFile(String.valueOf(bean.id));
		String dir = StorageUtils.getDownloadDir().getAbsolutePath();
		//判断软件是否安装
		if (AppUtils.isAppInstalled(AppUtils2.getContext(), bean.packname)) {
			AppUtils.launchApp(AppUtils2.getContext(), bean.packname);
		} else {//该软件没有安装
			if (apkFile.exists()) {//文件存在
				bean.lishi = 1;
				bean.btnStatus = 3;
				Logger.d("未安装应用", "未安装应用");
				notifyStateChanged(bean);
				try {
					dbManager.saveOrUpdate(bean);
				} catch (DbException e) {
					e.printStackTrace();
				}

			} else {
				//   提示软件不存在
				ToastUtils.showToast("应用不存在");
				bean.lishi = 0;
				bean.zhong = 0;
				bean.zsize = 0;
				bean.btnStatus = 0;

				notifyStateChanged(bean);
				try {
					dbManager.saveOrUpdate(bean);
				} catch (DbException e) {
					e.printStackTrace();
				}

			}
		}
	}




	public void updateDownloadingCount() {
		// zhong = 1 covers waiting, loading and paused rows, since pauseDownload also sets zhong
		// 1; two loading downloads and one paused one report 3.
		try {
			//查询zhong状态为下载中的应用
			List<AppInfo> zhong = dbManager.selector(AppInfo.class).where("zhong", "=", 1).findAll();
			if (zhong == null)
				notifyCountChanged(0);//下载数量为0
			else
				notifyCountChanged(zhong.size());

		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void pauseDownload(AppInfo bean) {
		// If startDownload never ran for this id in this process there is nothing to cancel, but
		// the row is still marked paused; the map entry is left in place after cancelling.
		DownloadInfo info_ = downloadInfos.get(String.valueOf(bean.id));
		Logger.d("暂停下载", "暂停下载");
		if (info_ != null) {
			Callback.Cancelable cancelable = info_.getCancelable();
			cancelable.cancel();//停止下载
		}
		bean.btnStatus = 6;//暂停状态为6
		bean.zhong = 1;
		notifyStateChanged(bean);
		try {
			dbManager.saveOrUpdate(bean);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void cancelDownload(AppInfo bean) {
		// Pausing first cancels the transfer, so listeners see btnStatus 6 and then 0.
		pauseDownload(bean);
		try {
			//删除未下载完的文件

			File apkFile = getApkFile(String.valueOf(bean.id));
			File apkFile1 = getTmpApkFile(String.valueOf(bean.id));
			//判断文件是否存在并删除
			if (apkFile.exists()) {
				apkFile.delete();
			}
			if (apkFile1.exists()) {
				apkFile1.delete();
			}
			bean.zhong = 0;
			bean.zsize = 0;
			bean.btnStatus = 0;
			notifyStateChanged(bean);
			dbManager.saveOrUpdate(bean);
			// Recomputed because zhong just moved away from 1.
			updateDownloadingCount();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	//添加下载数量监听
	public void addCountListener(DownloadCountListener observer) {
		// Null observers throw, and an observer already in the list is not added again.
		if (observer == null) {
			throw new NullPointerException("observer == null");
		}
		synchronized (this) {
			if (!countListeners.contains(observer)) {
				countListeners.add(observer);
			}
		}
	}

	//添加状态改变监听
	public void addStateListener(DownloadStateListener observer) {
		// Same rules as addCountListener: null throws and duplicates are skipped.
		if (observer == null) {
			throw new NullPointerException("observer == null");
		}
		synchronized (this) {
			if (!stateListeners.contains(observer)) {
				stateListeners.add(observer);
			}
		}
	}

	public synchronized void removeStateListener(DownloadStateListener observer) {
		stateListeners.remove(observer);//移除监听
	}

	public synchronized void removeCountListener(DownloadCountListener observer) {
		countListeners.remove(observer);//移除监听
	}

	//遍历所有的listener，一次回调
	public void notifyStateChanged(AppInfo bean) {
		// Calls listeners in the order they were added, passing this manager and the same bean
		// whose fields the caller just changed.
		ListIterator<DownloadStateListener> iterator = DownloadManager.stateListeners.listIterator();//监听状态
		while (iterator.hasNext()) {
			DownloadStateListener observer = iterator.next();
			observer.onStateChanged(this, bean);
		}
	}


	//遍历所有的listener，一次回调
	public void notifyCountChanged(int count) {
		// Inside this class the count always comes from updateDownloadingCount.
		ListIterator<DownloadCountListener> iterator = DownloadManager.countListeners.listIterator();
		while (iterator.hasNext()) {
			DownloadCountListener observer = iterator.next();
			observer.onCountChanged(count);
		}
	}
}
