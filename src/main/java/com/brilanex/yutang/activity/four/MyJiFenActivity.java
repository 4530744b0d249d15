/*
 * Shows the logged-in user's points in a header above a two-page ViewPager, with two radio buttons
 * and a sliding indicator line. initViews builds the pager, then POSTs the user's token to
 * get_user_info, and pointsHandler writes the returned jifen into the header. The radio group and
 * the pager listen to each other, so tapping a button turns the page and swiping checks the
 * matching button. Page scrolling moves the indicator line under the current button.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import com.brilanex.Tools.AppUtils2;

public class MyJiFenActivity extends BaseFragmentActivity {
    /**
     * Set in initViews and returned by getInstance; it is null until the first initViews runs.
     */
    private static MyJiFenActivity instance;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.jf_viewpager)
    ViewPager jfViewpager;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.btn_hq)
    RadioButton btnHq;
    @BindView(R.id.btn_sy)
    RadioButton btnSy;
    @BindView(R.id.btn_group)
    RadioGroup btnGroup;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.fangfa)
    TextView fangfa;
    private com.brilanex.yutang.adapter.JiFenPagerAdapter pagerAdapter;
    /**
     * Stored once in initViewPager and used for both the indicator's width and its offset.
     */
    private int screenWidth;

    public static MyJiFenActivity getInstance() {
        return instance;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_jifen);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);
        instance = this;
        title.setText("我的积分");

        initViewPager();

        UserInfo loginUser = AppUtils2.getLoginUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", loginUser.token);
        // Identifies the user by token rather than account, and the reply goes to pointsHandler.
        HttpCom.POST(pointsHandler, "http://app-host.example/app.php/user/get_user_info", map, false);
    }

    private void initViewPager() {
        pagerAdapter = new com.brilanex.yutang.adapter.JiFenPagerAdapter(getSupportFragmentManager());
        jfViewpager.setAdapter(pagerAdapter);

        /**
         * 移动光标
         */
        // 获取屏宽
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;

        // 根据比例设置指示线的layoutParams
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // The line spans one of the two buttons, so on a 1080 px screen it is 540 px wide.
        lp.width = screenWidth / 2;
        line.setLayoutParams(lp);

        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_hq:
                        // Button ids map to pages 0 and 1, and onPageSelected maps pages back to
                        // buttons.
                        jfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_sy:
                        jfViewpager.setCurrentItem(1);
                        break;
                }
            }
        });

        jfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();

                // The margin follows the drag: on a 1080 px screen, position 0 with offset 0.5
                // gives 270 px, and page 1 at rest gives 540 px.
                lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 2);
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Checking the button keeps the radio group in step with the page after a
                        // swipe.
                        btnHq.setChecked(true);
                        break;
                    case 1:
                        btnSy.setChecked(true);
                        break;
                }
            }
        });
    }

    Handler pointsHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            UserInfo userInfo;
            // Only what 1 is handled, and any other code is ignored.
            switch (msg.what) {
                case 1:
                    userInfo = HttpUtils.DNSUser(msg.obj.toString());
                    if (userInfo != null) {
                        // A null parse leaves the previous points text in place.
                        jifen.setText(userInfo.jifen);
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.back, R.id.fangfa})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Finishes without the exit transition that the gift ticket screen applies.
                finish();
                break;
            case R.id.fangfa:
                // fangfa opens JiFenguideActivity on top of this screen.
                startActivity(new Intent(this, JiFenguideActivity.class));
                break;
        }
    }


}
