/*
 * Shows one game's detail tab. On creation it posts a detail request and starts three background
 * GET requests for the latest activity, notice and consult articles, and each reply reaches the UI
 * through its own Handler. The detail reply fills in the description, the screenshots, the collect
 * icon and a download button. The button's look and its click action both follow the btnStatus of
 * the stored record that findLocalApp finds for the game. Download work is handed to the
 * DownloadManager singleton, which reports state back through onStateChanged while this fragment
 * is registered between onResume and onPause.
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
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ReceiveGiftTicket;
import com.brilanex.yutang.activity.four.ScreenshotsActivity;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.brilanex.yutang.manager.DownloadManager;
import com.brilanex.yutang.manager.DownloadStateListener;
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

public class GameDetIntroductionFragment extends Fragment implements DownloadStateListener
{
    @BindView(R.id.down)
    FrameLayout down;
    @BindView(R.id.jieshao)
    TextView jieshao;
    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.ziDown)
    TextView ziDown; //下载进度显示
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.dibu)
    RelativeLayout dibu;
    @BindView(R.id.gameInfoImagesLayout)
    LinearLayout gameInfoImagesLayout;
    @BindView(R.id.gameInfo_horizontalScrollView)
    HorizontalScrollView gameInfoHorizontalScrollView;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;

    /**
     * Opened by findLocalApp the first time it is needed, then reused.
     */
    private DbManager dbManager;
    /**
     * Last record returned by findLocalApp; downloadUrlHandler reloads it before attaching a URL,
     * so it never relies on a stale copy.
     */
    private AppInfo localAppInfo;
    /**
     * Each buffer is written only by its own fetch thread, and that thread posts what=1 after the
     * body is complete. The matching handler therefore reads a finished body, and the three
     * requests never share a buffer.
     */
    private StringBuilder activityJson;
    private StringBuilder noticeJson;
    private StringBuilder consultJson;

    /**
     * Static, so every instance of this fragment shares it. It stays null until a detail reply is
     * parsed, and until then the share and download buttons do nothing.
     */
    public static AppInfo currentApp;
    /**
     * This instance's own copy of the parsed detail, kept apart from the shared static so onResume
     * can put it back.
     */
    private AppInfo detailApp;
    private final int state=0x01;

    private String gameId;
    /**
     * Raw is_djj argument. It may be null when the caller did not supply it.
     */
    private String isDjj;

    /**
     * One-shot flags. Each lets updateButtonState call triggerAutoAction only the first time it
     * draws status 3 or status 5. The flag is cleared before the call, so a state change reported
     * back by that refresh cannot start it again.
     */
    private boolean installNotified=true;
    private boolean openNotified=true;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.tv_w)
    TextView tv_w;//未代金券文字
    @BindView(R.id.tv_d)
    ImageView tv_d;//代金券
    /**
     * Taken from the first item of each article list. While a URL is null, clicking the matching
     * title shows a toast instead of opening the article.
     */
    public String activityUrl;
    public String noticeUrl;
    public String consultUrl;
    @BindView(R.id.tv_coupon_content)
    TextView tv_coupon_content;
    @Override
    @SuppressLint("LongLogTag")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle that holds the game id under
        // "key"; is_djj is optional.
        View inflate = inflater.inflate(R.layout.fragment_gamedet_jianjie, null);
        ButterKnife.bind(this, inflate);
        gameId =  getArguments().getString("key");
        isDjj =  getArguments().getString("is_djj");
        // The voucher icon keeps its layout visibility only when is_djj is exactly "1". Any other
        // value, or a missing one, hides the icon and shows the text view tv_w instead.
        if (isDjj!=null){
            if (!isDjj.equals("1")){
                tv_w.setVisibility(View.VISIBLE);
                tv_d.setVisibility(View.GONE);
            }
        }else {
            tv_w.setVisibility(View.VISIBLE);
            tv_d.setVisibility(View.GONE);
        }
        // The login fields are optional here, so anonymous users still get the detail.
        // toggleCollect and the gift ticket, by contrast, send anonymous users to the login
        // screen.
        HashMap<String, String> initialMap = new HashMap<>();
        initialMap.put("game_id", gameId);
        UserInfo user = AppUtils2.getLoginUser();
        if (user != null)
        {
            initialMap.put("token", user.token);
            initialMap.put("account", user.account);
        }
        // The reply arrives in gameDetailHandler, where what 1 carries a body to parse and what 2
        // is a network failure. The three article fetches that follow run on their own threads and
        // may finish in any order.
        HttpCom.POST(gameDetailHandler, "http://api.gamebox.example/app.php/Game/get_game_detail",
                initialMap, false);
        //活动列表获取
        fetchActivityList("http://api.gamebox.example/app.php/Article/get_article_lists?p=1&category=3&game_id="+gameId);
        //公告列表
        fetchNoticeList("http://api.gamebox.example/app.php/Article/get_article_lists?p=1&category=2&game_id="+gameId);
        //咨询列表
        fetchConsultList("http://api.gamebox.example/app.php/Article/get_article_lists?p=1&category=1&game_id="+gameId);
        // The coupon text and the voucher icon share one listener, so both lead to the same
        // screen.
        tv_coupon_content.setOnClickListener(receiveGiftClickListener);
        tv_d.setOnClickListener(receiveGiftClickListener);
        // Each of the three titles opens InformationActivityDet with its article URL under its own
        // extra key: tag, tag2 or tag3.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityUrl!=null){
                    Intent it_tag = new Intent();
                    it_tag.putExtra("tag",""+activityUrl);
                    it_tag.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(it_tag);
                }else {
                    ToastUtils.showToast("暂时没有活动信息，敬请期待");
                }
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noticeUrl!=null){
                    Intent it_tag2 = new Intent();
                    it_tag2.putExtra("tag2",""+noticeUrl);
                    it_tag2.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(it_tag2);
                }else {
                    ToastUtils.showToast("暂时没有公告信息，敬请期待");
                }
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consultUrl!=null){
                    Intent it_tag3 = new Intent();
                    it_tag3.putExtra("tag3",""+consultUrl);
                    it_tag3.setClass(getActivity(), InformationActivityDet.class);
                    startActivity(it_tag3);
                }else {
                    ToastUtils.showToast("暂时没有咨询信息，敬请期待");
                }
            }
        });

        return inflate;
    }

    /**
     * A logged-in user goes to ReceiveGiftTicket with game_id whether or not is_djj was supplied,
     * because both branches build the same intent. Without a login, the login screen opens
     * instead.
     */
    private View.OnClickListener receiveGiftClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserInfo user = AppUtils2.getLoginUser();
            if (user != null) {
                //领取券
                if (isDjj != null){
                    Intent intent=new Intent();
                    intent.putExtra("game_id",gameId);
                    intent.setClass(getActivity(), ReceiveGiftTicket.class);
                    startActivity(intent);
                }else if (isDjj == null) {
                    Intent intent=new Intent();
                    intent.putExtra("game_id",gameId);
                    intent.setClass(getActivity(), ReceiveGiftTicket.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), LoginAccountActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * Share needs both a loaded game and a logged-in user, and otherwise does nothing without
     * telling the user. Download needs only a loaded game. Collect makes its own checks in
     * toggleCollect.
     */
    @OnClick({R.id.share, R.id.down, R.id.shoucang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                if (currentApp != null) {
                    UserInfo user = AppUtils2.getLoginUser();
                    if (user != null) {
                        requestShare();
                    }
                }
                break;
            case R.id.down:
                if (currentApp != null) {
                    handleDownloadClick();
                }
                break;
            case R.id.shoucang:
                toggleCollect();
                break;
        }
    }

    /**
     * Works on the stored record rather than currentApp, because the stored copy carries the
     * current btnStatus. Statuses 0 and 4 both request a fresh download URL, and
     * downloadUrlHandler then starts the transfer. Status 1, which updateButtonState shows as
     * waiting, has no action, and neither does any unknown value.
     */
    public void handleDownloadClick() {
        AppInfo clickedApp = findLocalApp(currentApp);
        switch (clickedApp.btnStatus) {
            case 0: // 未下载
                AppUtils2.requestDownloadUrl(downloadUrlHandler, clickedApp.id);
                break;
            case 2: // 下载中
                pauseDownload(clickedApp);
                break;
            case 3: // 下载完成
                installApp(clickedApp);
                break;
            case 4: // 下载失败
                AppUtils2.requestDownloadUrl(downloadUrlHandler, clickedApp.id);
                break;
            case 5: // 已安装
                openApp(clickedApp);
                break;
            case 6: // 已暂停
                continueDownload(clickedApp);
                break;
        }
    }

    /**
     * Runs on the thread that created the fragment, so it may touch views directly. The parsed app
     * is kept both in the shared static and in detailApp.
     */
    Handler gameDetailHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    currentApp = HttpUtils.DNSGameDel(msg.obj.toString());
                    detailApp = currentApp;
                    if (currentApp != null)
                    {
                        // The button reflects the stored record, so a download started earlier
                        // shows its real state. The screenshots, description and collect icon come
                        // from the network copy.
                        localAppInfo = findLocalApp(currentApp);
                        updateButtonState(localAppInfo);
                        showScreenshots(currentApp);
                        jieshao.setText(currentApp.introduce);
                        // Collection 1 shows the pressed collect icon and 2 the normal one. Any
                        // other value leaves the icon the layout set.
                        switch (currentApp.Collection){
                            case 1:shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);break;
                            case 2:shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);break;
                        }
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;

            }
        }
    };

    /**
     * Returns the record saved under item.id when there is one, because that record holds the
     * download state; otherwise it returns item itself. On a DbException it prints the trace and
     * returns null. item must not be null, since its id is read first.
     */
    public AppInfo findLocalApp(AppInfo item)
    {
        AppInfo returnApp = null;
        try
        {
            if (dbManager == null)
            {
                dbManager = DbUtils.getDb();
            }
            AppInfo dbApp = dbManager.findById(AppInfo.class, item.id);
            returnApp = dbApp == null ? item : dbApp;
        } catch (DbException e)
        {
            e.printStackTrace();
        }

        return returnApp;
    }

    /**
     * Maps btnStatus to a label, text colour and bar colour. Every state except 1 and 2 fills the
     * bar to 100, so the bar's colour alone marks the state. Status 2 shows real progress and
     * status 1 empties the bar. An unknown status leaves the button as it was.
     */
    public void updateButtonState(AppInfo itemBean)
    {
        switch (itemBean.btnStatus)
        {
            case 0:
                int blueFont = x.app().getResources().getColor(R.color.zi_lan);
                int whiteFont = x.app().getResources().getColor(R.color.bai);
                ziDown.setText("下载(" + itemBean.size + ")");
                progressbar.setProgressColor(blueFont);
                progressbar.setProgress(100.0F);
                ziDown.setTextColor(whiteFont);
                break;
            case 1:
                int orangeFont = x.app().getResources().getColor(R.color.juhuang);
                ziDown.setTextColor(orangeFont);
                ziDown.setText("等待");
                progressbar.setProgress(0.0F);
                break;
            case 2:
                blueFont = x.app().getResources().getColor(R.color.zi_lan);
                orangeFont = x.app().getResources().getColor(R.color.juhuang);
                // Rounds to the nearest whole percent. For example, progress 2030 of zsize 3000
                // gives 67.67, plus 0.5 is 68.17, and the cast makes it 68. Progress 512 of 2048
                // gives 25.0, plus 0.5 is 25.5, which casts to 25.
                int percent = (int) (itemBean.progress * 100.0F / itemBean.zsize + 0.5f);
                progressbar.setProgress(percent);
                progressbar.setProgressColor(blueFont);
                ziDown.setText(percent + "%");
                ziDown.setTextColor(orangeFont);

                break;
            case 3:
                blueFont = x.app().getResources().getColor(R.color.zi_lan);
                whiteFont = x.app().getResources().getColor(R.color.bai);
                ziDown.setText("安装");
                ziDown.setTextColor(whiteFont);
                progressbar.setProgress(100.0F);
                progressbar.setProgressColor(blueFont);
                if (installNotified)
                {
                    installNotified = false;
                    triggerAutoAction();
                }
                break;
            case 4:
                orangeFont = x.app().getResources().getColor(R.color.juhuang);
                whiteFont = x.app().getResources().getColor(R.color.bai);
                ziDown.setText("重试");
                ziDown.setTextColor(whiteFont);
                progressbar.setProgress(100.0F);
                progressbar.setProgressColor(orangeFont);
                break;
            case 5:
                blueFont = x.app().getResources().getColor(R.color.zi_lan);
                whiteFont = x.app().getResources().getColor(R.color.bai);
                ziDown.setText("打开");
                ziDown.setTextColor(whiteFont);
                progressbar.setProgress(100.0F);
                progressbar.setProgressColor(blueFont);
                if (openNotified)
                {
                    openNotified = false;
                    triggerAutoAction();
                }
                break;
            case 6:
                whiteFont = x.app().getResources().getColor(R.color.bai);
                // The paused state uses the dialog_context colour for the bar so it differs from
                // the blue idle and done states.
                int writeFont = x.app().getResources().getColor(R.color.dialog_context);
                ziDown.setText("继续");
                ziDown.setTextColor(whiteFont);
                progressbar.setProgress(100.0F);
                progressbar.setProgressColor(writeFont);
                break;
        }
    }

    /**
     * Reloads the stored record and asks DownloadManager to refresh its status. It does nothing
     * until the detail has loaded.
     */
    public void triggerAutoAction()
    {
        if (currentApp != null)
        {
            AppInfo app = findLocalApp(currentApp);
            DownloadManager.getInstance().refreshStatus(app);
        }
    }

    /**
     * The reply goes to shareHandler, which opens ShareActivity on success.
     */
    private void requestShare()
    {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("game_id", currentApp.id + "");
        HttpCom.POST(shareHandler, "http://api.gamebox.example/app.php/Game/get_share_info", map, false);
    }

    Handler shareHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    // Drops the reply when the fragment is no longer attached, because both the
                    // intent and startActivity need the host activity.
                    if (getActivity() == null)
                    {
                        break;
                    }
                    // A null result from the parser shows a failure toast. Only what 1 is handled,
                    // so network errors give no message here.
                    ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                    if (shareInfo != null)
                    {
                        Intent intent = new Intent(getActivity(), ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo", shareInfo);
                        intent.putExtras(bundle);
                        intent.putExtra("name",2);
                        getActivity().startActivity(intent);
                    }else {
                        ToastUtils.showToast("分享失败");
                    }
                    break;
            }
        }
    };

    /**
     * Asks for the opposite of the current Collection value: 1 sends status 2 and 2 sends status
     * 1. Any other value sends no status at all. A logged-in user whose detail has not loaded yet
     * sends nothing.
     */
    private void toggleCollect()
    {
        UserInfo user = AppUtils2.getLoginUser();
        if (user != null)
        {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", user.token);
            map.put("game_id", gameId + "");
            if (currentApp != null)
            {
                switch (currentApp.Collection)
                {
                    case 1:
                        map.put("status", "2");
                        break;
                    case 2:
                        map.put("status", "1");
                        break;
                }
                HttpCom.POST(collectHandler, "http://api.gamebox.example/app.php/Game/collect_game", map, false);
            }
        } else
        {
            Intent intent = new Intent(getActivity(), LoginAccountActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Flips Collection and the icon only after the server confirms, so a failed request leaves
     * both unchanged. It reads currentApp when the reply arrives, so the flip applies to whatever
     * game the static holds at that moment.
     */
    Handler collectHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    boolean success = HttpUtils.DNSShou(msg.obj.toString());
                    if (success)
                    {
                        switch (currentApp.Collection)
                        {
                            case 1:
                                currentApp.Collection = 2;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                ToastUtils.showToast("取消了收藏");
                                break;
                            case 2:
                                currentApp.Collection = 1;
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                ToastUtils.showToast("已成功收藏");
                                break;
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Adds one rounded 130×200 dp image per screenshot URL, with an 8 dp left gap on every image
     * but the first. If anything throws, the loop stops, the images already added stay, and the
     * exception is only logged. Calling it twice would append a second set, because the layout is
     * never cleared.
     */
    private void showScreenshots(AppInfo appInfo)
    {
        try{
            for (int i=0; i< appInfo.jietu.size(); i++)
            {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                FilletImageView img = new FilletImageView(x.app());
                layoutParams.height = AppUtils2.dip2px(getActivity(), 200.0F);
                layoutParams.width = AppUtils2.dip2px(getActivity(), 130.0F);
                if (i != 0)
                {
                    layoutParams.leftMargin = AppUtils2.dip2px(getActivity(), 8.0F);
                }
                img.setLayoutParams(layoutParams);
                // The tag records the image's position in jietu.
                img.setTag(i);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                String url = appInfo.jietu.get(i);
                CommonUtils.loadImage(img, url);
                gameInfoImagesLayout.addView(img);
                img.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(getActivity(), ScreenshotsActivity.class);
                        intent.putExtra("type", "3");
                        startActivity(intent);
                    }
                });
            }
        }catch (Exception e){
            Logger.debug("空指针了",e.toString());
        }

    }


    /**
     * Reads the whole body on a new thread, joining lines without line breaks, then posts what=1
     * so the JSON is parsed on the main thread. Any failure, including the 8-second connect or
     * read timeout, returns silently. That leaves activityUrl null and the title as the layout set
     * it.
     */
    public void fetchActivityList(String address)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                HttpURLConnection connection = null;
                try
                {
                    URL url = new URL(address);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    // Creates the buffer only after the connection succeeds, so the handler is
                    // never posted with a half-built body.
                    activityJson = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                        activityJson.append(line);
                    }
                    Message message = new Message();
                    message.what = 1;
                    activityHandler.sendMessage(message);
                }
                catch (Exception e)
                {
                  return;
                }
                finally
                {
                    if (connection != null)
                    {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Shows only the first element of data: its title goes into text and its url is kept for the
     * click. An empty list shows the placeholder text and leaves the URL null. A body with no data
     * array, or one that is not valid JSON, is only printed.
     */
    private Handler activityHandler= new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    JSONObject json;
                    try
                    {
                        json = new JSONObject(activityJson.toString());
                        JSONArray arr=json.getJSONArray("data");
                        if (arr.length()> 0){
                            JSONObject obj = arr.getJSONObject(0);
                            String title = obj.getString("title");
                            text.setText(title);
                            activityUrl = obj.getString("url");
                        }else {
                            text.setText("暂无活动通知");
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Same flow as fetchActivityList, filling noticeJson and posting to noticeHandler.
     */
    public void fetchNoticeList(String address)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                HttpURLConnection connection = null;
                try
                {
                    URL url = new URL(address);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    noticeJson = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                        noticeJson.append(line);
                    }
                    Message message = new Message();
                    message.what = 1;
                    noticeHandler.sendMessage(message);
                }
                catch (Exception e)
                {
                    return;
                }
                finally
                {
                    if (connection != null)
                    {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Same parsing as activityHandler, applied to text2 and noticeUrl.
     */
    private Handler noticeHandler= new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    JSONObject json;
                    try
                    {
                        json = new JSONObject(noticeJson.toString());
                        JSONArray arr=json.getJSONArray("data");
                        if (arr.length()> 0){
                            JSONObject obj = arr.getJSONObject(0);
                            String title = obj.getString("title");
                            noticeUrl = obj.getString("url");
                            text2.setText(title);
                        }else{
                            text2.setText("暂无公告通知");
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Same flow as fetchActivityList, filling consultJson and posting to consultHandler.
     */
    public void fetchConsultList(String address)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                HttpURLConnection connection = null;
                try
                {
                    URL url = new URL(address);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    connection.connect();
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    consultJson = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                        consultJson.append(line);
                    }
                    Message message = new Message();
                    message.what = 1;
                    consultHandler.sendMessage(message);
                }
                catch (Exception e)
                {
                    return;
                }
                finally
                {
                    if (connection != null)
                    {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Same parsing as activityHandler, applied to text3 and consultUrl.
     */
    private Handler consultHandler= new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    JSONObject json;
                    try
                    {
                        json = new JSONObject(consultJson.toString());
                        JSONArray arr=json.getJSONArray("data");
                        if (arr.length() > 0){
                            JSONObject obj = arr.getJSONObject(0);
                            String title = obj.getString("title");
                            consultUrl = obj.getString("url");
                            text3.setText(title);
                        }else {
                            text3.setText("暂无咨询通知");
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Used both to resume a paused transfer and, from downloadUrlHandler, to start a new one once
     * its URL is known.
     */
    public void continueDownload(AppInfo appBean)
    {
        DownloadManager.getInstance().startDownload(appBean);
    }

    public void pauseDownload(AppInfo appBean)
    {
        DownloadManager.getInstance().pauseDownload(appBean);
    }

    /**
     * Reached only from status 3. The resulting state change comes back through onStateChanged.
     */
    public void installApp(AppInfo appBean)
    {
        DownloadManager.getInstance().installApp(appBean);
    }

    public void openApp(AppInfo appBean)
    {
        DownloadManager.getInstance().openApp(appBean);
    }
    /**
     * Reports arrive for every download. Only those whose id matches the shown game redraw the
     * button.
     */
    @Override
    public void onStateChanged(DownloadManager manager, AppInfo itemBean)
    {
        if (currentApp != null && currentApp.id == itemBean.id)
        {
            updateButtonState(itemBean);
        }
    }

    /**
     * Puts this instance's game back into the shared static, then registers for download updates.
     * Changes made while the fragment was paused are not replayed, so the button shows them only
     * at the next report.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (detailApp != null)
        {
            currentApp = detailApp;
        }
        DownloadManager.getInstance().addStateListener(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        DownloadManager.getInstance().removeStateListener(this);
    }


    /**
     * A null or empty URL is dropped without a message. Otherwise the stored record is reloaded,
     * given the URL and handed to startDownload, so its later progress comes back through
     * onStateChanged.
     */
    Handler downloadUrlHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (url != null && !url.equals(""))
                    {
                        localAppInfo = findLocalApp(currentApp);
                        localAppInfo.url = url;
                        continueDownload(localAppInfo);
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };
}
