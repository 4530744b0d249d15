/*
 * Hosts a two-page ViewPager with a RadioGroup of two buttons, kept in step both ways. Checking a
 * button moves the pager without animation, and selecting a page checks the matching button. Pages
 * come from KaifuPagerAdapter on the child fragment manager. The status bar view is set up right
 * after binding, and the content layout is passed to releaseView when the view is destroyed.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.KaifuPagerAdapter;
import com.brilanex.yutang.base.BaseFragment;

public class KaifuFragment extends BaseFragment {

    @BindView(R.id.content)
    ViewPager viewPager;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.radio_button_h5)
    RadioButton radioButton_h5;

    @BindView(R.id.radio_button_shouyou)
    RadioButton radioButton_shouyou;

    @BindView(R.id.linear_content)
    LinearLayout linear_content;


    @BindView(R.id.status_bar)
    ImageView status_bar;

    private KaifuPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kaifu, null);
        ButterKnife.bind(this, view);
        // Needs status_bar, so it must follow ButterKnife.bind.
        AppUtils2.setStatusBar(getActivity(), status_bar);
        setupViews();
        return view;
    }

    private void setupViews() {

        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        pagerAdapter = new KaifuPagerAdapter(getChildFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 2 on a two-page adapter both pages stay alive, so neither is destroyed
        // when the other tab is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(pageChangeListener);
        radioGroup.setOnCheckedChangeListener(tabChangeListener);
        // Runs after the listener is attached, so the resulting onCheckedChanged selects page 0.
        radioButton_h5.setChecked(true);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Checking a button here fires tabChangeListener, which calls setCurrentItem for the
            // page already shown.
            switch (position) {
                case 0:
                    radioButton_h5.setChecked(true);
                    break;
                case 1:
                    radioButton_shouyou.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    RadioGroup.OnCheckedChangeListener tabChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            selectTab(i);
        }
    };

    /**
     * Maps the checked button id to a page index; any other id leaves the pager where it is.
     */
    private void selectTab(int i) {
        switch (i) {
            case R.id.radio_button_h5:
                // false turns off the scroll animation, so the page switches at once.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.radio_button_shouyou:
                viewPager.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands the root content layout to BaseFragment's releaseView after the base teardown.
        releaseView(linear_content);
    }
}
