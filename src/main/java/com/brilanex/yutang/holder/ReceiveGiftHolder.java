/*
 * Shows one voucher the user can claim, with amount, threshold, game and start and end dates, plus
 * a claim button. onBind fills the row from its GiftTicket and sets the button from the claimed
 * flag. A click checks for a logged-in user, then posts the ticket id, game id, account and token
 * to HttpCom.UpLoadGiftUrl. claimHandler reads the JSON reply; status 1 marks the ticket claimed
 * and disables the button. The click and the reply use the object given to setTicket, not the one
 * passed to bind.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftTicket;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseItemHolder;
import com.mc.developmentkit.util.ToastUtils;

import http.HttpCom;

import org.json.JSONObject;
import org.xutils.x;

import java.util.HashMap;

/**
 * Row of a game's vouchers to claim (ReceiveGiftTicket through GiftTicketAdapter2); "lingqu"
 * claims it (Djj/get_djj).
 */
public class ReceiveGiftHolder extends BaseItemHolder {

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.enoughMoney)
    TextView enoughMoney;
    @BindView(R.id.gamename)
    TextView gamename;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.lingqu)
    TextView lingqu;

    /**
     * Set only through setTicket; onBind never stores its data argument, so a click before
     * setTicket does nothing.
     */
    private GiftTicket ticket;

    public void showTicket(GiftTicket ticket, int position, Activity activity) {
        bind(ticket, position, activity);
    }

    public void setTicket(GiftTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    protected void onBind(Object data, int position, Activity activity) {
        GiftTicket t = (GiftTicket) data;
        money.setText(String.valueOf(t.reduction));
        // Unlike MyGiftTicketHolder, the threshold text here has no unit or suffix after the
        // number.
        enoughMoney.setText("满" + t.full);
        gamename.setText(AppUtils2.formatGameName(t.gname));
        start.setText(AppUtils2.formatDay(t.stime));
        end.setText(AppUtils2.formatDay(t.etime));
        // Both states are written on every bind so a reused row never keeps the previous ticket's
        // disabled button.
        lingqu.setEnabled(!t.claimed);
        lingqu.setText(t.claimed ? "已领取" : "领取");
    }

    @OnClick(R.id.lingqu)
    public void OnClick() {
        UserInfo user = AppUtils2.getLoginUser();
        // Login is checked before the ticket, so a logged-out user always sees the login toast.
        if (user == null) {
            ToastUtils.showToast("请先登录");
            return;
        }
        if (ticket == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(ticket.id));
        map.put("game_id", String.valueOf(ticket.game_id));
        map.put("account", user.account);
        map.put("token", user.token);
        HttpCom.POST(claimHandler, HttpCom.UpLoadGiftUrl, map, false);
    }

    /**
     * Uses the Looper of the thread that built the holder. Case 1 carries the response text, case
     * 2 means the request failed.
     */
    Handler claimHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        if (json.getInt("status") == 1) {
                            ToastUtils.showToast("领取成功");
                            // Marking the ticket keeps the button disabled if this same object is
                            // bound again.
                            ticket.claimed = true;
                            lingqu.setText("已领取");
                            lingqu.setEnabled(false);
                        } else {
                            // Any status other than 1 shows the server's return_code text; a JSON
                            // error only prints a stack trace.
                            ToastUtils.showToast(json.optString("return_code"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
        // The views, including lingqu for the click binding, are bound here once per row.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_receive_gift, null);
        ButterKnife.bind(this, view);
        return view;
    }
}
