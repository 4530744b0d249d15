/*
 * Shows a set of screenshot URLs full-screen in a ViewPager, with one indicator dot per image. The
 * "type" extra picks the source list held in a static field of another screen: 1
 * GameDescribeActivity.currentGame, 2 H5GameDescribeActivity.gameDetail, 3
 * GameDetIntroductionFragment.currentApp, 4 H5GameDetIntroductionFragment.gameInfo. The setup
 * order is fixed: onCreate, then bindViews, then loadScreenshots, which fills screenshots before
 * the dots and the adapter read it. Tapping an image or pressing back closes the screen with the
 * same bottom slide-out animation.
 */
package com.brilanex.yutang.activity.four;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilanex.yutang.Fragment.home.GameDetIntroductionFragment;
import com.brilanex.yutang.Fragment.home.H5GameDetIntroductionFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.mc.developmentkit.util.CommonUtils;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotsActivity extends Activity {
    private ViewPager viewPager;
    private ScreenshotsAdapter pagerAdapter;
    private LinearLayout indicatorLayout;
    /**
     * Value of the "type" extra. A missing extra makes loadScreenshots throw on equals, and an
     * unknown value leaves the list empty, with no dots and no pages.
     */
    private String pageType;
    /**
     * Both the indicator count and the pager count come from this list, so dot i always belongs to
     * page i.
     */
    private List<String> screenshots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        if (Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initViews();
    }

    public void initViews() {
        bindViews();
    }

    private void addIndicators() {
        // Dot 0 keeps default layout params and stays enabled, marking the first page as current.
        // Every later dot gets a 15 px left margin and starts disabled.
        for (int i = 0; i < screenshots.size(); i++) {
            ImageView imageView = new ImageView(x.app());
            // 设置每个小圆点距离左边的距离
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.leftMargin = 15;
                imageView.setLayoutParams(params);
                // 除第一个外，初始化时都不可用
                imageView.setEnabled(false);
            }
            // 设置每个小圆点的背景
            imageView.setBackgroundResource(R.drawable.indicater);
            // 将小圆点添加到线性布局中
            indicatorLayout.addView(imageView);
        }
    }

    private void bindViews() {
        pageType = getIntent().getStringExtra("type");

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) findViewById(R.id.home_circle);
        loadScreenshots();
    }

    private void loadScreenshots() {
        // A fresh list is filled from the chosen source, so later paging reads this list and not
        // the other screen's field.
        List<String> screenshot = new ArrayList<>();
        if (pageType.equals("1")) {
            if (!"".equals(GameDescribeActivity.currentGame.jietu)) {
                screenshot.addAll(GameDescribeActivity.currentGame.jietu);
            }
        } else if (pageType.equals("2")) {
            if (!"".equals(H5GameDescribeActivity.gameDetail.getData().getScreenshot())) {
                screenshot.addAll(H5GameDescribeActivity.gameDetail.getData().getScreenshot());
            }
        } else if (pageType.equals("3")) {
            screenshot.addAll(GameDetIntroductionFragment.currentApp.jietu);
        } else if (pageType.equals("4")) {
            screenshot.addAll(H5GameDetIntroductionFragment.gameInfo.jietu);
        }
        screenshots = screenshot;
        addIndicators();
        pagerAdapter = new ScreenshotsAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * Index of the page whose dot is enabled. It starts at 0 to match the dot enabled in
     * addIndicators.
     */
    private int currentPosition;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // getCount equals the list size, so position is already below it and the modulo leaves
            // it unchanged. Moving from page 0 to page 2 enables dot 2, disables dot 0 and stores
            // 2.
            int newPosition = position % screenshots.size();
            indicatorLayout.getChildAt(newPosition).setEnabled(true);
            indicatorLayout.getChildAt(currentPosition).setEnabled(false);
            currentPosition = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    class ScreenshotsAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return screenshots.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is an ImageView created on demand and loaded from the URL at the same
            // index. destroyItem removes it again, which is why isViewFromObject can compare the
            // view with the key by identity.
            ImageView image = new ImageView(getApplicationContext());
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    ScreenshotsActivity.this.overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
                }
            });
            CommonUtils.loadImage(image, screenshots.get(position));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup containe, int position, Object object) {
            containe.removeView((View) object);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here so the exit uses the same slide-out animation as tapping an image;
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
