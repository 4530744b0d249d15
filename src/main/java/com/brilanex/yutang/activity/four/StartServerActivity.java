/*
 * Shows two fragment pages in a ViewPager under a pair of radio buttons and a sliding underline,
 * all kept in step. initViews sets the layout and runs ButterKnife.bind before setupViews, since
 * the bound fields are null until then. setupViews sizes the underline to half the screen and
 * links the controls: checking a button moves the pager, scrolling slides the underline, and
 * selecting a page checks the matching button.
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
import com.brilanex.yutang.adapter.StartServerPagerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

public class StartServerActivity extends BaseFragmentActivity{
	@BindView(R.id.tou)
	ImageView tou;
	@BindView(R.id.back)
	RelativeLayout back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.btn_jj)
	RadioButton btnJJ;
	@BindView(R.id.btn_yk)
	RadioButton btnYK;
	@BindView(R.id.btnGroup)
	RadioGroup btnGroup;
	@BindView(R.id.line)
	ImageView line;
	@BindView(R.id.kf_viewpager)
	ViewPager kfViewpager;

	/**
	 * Display width in pixels, used for both the underline's width and its offset.
	 */
	private int screenWidth;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_startserver);
		ButterKnife.bind(this);
		AppUtils2.setStatusBar(this, tou);
		title.setText("开服表");
		back.setVisibility(View.VISIBLE);

		setupViews();
	}

	private void setupViews() {
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay()
				.getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
		// Half the width because there are two pages.
		lp.width = screenWidth / 2;
		line.setLayoutParams(lp);

		StartServerPagerAdapter	kaiFuFragmentAdapter = new StartServerPagerAdapter(getSupportFragmentManager());
		kfViewpager.setAdapter(kaiFuFragmentAdapter);

//监听事件
		btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkID) {
				// Checked ids btn_hq and btn_sy map to pages 0 and 1; any other id leaves the page
				// as it is.
				switch (checkID){
					case R.id.btn_hq:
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
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
				// The underline follows the finger: with a width of 1080, page 0 at offset 0.5
				// gives a margin of 270, and page 1 at rest gives 540.
				lp.leftMargin = (int) ((position+positionOffset)*screenWidth/2);
				line.setLayoutParams(lp);
			}

			@Override
			public void onPageSelected(int position) {
				switch (position){
					case 0:
						// Checking a button here also fires the group's listener set above.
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
		});
	}

	@OnClick(R.id.back)
	public void onClick() {
		finish();
	}

}
