/*
 * Shows a title bar with a back view and two voucher lists, used and expired. Each list sits in
 * its own fragment inside a ViewPager whose pages stay in step with a CommonTabLayout. initViews
 * sets the layout, fills the fragments list and then calls initTabs, which builds the pager
 * adapter over that list and links tab and page selection both ways. The fragments list, the
 * titles array and the tab entities are indexed together, so position 0 is the used list and
 * position 1 is the expired one.
 */
package com.brilanex.yutang.activity.four.Vip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.FragmentTabEntiy;
import com.brilanex.yutang.Fragment.b.ExpiredVoucherFragment;
import com.brilanex.yutang.Fragment.b.UsedVoucherFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * 历史代金券的activity
 * 这是一个TabLayout+ViewPager的模式
 */
public class MyHistoryVoucherActivity extends BaseFragmentActivity {

    private CommonTabLayout tabLayout;
    private TextView titleView;
    private ImageView icon;
    private RelativeLayout backView;
    /**
     * Read by VoucherPagerAdapter. It must hold one fragment per entry in titles, in the same
     * order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"已使用", "已过期"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_my_history_voucher);

        //主要内容就是一个TabLayout+ViewPager;其实就是加载已使用与已过期的数据
        //初始化标题栏
        icon = (ImageView) findViewById(R.id.tou1);
        titleView = (TextView) findViewById(R.id.title);
        backView = (RelativeLayout) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText("历史代金券");
        AppUtils2.setStatusBar(this, icon);
        //加载已使用/已过期的数据
        fragments.add(new UsedVoucherFragment());
        // Fragments are added before initTabs runs, because the adapter takes its page count from
        // this list when the pager is set up.
        fragments.add(new ExpiredVoucherFragment());
        tabLayout = (CommonTabLayout) findViewById(R.id.tablayout);
        initTabs();
    }

    private void initTabs() {
        ViewPager vp = (ViewPager) findViewById(R.id.viewpager);
        vp.setAdapter(new VoucherPagerAdapter(getSupportFragmentManager()));

        // Adds one tab entity per title, so the two titles give tabs 0 and 1, matching the two
        // fragments.
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new FragmentTabEntiy(titles[i]));
        }

        tabLayout.setTabData(tabEntities);
        // A tab tap moves the pager, and the page listener below moves the tab when the user
        // swipes. Each side reacts only to the other's change.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Selects page 0, the used-voucher fragment.
        vp.setCurrentItem(0);
    }


    /**
     * Serves fragments from the activity's own list rather than creating them per position, so
     * getItem returns the same instance each time it is asked.
     */
    private class VoucherPagerAdapter extends FragmentPagerAdapter {
        /**
         * 构造函数
         *
         * @param fm fragment管理实例
         */

        VoucherPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the titles array while getCount uses fragments, so the two must
            // stay the same length or a position past the end of titles throws.
            return titles[position];
        }
    }

}
