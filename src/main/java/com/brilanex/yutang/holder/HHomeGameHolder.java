/*
 * Binds one AppInfo game into a list row with its icon, name, rating and feature text, and shows
 * or hides the feature text as DownloadManager status updates arrive through onStatusChanged. When
 * the host activity is exactly DownloadActivity, the row shows a delete icon and re-fetches the
 * game's details. That reply either redraws the row or cancels the task and reloads the activity's
 * list. bindGame must run before any status or click callback, because those callbacks read
 * activity, dbManager, currentApp and gameId, which bindGame sets.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.DownloadActivity;
import com.brilanex.yutang.base.BaseItemHolder;
import com.brilanex.yutang.manager.DownloadManager;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class HHomeGameHolder extends BaseItemHolder {


	@BindView(R.id.home_game_icon)
	FilletImageView homeGameIcon;
	@BindView(R.id.home_game_name)
	TextView homeGameName;
	@BindView(R.id.home_game_ratingBar)
	RatingBar homeGameRatingBar;
	@BindView(R.id.home_game_size)
	TextView homeGameSize;
	@BindView(R.id.jianjie)
	TextView jianjie;
	@BindView(R.id.delete)
	ImageView delete;

	/**
	 * Host activity from the latest bind; deleteGame casts it to DownloadActivity.
	 */
	private Activity activity;

	/**
	 * Stored database copy of the bound game, or the passed-in AppInfo when no row is stored; null
	 * if the lookup threw.
	 */
	private AppInfo currentApp;
	/**
	 * Id of the game now bound; status pushes and detail replies for any other id are dropped
	 * after the holder is reused.
	 */
	private int gameId;
	private String gameName;
	private DbManager dbManager;
	/**
	 * downloadPending and openPending are one-shot flags: updateButtons calls startDownload once
	 * on reaching status 3 or 5, and status 0 re-arms both.
	 */
	private boolean downloadPending = true;
	private boolean openPending = true;
	private boolean installPending = true;

	@Override
	protected void onBind(Object data, int position, Activity activity) {
		bindGame((AppInfo) data, position, activity);
	}

	protected void bindGame(AppInfo gameInfo, int position, Activity activity) {
		// getClass().toString() yields "class " plus the full name, so only an instance of exactly
		// DownloadActivity matches; a subclass would not.
		String className = activity.getClass().toString();
		this.activity = activity;
		if (className.equals("class com.brilanex.yutang.activity.four.DownloadActivity")) {
			delete.setVisibility(View.VISIBLE);
			HashMap<String, String> map = new HashMap<>();
			map.put("game_id", gameInfo.id + "");
			// The reply goes to deleteHandler only while this row still shows the same game, and it
			// either redraws this row with fresh details or removes the task.
			final int requestedId = gameInfo.id;
			HttpCom.POST(new Handler() {
				@Override
				public void handleMessage(android.os.Message msg) {
					if (requestedId == gameId) {
						deleteHandler.handleMessage(msg);
					}
				}
			}, "http://api.example/app.php/Game/get_game_detail", map, false);
		} else {
			delete.setVisibility(View.GONE);
		}
		showGameInfo(gameInfo);
		// The database handle is fetched once and reused across rebinds of this holder.
		if (dbManager == null) {
			dbManager = DbUtils.getDb();
		}
		currentApp = reloadFromDb(gameInfo);
		gameId = gameInfo.id;
	}

	public void showGameInfo(AppInfo gameInfo) {
		CommonUtils.loadImage(homeGameIcon, gameInfo.iconurl);
		gameName = AppUtils2.appendSuffix(AppUtils2.formatGameName(gameInfo.name), gameInfo.game_suffix);
		homeGameName.setText(gameName);
		if (gameInfo.fanli != null && !gameInfo.fanli.equals("0.00") && !gameInfo.fanli.equals("0")) {

		} else {

		}
		homeGameRatingBar.setRating(gameInfo.rating);
		jianjie.setText(gameInfo.features);
	}


	@Override
	protected View createView() {
		View view = LinearLayout.inflate(x.app(), R.layout.hhome_game_item, null);
		ButterKnife.bind(this, view);
		view.setTag(this);
		return view;
	}

	/**
	 * Prefers the stored row with the same id over the passed object, falls back to the passed
	 * object when none is stored, and returns null when findById throws DbException.
	 */
	public AppInfo reloadFromDb(AppInfo appInfo) {
		try {
			AppInfo dbApp = dbManager.findById(AppInfo.class, appInfo.id);
			return dbApp == null ? appInfo : dbApp;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void updateButtons(AppInfo appinfo) {
		// btnStatus: 0 download, 1 waiting, 2 downloading, 3 install, 4 retry, 5 open, 6 continue
		switch (appinfo.btnStatus) {
			case 0:
				openPending = true;
				downloadPending = true;
				jianjie.setVisibility(View.VISIBLE);
				break;
			case 1:
				jianjie.setVisibility(View.GONE);
				break;
			case 2:
				int progress = (int) (appinfo.progress * 100.0f / appinfo.zsize + 0.5f);
				jianjie.setVisibility(View.GONE);
				String info = AppUtils2.formatProgressSize(appinfo.progress, appinfo.zsize);
				break;
			case 3:
				jianjie.setVisibility(View.VISIBLE);
				// startDownload here only reloads the game from the database and asks
				// DownloadManager to refresh its status; it does not queue a download.
				if (downloadPending) {
					downloadPending = false;
					startDownload();
				}
				break;
			case 4:
				jianjie.setVisibility(View.VISIBLE);
				break;
			case 5:
				jianjie.setVisibility(View.VISIBLE);
				if (openPending) {
					openPending = false;
					startDownload();
				}
				break;
			case 6:
				jianjie.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Pushes for every game can reach each holder; only the one matching the bound gameId changes
	 * this row.
	 */
	public void onStatusChanged(AppInfo appinfo) {
		if (appinfo.id == gameId) {
			updateButtons(appinfo);
		}
	}

	public void startTask(AppInfo appinfo) {
		DownloadManager.getInstance().startDownload(appinfo);
	}

	/**
	 * Does nothing until bindGame has set currentApp; the reloaded row passed on is null if the
	 * lookup threw.
	 */
	public void startDownload() {
		if (currentApp != null) {
			AppInfo dbApp = reloadFromDb(currentApp);
			DownloadManager.getInstance().refreshStatus(dbApp);
		}
	}

	/**
	 * Handles a download-URL reply: what 1 carries a response to parse, and what 2 shows a
	 * network-error toast. On a non-empty URL the game is re-read from the database, given the URL
	 * and handed to DownloadManager.
	 */
	Handler downloadHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 1:
					String downurl = HttpUtils.DNSdownUrl(msg.obj.toString());
					if (downurl != null && !downurl.equals("")) {
						currentApp = reloadFromDb(currentApp);
						currentApp.url = downurl;
						startTask(currentApp);
						installPending = true;
					}
					break;
				case 2:
					installPending = true;
					ToastUtils.showToast("网络异常");
					break;
			}
		}

	};

	/**
	 * Butter Knife click hook; only the delete icon does anything.
	 */
	@OnClick
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.delete:
				deleteGame();
				break;
			default:
				break;
		}
	}

	/**
	 * Cancels the bound game's download and makes the host reload its list. The cast holds because
	 * the delete icon is visible, and the detail request is sent, only when the holder is bound
	 * inside DownloadActivity.
	 */
	public void deleteGame() {
		DownloadManager.getInstance().cancelDownload(currentApp);
		DownloadActivity activity1 = (DownloadActivity) activity;
		activity1.loadTasks();
	}


	/**
	 * A parsed detail of null drops the task through deleteGame; any other result redraws the row
	 * with the fresh details. What 2 shows a network-error toast.
	 */
	Handler deleteHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 1:
					AppInfo app = HttpUtils.DNSGameDel(msg.obj.toString());
					if (app == null) {
						deleteGame();
					} else {
						showGameInfo(app);
					}
					break;
				case 2:
					ToastUtils.showToast("网络异常");
					break;
			}
		}

	};
}
