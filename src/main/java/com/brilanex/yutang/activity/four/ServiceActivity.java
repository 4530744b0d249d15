/*
 * Shows three icons; a tap fills three number strings, builds a chat URI from the number that
 * matches the tapped icon, and opens it with an ACTION_VIEW intent. initViews sets the layout and
 * binds it through ButterKnife, then bindIconViews makes this activity the click listener of the
 * three icons. Their taps reach onClick(View), while the ButterKnife-bound onClick() handles the
 * back layout. The URI uses the app chat scheme when the package checked by isQqInstalled is
 * present, and a web form address otherwise. Both the back key and the back layout finish the
 * activity with an exit animation.
 */
package com.brilanex.yutang.activity.four;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHelper;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mchsdk.paysdk.utils.Logger;

import java.util.List;

public class ServiceActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    /**
     * Rebuilt on every icon tap and holds the URI last opened; it stays empty until the first tap.
     */
    String chatUrl = "";

    @Override
    public void initViews() {
        setContentView(R.layout.fragment_service);
        // Must run after setContentView so the annotated fields find their views; bindIconViews
        // below also needs the layout already set.
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        getIntent().getIntExtra("type", 0);
        title.setText("福利申请");
        back.setVisibility(View.VISIBLE);
        bindIconViews();
    }

    /**
     * Looked up by findViewById in bindIconViews rather than by annotation, so they are null until
     * initViews has run.
     */
    protected ImageView h5Icon;
    protected ImageView zkIcon;
    protected ImageView btIcon;
    /**
     * Empty until the handler's case 1 runs; onClick triggers that case before it reads any of
     * these.
     */
    String qqNumberH5 = "";
    String qqNumberZk = "";
    String qqNumberBt = "";

    private void bindIconViews() {
        h5Icon = (ImageView) findViewById(R.id.IM_H5);
        zkIcon = (ImageView) findViewById(R.id.IM_zk);
        btIcon = (ImageView) findViewById(R.id.IM_BT);
        h5Icon.setOnClickListener(this);
        zkIcon.setOnClickListener(this);
        btIcon.setOnClickListener(this);
    }

    /**
     * Handles only what 1, which sets the three numbers to fixed strings. onClick calls
     * handleMessage directly, so this runs at once on the click's thread rather than through the
     * message queue.
     */
    Handler handler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    qqNumberH5 = "100000001";
                    qqNumberZk = "100000002";
                    qqNumberBt = "100000003";
                    break;
            }
        }
    };

    /**
     * Walks every installed package and returns true at the first name that matches exactly. A
     * null list or no match gives false. The flag 0 requests no extra package details.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; pinfo.size() > i; i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Calling handleMessage directly instead of sending the message ensures the number fields
        // are filled before the switch reads them.
        Message msg = new Message();
        msg.what = 1;
        handler.handleMessage(msg);
        switch (v.getId()) {
            case R.id.IM_H5:
                // With the package installed, the app-scheme URI is built with the number for this
                // icon; otherwise the web form address is used. The chosen string is then parsed
                // and viewed the same way in all three cases.
                if (isQqInstalled(this)) {
                    chatUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumberH5 + "&version=1&src_type=web&web_src=oicqzone.com";
                    Logger.log("ServiceActivity", "onClick: " + qqNumberH5);
                } else {
                    chatUrl = "http://wpa.qq.com/msgrd?v=3&uin=100000001&site=qq&menu=yes";
                }
                Uri uri = Uri.parse(chatUrl);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                break;
            case R.id.IM_zk:
                if (isQqInstalled(this)) {
                    chatUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumberZk + "&version=1&src_type=web&web_src=oicqzone.com";
                    Logger.log("ServiceActivity", "onClick: " + qqNumberZk);
                } else {
                    chatUrl = "http://wpa.qq.com/msgrd?v=3&uin=" + qqNumberZk + "&site=qq&menu=yes";
                }
                Uri uri2 = Uri.parse(chatUrl);
                Intent it2 = new Intent(Intent.ACTION_VIEW, uri2);
                startActivity(it2);
                break;
            case R.id.IM_BT:
                if (isQqInstalled(this)) {
                    chatUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumberBt + "&version=1&src_type=web&web_src=oicqzone.com";
                    Logger.log("ServiceActivity", "onClick: " + qqNumberBt);
                } else {
                    chatUrl = "http://wpa.qq.com/msgrd?v=3&uin=" + qqNumberBt + "&site=qq&menu=yes";
                }
                Uri uri3 = Uri.parse(chatUrl);
                Intent it3 = new Intent(Intent.ACTION_VIEW, uri3);
                startActivity(it3);
                break;
        }
    }

    /**
     * ButterKnife routes taps on the back layout here; finish runs first, so the exit transition
     * applies to this activity's closing.
     */
    @OnClick({
            R.id.back})
    public void onClick(){
        finish();
        AppUtils2.exitTransition(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                this.overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                flag = true;
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }
}
