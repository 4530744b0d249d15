/*
 * Shows a ranking row below the top three, with a download button that follows the game's stored
 * download state. onBind fills the game info and loads the game's record from the database.
 * updateButton then draws the label and the progress area from btnStatus. DownloadManager pushes
 * state changes through refresh, and removeFromQueue redraws from the database. A click re-reads
 * the record and picks the action. For status 0 or 4 it first fetches a download URL;
 * downloadHandler starts the download once a non-empty URL arrives.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;
import com.brilanex.yutang.manager.DownloadManager;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpUtils;

import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Row of the ranking list from rank 4 on (RankingAdapter): game info and a download button
 * that follows the game's download state (btnStatus as in HomeGameHolder: 0 download,
 * 1 waiting, 2 downloading, 3 install, 4 retry, 5 open, 6 continue).
 */
public class PaihangHolder extends BaseItemHolder {

    @BindView(R.id.mingci)
    TextView mingci;
    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.home_game_ratingBar)
    RatingBar homeGameRatingBar;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.down_num)
    TextView downNum;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.spend)
    TextView spend;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;
    @BindView(R.id.home_game_download)
    TextView homeGameDownload;

    /**
     * currentApp is the game the row shows, from the database or from refresh. requestedApp is the
     * game whose URL request is pending, so the reply starts the game that was clicked even if the
     * row was rebound meanwhile.
     */
    private AppInfo currentApp;
    private AppInfo requestedApp;

    public void showApp(AppInfo app, int position, Activity activity) {
        bind(app, position, activity);
    }

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        AppInfo app = (AppInfo) data;
        // The adapter's rows start after the top three.
        mingci.setText(String.valueOf(position + 4));
        ImageLoader.loadImage(activity, app.iconurl, homeGameIcon, 0);
        homeGameName.setText(AppUtils2.appendSuffix(AppUtils2.formatGameName(app.name), app.game_suffix));
        if (app.rating != null) {
            homeGameRatingBar.setRating(app.rating);
        }
        gameSize.setText(app.size);
        downNum.setText(String.valueOf(app.DownNum));
        jianjie.setText(app.features);
        // The stored record carries btnStatus and progress, so it is preferred over the list's
        // copy when present.
        currentApp = reloadFromDb(app);
        updateButton(currentApp);
        // Set again on each bind; handleClick reads currentApp, so the click always acts on the
        // game the row shows now.
        homeGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick();
            }
        });
    }

    /**
     * A download state change from DownloadManager; other games are ignored.
     */
    public void refresh(AppInfo app) {
        // Matches by id only, so updates for games in other rows are dropped, and nothing happens
        // before the first bind.
        if (currentApp != null && app.id == currentApp.id) {
            currentApp = app;
            updateButton(app);
        }
    }

    /**
     * Redraws the button from the stored record, after the list was replaced.
     */
    public void removeFromQueue() {
        if (currentApp != null) {
            currentApp = reloadFromDb(currentApp);
            updateButton(currentApp);
        }
    }

    /**
     * Returns the database row with the same id, or the given object when no row exists or the
     * lookup throws. It is never null for a non-null argument.
     */
    private AppInfo reloadFromDb(AppInfo app) {
        try {
            AppInfo dbApp = DbUtils.getDb().findById(AppInfo.class, app.id);
            return dbApp == null ? app : dbApp;
        } catch (DbException e) {
            e.printStackTrace();
            return app;
        }
    }

    private void updateButton(AppInfo app) {
        // Status 1 and 2 swap the description for the progress area; every other status shows the
        // description.
        boolean downloading = app.btnStatus == 1 || app.btnStatus == 2;
        downLayout.setVisibility(downloading ? View.VISIBLE : View.GONE);
        jianjie.setVisibility(downloading ? View.GONE : View.VISIBLE);
        switch (app.btnStatus) {
            case 1:
                homeGameDownload.setText("等待");
                progressbar.setProgress(0);
                break;
            case 2:
                homeGameDownload.setText("暂停");
                // A zero total is skipped and leaves the bar as it was. Example: progress 335 of
                // zsize 1000 gives 33.5 + 0.5 = 34.0, cast to 34; 333 gives 33.8, cast to 33.
                if (app.zsize > 0) {
                    progressbar.setProgress((int) (app.progress * 100.0f / app.zsize + 0.5f));
                }
                // Speed and size text are updated only while downloading; other statuses leave
                // them unchanged but hidden.
                spend.setText(app.spent);
                size.setText(AppUtils2.formatProgressSize(app.progress, app.zsize));
                break;
            case 3:
                homeGameDownload.setText("安装");
                break;
            case 4:
                homeGameDownload.setText("重试");
                break;
            case 5:
                homeGameDownload.setText("打开");
                break;
            case 6:
                homeGameDownload.setText("继续");
                break;
            default:
                homeGameDownload.setText("下载");
                break;
        }
    }

    private void handleClick() {
        // Reads the state again at click time, because the drawn state may be older than the
        // database.
        AppInfo app = reloadFromDb(currentApp);
        switch (app.btnStatus) {
            case 0:
            case 4:
                // Status 0 and 4 have no URL yet; the download begins in downloadHandler once the
                // URL request returns.
                requestedApp = app;
                AppUtils2.requestDownloadUrl(downloadHandler, app.id);
                break;
            case 2:
                // Status 1 (waiting) and unknown values fall through the switch, so the click does
                // nothing.
                DownloadManager.getInstance().pauseDownload(app);
                break;
            case 3:
                DownloadManager.getInstance().installApp(app);
                break;
            case 5:
                DownloadManager.getInstance().openApp(app);
                break;
            case 6:
                // Status 6 resumes with the stored record and its saved URL, without a new
                // request.
                DownloadManager.getInstance().startDownload(app);
                break;
        }
    }

    Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null or empty URL ends here with no message to the user.
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (url != null && !url.equals("")) {
                        // Reloads requestedApp rather than currentApp. currentApp takes the new
                        // object only while it is still the same game, so a rebound row keeps its
                        // own game.
                        AppInfo app = reloadFromDb(requestedApp);
                        app.url = url;
                        if (currentApp != null && app.id == currentApp.id) {
                            currentApp = app;
                        }
                        DownloadManager.getInstance().startDownload(app);
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    protected View createView() {
        // Binding happens once here; onBind, refresh and the handlers rely on these views.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_paihang, null);
        ButterKnife.bind(this, view);
        return view;
    }
}
