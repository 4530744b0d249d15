/*
 * Shows one game's detail page. On creation it posts the game-detail and activity-list requests,
 * and each response arrives on its own Handler, which fills the views, the VIP price grid and the
 * download button. The button's state comes from the AppInfo row stored locally under the game's
 * id, which findAppInfo re-reads. Clicks dispatch on btnStatus to the DownloadManager, and
 * onStateChanged repaints the button while the page is resumed. The static currentGame is set only
 * by the detail response; the download and collect clicks do nothing until it is non-null.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.ImageLoader;
import com.mc.developmentkit.util.ToastUtils;
import com.brilanex.bean.ActivityBean;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.GameDetailBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.VipPrice;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.DownloadActivity;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ReceiveGiftTicket;
import com.brilanex.yutang.activity.four.ScreenshotsActivity;
import com.brilanex.yutang.adapter.NoticeAdapter;
import com.brilanex.yutang.adapter.VipPriceAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.DownloadManager;
import com.brilanex.yutang.manager.DownloadStateListener;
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

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 游戏详情页面
 * 对应的XML布局是activity_gamedescribe
 */
public class GameDescribeActivity extends BaseFragmentActivity implements DownloadStateListener {

    @BindView( R.id.collect_img )  ImageView collect_img;           //收藏图标
    @BindView( R.id.icon )  ImageView icon;                         //游戏图标
    @BindView( R.id.game_name )  TextView game_name;                //游戏名
    @BindView( R.id.type )  TextView type;                          //游戏类型文本
    @BindView( R.id.size )  TextView size;                          //游戏大小
    @BindView(R.id.progressbar )  RoundCornerProgressBar progressbar;  //圆角进度条
    @BindView( R.id.person_num )  TextView person_num;              //下载人数
    @BindView( R.id.discount )  TextView discount;                  //折扣
    @BindView( R.id.game_describe )  TextView game_describe;        //游戏介绍
    @BindView( R.id.activity_text )  TextView activity_text;        //活动列表文字
    @BindView( R.id.status_bar )  ImageView status_bar;             //状态栏
    @BindView( R.id.gameInfo_images )  LinearLayout gameInfoImagesLayout;//游戏详情截图
    @BindView(R.id.download_record) ImageView download_record;
    @BindView(R.id.zidown) TextView ziDown;


    @BindView( R.id.listview ) ListView listView;                      //活动列表
    /**
     * Set from baseName, with game_suffix appended in parentheses when the suffix is non-empty.
     */
    private String displayName;//拼接了 (黎明觉醒) 或 ((独家))名称
    private String baseName;   //纯游戏名称
    private NoticeAdapter activityAdapter;
    /**
     * Read from the "id" extra and sent as game_id in the detail, activity, collect, coupon, gift
     * and open-server paths.
     */
    private String gameId;//传过来的appid
    private DbManager dbManager;//数据库
    /**
     * Static, so it is shared by every instance of this page and outlives it. It stays null until
     * a detail response parses successfully.
     */
    public static AppInfo currentGame;//当前游戏详情
    /**
     * Database copy of currentGame, holding the local download state and progress rather than the
     * server's fields.
     */
    private AppInfo currentApp; //控制下载按钮，记录当前游戏的按钮状态
    /**
     * Cleared the first time status 3 is shown, so the automatic hand-off to installGame happens
     * at most once per page instance.
     */
    private boolean autoInstallPending = true; // 进入页面是否已经自动安装过
    /**
     * Same one-shot guard for status 5. It also calls installGame, not openGame.
     */
    private boolean autoOpenPending = true;   // 进入页面是否已经自动打开过
    private List<ActivityBean> activityList = new ArrayList<>();
    /**
     * Reset to 1 before every activity request, so only the first page is ever fetched.
     */
    private int activityPage = 1;
    RecyclerView vipRecyclerView;
    VipPriceAdapter vipAdapter;
    @BindView( R.id.loadmore ) TextView loadmore;
    private List<VipPrice> vipPriceList = new ArrayList<>();
    /**
     * True while the grid shows the short list (vipItemGroups) and the button reads "更多". False
     * while the full vipPriceGroups list is shown.
     */
    private boolean showingFullVipList = true;
    /**
     * Replaced wholesale by the response's vip_price list. Each inner list is read at indexes 0
     * and 1.
     */
    List<List<String>> vipPriceGroups = new ArrayList<>(); // 存储分组后的数据
    /**
     * Holds at most the first five groups, each trimmed to its first two entries. It is only
     * appended to, never cleared.
     */
    List<List<String>> vipItemGroups = new ArrayList<>(); // 存储分组后的数据

    @Override
    public void initViews() {
        // The layout must be inflated before ButterKnife.bind, which looks the bound views up in
        // it.
        setContentView( R.layout.activity_gamedescribe );
        ButterKnife.bind( this );
        // 调整状态栏padding
        AppUtils2.setStatusBar(this, status_bar);

        Intent intent = getIntent();
        gameId = intent.getStringExtra( "id" );//获取安卓端接口需要的gameid

        Logger.debug( "GameDescribeActivity","安卓游戏id的值="+ gameId);
        //游戏详情
        loadGameDetail();
        // 游戏名称过长时开启滚动跑马灯显示
        AppUtils2.styleTextView(game_name);
        initListeners();
        //活动列表
        loadActivities();
        // Found manually rather than bound. The detail handler uses it, so it must be assigned
        // before that response is handled.
        vipRecyclerView=(RecyclerView) findViewById(R.id.vipPrice);

         loadmore.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Each toggle builds a new adapter over the other list with the same five-column
                 // grid, and swaps the label between "收起" and "更多".
                 if (showingFullVipList) {
                     showingFullVipList = false;
                     vipAdapter = new VipPriceAdapter(GameDescribeActivity.this, vipPriceGroups );
                     Logger.info("GameDescribeActivity", "onClick: vips:"+String.valueOf(vipPriceGroups));
                     vipRecyclerView.setAdapter(vipAdapter);
                     LinearLayoutManager linerLayoutManager = new GridLayoutManager(GameDescribeActivity.this,5,GridLayoutManager.VERTICAL,false);
                     vipRecyclerView.setLayoutManager(linerLayoutManager);
                     loadmore.setText("收起");
                 } else {
                     showingFullVipList = true;
                     vipAdapter = new VipPriceAdapter(GameDescribeActivity.this,  vipItemGroups);
                     Logger.info("GameDescribeActivity", "onClick: viplsit:"+vipItemGroups);
                     vipRecyclerView.setAdapter(vipAdapter);
                     LinearLayoutManager linerLayoutManager = new GridLayoutManager(GameDescribeActivity.this,5,GridLayoutManager.VERTICAL,false);
                     vipRecyclerView.setLayoutManager(linerLayoutManager);
                     loadmore.setText("更多");
                 }
             }
         });





    }
    /**
     * 初始化游戏详情
     */
    private void loadGameDetail() {
        // The adapter wraps activityList by reference, so rows added later by activityListHandler
        // appear after notifyDataSetChanged.
        activityAdapter = new NoticeAdapter( this, activityList );
        listView.setAdapter( activityAdapter );
        listView.setOnItemClickListener( activityItemClickListener );
        CommonUtils.setListViewHeight( listView );

        HashMap<String, String> map = new HashMap<>();
        map.put( "game_id", gameId );
        // A logged-in user also sends token and account. Both branches post to the same endpoint
        // with the same handler.
        UserInfo user = AppUtils2.getLoginUser();
        if (user != null) {
            map.put( "token", user.token );
            map.put( "account", user.account );
            HttpCom.POST( gameDetailHandler, "http://portal.example/app.php/Game/get_game_detail", map, false );
        } else {
            HttpCom.POST( gameDetailHandler, "http://portal.example/app.php/Game/get_game_detail", map, false );
        }
    }

    /**
     * 加载活动列表数据
     */
    private void loadActivities() {
        activityPage = 1;
        Map<String, String> params = new HashMap<>();
        params.put( "p", activityPage + "" );
        // Fixed category value sent with every activity request, alongside the page number and
        // game id.
        params.put( "category", "4" );
        params.put( "game_id", gameId );
        HttpCom.POST( activityListHandler, "http://portal.example/app.php/Article/get_activity_article", params, false );
    }

    private void initListeners() {
        // 其他监听如有需要可在此添加，目前无额外需要
    }

    /**
     * Routes the header and bottom-bar buttons. Only the coupon button requires a login; the
     * collect button checks login inside toggleCollect.
     */
    @OnClick({R.id.back, R.id.download_record, R.id.game_gift,
            R.id.comment, R.id.collect, R.id.down, R.id.open_server, R.id.coupon})
    public void onClick(View view) {
        UserInfo user = AppUtils2.getLoginUser();
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                break;
            case R.id.comment:
                ToastUtils.showToast("评论功能暂未开放");
                break;
            case R.id.download_record: {
                Intent intent = new Intent(this, DownloadActivity.class);
                startActivity(intent);
                AppUtils2.applyTransition(this);
                break;
            }
            case R.id.coupon:
                if (user != null) {
                    Intent intent = new Intent(this, ReceiveGiftTicket.class);
                    intent.putExtra("game_id", gameId);
                    startActivity(intent);
                    AppUtils2.applyTransition(this);
                } else {
                    Intent loginIntent2 = new Intent(this, LoginAccountActivity.class);
                    startActivity(loginIntent2);
                    AppUtils2.applyTransition(this);
                }
                break;
            case R.id.game_gift: {
                Intent intent = new Intent(this, com.brilanex.yutang.activity.game.GameGiftActivity.class);
                intent.putExtra("game_id", gameId);
                intent.putExtra("game_type", "1");
                // baseName is null until the detail response has been handled, so an early tap
                // sends a null name.
                intent.putExtra("game_name", baseName);
                Logger.info("GameDescribeActivity", "game_name:"+baseName);
                startActivity(intent);
                AppUtils2.applyTransition(this);
                break;
            }
            case R.id.open_server:
                Intent intent2 = new Intent(this, OpenServerActivity.class);
                intent2.putExtra("game_id", gameId);
                intent2.putExtra("game_type", "1");
                startActivity(intent2);
                AppUtils2.applyTransition(this);
                break;
            case R.id.collect:
                toggleCollect();
                break;
            case R.id.down:
                // Ignored until the detail response has set currentGame.
                if (currentGame != null) onDownloadClicked();
                break;
        }
    }

    /** 下载按钮通用点击逻辑 */
    public void onDownloadClicked() {
        // Re-reads the stored row so the decision uses the latest status rather than the server
        // copy.
        AppInfo app = findAppInfo(currentGame);
        // 按钮状态：0下载 1等待 2下载中 3安装 4重试 5打开 6继续
        switch (app.btnStatus) {
            // Download (0) and retry (4) both fetch a fresh URL; downloadUrlHandler then starts
            // the download. Waiting (1) falls to default, so a tap does nothing.
            case 0:
            case 4:
                AppUtils2.requestDownloadUrl(downloadUrlHandler, app.id);
                break;
            case 2:
                pauseDownload(app);
                break;
            case 3:
                installApk(app);
                break;
            case 5:
                openGame(app);
                break;
            case 6:
                startDownload(app);
                break;
            default:
                break;
        }
    }

    /** 按ID查找数据库中的AppInfo（确保进度和状态为最新） */
    public AppInfo findAppInfo(AppInfo app) {
        // Returns the stored row when one exists, otherwise the passed object unchanged. On a
        // DbException it returns null instead.
        try {
            // The database is opened lazily on first lookup and then reused.
            if (dbManager == null) dbManager = DbUtils.getDb();
            AppInfo resultApp = dbManager.findById(AppInfo.class, app.id);
            if (resultApp != null) app = resultApp;
        } catch (DbException e) {
            e.printStackTrace();
            app = null;
        }
        return app;
    }

    /** 根据AppInfo状态码更新下载按钮文字、颜色和进度条 */
    public void updateDownloadButton(AppInfo app) {
        // Each status sets the label, text color, bar fill and bar color. Statuses outside 0–6
        // leave the button as it was.
        switch (app.btnStatus) {
            case 0: {
                int green = x.app().getResources().getColor(R.color.deep_green);
                int white = x.app().getResources().getColor(R.color.bai);
                ziDown.setText("下载");
                progressbar.setProgressColor(green);
                progressbar.setProgress(100);
                ziDown.setTextColor(white);
                break;
            }
            case 2: {
                int green = x.app().getResources().getColor(R.color.deep_green);
                int white = x.app().getResources().getColor(R.color.bai);
                // Rounds to the nearest percent: progress 30 of zsize 120 gives 30*100/120 = 25.0,
                // plus 0.5 = 25.5, cast to 25. With zsize 0 the float division yields Infinity,
                // which casts to Integer.MAX_VALUE.
                int progress = (int) (app.progress * 100.0f / app.zsize + 0.5f);
                progressbar.setProgress(progress);
                progressbar.setProgressColor(green);
                ziDown.setText(progress + "%");
                ziDown.setTextColor(white);
                break;
            }
            case 3: {
                int green = x.app().getResources().getColor(R.color.deep_green);
                int white = x.app().getResources().getColor(R.color.bai);
                ziDown.setText("安装");
                ziDown.setTextColor(white);
                progressbar.setProgress(100);
                progressbar.setProgressColor(green);
                // Reaching the install state for the first time on this page passes the stored
                // state to DownloadManager.refreshStatus through installGame.
                if (autoInstallPending) {
                    autoInstallPending = false;
                    installGame();
                }
                break;
            }
            case 6: {
                int white = x.app().getResources().getColor(R.color.bai);
                int gray = x.app().getResources().getColor(R.color.dialog_context);
                ziDown.setText("继续");
                ziDown.setTextColor(white);
                progressbar.setProgress(100);
                progressbar.setProgressColor(gray);
                break;
            }
            case 5: {
                int green = x.app().getResources().getColor(R.color.deep_green);
                int white = x.app().getResources().getColor(R.color.bai);
                ziDown.setText("打开");
                ziDown.setTextColor(white);
                progressbar.setProgress(100);
                progressbar.setProgressColor(green);
                // Reaching the open state also goes through installGame, once per page instance.
                if (autoOpenPending) {
                    autoOpenPending = false;
                    installGame();
                }
                break;
            }
            case 4: {
                int gray = x.app().getResources().getColor(R.color.juhuang);
                int white = x.app().getResources().getColor(R.color.bai);
                ziDown.setText("重试");
                ziDown.setTextColor(white);
                progressbar.setProgress(100);
                progressbar.setProgressColor(gray);
                break;
            }
            // Waiting changes the text color and empties the bar, but keeps the previous bar
            // color.
            case 1: {
                int gray = x.app().getResources().getColor(R.color.juhuang);
                ziDown.setTextColor(gray);
                ziDown.setText("等待");
                progressbar.setProgress(0);
                break;
            }
        }
    }

    /** 将游戏截图动态添加到截图布局 */
    private void addScreenshots(AppInfo app) {
        try {
            // Each screenshot gets a fixed 130×200 dp frame, with an 8 dp gap before every image
            // except the first. A null jietu throws inside the try, which is logged and leaves the
            // strip empty.
            for (int i = 0; i < app.jietu.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                FilletImageView img = new FilletImageView(x.app());
                params.height = AppUtils2.dip2px(this, 200);
                params.width = AppUtils2.dip2px(this, 130);
                if (i != 0) {
                    params.leftMargin = AppUtils2.dip2px(this, 8);
                }
                img.setLayoutParams(params);
                img.setTag(i);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                String imgUrl = app.jietu.get(i);
                CommonUtils.loadImage(img, imgUrl);
                gameInfoImagesLayout.addView(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the screenshot viewer with type "1". The tapped image's index is
                        // not passed along.
                        Intent intent = new Intent(GameDescribeActivity.this, ScreenshotsActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        AppUtils2.applyTransition(GameDescribeActivity.this);
                    }
                });
            }
        } catch (Exception e) {
            Logger.debug("空指针了", e.toString());
        }
    }

    /** 把当前游戏的最新状态交给下载管理器处理 */
    public void installGame() {
        // Does nothing before the detail has loaded. Otherwise it hands the stored row, not the
        // in-memory one, to the manager.
        if (currentGame != null) {
            AppInfo app = findAppInfo(currentGame);
            DownloadManager.getInstance().refreshStatus(app);
        }
    }

    /** 切换收藏状态：调用后端接口收藏或取消收藏 */
    private void toggleCollect() {
        UserInfo user = AppUtils2.getLoginUser();
        if (user != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", user.token);
            map.put("game_id", gameId + "");
            if (currentGame != null) {
                // Collection 1 (collected) sends status "2" to remove it; 2 sends "1" to add it.
                // Any other value posts with no status.
                switch (currentGame.Collection) {
                    case 1:
                        map.put("status", "2");
                        break;
                    case 2:
                        map.put("status", "1");
                        break;
                }
                HttpCom.POST(collectHandler, "http://portal.example/app.php/Game/collect_game", map, false);
            }
        } else {
            // Without a logged-in user the login screen opens instead, and no request is sent.
            startActivity(new Intent(this, LoginAccountActivity.class));
            AppUtils2.applyTransition(this);
        }
    }

    /** 开始下载游戏 */
    public void startDownload(AppInfo app) {
        DownloadManager.getInstance().startDownload(app);
    }

    /** 暂停下载游戏 */
    public void pauseDownload(AppInfo app) {
        DownloadManager.getInstance().pauseDownload(app);
    }

    /** 安装游戏 */
    public void installApk(AppInfo app) {
        DownloadManager.getInstance().installApp(app);
    }

    /** 打开游戏 */
    public void openGame(AppInfo app) {
        DownloadManager.getInstance().openApp(app);
    }

    // ======================== Handler回调 ========================

    /** 游戏详情回调：解析JSON，填充页面数据，解析vip_price嵌套数组 */
    Handler gameDetailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the response body in msg.obj, and 2 signals a network failure. The
            // other handlers follow the same convention.
            switch (msg.what) {
                case 1:
                    try {
                        Gson gson = new Gson();
                        // A status other than 1 leaves the page unchanged. Any exception below is
                        // swallowed, so a failure midway can leave the page half filled.
                        GameDetailBean gameDetailBean = gson.fromJson(msg.obj.toString(), GameDetailBean.class);
                        if (gameDetailBean.getStatus() == 1) {
                            Logger.info("gameDetailBean", "ArraySize:"+gameDetailBean.getData().getVip_price());

                            if (gameDetailBean.getData().getVip_price().size() != 0) {
                                vipPriceGroups=gameDetailBean.getData().getVip_price();//这里存储网络数据
                                    Integer size;

                                    // Caps the short list at five groups. With 8 groups, size is 5
                                    // and groups 0–4 are copied. A group with fewer than two
                                    // entries keeps what was added before the exception and is
                                    // still appended.
                                    if(gameDetailBean.getData().getVip_price().size() < 5){
                                        size=gameDetailBean.getData().getVip_price().size();
                                    }else{
                                        size=5;
                                    }
                                    for (Integer i = 0; i < size; i++) {
                                        List<String> currentGroup = new ArrayList<>();
                                        try {
                                            currentGroup.add(vipPriceGroups.get(i).get(0));
                                            currentGroup.add(vipPriceGroups.get(i).get(1));
                                        }catch (Exception e){
                                            Logger.debug("GameDescribeActivity","handleMessage:price "+e.getMessage());
                                            e.printStackTrace();
                                        }
                                        vipItemGroups.add(currentGroup);
                                    }
                                Logger.info("GameDescribeActivity","handleMessage: viplist::"+vipItemGroups);
                                vipAdapter=new VipPriceAdapter(GameDescribeActivity.this,vipItemGroups);
                                // A spacing decoration is added on every successful response, on
                                // top of any added earlier.
                                vipRecyclerView.addItemDecoration(new com.luck.picture.lib.decoration.GridSpacingItemDecoration(5,0,false));
                                Logger.debug("GameDescribeActivity","Gs: "+msg.obj.toString() );
                                vipRecyclerView.setAdapter(vipAdapter);
                                LinearLayoutManager linerLayoutManager = new GridLayoutManager(GameDescribeActivity.this,5,GridLayoutManager.VERTICAL,false);
                                vipRecyclerView.setLayoutManager(linerLayoutManager);

                            } else {
                                ((LinearLayout) findViewById(R.id.viptitle)).setVisibility(View.GONE);
                                ((LinearLayout) findViewById(R.id.pricelayout)).setVisibility(View.GONE);
                               // With an empty VIP list, the title, price row and separator are
                               // hidden instead.
                               findViewById(R.id.vipview).setVisibility(View.GONE);
                            }

                            // The game model is parsed a second time from the same JSON. Null
                            // means the server returned no usable detail.
                            currentGame = HttpUtils.DNSGameDel(msg.obj.toString());
                            if (currentGame != null) {
                                // The button reflects any download already recorded locally for
                                // this game, not just the server data.
                                currentApp = findAppInfo(currentGame);
                                Logger.debug("GameDescribeActivity","游戏大小="+currentApp.size );
                                updateDownloadButton(currentApp);
                                addScreenshots(currentGame);
                                try {
                                    ImageLoader.loadImage(GameDescribeActivity.this,currentGame.iconurl,icon,0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                baseName = AppUtils2.formatGameName(currentGame.name);
                                if (currentGame.game_suffix == null || currentGame.game_suffix.equals("")) {
                                    displayName = baseName;
                                } else {
                                    // For example, base name "A" with suffix "B" is shown as
                                    // "A(B)".
                                    displayName = baseName + "(" + currentGame.game_suffix + ")";
                                }
                                game_name.setText(displayName);
                                person_num.setText(currentGame.DownNum + "人下载");
                                size.setText(currentGame.size);

                                type.setText(currentGame.game_type_name);
                                discount.setText(currentGame.continue_discount + "折");
                                // A placeholder first character is prepended so it can be hidden
                                // below.
                                String descText = "缩" + currentGame.introduce;
                                SpannableStringBuilder style = new SpannableStringBuilder(descText);
                                // 首字设为透明色，起到首行缩进的作用
                                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(0);
                                // The span covers only index 0. Color value 0 has alpha 0, so just
                                // the placeholder is invisible and the introduction keeps its
                                // normal color.
                                style.setSpan(foregroundSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                game_describe.setText(style);
                                // Only 1 and 2 change the icon; any other value keeps the layout's
                                // default background.
                                if (currentGame.Collection == 1) {
                                    collect_img.setBackgroundResource(R.mipmap.alreadycollection);
                                } else if (currentGame.Collection == 2) {
                                    collect_img.setBackgroundResource(R.mipmap.collection);
                                }
                            } else {
                                com.mc.developmentkit.util.ToastUtils.showToast("暂时还没有该游戏详情");
                            }
                        }
                    } catch (Exception e) {
                        // 解析失败时忽略
                    }
                    break;
                case 2:
                    Logger.debug("GameDescribeActivity","handleMessage: 网络异常");
                    break;

            }
        }
    };

    /** 下载链接回调：获取下载URL，开始下载 */
    Handler downloadUrlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null or empty URL is dropped silently, leaving the button unchanged.
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    Logger.debug("下载链接","url="+url);
                    if (url != null && !url.equals("")) {
                        // Re-reads the stored row so the new URL is attached to the current record
                        // before it reaches the DownloadManager.
                        currentApp = findAppInfo(currentGame);
                        currentApp.url = url;
                        startDownload(currentApp);
                    }
                    break;
                case 2:
                    com.mc.developmentkit.util.ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    /** 收藏回调：根据收藏状态更新UI */
    Handler collectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The local Collection flag flips only when the server reports success. The
                    // icon and toast then follow the new value.
                    boolean collectionStatus = HttpUtils.DNSShou(msg.obj.toString());
                    if (collectionStatus) {
                        switch (currentGame.Collection) {
                            case 1:
                                currentGame.Collection = 2;
                                collect_img.setBackgroundResource(R.mipmap.collection);
                                com.mc.developmentkit.util.ToastUtils.showToast("取消了收藏");
                                break;
                            case 2:
                                currentGame.Collection = 1;
                                collect_img.setBackgroundResource(R.mipmap.alreadycollection);
                                com.mc.developmentkit.util.ToastUtils.showToast("已成功收藏");
                                break;
                        }
                    }
                    break;
            }
        }
    };

    /** 活动列表回调：解析活动列表数据并刷新ListView */
    Handler activityListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Results are appended to the shared list. An empty or null result hides the
                    // activity heading instead.
                    List<ActivityBean> result = HttpUtils.DNSActivity(msg.obj.toString());
                    if (result != null && result.size() != 0) {
                        Logger.debug("GameDescribeActivity","list长度="+result.size());
                        activityList.addAll(result);
                        activityAdapter.notifyDataSetChanged();
                        CommonUtils.setListViewHeight(listView);
                    } else {
                        activity_text.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    // 活动列表点击跳转
    private AdapterView.OnItemClickListener activityItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // position indexes activityList directly, which is the same list the adapter displays.
            intent.putExtra( "tag", activityList.get( position ).url );
            intent.putExtra( "activity_id", activityList.get( position ).id + "" );
            intent.setClass( GameDescribeActivity.this, InformationActivityDet.class );
            startActivity( intent );
            AppUtils2.applyTransition(GameDescribeActivity.this);
        }
    };

    @Override
    public void onStateChanged(DownloadManager manager, AppInfo info) {
        // Only events for the game on this page are used, matched by id. The passed info is drawn
        // as is, without re-reading the database.
        if (currentGame != null && currentGame.id == info.id) {
            // 用回调传来的状态更新按钮
            updateDownloadButton(info);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, and paired with the removal in onPause, so the manager
        // holds no reference to a paused page.
        DownloadManager.getInstance().addStateListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().removeStateListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes with the same exit animation as the on-screen back
        // button.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
