/*
 * Shows a ranking screen with four pages in a ViewPager, a row of four radio buttons and an
 * indicator line that slides under them. initViews binds the views and sets the title, then calls
 * initViews7, which builds the pager and wires two listeners. Checking a button moves the pager,
 * and a page change checks the matching button and moves the line. The "type" intent extra picks
 * the starting page, and only after the adapter is attached.
 */
package com.brilanex.yutang.activity.four;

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

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.PaiHangPagerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

/**
 * 排行榜
 */

public class RankingActivity extends BaseFragmentActivity {

    @BindView(R.id.btn_new)
    RadioButton btnNew;
    @BindView(R.id.btn_tuijian)
    RadioButton btnTuijian;
    @BindView(R.id.btn_hot)
    RadioButton btnHot;
    @BindView(R.id.btn_down)
    RadioButton btnDown;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.btn_group)
    RadioGroup btnGroup;
    @BindView(R.id.kf_viewpager)
    ViewPager kfViewpager;

    /**
     * Window width in pixels, set once in initViews7 and reused on every indicator move; one tab
     * slot is a quarter of it.
     */
    private int screenWidth;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_ranking);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, tou);

        // A missing extra gives 0, which falls into default and leaves the first page showing.
        int type = getIntent().getIntExtra("type", 0);
        title.setText("排行榜");
        back.setVisibility(View.VISIBLE);

        initViews7();
        // Runs after initViews7 because setCurrentItem needs the adapter in place: type 1 and 2
        // open pages 1 and 2, and type 3 opens page 0.
        switch (type) {
            case 1:
                kfViewpager.setCurrentItem(1);
                break;
            case 2:
                kfViewpager.setCurrentItem(2);
                break;
            case 3:
                kfViewpager.setCurrentItem(0);
                break;
            default:
                break;
        }


    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private void initViews7() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);// 获取分辨率
        screenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Makes the line one tab wide; for example, a 1080 px screen gives 270 px.
        lp.width = screenWidth / 4;
        line.setLayoutParams(lp);
        // With the four tab indices used here, a limit of three keeps every page alive, so
        // switching tabs does not recreate them.
        kfViewpager.setOffscreenPageLimit(3);
        PaiHangPagerAdapter kaiFuFragmentAdapter = new PaiHangPagerAdapter(getSupportFragmentManager());
        kfViewpager.setAdapter(kaiFuFragmentAdapter);

        // Maps the checked button id to page 0-3. setCurrentItem then fires onPageSelected, whose
        // setChecked on the already checked button causes no further change, so the two listeners
        // do not loop.
        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_new:
                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_tuijian:
                        kfViewpager.setCurrentItem(1);
                        break;
                    case R.id.btn_hot:
                        kfViewpager.setCurrentItem(2);
                        break;
                    case R.id.btn_down:
                        kfViewpager.setCurrentItem(3);
                        break;
                    default:
                        break;
                }
            }
        });

        kfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
                // Moves the line with the drag: position plus the fractional offset, times a
                // quarter of the width, truncated to int. With a 1080 px screen, position 1 and
                // offset 0.5 give 1.5 × 270 = 405 px.
                lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 4);
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the buttons in step when the user swipes instead of tapping; positions
                // past 3 change nothing.
                switch (position) {
                    case 0:
                        btnNew.setChecked(true);

                        break;
                    case 1:
                        btnTuijian.setChecked(true);
                        break;
                    case 2:
                        btnHot.setChecked(true);
                        break;
                    case 3:
                        btnDown.setChecked(true);
                        break;
                }
            }
        });
    }
}
