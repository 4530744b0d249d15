/*
 * Supplies the inherited recharge form with the H5 games the user played, and empties the amount
 * field when the user returns from a flow started by a click. requestGames posts a history query
 * whose reply goes to gamesHandler, and parseGames turns that reply into game names. The static
 * needRefresh flag links onClick to the next onResume.
 */
package com.brilanex.yutang.activity.four;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The recharge form for H5 games: the same form as AndroidChongzhiActivity, with the H5 games
 * the user played to choose from. Extras: "tag", "gameName". needRefresh is cleared by
 * MCWapPayActivity when the pay page goes away; while it is set, coming back empties the form.
 */
public class H5ChongzhiActivity extends AndroidChongzhiActivity {

    public static boolean needRefresh;

    @Override
    protected void requestGames() {
        UserInfo user = AppUtils2.getLoginUser();
        // Without a logged-in user no request is sent, so no game list is fetched for the form.
        if (user == null) {
            ToastUtils.showToast("请先登录");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("act", "history");
        map.put("username", user.account);
        HttpCom.POSTHeader(gamesHandler, HttpCom.HistoryGameName, map, false);
    }

    @Override
    protected List<String> parseGames(String json) {
        return HttpUtils.DNSH5Gamename(json);
    }

    @Override
    public void onClick(android.view.View view) {
        // The flag is set before the inherited click handling, so it is already up if that
        // handling leaves this screen; any click marks the form.
        needRefresh = true;
        super.onClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before the field is emptied, so only the first resume after a
            // click resets the amount.
            needRefresh = false;
            amount.setText("");
        }
    }
}
