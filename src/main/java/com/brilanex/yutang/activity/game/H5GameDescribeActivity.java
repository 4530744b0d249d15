/*
 * Shows the detail page of an H5 game. initViews reads the launching intent's "id" or "tag" extra
 * and posts a detail request keyed by whichever is present; when an id is present it also requests
 * the game's activity articles. Three Handlers, created on the activity's thread, receive the
 * responses: detailHandler fills the header, VIP discount grid, description and screenshots and
 * creates the static appInfo that holds the collection state; activityHandler appends articles to
 * the ListView; collectHandler flips that state after toggleCollect's request succeeds. Click
 * handlers route to the gift, server, download, login or secondary-account screens.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.ActivityBean;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.GameDetailBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.VipPrice;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.brilanex.yutang.activity.four.DownloadActivity;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ScreenshotsActivity;
import com.brilanex.yutang.adapter.NoticeAdapter;
import com.brilanex.yutang.adapter.VipPriceAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.views.FilletImageView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.x;

/**
 * H5游戏详情
 */

public class H5GameDescribeActivity extends BaseFragmentActivity {
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.game_describe)
    TextView game_describe;
    private int page = 1;
    /**
     * Visible or hidden depending on whether the activity request returns any articles.
     */
    @BindView(R.id.activity_text)
    TextView activity_text;
    @BindView(R.id.loadmore)
    TextView loadmore;
    @BindView(R.id.collect_img)
    ImageView collect_img;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.person_num)
    TextView person_num;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.gameInfoImagesLayout)
    LinearLayout gameInfoImagesLayout;
    private NoticeAdapter activityAdapter;
    /**
     * Backing list handed to activityAdapter; activityHandler appends to it and the item click
     * reads from it by position, so both must stay the same instance.
     */
    private List<ActivityBean> activityList = new ArrayList<>();
    /**
     * Comes from the "id" extra or, on the "tag" path, from the detail response, so it stays null
     * until that response arrives.
     */
    private String gameId;
    private String tag;
    private String displayName;
    /**
     * Game name without the suffix; displayName adds the suffix in brackets for the title only.
     */
    private String baseName;

    /**
     * Static, so the collection state is held at class level and replaced by each detail response;
     * toggleCollect and collectHandler both read it.
     */
    public static AppInfo appInfo;
    public static GameDetailBean gameDetail;
    /**
     * Looked up by hand in initViews rather than bound by ButterKnife.
     */
    RecyclerView vipRecycler;
    VipPriceAdapter vipAdapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_h5gamedescribe);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(H5GameDescribeActivity.this, status_bar);
        // A list entry passes "id"; the transaction path passes only "tag", and the two branches
        // below choose the request accordingly.
        gameId = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        Logger.d("H5GameDescribeActivity", "H5游戏id的值=" + gameId);
        Logger.d("H5GameDescribeActivity", "H5游戏tag的值=" + tag);
        vipRecycler = (RecyclerView) findViewById(R.id.vipPrice);
        initActivityList();

        AppUtils2.styleTextView(game_name);
        j();
        HashMap<String, String> map = new HashMap<>();
        // The token and account are sent only when a user is logged in, so anonymous requests
        // carry just the game key.
        UserInfo userInfo = AppUtils2.getLoginUser();
        if (userInfo != null) {
            map.put("token", userInfo.token);
            map.put("account", userInfo.account);
        }
        // Tag path: the detail endpoint is resolved by tag, and no activity articles are requested
        // because no game id is known yet.
        if (gameId == null) {
            Logger.info("H5GameDescribeActivity", "initView: 从交易过来");
            map.put("tag", tag);
            HttpCom.POST(detailHandler, "http://games.example/app.php/transaction/get_h5game_detail", map, false);
        }
        if (gameId != null) {
            Logger.info("H5GameDescribeActivity", "initView: 从列表过来");
            // Activity articles need the game id, so they are requested only on this path.
            loadActivities();
            map.put("game_id", gameId);
            HttpCom.POST(detailHandler, "http://games.example/app.php/Game/get_h5game_detail", map, false);
        }
        // Toggles the VIP grid between the first five tiers (vipItems) and every tier
        // (vipPriceList), rebuilding the adapter and the 5-column grid each time.
        loadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true flag means the short list is showing, so a click switches to the full
                // list and relabels the button to collapse.
                if (vipExpanded) {
                    vipExpanded = false;
                    vipAdapter = new VipPriceAdapter(H5GameDescribeActivity.this, vipPriceList);
                    Logger.debug("H5GameDescribeActivity", "onClick: vips:" + vipPriceList);
                    vipRecycler.setAdapter(vipAdapter);
                    LinearLayoutManager linerLayoutManager = new GridLayoutManager(H5GameDescribeActivity.this, 5, LinearLayoutManager.VERTICAL, false);
                    vipRecycler.setLayoutManager(linerLayoutManager);
                    loadmore.setText("收起");

                } else {
                    vipExpanded = true;
                    vipAdapter = new VipPriceAdapter(H5GameDescribeActivity.this, vipItems);
                    Logger.debug("H5GameDescribeActivity", "onClick: viplsit:" + vipItems);
                    vipRecycler.setAdapter(vipAdapter);
                    LinearLayoutManager linerLayoutManager = new GridLayoutManager(H5GameDescribeActivity.this, 5, LinearLayoutManager.VERTICAL, false);
                    vipRecycler.setLayoutManager(linerLayoutManager);
                    loadmore.setText("更多");
                }
            }
        });
    }


    /**
     * Connects the shared activityList to the ListView before any data arrives, so later
     * notifyDataSetChanged calls reach it.
     */
    private void initActivityList() {
        activityAdapter = new NoticeAdapter(this, activityList);
        listView.setAdapter(activityAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        // setListViewHeight is called again after every data change, as in activityHandler, to
        // size the list to its current rows.
        CommonUtils.setListViewHeight(listView);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // The article's url is passed under the "tag" extra to the article detail screen.
            intent.putExtra("tag", activityList.get(position).url);
            intent.setClass(H5GameDescribeActivity.this, InformationActivityDet.class);
            startActivity(intent);
        }
    };

    /**
     * Always asks for page 1 with fixed game_type and category filters for the current gameId.
     */
    private void loadActivities() {
        page = 1;
        Map<String, String> parms = new HashMap<>();
        parms.put("p", page + "");
        parms.put("game_type", "3");
        parms.put("category", "4");
        parms.put("game_id", gameId);
        HttpCom.POST(activityHandler, "http://games.example/app.php/Article/get_activity_article", parms, false);
    }

    private void j() {

    }

    /**
     * 当前游戏活动事件
     */
    Handler activityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only message code 1 is parsed; any other code leaves the list untouched.
                    List<ActivityBean> list = HttpUtils.DNSActivity(msg.obj.toString());
                    // An empty or unparsable result hides the activity label and leaves the list
                    // as it was.
                    if (list == null || list.size() == 0) {
                        activity_text.setVisibility(View.GONE);
                    } else {
                        Logger.d("H5GameDescribeActivity", "list长度=" + list.size());
                        // Rows are appended, not replaced, so the list grows if this handler runs
                        // more than once.
                        activityList.addAll(list);
                        activityAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listView);
                    }
                    break;
            }
        }
    };

    /**
     * One ButterKnife handler for all buttons on the page, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.coupon, R.id.game_gift, R.id.open_server, R.id.comment, R.id.collect, R.id.down, R.id.download_record})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                break;
            case R.id.comment:
                // H5 games have no comment or coupon feature here, so these buttons only show a
                // toast.
                ToastUtils.showToast("H5暂时还不能评论");
                break;
            case R.id.download_record:
                //下载记录
                intent = new Intent(this, DownloadActivity.class);
                startActivity(intent);
                break;
            case R.id.coupon:
                ToastUtils.showToast("H5暂时没有代金券");
                break;
            case R.id.game_gift:
                //游戏礼包
                intent = new Intent(this, GameGiftActivity.class);
                intent.putExtra("game_id", gameId);
                intent.putExtra("game_type", "2");
                // baseName is set by detailHandler, so it is null if the gift button is pressed
                // before the detail response arrives.
                intent.putExtra("game_name", baseName);
                startActivity(intent);
                AppUtils2.applyTransition(this);
                break;
            case R.id.open_server:
                //游戏开服
                intent = new Intent(this, OpenServerActivity.class);
                intent.putExtra("game_id", gameId);
                intent.putExtra("game_type", "2");
                startActivity(intent);
                AppUtils2.applyTransition(this);
                break;
            case R.id.collect:
                //收藏
                toggleCollect();
                break;
            case R.id.down:
                //未登录时先去登录，否则打开小号页面
                if (AppUtils2.getLoginUser() == null) {
                    intent = new Intent(this, LoginAccountActivity.class);
                    startActivity(intent);
                    AppUtils2.applyTransition(this);
                } else {
                    intent = new Intent();
                    intent.putExtra("tag", tag);
                    intent.setClass(this, XiaohaoActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 游戏截图数据设置
     *
     */
    private void showScreenshots(GameDetailBean gameDetail) {
        // Any exception, such as a null screenshot list, is logged and stops adding further
        // images; those already added stay.
        try {
            for (int i = 0; i < gameDetail.getData().getScreenshot().size(); i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                FilletImageView imageView = new FilletImageView(x.app());
                //动态布局适配
                layoutParams.height = AppUtils2.dip2px(H5GameDescribeActivity.this, 200f);
                layoutParams.width = AppUtils2.dip2px(H5GameDescribeActivity.this, 130f);
                if (i != 0)
                    layoutParams.leftMargin = AppUtils2.dip2px(H5GameDescribeActivity.this, 8f);
                imageView.setLayoutParams(layoutParams);
                // The index is stored as the view's tag; the click handler below does not read it
                // and sends only type "2".
                imageView.setTag(i);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String img = gameDetail.getData().getScreenshot().get(i);
                CommonUtils.loadImage(imageView, img);
                gameInfoImagesLayout.addView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(H5GameDescribeActivity.this, ScreenshotsActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            Logger.d("空指针了", e.toString());
        }
    }

    /**
     * 收藏或取消收藏
     */
    private void toggleCollect() {
        UserInfo userInfo = AppUtils2.getLoginUser();
        if (userInfo != null) {
            HashMap<String, String> parms = new HashMap<>();
            parms.put("token", userInfo.token);
            parms.put("game_id", gameId + "");
            // appInfo is only created by detailHandler, so while it is null nothing is sent.
            if (appInfo != null) {
                switch (appInfo.Collection) {
                    case 1:
                        //已收藏 取消收藏
                        parms.put("status", "2");
                        break;
                    case 2:
                        //未收藏 点击收藏
                        parms.put("status", "1");
                        break;
                }
                HttpCom.POST(collectHandler, "http://games.example/app.php/Game/h5_collect_game", parms, false);
            }
        } else {
            Intent intent = new Intent(H5GameDescribeActivity.this, LoginAccountActivity.class);
            startActivity(intent);
            AppUtils2.applyTransition(this);
        }
    }

    //收藏
    Handler collectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A false result leaves both the state and the icon unchanged, so the UI only
                    // changes once the server confirms.
                    boolean b = HttpUtils.DNSShou(msg.obj.toString());
                    if (b) {
                        switch (appInfo.Collection) {
                            case 1:
                                appInfo.Collection = 2;
                                collect_img.setBackgroundResource(R.mipmap.collection);
                                ToastUtils.showToast("取消了收藏");
                                break;
                            case 2:
                                appInfo.Collection = 1;
                                collect_img.setBackgroundResource(R.mipmap.alreadycollection);
                                ToastUtils.showToast("已成功收藏");
                                break;
                        }
                    }
                    break;
            }
        }
    };
    private List<VipPrice> vipPrices = new ArrayList<>();
    /**
     * Starts true, meaning the grid shows the short vipItems list first.
     */
    private boolean vipExpanded = true;//控制vip等级布局是否展开
    /**
     * Every tier from the detail response; each inner list is read as [first value, second value]
     * by the adapter.
     */
    List<List<String>> vipPriceList = new ArrayList<>();
    /**
     * At most five tiers copied from vipPriceList, each cut down to its first two values.
     */
    List<List<String>> vipItems = new ArrayList<>();
    //游戏详情接口
    Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    gameDetail = gson.fromJson(msg.obj.toString(), GameDetailBean.class);
                    if (gameDetail.getStatus() == 1) {
                        // On the tag path the game id comes from the response, so later requests
                        // such as collecting use it.
                        if (gameId == null) {
                            gameId = gameDetail.getData().getId();
                        }
                        Logger.debug("gameDetailBean", "ArraySize:" + gameDetail.getData());
                        //VIP折扣 接口
                        if (gameDetail.getData().getVip_price().size() != 0) {
                            vipPriceList = gameDetail.getData().getVip_price();
                            //vipitems为默认显示5条记录
                            Integer count = 5;
                            if (gameDetail.getData().getVip_price().size() < 5) {
                                count = gameDetail.getData().getVip_price().size();
                            }
                            for (Integer i = 0; i < count; i++) {
                                List<String> items = new ArrayList<>();
                                // If a tier has fewer than two values the exception is logged and
                                // the shorter list is still added, so the grid keeps one cell per
                                // tier.
                                try {
                                    items.add(vipPriceList.get(i).get(0));
                                    items.add(vipPriceList.get(i).get(1));
                                } catch (Exception e) {
                                    Logger.d("H5GameDescribeActivity", "handleMessage:price " + e.getMessage());
                                    e.printStackTrace();
                                }
                                vipItems.add(items);
                            }
                            Logger.debug("H5GameDescribeActivity", "handleMessage: viplist::" + vipItems);
                            vipAdapter = new VipPriceAdapter(H5GameDescribeActivity.this, vipItems);
                            // Adds spacing for a 5-column grid; it matches the span count used by
                            // both layout managers.
                            RecyclerView.ItemDecoration itemDecoration = new com.luck.picture.lib.decoration.GridSpacingItemDecoration(5, 0, false);
                            vipRecycler.addItemDecoration(itemDecoration);
                            Logger.d("H5GameDescribeActivity", "Gs: " + msg.obj.toString());
                            vipRecycler.setAdapter(vipAdapter);
                            LinearLayoutManager linerLayoutManager = new GridLayoutManager(H5GameDescribeActivity.this, 5, LinearLayoutManager.VERTICAL, false);
                            vipRecycler.setLayoutManager(linerLayoutManager);
                        } else {
                            ((LinearLayout) findViewById(R.id.viptitle)).setVisibility(View.GONE);
                            ((LinearLayout) findViewById(R.id.pricelayout)).setVisibility(View.GONE);
                            (findViewById(R.id.vipview)).setVisibility(View.GONE);
                        }

                        try {
                            // Icon loading failures are caught and only printed, so the rest of
                            // the header is still filled.
                            com.bumptech.glide.Glide.with(H5GameDescribeActivity.this).load(gameDetail.getData().getIcon()).into(icon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        baseName = AppUtils2.formatGameName(gameDetail.getData().getGame_name());
                        // A non-empty suffix is shown in brackets: base "A" with suffix "B"
                        // becomes "A(B)".
                        if (gameDetail.getData().getGame_suffix() != null && !gameDetail.getData().getGame_suffix().equals("")) {
                            displayName = baseName + "(" + gameDetail.getData().getGame_suffix() + ")";
                        } else {
                            displayName = baseName;
                        }
                        game_name.setText(displayName);
                        person_num.setText(gameDetail.getData().getPlaynum() + "人在玩");
                        size.setText(gameDetail.getData().getGame_size());
                        type.setText(gameDetail.getData().getGame_type_name());
                        discount.setText(gameDetail.getData().getDiscount() + "折");
                        // Prefixes one character and colours it with 0, a fully transparent
                        // colour, so it takes up space but stays invisible, indenting the first
                        // line.
                        SpannableStringBuilder style = new SpannableStringBuilder("缩" + gameDetail.getData().getIntroduction());
                        style.setSpan(new ForegroundColorSpan(0), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        game_describe.setText(style);
                        // A new AppInfo is made per response, holding only the collection flag
                        // that toggleCollect and collectHandler use.
                        appInfo = new AppInfo();
                        appInfo.Collection = gameDetail.getData().getIs_collect();
                        // Only the collected state changes the icon; otherwise the layout's
                        // default icon stays.
                        if (gameDetail.getData().getIs_collect() == 1) {
                            collect_img.setBackgroundResource(R.mipmap.alreadycollection);
                        }
                        //游戏截图
                        showScreenshots(gameDetail);
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.d("测试退出", "测试退出");
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

}
