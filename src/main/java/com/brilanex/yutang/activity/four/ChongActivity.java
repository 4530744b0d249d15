/*
 * Hosts the recharge screen. It sets up the status bar, the title and a back button that finishes
 * the screen, then gives the view pager a GameFragmentPagerAdapter built on the support fragment
 * manager, so every page comes from that adapter.
 */
package com.brilanex.yutang.activity.four;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GameFragmentPagerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

/**
 * Platform-coin recharge (from the user centre, the account market and the campaign page): one
 * page, PayPtbFragment, through GameFragmentPagerAdapter.
 */
public class ChongActivity extends BaseFragmentActivity {

    @Override
    public void initViews() {
        setContentView(R.layout.activity_chong);
        // Views are looked up directly with findViewById; this screen does no ButterKnife binding.
        AppUtils2.setStatusBar(this, (ImageView) findViewById(R.id.status_bar));
        ((TextView) findViewById(R.id.title)).setText("充值");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new GameFragmentPagerAdapter(getSupportFragmentManager()));
    }
}
