/*
 * Shows the detail page of one H5 game. On view creation it reads the game id, coupon flag and tag
 * from the arguments. It then posts a detail request whose reply fills the screenshot strip, the
 * introduction text and the collection icon. It also starts three background GET requests for the
 * first activity, notice and news article; each worker fills its own StringBuilder field and then
 * signals a main-thread Handler, which parses the body and stores the article link used by the
 * matching text view's click. The detail reply is kept in the static gameInfo, which sharing and
 * the collection toggle both read, so those actions do nothing until the reply has arrived.
 */
package com.brilanex.yutang.Fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ReceiveGiftTicket;
import com.brilanex.yutang.activity.four.ScreenshotsActivity;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.mc.developmentkit.util.CommonUtils;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.FilletImageView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * h5游戏介绍
 */
public class H5GameDetIntroductionFragment extends Fragment {

    /**
     * Progress bar bound from the layout; nothing in this class updates it.
     */
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    /**
     * Shows the title of the first activity article; clicking it opens activityUrl.
     */
    @BindView(R.id.text)
    TextView text;
    /**
     * Shows the title of the first notice article; clicking it opens noticeUrl.
     */
    @BindView(R.id.text2)
    TextView text2;
    /**
     * Shows the title of the first news article; clicking it opens newsUrl.
     */
    @BindView(R.id.text3)
    TextView text3;
    /**
     * Opened lazily by loadLocalAppInfo on first use.
     */
    private DbManager dbManager;
    private final int mode = 1;
    /**
     * The stored database record with the same id as the detail reply, or the reply itself when
     * none is stored, or null if the lookup throws.
     */
    private AppInfo localAppInfo;
    /**
     * Static, so it is shared by every instance of this fragment; each successful detail reply
     * overwrites it and collectHandler flips its Collection field.
     */
    public static AppInfo gameInfo;
    @BindView(R.id.game_info_images_layout)
    LinearLayout gameInfoImagesLayout;
    @BindView(R.id.game_info_horizontalScrollView)
    HorizontalScrollView gameInfoHorizontalScrollView;
    private boolean canLoad = true;
    private boolean canShow = true;
    /**
     * Taken from the "tag" argument and forwarded unchanged to XiaohaoActivity.
     */
    String tag;
    @BindView(R.id.ziDown)
    TextView ziDown;
    @BindView(R.id.down)
    FrameLayout down;
    @BindView(R.id.dibu)
    RelativeLayout dibu;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.jieshao)
    TextView jieshao;
    @BindView(R.id.tv_coupon_content)
    TextView tv_coupon_content;
    /**
     * Coupon icon; hidden unless the coupon flag is "1".
     */
    @BindView(R.id.tv_d)
    ImageView tv_d;
    /**
     * Shown in place of tv_d whenever the coupon flag is missing or not "1".
     */
    @BindView(R.id.tv_w)
    TextView tv_w;
    /**
     * From the "key" argument; sent as game_id in the detail, article list, coupon and collection
     * requests.
     */
    private String gameId;
    /**
     * Coupon flag from the "is_djj" argument: "1" means coupons are available and "0" means none.
     * A null value hides the icon, yet couponClickListener still opens the coupon screen for it.
     */
    private String isDjj;

    @SuppressLint("LongLogTag")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root gets no layout params from container.
        View view = inflater.inflate(R.layout.fragment_gamedet_jianjie, null);

        // Must run before any @BindView field below is used, or those fields are still null.
        ButterKnife.bind(this, view);
        gameId = getArguments().getString("key");
        isDjj = getArguments().getString("is_djj");
        tag = getArguments().getString("tag");
        ziDown.setText("开始游戏");
        // Starting the game requires a logged-in user; without one only a toast appears.
        ziDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils2.getLoginUser() == null) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("tag", tag);
                    intent.setClass(getActivity(), XiaohaoActivity.class);
                    getActivity().startActivity(intent);

                }
            }
        });

        // 根据是否有代金券切换显示
        if (isDjj != null) {
            // Only a value other than "1" swaps the views; for example "0" shows tv_w and hides
            // tv_d, while "1" keeps the layout's default visibility.
            if (!isDjj.equals("1")) {
                tv_w.setVisibility(View.VISIBLE);
                tv_d.setVisibility(View.GONE);
            }
        } else {
            tv_w.setVisibility(View.VISIBLE);
            tv_d.setVisibility(View.GONE);
        }


        // The token is added only for a logged-in user; an anonymous request sends game_id alone.
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("game_id", gameId);
        UserInfo loginUser = AppUtils2.getLoginUser();
        if (loginUser != null) {
            postParams.put("token", loginUser.token);
        }
        // The reply reaches detailHandler with what 1 on success and what 2 on a network error.
        HttpCom.POST(detailHandler, "http://games.example/app.php/Game/get_h5game_detail", postParams, false);


        // The three article requests differ only in category (3 activities, 2 notices, 1 news),
        // all on page 1. They run in parallel and may finish in any order; each writes only its
        // own response and URL fields.
        loadActivities("http://games.example/app.php/Article/get_article_lists?" + "p=1&category=3" + "&game_id=" + gameId);
        loadNotices("http://games.example/app.php/Article/get_article_lists?" + "p=1&category=2" + "&game_id=" + gameId);
        loadNews("http://games.example/app.php/Article/get_article_lists?" + "p=1&category=1" + "&game_id=" + gameId);

        // The text and the icon share one listener, so both follow the same login and coupon-flag
        // rules.
        tv_coupon_content.setOnClickListener(couponClickListener);
        tv_d.setOnClickListener(couponClickListener);

        //点击活动
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // activityUrl stays null until activityHandler parses a non-empty list, so an
                // early click, or a click when the list is empty, only shows the toast.
                if (activityUrl != null) {

                    Intent intent = new Intent();
                    // Each row uses its own extra key ("tag", "tag2", "tag3") for the same target
                    // activity.
                    intent.putExtra("tag", "" + activityUrl);
                    intent.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(intent);


                } else {
                    ToastUtils.showToast("暂时没有活动信息，敬请期待");
                }

            }
        });
        //点击公告
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // noticeUrl is set only by noticeHandler; until then the click shows the toast.
                if (noticeUrl != null) {

                    Intent intent2 = new Intent();
                    intent2.putExtra("tag2", "" + noticeUrl);
                    intent2.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(intent2);
                } else {
                    ToastUtils.showToast("暂时没有公告信息，敬请期待");
                }

            }
        });
        //点击资讯
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // newsUrl is set only by newsHandler; until then the click shows the toast.
                if (newsUrl != null) {

                    Intent intent3 = new Intent();
                    intent3.putExtra("tag3", "" + newsUrl);
                    intent3.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(intent3);
                } else {
                    ToastUtils.showToast("暂时没有咨询信息，敬请期待");
                }

            }
        });


        return view;

    }

    //点击代金券
    private View.OnClickListener couponClickListener = new View.OnClickListener() {
        // Created as a field initializer, so it already exists when onCreateView assigns it.
        // Without a login it opens the login screen. With a login, "1" or null opens
        // ReceiveGiftTicket with game_id, "0" shows a toast, and any other value does nothing.
        @Override
        public void onClick(View v) {
            UserInfo loginInfo = AppUtils2.getLoginUser();
            //   判断是否有代金券，"0" 表示暂无
            if (loginInfo != null) {
                if (isDjj != null) {

                    if (isDjj.equals("1")) {
                        Intent intent = new Intent();
                        intent.putExtra("game_id", gameId);
                        intent.setClass(getActivity(), ReceiveGiftTicket.class);
                        startActivity(intent);
                    } else if (isDjj.equals("0")) {

                        ToastUtils.showToast("暂时还没有代金券，尽情期待");
                    }

                } else if (isDjj == null) {
                    Intent intent = new Intent();
                    intent.putExtra("game_id", gameId);
                    intent.setClass(getActivity(), ReceiveGiftTicket.class);
                    startActivity(intent);
                }
            } else {
                startActivity(new Intent(getActivity(), LoginAccountActivity.class));

            }

        }
    };


    /**
     * Sharing is silently ignored until the detail reply has set gameInfo and a user is logged in.
     */
    @OnClick({R.id.share, R.id.shoucang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share://分享
                if (gameInfo != null && AppUtils2.getLoginUser() != null) {
                    shareGame();
                }
                break;
            case R.id.shoucang://收藏
                toggleCollection();
                break;
        }
    }

    /**
     * Built without an explicit Looper, so it handles messages on the thread that creates the
     * fragment, which is the main thread. msg.obj carries the response text.
     */
    Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://服务器数据获取成功
                    // A null parse result leaves the screen unchanged, and the static field is
                    // overwritten either way.
                    gameInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (gameInfo != null) {
                        localAppInfo = loadLocalAppInfo(gameInfo);
                        //游戏截图
                        showScreenshots(gameInfo);
                        //游戏介绍内容
                        jieshao.setText(gameInfo.introduce);
                        //收藏状态
                        switch (gameInfo.Collection) {
                            // Collection 1 means collected and 2 means not collected; any other
                            // value leaves the icon as it is.
                            case 1:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                break;
                            case 2:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                break;
                        }

                    }
                    break;
                case 2:
                    // A network failure is only logged; the page keeps its empty defaults.
                    Logger.d("H5GameDetIntroductionFr", "handleMessage: " + "网络异常");
                    break;
            }
        }
    };
    //添加活动数据
    private StringBuilder activityResponse;
    /**
     * Public, and read by the text click listener; null until a non-empty activity list is parsed.
     */
    public String activityUrl;
    /**
     * Runs on the main thread after loadActivities has filled activityResponse. It expects an
     * object whose "data" array holds items with "title" and "url" and uses only the first item. A
     * missing key throws JSONException, which leaves text and activityUrl unchanged.
     */
    private Handler activityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(activityResponse
                                .toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            JSONObject item = jsonArray.getJSONObject(0);
                            String title = item.getString("title");
                            text.setText(title);
                            activityUrl = item.getString("url");
                        } else {
                            // An empty list changes only the text; activityUrl keeps whatever
                            // value it had before.
                            text.setText("暂无活动通知");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    };
    private StringBuilder noticeResponse;
    public String noticeUrl;
    /**
     * Same parsing as activityHandler, applied to noticeResponse and writing into text2 and
     * noticeUrl.
     */
    private Handler noticeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(noticeResponse
                                .toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            JSONObject item = jsonArray.getJSONObject(0);
                            String title = item.getString("title");
                            noticeUrl = item.getString("url");
                            text2.setText(title);
                        } else {
                            text2.setText("暂无公告通知");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    };
    public String newsUrl;

    //资讯接口
    private StringBuilder newsResponse;
    /**
     * Same parsing as activityHandler, applied to newsResponse and writing into text3 and newsUrl.
     */
    private Handler newsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(newsResponse
                                .toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            JSONObject item = jsonArray.getJSONObject(0);
                            String title = item.getString("title");
                            newsUrl = item.getString("url");
                            text3.setText(title);
                        } else {
                            text3.setText("暂无资讯通知");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    break;

                default:
                    break;
            }
        }
    };

    //切换收藏
    Handler collectHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // On a successful reply the local state is flipped without fetching the detail again.
            // For example, Collection 1 becomes 2, the icon switches to the unselected image and a
            // "removed" toast appears. If DNSShou returns false, nothing changes.
            switch (msg.what) {
                case 1:

                    boolean rep = HttpUtils.DNSShou(msg.obj.toString());
                    if (rep) {

                        // gameInfo is non-null here because toggleCollection posts only when it is
                        // set.
                        switch (gameInfo.Collection) {
                            //已收藏，改为未收藏
                            case 1: {
                                gameInfo.Collection = 2;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                ToastUtils.showToast("取消了收藏");
                                break;
                            }
                            case 2: {
                                gameInfo.Collection = 1;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                ToastUtils.showToast("已成功收藏");

                                break;
                            }

                        }
                    }

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Returns the stored AppInfo with the same id when one exists, otherwise the given object, and
     * null if the database throws.
     */
    public AppInfo loadLocalAppInfo(AppInfo appInfo) {
        try {
            if (dbManager == null) {
                dbManager = DbUtils.getDb();
            }

            AppInfo byId = dbManager.findById(AppInfo.class, appInfo.id);
            if (byId != null) {
                appInfo = byId;
            }
        } catch (DbException e) {
            e.printStackTrace();
            appInfo = null;
        }
        return appInfo;
    }

    //游戏分享
    private void shareGame() {
        // The id is converted to a string by concatenation; the reply goes to shareHandler.
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("game_id", gameInfo.id + "");
        HttpCom.POST(shareHandler, "http://games.example/app.php/Game/get_share_info", postParams, false);
    }

    Handler shareHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // The reply arrives asynchronously, so a detached fragment has no activity to
                    // start the share screen from and the reply is dropped.
                    if (getActivity() == null) {
                        break;
                    }
                    // A null result, for example from an unparsable reply, shows the "share
                    // failed" toast.
                    ShareInfo bena = HttpUtils.DNSShare(msg.obj.toString());
                    if (bena != null) {

                        Intent intent = new Intent(getActivity(), ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo", bena);
                        intent.putExtras(bundle);
                        intent.putExtra("name", 2);
                        getActivity().startActivity(intent);
                    } else {
                        ToastUtils.showToast("分享失败");
                    }
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Sends the opposite of the current state: Collection 1 sends status "2" and Collection 2
     * sends "1". Any other value posts with no status. Nothing is sent while gameInfo is null, and
     * without a login the login screen opens instead.
     */
    private void toggleCollection() {
        UserInfo loginInfo = AppUtils2.getLoginUser();
        if (loginInfo != null) {
            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("token", loginInfo.token);
            // Uses the id from the arguments, not gameInfo.id.
            postParams.put("game_id", gameId + "");
            if (gameInfo != null) {
                switch (gameInfo.Collection) {
                    case 1: {
                        postParams.put("status", "2");
                        break;
                    }
                    case 2: {
                        postParams.put("status", "1");
                        break;
                    }
                }
                HttpCom.POST(collectHandler, "http://games.example/app.php/Game/collect_game", postParams, false);

            }
        } else {
            getActivity()
                    .startActivity(new Intent(getActivity(),
                            LoginAccountActivity.class));
        }

    }

    //  游戏截图列表
    private void showScreenshots(AppInfo gameInfo) {
        // Adds one 130x200 dp rounded image per URL in jietu, with an 8 dp left gap before every
        // image except the first. Existing children of the strip are not removed first. Any
        // exception, such as a null jietu list, is logged and stops the loop, leaving the images
        // added so far.
        try {
            LinearLayout.LayoutParams params = null;
            for (int i = 0; i < gameInfo.jietu.size(); i++) {
                // The MATCH_PARENT values are replaced by the fixed height and width just below.
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Built with the application context from x.app(), not the activity.
                FilletImageView img = new FilletImageView(x.app());
                params.height = AppUtils2.dip2px(getActivity(), 200);
                params.width = AppUtils2.dip2px(getActivity(), 130);
                if (i != 0) {
                    params.leftMargin = AppUtils2.dip2px(getActivity(), 8);
                }
                img.setLayoutParams(params);
                // The index is stored as the view tag, but the click below does not read it; every
                // image opens ScreenshotsActivity with type "4".
                img.setTag(i);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                String imgs = gameInfo.jietu.get(i);
                CommonUtils.loadImage(img, imgs);
                gameInfoImagesLayout.addView(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ScreenshotsActivity.class);
                        intent.putExtra("type", "4");
                        startActivity(intent);
                    }
                }); // 为图片添加点击事件
            }
        } catch (Exception e) {
            Logger.d("空指针了", e.toString());
        }
    }

    // 获取三个引流位置的数据
    public void loadActivities(String url) {
        // Copied into a final local so the anonymous Runnable can capture it.
        final String address = url;
        // Runs a GET with 8-second connect and read timeouts on a new thread and joins the body
        // into activityResponse. It then posts what 1 to activityHandler. Any exception is
        // swallowed and no message is sent, so text keeps its layout default.
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(address);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(in, "UTF-8"));

                    // Filled completely before sendMessage, so the handler reads the whole body
                    // once it runs.
                    activityResponse = new StringBuilder();
                    String line;
                    // readLine drops line terminators, so the lines are joined with nothing
                    // between them; JSON parsing does not depend on those breaks.
                    while ((line = reader.readLine()) != null) {
                        activityResponse.append(line);
                    }

                    Message msg = new Message();
                    msg.what = 1;
                    activityHandler.sendMessage(msg);
                } catch (Exception e) {

                } finally {
                    // Runs after both success and failure, releasing the connection either way.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    public void loadNotices(String url) {
        // Same flow as loadActivities, filling noticeResponse and signalling noticeHandler.
        final String address = url;
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(address);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(in, "UTF-8"));
                    noticeResponse = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        noticeResponse.append(line);
                    }

                    Message msg = new Message();
                    msg.what = 1;
                    noticeHandler.sendMessage(msg);
                } catch (Exception e) {

                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    public void loadNews(String url) {
        // Same flow as loadActivities, filling newsResponse and signalling newsHandler.
        final String address = url;
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(address);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(in, "UTF-8"));
                    newsResponse = new StringBuilder();

                    String line;
                    while ((line = reader.readLine()) != null) {
                        newsResponse.append(line);
                    }

                    Message msg = new Message();
                    msg.what = 1;
                    newsHandler.sendMessage(msg);
                } catch (Exception e) {
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }


}
