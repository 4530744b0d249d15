/*
 * Shows the logged-in user's messages in a two-tab pager under a pull-to-refresh layout. Every
 * refresh and every resume sends a GET carrying the user token. messageHandler parses the reply,
 * stores the raw JSON in a shared Bundle, keeps the unread count in num, and swaps the first tab's
 * placeholder for a MyMessageFragment when the message list is non-empty. It then looks up the tab
 * strip and rebuilds the pager, whose adapter hands that Bundle to each fragment. The second tab
 * is always an EmptyFragment.
 */
package com.brilanex.yutang.activity.four;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HttpUtils2;
import com.brilanex.Tools.ViewFinder;
import com.brilanex.bean.VipSysBean.MyMessageBean;
import com.brilanex.yutang.Fragment.EmptyFragment;
import com.brilanex.yutang.Fragment.my.MyMessageFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mchsdk.paysdk.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.brilanex.Tools.HandlerHelper;

public class MyMessageActivity extends BaseFragmentActivity {

    private ImageView tou1;
    private TextView title;
    private RelativeLayout back;
    private SegmentTabLayout tabLayout;
    private ViewPager viewPager;
    private View decorView;
    private String[] mTitles = {"通知", "互动"};
    /**
     * Always holds two entries, index-matched to mTitles. getPageTitle reads mTitles[position] for
     * every position that getCount reports, so the two must stay the same length.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * One Bundle instance is shared by every fragment the adapter returns. It carries the last
     * successful response under "bean".
     */
    private Bundle bundle = new Bundle();
    /**
     * Tab index used both for the unread badge and as the page selected after each rebuild. It
     * stays 0, the first tab.
     */
    private int shousTabLayout = 0;

    private SmartRefreshLayout refreshLayout;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_my_message);
        tou1 = (ImageView) findViewById(R.id.tou1);
        title = (TextView) findViewById(R.id.title);
        back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("我的消息");
        AppUtils2.setStatusBar(this, tou1);

        // Placeholders that give the pager two pages even before, or without, a successful
        // response.
        fragments.add(0, new EmptyFragment());
        fragments.add(1, new EmptyFragment());

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // listener that reloads the messages
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                requestMessages();
            }
        });
        // autoRefresh triggers onRefresh, so the first request goes through the same listener as a
        // manual pull.
        refreshLayout.autoRefresh();
    }


    /**
     * Unread count from the last successful response. A value of zero suppresses the tab badge.
     */
    private int num = 0;

    Handler messageHandler = new HandlerHelper.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Logger.debug("MyMessageActivity", "handleMessage: " + msg.obj.toString());
                    Gson gson = new Gson();
                    MyMessageBean myMessageBean = gson.fromJson(msg.obj.toString(), MyMessageBean.class);
                    if (myMessageBean.getStatus() == 1) {
                        List<MyMessageBean.DataBean.MessageBean> list = myMessageBean.getData().getMessage();
                        bundle.putString("bean", msg.obj.toString());
                        num = myMessageBean.getData().getNum();
                        if (list != null && list.size() > 0) {
                            fragments.set(0, new MyMessageFragment());
                        }
                    }
                    // decorView and tabLayout are assigned here, right before setupViewPager,
                    // which depends on both. This runs even when status is not 1, so an error
                    // reply still rebuilds the pager from the current fragments and bundle.
                    decorView = getWindow().getDecorView();
                    tabLayout = (SegmentTabLayout) ViewFinder.findView(decorView, R.id.tl);
                    setupViewPager();
                    refreshLayout.finishRefresh();
                    break;
                // Any other what only stops the refresh spinner and leaves the pager as it was.
                default:
                    refreshLayout.finishRefresh();
                    break;
            }
        }
    };

    /**
     * 获取我的消息
     */
    private void requestMessages() {
        // 请求数据
        String url = "http://api.example/app.php/message/get_app_message";
        Map<String, String> parm = new HashMap<>();
        String token = AppUtils2.getLoginUser().token;
        parm.put("token", token);
        HttpUtils2.get(url, parm, messageHandler);
    }

    /**
     * 设置viewpager
     */
    private void setupViewPager() {
        viewPager = (ViewPager) ViewFinder.findView(decorView, R.id.vp);
        // A new adapter is set on every call, so each response rebuilds the pages from the current
        // fragments list.
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager()));

        tabLayout.setTabData(mTitles);
        if (num != 0) {
            Logger.debug("MyMessageActivity", "mTabLayout.showMsg ");
            // For num 3, the first tab shows a badge of 3.
            tabLayout.showMsg(shousTabLayout, num);
        }

        // This tab listener and the page listener below keep the strip and the pager on the same
        // index in both directions.
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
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
        viewPager.setCurrentItem(shousTabLayout);
    }

    private class FragmentTabAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags its fragments by this id. Returning the instance's
            // identity hash makes a replaced entry, such as MyMessageFragment swapped in at index
            // 0, count as a new item rather than reusing the cached EmptyFragment.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // hands the shared bundle to the fragment
            fragments.get(position).setArguments(bundle);
            return fragments.get(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sends another request. Its reply runs through messageHandler and rebuilds
        // the pager again.
        requestMessages();
    }

}
