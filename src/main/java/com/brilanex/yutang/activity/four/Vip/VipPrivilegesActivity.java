/*
 * Hosts the four VIP privilege pages in a ViewPager driven by a CommonTabLayout. initViews sets up
 * the toolbar and fills the fragments list in the same order as pageTitles. initViewPager then
 * attaches PrivilegesPagerAdapter, builds the tabs and links tab and page in both directions. The
 * "type" intent extra picks the opening page, so callers choose the starting tab with that string.
 */
package com.brilanex.yutang.activity.four.Vip;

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
import com.brilanex.yutang.Fragment.b.VipBirthdayFragment;
import com.brilanex.yutang.Fragment.b.VipDiscountFragment;
import com.brilanex.yutang.Fragment.b.VipUpgradeFragment;
import com.brilanex.yutang.Fragment.campaign.CampaignGiftFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.ArrayList;

/**
 *
 *  vip 等级特权 包含4个特权信息（折扣，生日特权，升级奖励，邀请福利），分隔到对应的fragment
 *
 */

public class VipPrivilegesActivity extends BaseFragmentActivity {
    private ImageView titleIcon;
    private TextView titleText;
    private RelativeLayout backButton;
    private CommonTabLayout tabLayout;
    private View decorView;
    /**
     * Page fragments, index-aligned with pageTitles. The adapter reads both by position, so adding
     * a page means adding to both.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] pageTitles = {"尊享折扣", "生日特权", "升级奖励", "邀请福利"};
    /**
     * Tab entries, built from pageTitles in initViewPager, one per page.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    // 初始页面: birthday/upgrade/campagin, 其他为折扣
    private String privilegeType = null;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_vip_privileges);
        titleIcon = (ImageView) findViewById(R.id.tou1);
        titleText = (TextView) findViewById(R.id.title);
        backButton = (RelativeLayout) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipPrivilegesActivity.this.finish();
            }
        });
        titleText.setText("VIP等级特权");
        AppUtils2.setStatusBar(this, titleIcon);

        // The add order fixes each page's index: 0 discount, 1 birthday, 2 upgrade, 3 campaign
        // gift. The switch in initViewPager relies on this order.
        fragments.add(new VipDiscountFragment());
        fragments.add(new VipBirthdayFragment());
        fragments.add(new VipUpgradeFragment());
        fragments.add(new CampaignGiftFragment());

        // The decor view is kept so ViewFinder can look up both the tab layout and the pager
        // inside it.
        decorView = this.getWindow().getDecorView();
        tabLayout = (CommonTabLayout) ViewFinder.findView(decorView, R.id.tablayout);
        initViewPager();
    }

    private void initViewPager() {
        final ViewPager vp = (ViewPager) ViewFinder.findView(decorView, R.id.viewpager);
        // The adapter is set before the tabs and listeners, so the setCurrentItem calls below have
        // pages to move to.
        vp.setAdapter(new PrivilegesPagerAdapter(getSupportFragmentManager()));
        for (String mTitle : pageTitles) {
            tabEntities.add(new FragmentTabEntiy(mTitle));
        }
        tabLayout.setTabData(tabEntities);
        // Tapping a tab moves the pager; reselecting the already-selected tab does nothing.
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                vp.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Swiping the pager updates the selected tab, keeping the two in step in the other
        // direction.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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


        // The extra chooses the start page. For example, "upgrade" opens index 2, while null or
        // any unknown value falls to 0, the discount page. The null check keeps the string switch
        // from throwing.
        privilegeType = getIntent().getStringExtra("type");
        switch (privilegeType == null ? "" : privilegeType) {
            case "birthday":
                vp.setCurrentItem(1);
                break;
            case "upgrade":
                vp.setCurrentItem(2);
                break;
            case "campagin":
                vp.setCurrentItem(3);
                break;
            default:
                vp.setCurrentItem(0);
        }
    }


    /**
     * Returns the fragments held in the list rather than new instances, so each page keeps one
     * object for the activity's life. getPageTitle indexes pageTitles, so positions must stay
     * below its length of four.
     */
    private class PrivilegesPagerAdapter extends FragmentPagerAdapter {
        public PrivilegesPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
