/*
 * Shows a two-page ViewPager under two radio buttons, with an indicator line half the screen wide.
 * Checking a button selects the matching page, and selecting a page checks the matching button.
 * While the pager scrolls, the line's left margin follows the scroll position. setupViews reads
 * the screen width once, and both the line's width and its margin are derived from that value.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.StartServerPagerAdapter;
import com.brilanex.yutang.base.BaseFragment;

public class ShouyouKaifuFragment extends BaseFragment {
    @BindView(R.id.btn_hq)
    RadioButton btnJJ;

    @BindView(R.id.btn_sy)
    RadioButton btnYK;

    @BindView(R.id.btn_group)
    RadioGroup btnGroup;

    @BindView(R.id.line)
    ImageView line;

    @BindView(R.id.kf_viewpager)
    ViewPager kfViewpager;

    /**
     * Full display width in pixels, read once in setupViews; the indicator width and its left
     * margin are both derived from it.
     */
    private int screenWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shouyoukaifu, null);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Reads the default display's metrics through the activity window, so getActivity must be
        // non-null when setupViews runs.
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Half the screen because there are exactly two pages: on a 1080-pixel screen the line is
        // 540 pixels wide.
        lp.width = screenWidth / 2;
        line.setLayoutParams(lp);

        StartServerPagerAdapter kaiFuFragmentAdapter = new StartServerPagerAdapter(
                getChildFragmentManager());
        kfViewpager.setAdapter(kaiFuFragmentAdapter);

        btnGroup.setOnCheckedChangeListener(

                new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        switch (checkedId) {
                            case R.id.btn_hq:
                                // The one-argument form leaves animation to ViewPager, unlike the
                                // false used in KaifuFragment.
                                kfViewpager.setCurrentItem(0);
                                break;

                            case R.id.btn_sy:
                                kfViewpager.setCurrentItem(1);
                                break;
                        }
                    }
                });

        kfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Checking here fires the group listener, which calls setCurrentItem for
                        // the page already selected.
                        btnJJ.setChecked(true);
                        break;
                    case 1:
                        btnYK.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // slides the indicator line along with the pager
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams line_params = (LinearLayout.LayoutParams) line.getLayoutParams();
                // Worked case on a 1080-pixel screen: position 0 with offset 0.5 gives 0.5 × 1080
                // / 2 = 270; position 1 with offset 0 gives 540, the right half.
                line_params.leftMargin = (int) ((position + positionOffset) * screenWidth / 2);
                line.setLayoutParams(line_params);

            }
        });
    }
}
