/*
 * Shows the details of one game. initViews reads the game id, promotion type and is_djj flag from
 * the launching intent, sizes the tab indicator and attaches a four-page pager. It then posts a
 * detail request, and the reply reaches detailHandler, which fills the header views. The radio
 * group and the pager drive each other: picking a tab moves the pager, swiping checks the matching
 * button, and onPageScrolled slides the indicator line. Between onResume and onPause the activity
 * is registered with DownloadManager as a count listener and shows the current download count in a
 * badge.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GameDetPagerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.DownloadCountListener;
import com.brilanex.yutang.manager.DownloadManager;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.FilletImageView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 游戏详情页
 */
public class GameDetActivity extends BaseFragmentActivity implements DownloadCountListener {

	@BindView(R.id.zhekou)
	TextView zhekou;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.tou)
	ImageView tou;
	@BindView(R.id.homeGameIcon)
	FilletImageView homeGameIcon;
	@BindView(R.id.line)
	ImageView line;
	@BindView(R.id.jianjie)
	TextView jianjie;
	@BindView(R.id.homeGameName)
	TextView homeGameName;
	@BindView(R.id.homeGameRatingBar)
	RatingBar homeGameRatingBar;
	@BindView(R.id.downNum)
	TextView downNum;
	@BindView(R.id.gameSize)
	TextView gameSize;
	@BindView(R.id.kfViewpager)
	ViewPager kfViewpager;
	@BindView(R.id.btn_jianjie)
	RadioButton btnJianjie;
	@BindView(R.id.btn_gift)
	RadioButton btnGift;
	@BindView(R.id.btn_startfu)
	RadioButton btnStartfu;
	@BindView(R.id.btn_pinglun)
	RadioButton btnPinglun;
	@BindView(R.id.btnGroup)
	RadioGroup btnGroup;
	@BindView(R.id.fanli)
	TextView fanli;
	@BindView(R.id.down_manger)
	ImageView downManger;
	@BindView(R.id.zhishu)
	RelativeLayout zhishu;
	@BindView(R.id.back)
	RelativeLayout back;
	@BindView(R.id.downloadingCount)
	TextView downloadingCount;
	/**
	 * Display width in pixels, captured in initViews5 and used both to size the indicator line to
	 * a quarter of the screen and to place it while paging.
	 */
	private int screenWidth;

	// 游戏ID
	private String gameId;
	// 游戏详情数据
	private AppInfo appInfo;
	// 游戏活动类型
	private String promotionType;
	/**
	 * Taken unchanged from the is_djj intent extra and handed to GameDetPagerAdapter.
	 */
	private String djjFlag;
	/**
	 * Game name with any non-empty suffix appended, built only when a detail reply is parsed.
	 */
	private String displayName;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_gamedet);
		// Binding must follow setContentView so the annotated views can be found in the inflated
		// layout.
		ButterKnife.bind(this);

		Intent intent = getIntent();
		gameId = intent.getStringExtra("id");
		promotionType = intent.getStringExtra("type");
		djjFlag = intent.getStringExtra("is_djj");

		AppUtils2.setStatusBar(this, tou);
		title.setText("");


		// A limit of three on each side keeps all four tab pages created, whichever page is
		// current.
		kfViewpager.setOffscreenPageLimit(3);
		// Runs before the request is posted, so screenWidth, the adapter and both listeners exist
		// before detailHandler can run.
		initViews5();

		HashMap<String, String> params = new HashMap<>();
		params.put("game_id", gameId);
		UserInfo loginUser = AppUtils2.getLoginUser();
		// The token is added only for a logged-in user, so anonymous requests carry just game_id.
		if (loginUser != null) {
			params.put("token", loginUser.token);
		}

		// detailHandler treats what 1 as a reply whose obj holds the response text and what 2 as a
		// network error.
		HttpCom.POST(detailHandler, "http://app.example/app.php/Game/get_game_detail", params, false);

	}

	private void initViews5() {
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		screenWidth = outMetrics.widthPixels;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
		// On a 1080 px wide screen the line becomes 270 px, one tab's share of four.
		lp.width = screenWidth / 4;
		line.setLayoutParams(lp);

		if (gameId != null) {
			GameDetPagerAdapter kaiFuFragmentAdapter = new GameDetPagerAdapter(getSupportFragmentManager(), gameId, djjFlag);
			kfViewpager.setAdapter(kaiFuFragmentAdapter);
		} else {
			GameDetPagerAdapter kaiFuFragmentAdapter = new GameDetPagerAdapter(getSupportFragmentManager(), gameId, djjFlag);
			kfViewpager.setAdapter(kaiFuFragmentAdapter);
		}
		btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Button ids map to pages 0 to 3 in the same order that onPageSelected maps pages
				// back to buttons.
				switch (checkedId) {
				case R.id.btn_jianjie:
					kfViewpager.setCurrentItem(0);
					break;
				case R.id.btn_gift:
					kfViewpager.setCurrentItem(1);
					break;
				case R.id.btn_startfu:
					kfViewpager.setCurrentItem(2);
					break;
				case R.id.btn_pinglun:
					kfViewpager.setCurrentItem(3);
					break;
				}
			}
		});

		kfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Checking a button here also fires the group listener, which then asks for the
				// page that is already selected.
				switch (position) {
				case 0:
					btnJianjie.setChecked(true);

					break;
				case 1:
					btnGift.setChecked(true);

					break;
				case 2:
					btnStartfu.setChecked(true);

					break;
				case 3:
					btnPinglun.setChecked(true);

					break;

				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
				Logger.d("position=" + position, ",,,positionOffset=" + positionOffset + ",,,width=" + lp.width);
				// Position plus offset gives the scroll point in pages. For example, position 1 at
				// offset 0.5 on a 1080 px screen gives 1.5 * 1080 / 4 = 405 px of left margin.
				lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 4);
				line.setLayoutParams(lp);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}


    // 游戏详情数据
	Handler detailHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
                // A null parse result leaves every header view as it was.
                appInfo = HttpUtils.DNSGameDel(msg.obj.toString());

                if (appInfo != null) {
                    CommonUtils.loadImage(homeGameIcon, appInfo.iconurl);

                    String jieQu = AppUtils2.formatGameName(appInfo.name);
                    // The suffix is added in parentheses only when it is non-empty, so name A with
                    // suffix B shows A(B). The title bar always shows the bare formatted name.
                    if (appInfo.game_suffix != null && !appInfo.game_suffix.equals("")) {
                        displayName = jieQu + "(" + appInfo.game_suffix + ")";
                    } else {
                        displayName = jieQu;
                    }
                    homeGameName.setText(displayName);
                    gameSize.setText(appInfo.size);

                    homeGameRatingBar.setRating(appInfo.rating);
                    jianjie.setText(appInfo.features);
                    downNum.setText(appInfo.DownNum + "人下载");
                    title.setText(jieQu);

                    // A promotionType equal to this literal shows the discount number with a unit
                    // label. Any other or missing type shows rebate text instead.
                    if (promotionType != null && promotionType.equals("折扣")) {
                        zhekou.setText(appInfo.discount + "");
                        fanli.setText("折");
                    } else {
                        zhekou.setText("返利");
                        // The rebate is cut at the first .00, so 10.00 shows as 10%. A value
                        // without .00 shows as 0%.
                        int index = appInfo.fanli.indexOf(".00");
                        if (index != -1) {
                            String rebate = appInfo.fanli.substring(0, index);
                            fanli.setText(rebate + "%");
                        } else {
                            fanli.setText("0%");
                        }
                    }
                }
				break;
			case 2:
			    ToastUtils.showToast("网络异常");
				break;
			}
		}
	};

	@OnClick({ R.id.back, R.id.down_manger })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.down_manger:
			Intent intent = new Intent(this, DownloadActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering here and removing in onPause means count changes arrive only while this page
		// is in front.
		DownloadManager.getInstance().addCountListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		DownloadManager.getInstance().removeCountListener(this);
	}

	@Override
	public void onCountChanged(int count) {
		// Zero hides the badge entirely; any other count is shown as plain text.
		if (count == 0) {
			downloadingCount.setVisibility(View.GONE);
		} else {
			downloadingCount.setVisibility(View.VISIBLE);
			downloadingCount.setText(count + "");
		}
	}

}
