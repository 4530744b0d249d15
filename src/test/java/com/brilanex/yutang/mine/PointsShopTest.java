/*
 * Exercises the points shop and the screens around it: buying virtual and real goods, turning
 * points into coins, exchange records, the points history and the gift-code list. Tests log in,
 * sometimes set up server state with direct API calls (an address, a purchase, a gift code), then
 * act in the UI and read the outcome back through the API. shopHost hosts ShopFragment in a bare
 * activity, and tapGood opens a good's detail from the grid. filter drives the records popup, and
 * swipe sends a raw horizontal drag to a list row. Each user starts with 800 points.
 */
package com.brilanex.yutang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.R;
import com.brilanex.yutang.Fragment.shop.ShopFragment;
import com.brilanex.yutang.activity.four.ChongActivity;
import com.brilanex.yutang.activity.four.DHPTBActivity;
import com.brilanex.yutang.activity.four.DHXQActivity;
import com.brilanex.yutang.activity.four.JiFenguideActivity;
import com.brilanex.yutang.activity.four.MyDHJLActivity;
import com.brilanex.yutang.activity.four.MyGiftActivity;
import com.brilanex.yutang.activity.four.MyJiFenActivity;
import com.brilanex.yutang.activity.four.ShopDetActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Points shop, points to coins, exchange records, my points and my gift codes. Nothing
 * in the app creates ShopFragment, so the test hosts it; the rest open as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsShopTest extends AppTestBase {

    @Test
    public void virtualGoodLowersPointsAndStockAndEmptyStockIsRefused() {
        // The user starts at 800 points and the virtual good costs 300. After one exchange 500 are
        // left, and the stock goes from 5 to 4.
        String token = logIn("13800000000", "123456").token;
        FragmentActivity host = shopHost();
        AdapterView<?> goods = host.findViewById(R.id.data);
        waitFor("points", () -> text(host, R.id.jifen).equals("800"));
        ShopDetActivity card = open(tapGood(host, goods, "10元话费卡"));
        waitFor("stock", () -> text(card, R.id.shuliang).equals("库存：5"));
        waitFor("usable points", () -> text(card, R.id.keyongjifen).equals("可用积分：800"));

        click(card, R.id.duihuan);
        // The confirm dialog is taken before tapReady, and its ok button then carries out the
        // exchange.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tapReady();
        confirm.findViewById(R.id.ok).performClick();
        waitForToast("兑换成功");
        assertEquals("500", user(token).get("point").getAsString());
        // HttpCom caches a POST reply for a minute, so the stock is read from the stand-in
        assertEquals("4", api("PointShop/get_data", "id", "2").getAsJsonObject("data").get("number").getAsString());

        // The mouse pad has stock 0, so its exchange button gets the out-of-stock toast.
        ShopDetActivity empty = open(tapGood(host, goods, "定制鼠标垫"));
        waitFor("no stock", () -> text(empty, R.id.shuliang).equals("库存：0"));
        clickExpectingToast(empty.findViewById(R.id.duihuan), "库存不足");
    }

    @Test
    public void realGoodIsSentToTheDefaultAddress() {
        String token = logIn("13800000000", "123456").token;
        // A default address is added through the API before the shop opens, so the real good's
        // sheet has an address to show.
        api("UserAddress/add", "token", token, "name", "张三", "phone", "13800000000", "is_default", "1",
                "address", "幸福路1号", "city", "北京市东城区");
        FragmentActivity host = shopHost();
        ShopDetActivity card = open(tapGood(host, host.findViewById(R.id.data), "游戏周边抱枕"));
        waitFor("stock", () -> text(card, R.id.shuliang).equals("库存：10"));

        // For a real good the exchange button opens a popup sheet. Its name field is filled from
        // the default address, and its own exchange button completes the order: 800 − 500 = 300
        // points left, and stock 10 becomes 9.
        click(card, R.id.duihuan);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = sheet.getContentView();
        waitFor("address", () -> "张三".equals(((TextView) content.findViewById(R.id.name)).getText().toString()));
        clickExpectingToast(content.findViewById(R.id.duihuan), "兑换成功");
        assertEquals("300", user(token).get("point").getAsString());
        assertEquals("9", api("PointShop/get_data", "id", "1").getAsJsonObject("data").get("number").getAsString());
    }

    @Test
    public void exchangeRecordsFilterAndOpenDetail() {
        String token = logIn("13800000000", "123456").token;
        // One purchase is made through the API so the records hold one row, and 300 points show as
        // spent.
        api("PointShop/buy", "token", token, "good_id", "2", "num", "1");
        FragmentActivity host = shopHost();
        click(host, R.id.dhjl);
        MyDHJLActivity records = open(started(host, MyDHJLActivity.class));
        ListView list = records.findViewById(R.id.jl_listview);
        waitFor("record", () -> rowIndex(list, "10元话费卡") == 0);
        waitFor("spent", () -> text(records, R.id.jifen).equals("300"));

        // Filtering to coin exchanges leaves zero rows, since the only record is a phone card.
        // "All" brings it back at index 0.
        filter(records, R.id.ptb);
        waitFor("coins only", () -> list.getAdapter().getCount() == 0);
        filter(records, R.id.quanbu);
        waitFor("all again", () -> rowIndex(list, "10元话费卡") == 0);

        // The record's detail shows the good's name and a code beginning with KM.
        clickRow(list, 0);
        DHXQActivity detail = open(started(records, DHXQActivity.class));
        waitFor("detail", () -> text(detail, R.id.name).equals("10元话费卡"));
        assertTrue(text(detail, R.id.jihuoma).startsWith("KM"));
    }

    @Test
    public void pointsToCoinsInTheShop() {
        String token = logIn("13800000000", "123456").token;
        FragmentActivity host = shopHost();
        click(host, R.id.duihuanptb);
        // The coin page starts at 800 points. Typing 20 coins shows a cost of 200 points, so 10
        // points per coin, and after converting the points fall to 600.
        DHPTBActivity convert = open(started(host, DHPTBActivity.class));
        waitFor("points", () -> text(convert, R.id.jifen).equals("800"));
        type(convert, R.id.shuliang, "20");
        assertEquals("200", text(convert, R.id.xhjifen));
        clickExpectingToast(convert.findViewById(R.id.duihuan), "兑换成功");
        assertEquals("600", user(token).get("point").getAsString());
        assertEquals("120.00", user(token).get("balance").getAsString());
        // more than the points left: the server's reason is shown and nothing changes
        type(convert, R.id.shuliang, "61");
        clickExpectingToast(convert.findViewById(R.id.duihuan), "兑换失败，积分不足");
        assertEquals("600", user(token).get("point").getAsString());
    }

    @Test
    public void myPointsListEarnedAndSpent() {
        String token = logIn("13800000000", "123456").token;
        // After one API purchase the points page shows 800 − 300 = 500.
        api("PointShop/buy", "token", token, "good_id", "2", "num", "1");
        MyJiFenActivity mine = open(MyJiFenActivity.class);
        waitFor("points", () -> text(mine, R.id.jifen).equals("500"));
        // The two pages are read from the fragment list in order, earned first and spent second.
        // Each has its own jf_listview: the earned list starts with the registration bonus, and
        // the spent list with the phone card.
        List<Fragment> pages = mine.getSupportFragmentManager().getFragments();
        ListView earned = pages.get(0).getView().findViewById(R.id.jf_listview);
        ListView spent = pages.get(1).getView().findViewById(R.id.jf_listview);
        waitFor("earned", () -> rowIndex(earned, "注册赠送") == 0);
        waitFor("spent", () -> rowIndex(spent, "10元话费卡") == 0);

        // fangfa must start the points guide, and started serves as the check.
        click(mine, R.id.fangfa);
        started(mine, JiFenguideActivity.class);
    }

    @Test
    public void myGiftCodesCopyAndDeleteBySwipe() {
        String token = logIn("13800000000", "123456").token;
        // A novice gift code received through the API becomes the one row of My gifts. Both the
        // list request and the delete request must have gone over TLS.
        String code = api("Gift/get_novice", "token", token, "gift_id", "1").get("data").getAsString();
        MyGiftActivity gifts = fromMine(R.id.mygift, MyGiftActivity.class);
        RecyclerView list = gifts.findViewById(R.id.listView_my_gift);
        waitFor("gift", () -> list.getAdapter().getItemCount() == 1);
        assertFalse(api.sentInClear("/app.php/Gift/get_my_gift_record"));

        // The copy button copies exactly that code.
        row(list, 0).findViewById(R.id.fuzhi).performClick();
        ClipboardManager clip = (ClipboardManager) gifts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getText().toString());

        // Swiping the row asks for confirmation. Confirming deletes the server record, which the
        // direct API call sees as an empty page 1.
        swipe(list, 0);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor("deleted", () -> api("Gift/get_my_gift_record", "token", token, "p", "1")
                .getAsJsonArray("data").size() == 0);
        assertFalse(api.sentInClear("/app.php/Gift/delete_gift_record"));
    }

    /** The stand-in's user_info data for a token. */
    private static com.google.gson.JsonObject user(String token) {
        // Calls the API directly, so the values do not pass through the app's HTTP layer.
        return api("user/get_user_info", "token", token).getAsJsonObject("data");
    }

    /** A plain FragmentActivity holding ShopFragment, as a tab would. */
    private static FragmentActivity shopHost() {
        // setup takes the activity through create, start and resume. commitNow adds the fragment
        // at once, and idling the main looper runs its posted work before the host is returned.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Taps the shop cell showing the name; returns what it starts. */
    private static Intent tapGood(FragmentActivity host, AdapterView<?> goods, String name) {
        // The wait needs exactly three goods. Each cell is built with no recycled view, so goods
        // off screen are found too. performItemClick passes position and id as a real tap would,
        // and an unknown name fails the test.
        waitFor("goods", () -> goods.getAdapter() != null && goods.getAdapter().getCount() == 3);
        for (int i = 0; i < goods.getAdapter().getCount(); i++) {
            View cell = goods.getAdapter().getView(i, null, goods);
            if (texts(cell).contains(name)) {
                goods.performItemClick(cell, i, goods.getAdapter().getItemId(i));
                return started(host, ShopDetActivity.class);
            }
        }
        throw new AssertionError("no good " + name);
    }

    private static void filter(MyDHJLActivity records, int option) {
        // Opens the filter popup with shuaixuan, clicks the given option in it, then idles the
        // main looper so the reload can start.
        click(records, R.id.shuaixuan);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger swipe of a row to the right, across the list. */
    private static void swipe(RecyclerView list, int position) {
        View row = row(list, position);
        // The drag runs along the row's vertical centre. It goes down at x 10, then makes 12 moves
        // from x 40 to x 700 in steps of 60, each stamped t + x ms, and lifts at x 700 at t + 720.
        // Idling one second lets the row's animation and any dialog it triggers come up.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 40; x <= 700; x += 60) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 720, MotionEvent.ACTION_UP, 700, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
