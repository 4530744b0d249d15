/*
 * Shows a set of share targets; a tap passes the ShareInfo from the launching intent to the
 * matching ShareUtils method, and then the screen closes. onCreate reads the serialized ShareInfo
 * under key shareInfo and an int under key name. onClick copies that int into the static
 * ShareUtils.shareName before the share call that follows. Any touch that reaches the activity
 * itself also finishes it, so a tap outside the targets dismisses the screen.
 */
package com.brilanex.yutang.activity.four;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.ShareUtils;
import com.brilanex.bean.ShareInfo;
import com.brilanex.yutang.R;
import com.mchsdk.paysdk.utils.Logger;

import org.xutils.x;

public class ShareActivity extends Activity {
    @BindView(R.id.qq)
    RelativeLayout qq;
    @BindView(R.id.weixin)
    RelativeLayout weixin;
    @BindView(R.id.pyq)
    LinearLayout pyq;
    @BindView(R.id.kongjian)
    RelativeLayout kongjian;
    @BindView(R.id.xlwb)
    RelativeLayout xlwb;
    @BindView(R.id.txwb)
    RelativeLayout txwb;
    @BindView(R.id.facebool)
    RelativeLayout facebool;
    @BindView(R.id.twitter)
    RelativeLayout twitter;
    private ShareInfo shareInfo;
    private int shareName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and newer the status bar is made translucent; older versions keep the default
        // bar.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        Logger.d("ShareActivity", "onCreate: " + shareInfo.toString());
        // Defaults to 0 when the launching intent carries no name extra.
        shareName = getIntent().getIntExtra("name", 0);
    }

    @OnClick({ R.id.qq, R.id.weixin, R.id.pyq, R.id.kongjian, R.id.xlwb, R.id.txwb, R.id.facebool, R.id.twitter })
    public void onClick(View view) {
        // A static field shared with ShareUtils; it is rewritten on every tap, so the value from
        // the latest tap is the one the share call sees.
        ShareUtils.shareName = shareName;
        switch (view.getId()) {
        case R.id.qq:
            // The application context from x.app() is passed instead of this activity, which
            // finishes right after the switch.
            ShareUtils.shareToQq(x.app(), shareInfo);
            break;
        case R.id.weixin:
            ShareUtils.shareToWeixin(x.app(), shareInfo);
            break;
        case R.id.pyq:
            ShareUtils.shareToMoments(x.app(), shareInfo);
            break;
        case R.id.kongjian:
            ShareUtils.shareToQzone(x.app(), shareInfo);
            break;
        case R.id.xlwb:
            ShareUtils.shareToSinaWeibo(x.app(), shareInfo);
            break;
        case R.id.txwb:
            ShareUtils.shareToTencentWeibo(x.app(), shareInfo);
            break;
        case R.id.facebool:
            ShareUtils.shareToFacebook(x.app(), shareInfo);
            break;
        case R.id.twitter:
            ShareUtils.shareToTwitter(x.app(), shareInfo);
            break;
        }
        // Runs after every case, including an id not listed, so one tap always closes the screen.
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
}
