/*
 * Shows campaign pages reached from the campaign home screen, choosing between two layouts from
 * the "title" intent extra. initViews binds the toolbar and pager, then setupForTitle either
 * installs a one-page adapter for the new-player task or fills four fragments and hands over to
 * setupTabs. setupTabs links the CommonTabLayout and the ViewPager both ways and reads the same
 * extra again to pick the starting tab by its text. The fragments, pageTitles and tabEntities
 * fields are shared by setupTabs and TabPagerAdapter and must stay index-aligned.
 */
package com.brilanex.yutang.activity.four.campaign;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ViewFinder;
import com.brilanex.bean.FragmentTabEntiy;
import com.brilanex.yutang.Fragment.EmptyFragment;
import com.brilanex.yutang.Fragment.campaign.CampaignIntroFragment;
import com.brilanex.yutang.Fragment.campaign.InviteCampaignFragment;
import com.brilanex.yutang.Fragment.campaign.NewPlayerCampaignFragment;
import com.brilanex.yutang.Fragment.campaign.ThirdCampaignFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * 活动页按钮点击跳转的Fragment容器。
 *
 * 传入title为newPlayer时只显示新手任务页面，否则显示带tab的团队页面，
 * 并按传入的按钮文字选中对应tab。
 */



public class CampaignFragmentsContainerActivity extends BaseFragmentActivity {
    private ViewPager viewPager;
    private CommonTabLayout tabLayout;
    private View decorView;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab captions. The last three also serve as button texts that select a start tab in
     * setupTabs.
     */
    private String[] pageTitles = {"邀请教程", "玩家列表", "规则说明", "特殊任务"};
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Holds the "title" extra, read a second time in setupTabs; it is only set in tabbed mode.
     */
    private String containerType = null;
    TextView titleText;
    @Override
    public void initViews() {
        setContentView(R.layout.activity_campagin_fragment_container);
        ImageView titleIcon = (ImageView) findViewById(R.id.tou1);
        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CampaignFragmentsContainerActivity.this.finish();
            }
        });
        // titleText must be found before setupForTitle, which sets its text in both branches.
        titleText = (TextView) findViewById(R.id.title);
        AppUtils2.setStatusBar(this, titleIcon);

        String title = getIntent().getStringExtra("title"); // "newPlayer" 或团队按钮文字
        // viewPager is assigned here because both modes set an adapter on it.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupForTitle(title);

    }
    /**
     *
     * title: 不为newplayer , 则展示tabbar | title : newPlayer 表示新手任务
     */
    private void setupForTitle(String title) {
        //配置页面为新手任务，则展示单独页面adapter
        if(title.equals("newPlayer")) {
            // This branch never assigns tabLayout, decorView or fragments, so code that touches
            // them must only run in tabbed mode.
            titleText.setText("新手任务");
            viewPager.setAdapter(new SingleFragmentAdapter(getSupportFragmentManager()));
            viewPager.setCurrentItem(0);
        }
        //配置页面为非新手任务，则展示tab
        else {
            titleText.setText("我的团队");
            // The add order sets the tab index (intro 0, invite 1, third 2, empty 3), matching
            // pageTitles and the switch in setupTabs.
            fragments.add(new CampaignIntroFragment());
            fragments.add(new InviteCampaignFragment());
            fragments.add(new ThirdCampaignFragment());
            fragments.add(new EmptyFragment());
            // The tab layout is looked up through the decor view, and only in tabbed mode.
            decorView = this.getWindow().getDecorView();
            tabLayout = (CommonTabLayout) ViewFinder.findView(decorView, R.id.tablayout);
            setupTabs();
        }
    }

    private void setupTabs() {
        // The adapter is set first, so the setCurrentItem calls at the end land on existing pages.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        for (String mTitle : pageTitles) {
            tabEntities.add(new FragmentTabEntiy(mTitle));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Page swipes set the selected tab; this is the counterpart of the tab listener above.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The caption of the tapped button picks the tab by exact match. Text equal to
        // pageTitles[1], [2] or [3] selects tab 1, 2 or 3; any other text, pageTitles[0] included,
        // selects tab 0.
        containerType = getIntent().getStringExtra("title");
        switch (containerType) {
            case "玩家列表":
                viewPager.setCurrentItem(1);
                break;
            case "规则说明":
                viewPager.setCurrentItem(2);
                break;
            case "特殊任务":
                viewPager.setCurrentItem(3);
                break;
            default:
                viewPager.setCurrentItem(0);
        }

    }

    /**
     * tabAdapter
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }
        @Override
        public int getCount() {
            // Counts the list filled in setupForTitle. It is filled before this adapter is set, so
            // the count is four.
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the held instance for each position, so every tab keeps the same fragment
            // object.
            return fragments.get(position);
        }
    }
    /**
     * single page adapter
     */
    private class SingleFragmentAdapter extends FragmentPagerAdapter {
        public SingleFragmentAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }
        @Override
        public Fragment getItem(int position) {
            // Builds a new NewPlayerCampaignFragment per call. FragmentPagerAdapter calls getItem
            // only when it has no fragment for that position yet, and with a count of 1 the
            // position is always 0.
            return new NewPlayerCampaignFragment();
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

}
