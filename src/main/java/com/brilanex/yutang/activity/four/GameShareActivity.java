/*
 * Hosts BottomOneFragment and BottomTwoFragment in a ViewPager and keeps two radio buttons in step
 * with it. initViews fills the fragments list before creating ShareFragmentAdapter, which serves
 * pages straight from that list. Button clicks jump the pager without animation, and page swipes
 * check the matching button. The rule link opens a dialog with fixed text. Both the back view and
 * the hardware back key finish the activity with an exit transition.
 */
package com.brilanex.yutang.activity.four;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.Fragment.BottomOneFragment;
import com.brilanex.yutang.Fragment.BottomTwoFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class GameShareActivity extends BaseFragmentActivity implements View.OnClickListener{

	@BindView(R.id.status_bar)
	ImageView status_bar;
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.tv_rule)
	TextView tv_rule;
	@BindView(R.id.vp_content)
	ViewPager vp_content;
	@BindView(R.id.rad_nosingleGame)
	RadioButton rad_nosingleGame;
	@BindView(R.id.rad_myNosingle)
	RadioButton rad_myNosingle;
	/**
	 * Shared with ShareFragmentAdapter. List order is page order, so index 0 pairs with
	 * rad_nosingleGame and index 1 with rad_myNosingle.
	 */
	public List<Fragment> fragments;


	@Override
	public void initViews() {
		setContentView(R.layout.activity_gameshare);
		ButterKnife.bind(this);

        AppUtils2.setStatusBar(GameShareActivity.this, status_bar);
        back.setOnClickListener(this);
		tv_rule.setOnClickListener(this);

		fragments = new ArrayList<Fragment>();
		fragments.add(new BottomOneFragment());
		fragments.add(new BottomTwoFragment());

		rad_myNosingle.setOnClickListener(this);
		rad_nosingleGame.setOnClickListener(this);

		vp_content.setAdapter(new ShareFragmentAdapter(getSupportFragmentManager()));
		vp_content.setCurrentItem(0,true);
		vp_content.setOffscreenPageLimit(1);
		// The first button is checked by hand because the page listener is attached only
		// afterwards and so never reports page 0.
		rad_nosingleGame.setChecked(true);
		vp_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i2) {

			}

			@Override
			public void onPageSelected(int i) {
				switch (i){
					case 0:
						rad_nosingleGame.setChecked(true);
						break;
					case 1:
						rad_myNosingle.setChecked(true);
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.back:
				finish();
				// The back view goes through AppUtils2.exitTransition, while the hardware key path
				// in onKeyDown sets its own pending transition.
				AppUtils2.exitTransition(this);
				break;
			case R.id.tv_rule:
				SweetAlertDialog alertDialog = new SweetAlertDialog(GameShareActivity.this);
				alertDialog.setTitleText("助力免单规则")
				.setContentText("•邀请好友助力,达到人数,即可享受免单.\n•一个手机号仅可助力一次.\n•若用户存违规手段刷单,则失去免单机会.\n•邀请好友累计充值达到100,送88元福利免单.\n•达到目标后,联系客服（QQ：123456789）获取免单.").show();
				break;
			case R.id.rad_nosingleGame:
				vp_content.setCurrentItem(0,false);
				break;
			case R.id.rad_myNosingle:
				vp_content.setCurrentItem(1,false);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.anim_stay,R.anim.anim_right_out);
			// Returning true consumes the key so the default back handling does not run as well.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	class ShareFragmentAdapter extends FragmentPagerAdapter {

		public ShareFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Pages come straight from fragments, so getItem and getCount agree only while that
			// list is left unchanged after the adapter is set.
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}
}
