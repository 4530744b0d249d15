/*
 * Shows an update prompt with the release notes, and when upgrade is tapped it reads the download
 * URL from the first AboutUs row in the local database, downloads the APK with xUtils and hands
 * the file to the installer. The constructor inflates the layout and stores the message and force
 * level. onCreate binds the views through ButterKnife, so the view fields are null until it runs.
 * Download progress drives the percent label and progress bar, and a missing row, an empty URL or
 * a failed download ends the process.
 */
package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AboutUs;
import com.brilanex.yutang.R;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import java.io.File;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VersionDialog extends Dialog {
    protected View contentView;
    private boolean closable = true;
    @BindView(R.id.upgrade)
    TextView upgrade;
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.percent)
    TextView percent;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btn_close)
    Button btn_close;
    private String updateMessage;
    /**
     * Compared with -1 in onCreate to decide whether the close button is shown.
     */
    private int forceLevel;

    public VersionDialog(Context context, int themeResId, String update_msg, int force) {
        super(context, themeResId);
        // Inflated with no parent, so the root's layout attributes take effect only when
        // setContentView attaches it to the dialog window.
        this.contentView = LinearLayout.inflate(context, R.layout.dialog_version1, null);
        this.updateMessage = update_msg;
        this.forceLevel = force;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 实现透明状态栏
        if (Build.VERSION.SDK_INT   >=  Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(contentView);

        // Must run after setContentView, because the bound views are looked up in the dialog's
        // content; the click handler is wired up here too.
        ButterKnife.bind(this);
        tvContent.setText(updateMessage);
        Logger.d("测试更新内容", updateMessage);
        Logger.log("VersionDialog", "VersionDialog" + forceLevel);
        // only -1 lets the user close the dialog without updating
        if (forceLevel   ==  -1) {
            btn_close.setVisibility(View.VISIBLE);
        } else {
            btn_close.setVisibility(View.GONE);
        }
    }

    //事件监听
    @OnClick({R.id.btn_close, R.id.upgrade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                Logger.d("VersionDialog", "vDialog_close");
                dismiss();
                break;
            case R.id.upgrade:
                // Hides the upgrade button in favour of the progress display before the download
                // starts, so the button cannot be tapped a second time.
                progressbar.setVisibility(View.VISIBLE);
                percent.setVisibility(View.VISIBLE);
                upgrade.setVisibility(View.GONE);
                DbManager db = DbUtils.getDb();
                try {
                    // Only the first AboutUs row is read, and the download URL comes from that
                    // stored record rather than from the constructor arguments.
                    AboutUs update = db.findFirst(AboutUs.class);
                    if (update != null) {
                        if (update.versionUrl != null && !update.versionUrl.equals("")) {
                            downloadUpdate(update.versionUrl); //下载新版本
                            Logger.d("down", update.versionUrl);
                        } else {
                            Logger.d("下载链接为空", "下载链接为空");
                            // A null or empty URL ends the whole process instead of returning to
                            // the dialog.
                            System.exit(0);
                        }
                    } else {
                        Logger.d("更新失败", "更新失败");
                        System.exit(0);
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                    Logger.d("更新失败", e.toString());
                }
                break;
        }
    }

    protected void downloadUpdate(String url) {
        RequestParams params = new RequestParams(url);
        params.setAutoResume(true); // 断点传输，如果没下载完，重新下载
        params.setAutoRename(false); // 自动重命名，默认true，如果名字被占用，自动新建名字。
        params.setCancelFast(true);
        // The save path and the file installed in onSuccess both come from getApkFile with the
        // same argument, so the installer receives the file just written.
        params.setSaveFilePath(AppUtils2.getApkFile(String.valueOf(3)).getAbsolutePath());
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                File file = AppUtils2.getApkFile(String.valueOf(3));
                AppUtils2.installApk(AppUtils2.getContext(), file);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("下载失败");
                // Any download error exits the process right after the toast.
                System.exit(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
                // Resets the display to zero while the request waits to start.
                percent.setText("0%");
                progressbar.setProgress(0f);
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Rounds to the nearest whole percent: 512 of 2048 bytes gives 25.0 + 0.5, which
                // becomes 25, and 1023 of 2048 gives 49.95 + 0.5, which becomes 50.
                int pro =(int)(current*100.00f/total+0.5f);
                percent.setText(pro+"%");
                progressbar.setProgress(pro);
            }
        });
    }

}
