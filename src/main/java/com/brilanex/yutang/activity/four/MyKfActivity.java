/*
 * Shows the customer service page with an animated wave header. The wave starts one second after
 * each resume and stops when the screen is destroyed.
 */
package com.brilanex.yutang.activity.four;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.WaveAnimationController;
import com.brilanex.yutang.view.WaveView;

/**
 * Customer service page (from MyFragment): the service contacts of the layout under the wave
 * header.
 */
public class MyKfActivity extends BaseFragmentActivity {

    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.toubu)
    RelativeLayout toubu;

    private WaveAnimationController waveHelper;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_my_kf);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        setting.setText("我的客服");
        // The controller drives the bound wave view; it exists from here until onDestroy.
        waveHelper = new WaveAnimationController(wave);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on the wave view, so the start runs on the main thread one second after every
        // resume, including returns from other screens.
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                waveHelper.start();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initViews has built the controller.
        if (waveHelper != null) {
            waveHelper.stop();
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
