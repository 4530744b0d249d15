/*
 * Hosts a three-page transaction history screen whose pages are purchased, on sale and sold.
 * initViews sets the header and status bar, builds the three fragments in tab order, finds the
 * segment tabs through the window's decor view, and calls setupViewPager. setupViewPager attaches
 * a PageAdapter over the fragment list and links tabs and pages both ways. Only after that is
 * there a check for a logged-in user; with none, the login screen opens over this one and username
 * stays null.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ViewFinder;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.Fragment.deal.DealRecordFirstFragment;
import com.brilanex.yutang.Fragment.deal.DealRecordSecondFragment;
import com.brilanex.yutang.Fragment.deal.DealRecordThirdFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mchsdk.paysdk.utils.Logger;

import java.util.ArrayList;

public class DealRecordActivity extends BaseFragmentActivity {
    private ImageView avatar;
    private TextView title;
    private RelativeLayout backLayout;
    private SegmentTabLayout tabLayout;
    private String username;
    /**
     * Position i here pairs with tabTitles[i]. getCount comes from this list while getPageTitle
     * indexes the title array, so the two must keep the same length and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"已购买", "出售中", "已出售"};

    private View decorView;
    int tabIndex = 0;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dealrecord);
        avatar = (ImageView) findViewById(R.id.tou1);
        title = (TextView) findViewById(R.id.title);
        backLayout = (RelativeLayout) findViewById(R.id.back);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("交易记录");
        AppUtils2.setStatusBar(this,avatar);
        fragments.add(new DealRecordFirstFragment());
        fragments.add(new DealRecordSecondFragment());
        fragments.add(new DealRecordThirdFragment());

        // Kept in a field because setupViewPager also looks up the pager through it, so it must be
        // set before that call.
        decorView = this.getWindow().getDecorView();
        tabLayout = (SegmentTabLayout) ViewFinder.findView(decorView,R.id.tl_3);
        setupViewPager();
        // This runs after the pager is built, so the history pages exist whether or not anyone is
        // logged in. Without a user, this screen is not finished and stays under the login screen.
        if(AppUtils2.getLoginUser() != null) {
            UserInfo userInfo = AppUtils2.getLoginUser();
            username = userInfo.account;
            Logger.log("DealRecordActivity", "initView:username: " + username);
        } else {
            Intent intent = new Intent(this,LoginAccountActivity.class);
            startActivity(intent);
            AppUtils2.applyTransition(DealRecordActivity.this);
        }

    }
    /**
     * Serves the fragments from the shared list by position. FragmentPagerAdapter calls getItem
     * only for pages not yet added to the fragment manager.
     */
    private class PageAdapter extends android.support.v4.app.FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * Keeps tab and pager in step both ways: picking a tab moves the pager, and swiping to a page
     * marks that tab. Reselecting a tab and scroll progress are ignored.
     */
    private void setupViewPager() {
        final ViewPager viewPager = (ViewPager) ViewFinder.findView(decorView,R.id.vp_2);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the first page, the purchased list.
        viewPager.setCurrentItem(0);
    }
}
