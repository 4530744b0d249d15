/*
 * Tests the four recharge paths the Mine menu opens: platform coins, coins from activity points,
 * game recharge and H5 game recharge. The coin screen's answer is read from the log, while the
 * game forms hand an H5PayBean to MCWapPayActivity, which the test then starts by hand to check
 * the WAP URL it loads. The test opens that page with the same bean the form built, and drives its
 * lifecycle to copy a trip out to the pay app and back. Backend balances and points are read again
 * afterwards to confirm what each dialog previewed.
 */
package com.brilanex.yutang.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanex.bean.H5PayBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.AndroidChongzhiActivity;
import com.brilanex.yutang.activity.four.ChongActivity;
import com.brilanex.yutang.activity.four.H5ChongzhiActivity;
import com.brilanex.yutang.activity.four.MCWapPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Platform-coin and game recharge, as the Mine menu opens them, against the pay stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends AppTestBase {

    /** The coin page shows the account and the stand-in's balance; an order for 50 comes back unpaid. */
    @Test
    public void coinRechargeShowsBalanceAndEndsUnpaid() {
        logIn("13800000000", "123456");
        ChongActivity chong = fromMine(R.id.android_recharge, ChongActivity.class);
        // The account field shows the login phone, and the balance shows the backend's 100.00.
        waitFor("balance", () -> text(chong, R.id.left_ptb).equals("100.00"));
        assertEquals("13800000000", text(chong, R.id.zhanghu));

        ((EditText) chong.findViewById(R.id.jine)).setText("50");
        // Typing 50 previews 50.0 coins.
        assertEquals("50.0", text(chong, R.id.ptb));
        // The log is cleared so that only this order's answer can match the wait below.
        ShadowLog.clear();
        chong.findViewById(R.id.queren).performClick();
        // The order counts as unpaid once an entry under this log tag contains 6001.
        waitFor("unpaid answer", () -> ShadowLog.getLogsForTag("支付宝返回").stream()
                .anyMatch(l -> l.msg.contains("6001")));
    }

    /** Each refused input once: no amount, a first digit below 1 or no digit, no pay method. */
    @Test
    public void coinRechargeRefusesBadInput() {
        logIn("13800000000", "123456");
        ChongActivity chong = fromMine(R.id.android_recharge, ChongActivity.class);
        EditText amount = chong.findViewById(R.id.jine);

        clickExpectingToast(chong.findViewById(R.id.queren), "请输入充值金额");
        // 05 starts with 0, and .5 has no leading digit, so both give the same refusal.
        amount.setText("05");
        clickExpectingToast(chong.findViewById(R.id.queren), "充值金额不正确");
        amount.setText(".5");
        clickExpectingToast(chong.findViewById(R.id.queren), "充值金额不正确");
        amount.setText("5");
        ((CheckBox) chong.findViewById(R.id.zfb)).setChecked(false);
        clickExpectingToast(chong.findViewById(R.id.queren), "请选择一种支付方式");
    }

    /** The game form opens the WAP pay page with the order it was given; the page closes on return. */
    @Test
    public void gameRechargeOpensPayPageUntilBackFromPayApp() {
        logIn("13800000000", "123456");
        AndroidChongzhiActivity form = fromMine(R.id.game_pay, AndroidChongzhiActivity.class);
        ((EditText) form.findViewById(R.id.gamename)).setText("烈焰传奇");
        ((EditText) form.findViewById(R.id.account)).setText("sub13800001");
        ((EditText) form.findViewById(R.id.amount)).setText("30");
        ((EditText) form.findViewById(R.id.qq)).setText("10001");
        form.findViewById(R.id.confirm_pay).performClick();

        // started returns the launch intent, and the order the form built travels in it as a
        // serializable H5PayBean.
        H5PayBean order = (H5PayBean) started(form, MCWapPayActivity.class).getSerializableExtra("H5PayBean");
        assertEquals("烈焰传奇", order.getGname());
        assertEquals("sub13800001", order.getAccount_name());
        assertEquals("30", order.getMoney2());
        // No pay method was picked on the form, and the order carries wx.
        assertEquals("wx", order.getPaycode());

        android.content.Intent toPay = new android.content.Intent(form, MCWapPayActivity.class).putExtra("H5PayBean", order);
        // The pay page is started by hand with the same bean, as the form's intent would start it.
        ActivityController<MCWapPayActivity> page = start(toPay);
        String url = shadowOf((WebView) page.get().findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://pay.example/mode_of_payment/index.php?account_name=sub13800001"));
        // Each form field reaches the page as a query parameter: money2, account_qq and paycode.
        assertTrue(url, url.contains("&money2=30&") && url.contains("&account_qq=10001&") && url.contains("&paycode=wx&"));
        assertFalse(page.get().isFinishing());

        // the pay app comes to the front, then the user comes back
        page.pause().stop();
        page.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Coming back to the page finishes it.
        assertTrue(page.get().isFinishing());
    }

    /** The H5 form picks from the user's played H5 games and opens the WAP pay page, left unpaid. */
    @Test
    public void h5RechargePicksAPlayedGameAndOpensPayPage() {
        logIn("13800000000", "123456");
        H5ChongzhiActivity form = fromMine(R.id.h5_pay, H5ChongzhiActivity.class);
        // Clearing earlier alerts means the wait only passes once the game picker itself has
        // opened.
        ShadowAlertDialog.reset();
        form.findViewById(R.id.search_name).performClick();
        waitFor("game picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The picker lists the user's played H5 games, with 传奇霸主 first.
        assertEquals("传奇霸主", picker.getItems()[0].toString());
        picker.clickOnItem(0);
        // Picking an item copies the game name into the form.
        assertEquals("传奇霸主", text(form, R.id.gamename));
        ((EditText) form.findViewById(R.id.account)).setText("sub13800003");
        ((EditText) form.findViewById(R.id.amount)).setText("20");
        form.findViewById(R.id.confirm_pay).performClick();

        H5PayBean order = (H5PayBean) started(form, MCWapPayActivity.class).getSerializableExtra("H5PayBean");
        assertEquals("传奇霸主", order.getGname());
        assertEquals("20", order.getMoney2());
        ActivityController<MCWapPayActivity> page = start(new android.content.Intent(form, MCWapPayActivity.class).putExtra("H5PayBean", order));
        String url = shadowOf((WebView) page.get().findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://pay.example/mode_of_payment/index.php?account_name=sub13800003"));
        assertFalse(page.get().isFinishing());
    }

    /** Activity points turn into coins, the first time at 1.5 times. */
    @Test
    public void pointsExchangeRaisesTheBalance() {
        UserInfo user = logIn("13800000000", "123456");
        ChongActivity chong = fromMine(R.id.android_recharge, ChongActivity.class);
        chong.findViewById(R.id.convert).performClick();
        AlertDialog exchange = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        TextView now = exchange.getWindow().findViewById(R.id.now);
        // The dialog starts with 50 activity points.
        waitFor("points", () -> now.getText().toString().equals("50"));
        ((EditText) exchange.getWindow().findViewById(R.id.input)).setText("20");
        // 20 points at 1.5 times preview as 30.0 coins.
        assertEquals("30.0", ((TextView) exchange.getWindow().findViewById(R.id.receive)).getText().toString());
        exchange.getWindow().findViewById(R.id.submit).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Toasts are cleared so the wait only matches the success toast from this confirm.
        ShadowToast.reset();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("exchanged", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));

        // the stand-in now holds 30 points and 100 + 20 * 1.5 coins, as the dialog previewed
        String info = post("https://app.example/app.php/ActivityPoint/activityUserInfo", "token", user.token);
        // 50 - 20 leaves 30 points.
        assertTrue(info, info.contains("\"now_point\":\"30\""));
        String balance = post("https://app.example/app.php/user/get_user_info", "token", user.token);
        // 100 + 20 × 1.5 = 130.00.
        assertTrue(balance, balance.contains("\"balance\":\"130.00\""));
    }
}
