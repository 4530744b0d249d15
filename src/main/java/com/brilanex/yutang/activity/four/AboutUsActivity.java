/*
 * Shows the app's about page: the official account name, the customer service QQ, the player group
 * and the website. initViews first fills the views from the locally stored AboutUs row, then posts
 * a request. aboutHandler parses the reply into the same aboutUs field and redraws, so the network
 * copy replaces the cached one when it arrives. onClick reads that field for every row and refuses
 * all taps while it is null. It hands QQ numbers to openQqChat or a QQ intent, sends the website
 * to WebGuanWangActivity and copies the account name to the clipboard.
 */
package com.brilanex.yutang.activity.four;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AboutUs;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class AboutUsActivity extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.wangzhan)
    TextView wangzhan;
    @BindView(R.id.wangzhan_lay)
    RelativeLayout wangzhanLay;
    @BindView(R.id.wanjiaqun)
    TextView wanjiaqun;
    @BindView(R.id.qun_lay)
    RelativeLayout qunLay;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.kefu_lay)
    RelativeLayout kefuLay;
    @BindView(R.id.gongzh)
    TextView gongzh;
    @BindView(R.id.gzh_lay)
    RelativeLayout gzhLay;
    @BindView(R.id.appname)
    TextView appname;
    @BindView(R.id.appicon)
    ImageView appicon;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Shared by the cache load, the network handler and onClick, and null whenever the latest of
     * those sources yielded no bean.
     */
    private AboutUs aboutUs;

    //获取服务器数据
    Handler aboutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what 1 is handled, so any other message, such as a failed request, leaves
                // the cached values on screen. A null parse result still overwrites aboutUs, so
                // taps are then refused even though the cached text stays visible.
                case 1:
                    aboutUs = HttpUtils.DNSAboutUs(msg.obj.toString());
                    if (aboutUs != null) {
                        Glide.with(AboutUsActivity.this)
                                .load(R.mipmap.icon_8090)
                                .into(appicon);
                        appname.setText("示例应用");
                        gongzh.setText(aboutUs.gongzhonghao);
                        qq.setText(aboutUs.kefuQQ);
                        wangzhan.setText(aboutUs.guanwang);
                        wanjiaqun.setText(aboutUs.wanjiaqun);
                    }
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
        // Must come after ButterKnife.bind, because loadAboutFromDb writes into the bound views.
        loadAboutFromDb();
        HttpCom.POST(aboutHandler, "http://api.example/app.php/Base/about_us_h5", null, false);
    }

    /**
     * 从本地数据库取
     */
    private void loadAboutFromDb() {
        DbManager db = DbUtils.getDb();
        try {
            // A missing row gives null and leaves the views as laid out. Unlike the network path,
            // this path does not set the website text.
            aboutUs = db.findById(AboutUs.class, 2);
            if (aboutUs != null) {
                Glide.with(this)
                        .load(R.mipmap.icon_8090)
                        .into(appicon);
                appname.setText("示例应用");
                gongzh.setText(aboutUs.gongzhonghao);
                qq.setText(aboutUs.kefuQQ);
                wanjiaqun.setText(aboutUs.wanjiaqun);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开QQ客户端
     *
     * @param type        1 好友，2 群聊
     * @param qqOrGroupId qq号或者群号
     */
    public void openQqChat(int type, String qqOrGroupId) {
        // Type 1 opens a one-to-one chat URI and type 2 opens a group card URI, each with the
        // number inserted into it. Any other type does nothing. Without QQ installed, a short
        // toast is shown instead.
        if (isQqInstalled(this)) {
            switch (type) {
                case 1:
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqOrGroupId + "&version=1";
                    Logger.info("AboutUsActivity", "QQ: " + url);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    break;
                case 2:
                    String urlGroup = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqOrGroupId + "&card_type=group&source=qrcode";
                    Logger.info("AboutUsActivity", "QQ_GROUP: " + urlGroup);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlGroup)));
                    break;
            }
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), "请检查是否安装QQ", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Scans every installed package for either of two QQ package names, ignoring case, and stops
     * at the first match. A null package list counts as not installed.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    /**
     * Null or empty names return false without asking the PackageManager. Otherwise a
     * NameNotFoundException from getApplicationInfo means the package is absent.
     * GET_UNINSTALLED_PACKAGES also finds apps that were removed with their data kept.
     */
    public boolean isPackageInstalled(Context context, String str) {
        if (str == null || "".equals(str))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(str, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @OnClick({R.id.wangzhan_lay, R.id.qun_lay, R.id.kefu_lay, R.id.gzh_lay, R.id.back})
    public void onClick(View view) {
        // While aboutUs is null, every row, including the back button, only shows a toast. In that
        // state the hardware back key handled in onKeyDown is the only way to leave.
        if (aboutUs == null) {
            ToastUtils.showToast("aboutbean为空");
        } else {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    AppUtils2.exitTransition(this);
                    break;
                case R.id.gzh_lay:
                    ClipboardManager cmb = (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(aboutUs.gongzhonghao);
                    ToastUtils.showToast("复制完成");
                    break;
                case R.id.qun_lay:
                    if (aboutUs.wanjiaqun != null && !aboutUs.wanjiaqun.equals("")) {
                        openQqChat(2,aboutUs.wanjiaqun);
                    } else {
                        ToastUtils.showToast("群号错误");
                    }
                    break;
                // This row checks only the full QQ package through isPackageInstalled. The group
                // row goes through openQqChat and isQqInstalled, which also accepts the lite
                // package.
                case R.id.kefu_lay:
                    if (isPackageInstalled(this, "com.tencent.mobileqq")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + aboutUs.kefuQQ + "&version=1")));
                    } else {
                        ToastUtils.showToast("本机未安装QQ应用");
                    }
                    break;
                case R.id.wangzhan_lay:

                    Intent intent = new Intent(this, WebGuanWangActivity.class);
                    intent.putExtra("url", aboutUs.guanwang);
                    intent.putExtra("name", "官网");
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run as well.
        // exitTransition is called right after finish, the same as on the back row.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            AppUtils2.exitTransition(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
