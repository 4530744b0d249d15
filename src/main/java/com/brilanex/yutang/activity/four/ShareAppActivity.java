/*
 * Shares the passed share data to the tapped target, or copies its link, then closes. initViews
 * reads the share data and the kind number once. onClick sets that number on ShareUtils before
 * calling the target's share method with the application context. Any touch that reaches the
 * activity itself also closes the panel.
 */
package com.brilanex.yutang.activity.four;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ShareUtils;
import com.brilanex.bean.ShareInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import org.xutils.x;

/**
 * Share panel of the invite page (MyShareActivity): the share targets of ShareActivity plus
 * "copy link". Extras: Serializable "shareInfo", int "name" (what is shared, for ShareUtils).
 */
public class ShareAppActivity extends BaseFragmentActivity {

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
    @BindView(R.id.fuzhi)
    RelativeLayout fuzhi;
    @BindView(R.id.erweima)
    ImageView erweima;

    private ShareInfo shareInfo;
    /**
     * The kind of item shared, copied to ShareUtils.shareName on each click; it is 0 when the
     * extra is missing.
     */
    private int shareName;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_share_app);
        ButterKnife.bind(this);
        shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        shareName = getIntent().getIntExtra("name", 0);
    }

    @OnClick({R.id.qq, R.id.weixin, R.id.pyq, R.id.kongjian, R.id.xlwb, R.id.txwb, R.id.facebool, R.id.twitter, R.id.fuzhi})
    public void onClick(View view) {
        // Without share data, every button just closes the panel.
        if (shareInfo == null) {
            finish();
            return;
        }
        // Set before the share call because ShareUtils holds it as static state instead of taking
        // it as an argument.
        ShareUtils.shareName = shareName;
        switch (view.getId()) {
            case R.id.qq:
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
            case R.id.fuzhi:
                // Only the link is copied; the title and text are not.
                AppUtils2.copyText(shareInfo.shareUrl);
                break;
        }
        // Every handled tap ends the panel, whether it shared or copied.
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches no child view takes, such as taps beside the buttons, close the panel without
        // sharing.
        finish();
        return true;
    }
}
