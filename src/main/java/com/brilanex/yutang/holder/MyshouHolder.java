/*
 * Shows one collected game as a list row and lets the user remove it from the collection. onBind
 * saves the activity and the AppInfo, then fills icon, name, rating, size, download count and
 * features. A click on the cancel view posts the user's token and the game id with status 2 to
 * HttpCom.ShouCangUrl. The reply reaches uncollectHandler. On an accepted response it shows a
 * toast and, inside MyCollectionActivity, reloads page 1 so the removed game leaves the list.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.MyCollectionActivity;
import com.brilanex.yutang.base.BaseItemHolder;
import com.mc.developmentkit.util.ToastUtils;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import org.xutils.x;

import java.util.HashMap;

/**
 * Row of the user's collected games (MyCollectionActivity through MyshouAdapter); "quxiao"
 * removes the game from the collection (Game/collect_game, status 2) and reloads the list.
 */
public class MyshouHolder extends BaseItemHolder {

    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.home_game_ratingBar)
    RatingBar homeGameRatingBar;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.down_num)
    TextView downNum;
    @BindView(R.id.home_game_size)
    TextView homeGameSize;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.quxiao)
    TextView quxiao;

    /**
     * Both fields are overwritten on every bind and read by the click, so a click acts on the game
     * shown now.
     */
    private Activity activity;
    private AppInfo app;

    public void showApp(AppInfo app, int position, Activity activity) {
        bind(app, position, activity);
    }

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        this.activity = activity;
        app = (AppInfo) data;
        ImageLoader.loadImage(activity, app.iconurl, homeGameIcon, 0);
        homeGameName.setText(AppUtils2.formatGameName(app.name));
        // A null rating leaves the bar at whatever value the recycled row last had.
        if (app.rating != null) {
            homeGameRatingBar.setRating(app.rating);
        }
        // The same size string fills both size views.
        gameSize.setText(app.size);
        homeGameSize.setText(app.size);
        downNum.setText(String.valueOf(app.DownNum));
        jianjie.setText(app.features);
    }

    @OnClick(R.id.quxiao)
    public void onClick() {
        UserInfo user = AppUtils2.getLoginUser();
        // No request is sent without a logged-in user or before the first bind.
        if (user == null || app == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", user.token);
        map.put("game_id", String.valueOf(app.id));
        map.put("status", "2");
        HttpCom.POST(uncollectHandler, HttpCom.ShouCangUrl, map, false);
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * builds the holder. Case 1 reads the response text from msg.obj; case 2 shows the
     * network-error toast.
     */
    Handler uncollectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only a response accepted by HttpUtils.DNSShou gives the toast. The reload
                    // also needs the row's activity to be a MyCollectionActivity; in any other
                    // screen only the toast appears.
                    if (HttpUtils.DNSShou(msg.obj.toString())) {
                        ToastUtils.showToast("取消了收藏");
                        if (activity instanceof MyCollectionActivity) {
                            ((MyCollectionActivity) activity).loadPage(1);
                        }
                    }
                    break;
                case 2:
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    protected View createView() {
        // Views are bound here once per row, so onBind and the click handler rely on this having
        // run.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_myshou, null);
        ButterKnife.bind(this, view);
        return view;
    }
}
