/*
 * Hosts the game tabs: a RadioGroup of six buttons kept in step with a ViewPager whose positions 0
 * to 5 map to those buttons. Checking a button jumps to its page without animation. Swiping to a
 * page checks its button and enlarges its label through highlightTab. The search and classify
 * buttons open other screens. The classification screen's result either relabels rb_cq and stores
 * the chosen category id in AppConstants.defaultSize, which BTGameFragment compares against on
 * resume or when it becomes visible, or checks one of the tabs at positions 1 to 4.
 */
package com.brilanex.yutang.Fragment.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppConstants;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.ClientGameSearchActivity;
import com.brilanex.yutang.activity.game.GameClassificationActivity;
import com.brilanex.yutang.adapter.GameHomePagerAdapter;
import com.brilanex.yutang.base.BaseFragment;

/**
 * 游戏fragment
 */

public class GameFragment extends BaseFragment {


    @BindView(R.id.status_bar)
    ImageView status_bar;

    @BindView(R.id.rb_sellection)
    RadioButton rb_sellection;
    @BindView(R.id.rb_h5)
    RadioButton rb_h5;
    @BindView(R.id.rb_recommend)
    RadioButton rb_recommend;
    @BindView(R.id.rb_hot)
    RadioButton rb_hot;
    @BindView(R.id.rb_new)
    RadioButton rb_new;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rb_cq)
    RadioButton rb_cq;

    private GameHomePagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, null);
        ButterKnife.bind(this, view);
        AppUtils2.setStatusBar(getActivity(), status_bar);
        initView();
        return view;
    }


    private void initView() {
        pagerAdapter = new GameHomePagerAdapter(getChildFragmentManager(), rb_cq, viewPager);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 6 on each side keeps the pages for all six tab positions alive while
        // switching between them.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setOnPageChangeListener(pageChangeListener);
        rg.setOnCheckedChangeListener(checkedChangeListener);
        // Runs after the listener is registered, so checking this button moves the pager to page
        // 0.
        rb_sellection.setChecked(true);

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    rb_sellection.setChecked(true);
                    highlightTab(rb_sellection);
                    break;
                case 1:
                    rb_h5.setChecked(true);
                    highlightTab(rb_h5);
                    break;
                case 2:
                    rb_recommend.setChecked(true);
                    highlightTab(rb_recommend);
                    break;
                case 3:
                    rb_hot.setChecked(true);
                    highlightTab(rb_hot);
                    break;
                case 4:
                    rb_new.setChecked(true);
                    highlightTab(rb_new);
                    break;
                case 5:
                    rb_cq.setChecked(true);
                    highlightTab(rb_cq);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Resets all six buttons to 17 sp before enlarging the chosen one to 23 sp. In the other
     * order, the reset would shrink the chosen button again.
     */
    private void highlightTab(RadioButton rb) {
        rb_sellection.setTextSize(17);
        rb_h5.setTextSize(17);
        rb_recommend.setTextSize(17);
        rb_hot.setTextSize(17);
        rb_new.setTextSize(17);
        rb_cq.setTextSize(17);
        rb.setTextSize(23);
    }

    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_sellection:
                    // false jumps straight to the page without a smooth scroll.
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.rb_h5:
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.rb_recommend:
                    viewPager.setCurrentItem(2, false);
                    break;
                case R.id.rb_hot:
                    viewPager.setCurrentItem(3, false);
                    break;
                case R.id.rb_new:
                    viewPager.setCurrentItem(4, false);
                    break;
                case R.id.rb_cq:
                    viewPager.setCurrentItem(5, false);
                    break;

            }
        }
    };

    @OnClick({R.id.view_search, R.id.classify})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_search:
                Intent intent = new Intent(getActivity(), ClientGameSearchActivity.class);
                startActivity(intent);
                AppUtils2.applyTransition(getActivity());
                break;
            case R.id.classify:
                // Request code 1 is the one matched in onActivityResult.
                startActivityForResult(new Intent(getActivity(), GameClassificationActivity.class), 1);
                AppUtils2.applyTransition(getActivity());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 returns "id" and "name" extras, and result code 3 returns "game_type".
        // data must be non-null in both cases, and Integer.parseInt throws if "id" is not numeric.
        if (requestCode == 1&&resultCode==2){
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            rb_cq.setChecked(true);
            rb_cq.setText(lastTwoChars(name));
            // BTGameFragment's guard sees this new value differ from its lastTypeId and reloads
            // with it the next time that fragment resumes or becomes visible.
            AppConstants.defaultSize = Integer.parseInt(id);
        }else if (requestCode==1&&resultCode==3){
            String game_type = data.getStringExtra("game_type");
            // Values other than "1" to "4" leave the checked tab as it is.
            switch (game_type){
                case "1":
                    rb_h5.setChecked(true);
                    break;
                case "2":
                    rb_recommend.setChecked(true);
                    break;
                case "3":
                    rb_hot.setChecked(true);
                    break;
                case "4":
                    rb_new.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Keeps only the last two characters of longer names, so "ABCDE" becomes "DE", while names of
     * two or fewer characters come back unchanged. Length counts UTF-16 units, and a null name
     * throws.
     */
    public String lastTwoChars(String name){
        if (name.length()>2){
            name = name.substring(name.length()-2);
        }
        return name;
    }


}
