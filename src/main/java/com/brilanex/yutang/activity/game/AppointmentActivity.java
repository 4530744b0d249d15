/*
 * Shows games open for booking one page at a time, with pull-to-refresh and load-more. Both kinds
 * of load build their request through params, which reads the shared page counter and the login,
 * and post to the same endpoint. Separate handlers answer them: refreshHandler replaces the game
 * list, and loadMoreHandler adds to it. The adapter's refresh callback reuses loadGames, so a
 * booking reloads from page one.
 */
package com.brilanex.yutang.activity.game;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.AppointmentAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.DefaultFooter;
import com.mc.developmentkit.views.RefreshHeader;
import com.mc.developmentkit.views.SpringView;
import com.mchsdk.paysdk.utils.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的预约: games open for appointment, with the user's own state; booking runs in AppointmentAdapter.
 */
public class AppointmentActivity extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.listView_comment)
    ListView listView_comment;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.comment_num1)
    TextView comment_num1;
    @BindView(R.id.comment_num2)
    TextView comment_num2;

    private AppointmentAdapter appointmentAdapter;
    /**
     * Owned here and handed to the adapter after each change; a refresh clears it, and a load-more
     * appends to it.
     */
    private List<AppInfo> games = new ArrayList<>();
    /**
     * The page of the last request, starting at 1. Load-more raises it before asking and steps it
     * back on a network failure.
     */
    private int page = 1;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);
        AppUtils2.setStatusBar(this, status_bar);
        appointmentAdapter = new AppointmentAdapter(this);
        listView.setAdapter(appointmentAdapter);
        // After a booking the adapter asks for the list again, so the row shows "已预约".
        appointmentAdapter.setOnRefreshListener(new AppointmentAdapter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGames();
            }
        });
        springView.setHeader(new RefreshHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadGames();
            }

            @Override
            public void onLoadMore() {
                loadMoreGames();
            }
        });
        loadGames();
    }

    /**
     * Built at call time, so p carries whatever page holds then. Without a login, the request goes
     * out without user_account.
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("version", "1");
        map.put("p", page + "");
        UserInfo user = AppUtils2.getLoginUser();
        if (user != null) {
            map.put("user_account", user.account);
        }
        return map;
    }

    private void loadGames() {
        // Reset before params reads it, so a refresh always asks for page 1, even after several
        // load-mores.
        page = 1;
        HttpCom.POST(refreshHandler, HttpCom.AppointmentGameListURL, params(), false);
    }

    private void loadMoreGames() {
        // For example, right after a refresh page is 1, so the first load-more asks for p=2.
        page++;
        HttpCom.POST(loadMoreHandler, HttpCom.AppointmentGameListURL, params(), false);
    }

    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Called before the outcome is checked, so the refresh or load indicator stops on
            // success and failure alike.
            springView.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<AppInfo> list = HttpUtils.DNSGameListAppointment(msg.obj.toString());
                    // Cleared before the check, so an empty reply also empties the list on screen.
                    games.clear();
                    if (list == null || list.size() == 0) {
                        ToastUtils.showToast("暂时还没有可预约的游戏");
                    } else {
                        games.addAll(list);
                    }
                    appointmentAdapter.setAppList(games);
                    break;
                case 2:
                    // A failed refresh only logs, and the list on screen stays as it was.
                    Logger.d("AppointmentActivity", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springView.finishRefreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<AppInfo> list = HttpUtils.DNSGameListAppointment(msg.obj.toString());
                    // An empty page ends loading for now. page keeps the higher number, so if page
                    // 3 comes back empty, the next load-more asks for 4.
                    if (list == null || list.size() == 0) {
                        ToastUtils.showToast("已经到底了");
                    } else {
                        games.addAll(list);
                        appointmentAdapter.setAppList(games);
                    }
                    break;
                case 2:
                    // Rolls the counter back so the next load-more retries the page that failed.
                    // For example, if page 2 fails, page returns to 1 and the retry asks for 2
                    // again.
                    page--;
                    break;
            }
        }
    };

    @OnClick({R.id.back, R.id.comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                AppUtils2.exitTransition(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the stay and right-out animations and consumes the key;
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
