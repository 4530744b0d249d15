/*
 * Holder for an upcoming-server game row with a download button. Binding fills the name, server
 * and date/time text. It then loads the stored AppInfo and sets the button from its btnStatus. A
 * tap reloads the record and acts on its current status: it requests a download URL, pauses,
 * starts, installs or opens. Each of these goes through the DownloadManager singleton. A URL
 * request replies through the handler, which starts the download. Outside status updates reach
 * updateButton only through onStatusChanged, which filters by the id of the bound app.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.GameDetActivity;
import com.brilanex.yutang.base.BaseItemHolder;
import com.brilanex.yutang.manager.DownloadManager;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class StartJJkfHolder extends BaseItemHolder {

    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.qufu)
    TextView qufu;
    @BindView(R.id.time_nyr)
    TextView timeNyr;
    @BindView(R.id.time_shi)
    TextView timeShi;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;
    /**
     * The record from the last bind, taken from the database if stored. The icon click,
     * handleAction and the handler all read it.
     */
    private AppInfo appInfo;
    private DbManager dbManager;
    /**
     * Id of the currently bound item, used by onStatusChanged to ignore updates meant for other
     * rows once the view is recycled.
     */
    private int appId;
    /**
     * One-shot flags: entering status 3 or 5 triggers installPackage only while the matching flag
     * is true. Status 0 sets both back to true.
     */
    private boolean autoInstall = true;
    private boolean autoOpen = true;
    /**
     * The activity from the last bind, needed by the icon click to start the detail screen.
     */
    private Context context;

    @Override
    protected void onBind(Object data, int position, Activity context) {
        AppInfo wait = (AppInfo) data;
        bindAppInfo(wait, position, context);
    }

    protected void bindAppInfo(AppInfo appInfo, int position, Activity activity) {
        CommonUtils.loadImage(homeGameIcon, appInfo.iconurl);
        String qu = AppUtils2.formatGameName(appInfo.name);
        context = activity;
        name.setText(qu);
        qufu.setText(appInfo.kaifu);
        timeNyr.setText(CommonUtils.formatDate(appInfo.time));
        // The same time value feeds both fields: formatDate gives the date part and formatTime
        // with "HH:mm" gives hours and minutes.
        timeShi.setText(CommonUtils.formatTime(appInfo.time, "HH:mm"));


        if (dbManager == null) {
            dbManager = DbUtils.getDb();
        }
        // The stored copy carries the live btnStatus and progress that updateButton needs. appId
        // is taken from the argument instead.
        this.appInfo = loadFromDb(appInfo);
        appId = appInfo.id;

        updateButton(this.appInfo);
    }

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_start_jijiang, null);
        // Reads appInfo and context when tapped, not at creation, so it opens the detail screen
        // for whichever item was bound last. The id is passed as a string extra.
        view.findViewById(R.id.home_game_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, GameDetActivity.class);
                i.putExtra("id", appInfo.id + "");
                context.startActivity(i);
            }
        });
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    @OnClick(R.id.down_layout)
    public void onClick() {
        handleAction();
    }


    //######################数据库方法##################
    public AppInfo loadFromDb(AppInfo appInfo) {
        try {
            AppInfo app = dbManager.findById(AppInfo.class, appInfo.id);
            if (app != null) {
                appInfo = app;
            }
        } catch (DbException e) {
            e.printStackTrace();
            appInfo = null;
        }
        return appInfo;
    }

    @BindView(R.id.down_tu)
    ImageView downTu;
    @BindView(R.id.down_zi)
    TextView downZi;

    public void updateButton(AppInfo appInfo) {

        // Status values select the button's look. 0 and 6 show an icon, while 1 to 5 show text. A
        // value outside 0 to 6 leaves the button unchanged.
        switch (appInfo.btnStatus) {
            case 0:
                autoInstall = autoOpen = true;
                downTu.setBackgroundResource(R.drawable.xiazai);
                downZi.setVisibility(View.GONE);
                downTu.setVisibility(View.VISIBLE);
                break;
            case 1:
                downZi.setText("等待");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Rounds the downloaded share to a whole percent. For example, progress 250 of
                // zsize 1000 gives 25.0 + 0.5 = 25.5, which casts to 25%, while 999 of 1000 gives
                // 100%.
                int p = (int) ((appInfo.progress * 100.0f / appInfo.zsize) + 0.5f);
                downZi.setText(p + "%");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                break;
            case 3:
                downZi.setText("安装");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                // The flag is cleared before the call, so repeated updates with status 3 refresh
                // the download status only once per cycle.
                if (autoInstall) {
                    //安装
                    autoInstall = false;
                    installPackage();
                }
                break;
            case 4:
                downZi.setText("重试");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                break;
            case 5:
                downZi.setText("打开");
                downTu.setVisibility(View.GONE);
                downZi.setVisibility(View.VISIBLE);
                // The same one-shot pattern applies to status 5, also routed through
                // installPackage.
                if (autoOpen) {
                    autoOpen = false;
                    installPackage();
                }
                break;
            case 6:
                downTu.setBackgroundResource(R.drawable.kaishi);
                downZi.setVisibility(View.GONE);
                downTu.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reloads the record so the tap acts on the current status rather than the one last shown.
     * Status 1 has no branch, so taps while waiting do nothing.
     */
    public void handleAction() {
        AppInfo appInfo1 = loadFromDb(appInfo);
        switch (appInfo1.btnStatus) {
            // Statuses 0 and 4 both ask for a download URL. The reply arrives asynchronously in
            // handler, which starts the download.
            case 0:
                AppUtils2.requestDownloadUrl(handler, appInfo1.id);
                break;
            case 2:
                pauseDownload(appInfo1);
                break;
            case 4:
                AppUtils2.requestDownloadUrl(handler, appInfo1.id);
                break;
            case 3:
                installApp(appInfo1);
                break;
            case 5:
                openApp(appInfo1);
                break;
            case 6:
                startDownload(appInfo1);
                break;
        }
    }

    /**
     * Created with no Looper argument, so it delivers on the looper of the thread that builds the
     * holder. what 1 carries the URL response, and what 2 reports a network error.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    //请求成功
                    String downloadUrl = HttpUtils.DNSdownUrl(msg.obj.toString());
                    // Downloads only when a non-null, non-empty URL came back. The record is
                    // reloaded before the url is set so the latest stored status is kept.
                    if (downloadUrl != null && !downloadUrl.equals("")) {
                        appInfo = loadFromDb(appInfo);
                        appInfo.url = downloadUrl;
                        startDownload(appInfo);
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Asks DownloadManager to recompute the bound app's status. updateButton uses it when a row
     * first enters status 3 or 5.
     */
    public void installPackage() {
        if (appInfo != null) {
            DownloadManager.getInstance().refreshStatus(appInfo);
        }
    }

    public void onStatusChanged(AppInfo appInfo) {
        // Rows are reused, so an update for a different app id must not repaint this button.
        if (appInfo.id == appId) {
            updateButton(appInfo);
        }
    }

    public void startDownload(AppInfo appInfo) {
        DownloadManager.getInstance().startDownload(appInfo);
    }

    public void pauseDownload(AppInfo appInfo) {
        DownloadManager.getInstance().pauseDownload(appInfo);
    }

    public void installApp(AppInfo appInfo) {
        DownloadManager.getInstance().installApp(appInfo);
    }

    public void openApp(AppInfo appInfo) {
        DownloadManager.getInstance().openApp(appInfo);
    }
}
