/*
 * Binds one AppInfo game into a list row and drives its single action button through the download
 * states. bindGame shows the details, loads the stored copy from the xUtils database and draws the
 * button from its btnStatus. DownloadManager status pushes then arrive through onStatusChanged,
 * which redraws the button and remembers the latest status. A tap reads that remembered status, or
 * the stored one before any push. It then calls DownloadManager directly or requests a download
 * URL, whose reply comes back on downloadHandler. Inside exactly DownloadActivity the row also
 * shows a delete icon and re-fetches the game's details.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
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
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class HomeGameHolder extends BaseItemHolder {


    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.home_game_fanli)
    TextView homeGameFanli;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.spend)
    TextView spend;
    @BindView(R.id.down_num)
    TextView downNum;
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;
    @BindView(R.id.home_game_download)
    TextView homeGameDownload;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.home_game_size)
    TextView homeGameSize;
    @BindView(R.id.daijinquan)
    TextView daijinquan;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.zhekou)
    TextView zhekou;

    /**
     * Host activity from the last bind; supplies colour resources and is cast to DownloadActivity
     * by deleteGame.
     */
    private Activity activity;
    /**
     * Id of the game now bound; status pushes and detail replies for any other id are ignored
     * after the holder is reused.
     */
    private int gameId;
    private String gameName;
    /**
     * Status chosen by the last tap; written and read only inside handleClick.
     */
    private int btnStatus;

    private DbManager dbManager;
    /**
     * downloadPending and openPending make updateButtons call resumeCurrent once on reaching
     * status 3 or 5, and status 0 re-arms both. installPending blocks a second download-URL
     * request while one is outstanding, and downloadHandler re-arms it.
     */
    private boolean downloadPending = true;
    private boolean openPending = true;
    private boolean installPending = true;
    /**
     * Stored copy of the bound game, loaded at bind time and again when a URL reply arrives; null
     * if the lookup threw.
     */
    private AppInfo currentApp;
    /**
     * Latest AppInfo pushed to onStatusChanged for this game; bindGame resets it to null so a
     * reused holder never acts on the previous game's status.
     */
    private AppInfo statusApp;
    /**
     * Fresh database copy taken on each tap and passed to the DownloadManager call.
     */
    AppInfo pendingApp;

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        bindGame((AppInfo) data, position, activity);
    }

    protected void bindGame(AppInfo gameInfo, int position, Activity activity) {
        String className = activity.getClass().toString();
        this.activity = activity;
        // getClass().toString() yields "class " plus the full name, so only an instance of exactly
        // DownloadActivity matches.
        if (className.equals("class com.brilanex.yutang.activity.four.DownloadActivity")) {
            delete.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            map.put("game_id", gameInfo.id + "");
            final int requestedId = gameInfo.id;
            HttpCom.POST(new Handler() {
                @Override
                public void handleMessage(android.os.Message msg) {
                    // A reply for a game this row no longer shows is dropped.
                    if (requestedId == gameId) {
                        deleteHandler.handleMessage(msg);
                    }
                }
            }, "http://api.example/app.php/Game/get_game_detail", map, false);

        } else {
            delete.setVisibility(View.GONE);
        }
        showGameInfo(gameInfo);
        if (dbManager == null) {
            dbManager = DbUtils.getDb();
        }
        // The button is drawn from the stored copy rather than the list data, so a game already
        // downloading or installed shows that state on bind.
        currentApp = reloadFromDb(gameInfo);

        gameId = gameInfo.id;
        // Clearing statusApp makes taps use the stored status until the first push for this game
        // arrives.
        statusApp = null;
        updateButtons(currentApp);
        if (gameInfo.is_djj == 1) {//代金券
            daijinquan.setVisibility(View.VISIBLE);
        } else {
            daijinquan.setVisibility(View.GONE);
        }
    }

    /**
     * deleteHandler also calls this to redraw with fresh details, so every label it may have set
     * is reset each time, and the click listener is installed again.
     */
    public void showGameInfo(AppInfo gameInfo) {
        CommonUtils.loadImage(homeGameIcon, gameInfo.iconurl);
        gameName = AppUtils2.appendSuffix(AppUtils2.formatGameName(gameInfo.name), gameInfo.game_suffix);
        homeGameName.setText(gameName);
        gameSize.setText(gameInfo.size);
        downNum.setText("下载：" + gameInfo.DownNum);
        // The label is hidden for exactly 10 or 0; any other value is shown, for example 8.5 as
        // "8.5折".
        if (gameInfo.continue_discount != 10.0f && gameInfo.continue_discount != 0) {
            zhekou.setVisibility(View.VISIBLE);
            zhekou.setText(gameInfo.continue_discount + "折");//折扣
        } else {
            zhekou.setVisibility(View.GONE);
            zhekou.setText("");
        }
        // The label is hidden for null and for the exact strings "0.00" and "0"; "5" shows as
        // "返利5%". INVISIBLE keeps the label's space, whereas the discount label uses GONE.
        if (gameInfo.fanli != null && !gameInfo.fanli.equals("0.00") && !gameInfo.fanli.equals("0")) {
            homeGameFanli.setVisibility(View.VISIBLE);
            homeGameFanli.setText("返利" + gameInfo.fanli + "%");
        } else {
            homeGameFanli.setVisibility(View.INVISIBLE);
            homeGameFanli.setText("");
        }
        homeGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick();
            }
        });
        jianjie.setText(gameInfo.features);
    }


    @Override
    protected View createView() {
        // The view is inflated with the xUtils application context and tagged with this holder, so
        // the row view leads back to its holder.
        View view = LinearLayout.inflate(x.app(), R.layout.home_game_item, null);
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
                homeGameDownload.setText("下载");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.green_light));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
            case 1:
                homeGameDownload.setText("等待");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.juhuang));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_stop);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                // Waiting resets the progress area to zero so figures from an earlier download do
                // not linger.
                progressbar.setProgress(0);
                spend.setText("0kb/s");
                size.setText("0M/0M");
                break;
            case 2:
                // Rounds the percentage in float: progress 50 of zsize 80 gives 5000 / 80 = 62.5,
                // plus 0.5 is 63.0, cast to 63. The added 0.5 turns truncation into rounding to
                // nearest.
                int progress = (int) (appinfo.progress * 100.0f / appinfo.zsize + 0.5f);
                progressbar.setProgress(progress);
                homeGameDownload.setText("暂停");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.juhuang));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_stop);
                jianjie.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                String info = AppUtils2.formatProgressSize(appinfo.progress, appinfo.zsize);
                spend.setText(appinfo.spent);
                size.setText(info);
                break;
            case 3:
                homeGameDownload.setText("安装");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.tool_blue));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_install);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                // Entering the install state triggers one resumeCurrent; downloadPending stays
                // false until status 0 re-arms it.
                if (downloadPending) {
                    downloadPending = false;
                    resumeCurrent();
                }
                break;
            case 4:
                homeGameDownload.setText("重试");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.tab_color_all));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_again);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
            case 5:
                homeGameDownload.setText("打开");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.tool_red));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_open);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                // Same one-shot refresh for the open state, guarded by openPending.
                if (openPending) {
                    openPending = false;
                    resumeCurrent();
                }
                break;
            case 6:
                homeGameDownload.setText("继续");
                homeGameDownload.setTextColor(activity.getResources().getColor(R.color.juhuang));
                homeGameDownload.setBackgroundResource(R.drawable.btn_down_circle_stop);
                downLayout.setVisibility(View.GONE);
                jianjie.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Uses the pushed status if one has arrived since bind, otherwise the stored one. Statuses 0
     * and 4 request a download URL, 1 does nothing, 2 pauses, 3 calls installApp, 5 calls openApp
     * and 6 starts the download.
     */
    public void handleClick() {
        pendingApp = reloadFromDb(currentApp);
        if (statusApp == null) {
            btnStatus = pendingApp.btnStatus;
        } else {
            btnStatus = statusApp.btnStatus;
        }
        switch (btnStatus) {
            case 0:
                // installPending is cleared before the request and set again by downloadHandler,
                // so repeated taps send one request at a time.
                if (installPending) {
                    installPending = false;
                    AppUtils2.requestDownloadUrl(downloadHandler, pendingApp.id);
                }
                break;
            case 1:
                break;
            case 2:
                pauseTask(pendingApp);
                break;
            case 3:
                stopTask(pendingApp);
                break;
            case 4:
                if (installPending) {
                    installPending = false;
                    AppUtils2.requestDownloadUrl(downloadHandler, pendingApp.id);
                }
                break;
            case 5:
                continueTask(pendingApp);
                break;
            case 6:
                startTask(pendingApp);
                break;
        }
    }

    /**
     * Pushes for every game can reach each holder; a matching push both redraws the button and
     * becomes the status the next tap acts on.
     */
    public void onStatusChanged(AppInfo appinfo) {
        if (appinfo.id == gameId) {
            updateButtons(appinfo);
            statusApp = appinfo;
        }
    }

    public void startTask(AppInfo appinfo) {
        DownloadManager.getInstance().startDownload(appinfo);
    }

    public void pauseTask(AppInfo appinfo) {
        DownloadManager.getInstance().pauseDownload(appinfo);
    }

    /**
     * Hands the game to DownloadManager.installApp, whatever the method's name suggests.
     */
    public void stopTask(AppInfo appinfo) {
        DownloadManager.getInstance().installApp(appinfo);
    }

    /**
     * Hands the game to DownloadManager.openApp.
     */
    public void continueTask(AppInfo appinfo) {
        DownloadManager.getInstance().openApp(appinfo);
    }

    /**
     * Does nothing until bindGame has set currentApp; it reloads the row and asks DownloadManager
     * to refresh that game's status.
     */
    public void resumeCurrent() {
        if (currentApp != null) {
            AppInfo dbApp = reloadFromDb(currentApp);
            DownloadManager.getInstance().refreshStatus(dbApp);
        }
    }

    /**
     * what 1 carries the URL response. On a non-empty URL, currentApp is re-read from the
     * database, given the URL and queued, and then the request guard is re-armed. what 2 re-arms
     * the guard and shows a network-error toast.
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
                        Logger.d("获取下载", downurl.toString());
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
     * Butter Knife click hook; only the delete icon does anything, while the action button uses
     * the listener set in showGameInfo.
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
     * the delete icon is visible, and the detail request is sent, only inside DownloadActivity.
     */
    public void deleteGame() {
        DownloadManager.getInstance().cancelDownload(currentApp);
        DownloadActivity activity1 = (DownloadActivity) activity;
        activity1.loadTasks();
    }

    /**
     * A parsed detail of null drops the task through deleteGame; any other result redraws the row
     * with the fresh details. what 2 shows a network-error toast.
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
