/*
 * Shows the detail page for one game, whose id, tag and type arrive as intent extras. initViews
 * first builds four tabs: a RadioGroup and a ViewPager that mirror each other, and an indicator
 * line a quarter of the screen wide that slides with the pager. It then posts a detail request,
 * adding the login token when a user is logged in. detailHandler fills the header from the reply.
 * Between onResume and onPause the activity is registered with DownloadManager, so onCountChanged
 * can keep the downloading badge current.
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
import com.brilanex.yutang.adapter.GameDetailPagerAdapter;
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

public class HGameDetActivity extends BaseFragmentActivity implements DownloadCountListener {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.home_game_ratingBar)
    RatingBar homeGameRatingBar;
    @BindView(R.id.gameSize)
    TextView gameSize;
    @BindView(R.id.downNum)
    TextView downNum;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.zhekou)
    TextView zhekou;
    @BindView(R.id.fanli)
    TextView fanli;
    @BindView(R.id.zhishu)
    RelativeLayout zhishu;
    @BindView(R.id.btn_jianjie)
    RadioButton btnJianjie;
    @BindView(R.id.btn_gift)
    RadioButton btnGift;
    @BindView(R.id.btn_startfu)
    RadioButton btnStartfu;
    @BindView(R.id.btn_pinglun)
    RadioButton btnPinglun;
    @BindView(R.id.btn_group)
    RadioGroup btnGroup;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.kf_viewpager)
    ViewPager kfViewpager;
    /**
     * Passed both to the detail request and to the pager adapter, so every tab and the header
     * describe the same game.
     */
    private String gameId;
    private AppInfo game;
    /**
     * Chooses the discount or rebate layout of the price labels in detailHandler.
     */
    private String type;
    /**
     * Measured in setupTabs and used both to size the indicator and to place it while scrolling.
     */
    private int screenWidth;
    @BindView(R.id.linear_sizedown)
    LinearLayout linear_sizedown;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.down_manger)
    ImageView downManger;
    @BindView(R.id.down_count)
    TextView downloadingCount;
    /**
     * The game name, followed by its suffix in brackets when one is present.
     */
    private String displayName;

    private String tag;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_gamedet);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        gameId = intent.getStringExtra("id");
        tag = intent.getStringExtra("tag");
        type = intent.getStringExtra("type");
        AppUtils2.setStatusBar(this, tou);
        // Blank until the detail reply arrives. If parsing fails, it stays blank.
        title.setText("");

        // With four pages, a limit of 3 keeps every page alive whichever one is current.
        kfViewpager.setOffscreenPageLimit(3);
        setupTabs();

        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        UserInfo user = AppUtils2.getLoginUser();
        if (user != null) {
            params.put("token", user.token);
        }
        Logger.d("游戏ID", gameId);
        HttpCom.POST(detailHandler, "http://games.example/app.php/Game/get_h5game_detail", params, false);
    }

    /**
     * 选项卡配置
     */
    private void setupTabs() {

        // The indicator is one quarter of the screen width, one slot per tab. For example, 1080
        // pixels gives 270.
        DisplayMetrics metric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;  //获取屏幕宽度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        linearParams.width = screenWidth / 4;
        line.setLayoutParams(linearParams);


        // 设置FragmentPagerAdapter适配器
        if (gameId != null) {
            GameDetailPagerAdapter kaiFuFragmentAdapter = new GameDetailPagerAdapter(
                    getSupportFragmentManager(), gameId, tag);
            kfViewpager.setAdapter(kaiFuFragmentAdapter);
        } else {
            GameDetailPagerAdapter kaiFuFragmentAdapter = new GameDetailPagerAdapter(
                    getSupportFragmentManager(), gameId, tag);
            kfViewpager.setAdapter(kaiFuFragmentAdapter);
        }

        // 设置RadioGroup选择事件
        btnGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup arg0, int id) {
                        // Maps each radio id to its page index 0 to 3. onPageSelected below maps
                        // back, so tapping a tab and swiping both keep the two views in step.
                        switch (id) {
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

        // 设置ViewPager切换事件
        kfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Checks the radio button that matches the page reached by swiping. Indexes
                // outside 0 to 3 are ignored.
                switch (arg0) {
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
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) line.getLayoutParams();
                // Moves the line in proportion to the scroll. The sum is a float, so the division
                // keeps fractions until the cast. For example, position 1, offset 0.5 and width
                // 1080 give 1.5 × 1080 / 4 = 405.
                ll.leftMargin = (int) ((arg0 + arg1) * screenWidth / 4);
                line.setLayoutParams(ll);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    /**
     * Case 1 parses msg.obj into the game and fills the header. Case 2 only shows a network toast.
     */
    Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    game = HttpUtils.DNSGameDel(msg.obj.toString());
                    // A null parse leaves the header as it was, apart from the already blank
                    // title.
                    if (game != null) {
                        CommonUtils.loadImage(homeGameIcon, game.iconurl);

                        String jieQu = AppUtils2.formatGameName(game.name);

                        // A suffix is appended only when it is present and non-empty. For example,
                        // name "A" with suffix "B" shows "A(B)".
                        if (game.game_suffix != null && !game.game_suffix.equals("")) {
                            displayName = game.name + "(" + game.game_suffix + ")";
                        } else {
                            displayName = game.name;
                        }
                        homeGameName.setText(displayName);
                        linear_sizedown.setVisibility(View.GONE);
                        homeGameRatingBar.setRating(game.rating);
                        jianjie.setText(game.features);
                        title.setText(jieQu);
                        // The two labels swap roles. For the discount type, zhekou holds the
                        // number and fanli the unit "折". Otherwise zhekou holds the label "返利" and
                        // fanli the percentage.
                        if (type != null && type.equals("折扣")) {
                            zhekou.setText(game.discount + "");
                            fanli.setText("折");
                        } else {
                            zhekou.setText("返利");
                            // Keeps the text before ".00". For example, "5.00" becomes "5%", while
                            // "5.50" contains no ".00" and shows "0%".
                            int point = game.fanli.indexOf(".00");
                            if (point != -1) {
                                String fanli1 = game.fanli.substring(0, point);
                                fanli.setText(fanli1 + "%");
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


    @OnClick({R.id.back, R.id.down_manger})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.down_manger:
                Intent intent4 = new Intent(this, DownloadActivity.class);
                startActivity(intent4);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers only while visible. onPause removes it again, so the manager never calls into
        // a paused screen.
        DownloadManager.getInstance().addCountListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeCountListener(this);
    }

    @Override
    public void onCountChanged(int count) {
        // A count of zero hides the badge. Any other count shows it as plain text.
        if (count == 0) {
            downloadingCount.setVisibility(View.GONE);
        } else {
            downloadingCount.setVisibility(View.VISIBLE);
            downloadingCount.setText(count + "");
        }
    }
}
