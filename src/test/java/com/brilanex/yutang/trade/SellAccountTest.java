/*
 * Covers the sell-account form: the profit line worked out from the typed price, the integer-only
 * price field, the upload checks in order, and a full listing put up from the trading tab. Every
 * opening of SellAccountActivity first shows a seller notice that acceptNotice must dismiss before
 * the form can be used. The picker screens answer by starting SellAccountActivity again, and
 * returnTo hands that intent to the form's controller so the fields already entered stay put. The
 * screenshot is supplied as a fake image-picker result that points at a small PNG written to the
 * cache dir.
 */
package com.brilanex.yutang.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.Fragment.deal.DealFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.CommodityTitleActivity;
import com.brilanex.yutang.activity.four.SelectSellAccountActivity;
import com.brilanex.yutang.activity.four.SelectSellGameActivity;
import com.brilanex.yutang.activity.four.SelectSellServerActivity;
import com.brilanex.yutang.activity.four.SellAccountActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Selling a game account: the form, its checks, the profit shown and the signed upload. */
@RunWith(RobolectricTestRunner.class)
public class SellAccountTest extends AppTestBase {

    /** The seller's share: price - 5 under 100, 95% from 100, nothing up to 5. */
    @Test
    public void profitShownForThePrice() {
        logIn("13800000000", "123456");
        SellAccountActivity sell = openSellForm();
        // Each pair is a price and the expected profit: 5 gives 0.0元 (a different format from the
        // rest), 6 gives 1.00, 99 gives 94.00 (minus 5), 100 gives 95.00 and 200 gives 190.00
        // (95%).
        String[][] cases = {{"5", "0.0元"}, {"6", "1.00元"}, {"99", "94.00元"}, {"100", "95.00元"}, {"200", "190.00元"}};
        for (String[] c : cases) {
            // Typing replaces the previous case's price, so each profit depends on that one value
            // alone.
            type(sell, R.id.sell_money, c[0]);
            assertEquals("profit for " + c[0], c[1], text(sell, R.id.get_money));
        }
    }

    /** The price is typed as a whole number (the screen reads it as an integer when the field is left). */
    @Test
    public void priceTakesWholeNumbersOnly() {
        logIn("13800000000", "123456");
        SellAccountActivity sell = openSellForm();
        EditText price = sell.findViewById(R.id.sell_money);
        price.requestFocus();
        // Keys are sent one by one instead of set as text so the field's input rules apply; the
        // dot is dropped and 125 remains.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("12.5".toCharArray())) {
            price.dispatchKeyEvent(key);
        }
        price.clearFocus();
        assertEquals("125", price.getText().toString());
        // 125 at 95% is 118.75, following the rule in profitShownForThePrice.
        assertEquals("118.75元", text(sell, R.id.get_money));
    }

    /** Each check of the upload button, in the order the screen runs them. */
    @Test
    public void sellFormRefusesEachMissingOrWrongField() {
        logIn("13800000000", "123456");
        SellAccountActivity sell = openSellForm();
        // Each click raises the toast for the first unmet check. The field is then filled so the
        // next click reaches the following check.
        clickExpectingToast(sell.findViewById(R.id.upload), "请选择小号");
        setText(sell, R.id.xiaohao, "sub13800001");
        clickExpectingToast(sell.findViewById(R.id.upload), "请选择游戏");
        // The game check needs both the id and the name set, so both are filled before the server
        // check can be reached.
        setText(sell, R.id.gameid, "1");
        setText(sell, R.id.gamename, "烈焰传奇（安卓版）");
        clickExpectingToast(sell.findViewById(R.id.upload), "请选择区服");
        setText(sell, R.id.serverid, "2");
        clickExpectingToast(sell.findViewById(R.id.upload), "请填写售价");
        type(sell, R.id.sell_money, "5");
        clickExpectingToast(sell.findViewById(R.id.upload), "售价不能低于6元");
        // A price below 6 is also cleared from the field, not just refused.
        assertEquals("", text(sell, R.id.sell_money));
        type(sell, R.id.sell_money, "60");
        clickExpectingToast(sell.findViewById(R.id.upload), "请填写标题");
        setText(sell, R.id.title_content, "烈焰传奇 法师");
        // Everything but the screenshot is valid at this point, so the last check reached is the
        // screenshot one.
        clickExpectingToast(sell.findViewById(R.id.upload), "请选择截图");
    }

    /** From the trading tab through the pickers to the upload; the listing then shows in the list. */
    @Test
    public void listingPutUpForSaleShowsInTheList() throws Exception {
        logIn("13800000000", "123456");
        MainActivity main = startMain();
        click(main, R.id.rb_information);
        clickIn(page(main, DealFragment.class), R.id.deal_sell);
        // The form is started from the intent MainActivity fired, and its controller is kept so
        // the picker screens can answer into this same instance.
        ActivityController<SellAccountActivity> sellController = start(started(main, SellAccountActivity.class));
        SellAccountActivity sell = sellController.get();
        // The notice shows on every entry to the form and has to be cleared before any field can
        // be used.
        acceptNotice();

        // game type: Android
        sell.findViewById(R.id.select_type).performClick();
        pickOption(sell, "安卓游戏");
        assertEquals("安卓游戏", text(sell, R.id.game_type_h5));

        // sub-account, then its game; the game screen answers by re-entering the form
        click(sell, R.id.select_xiaohao);
        SelectSellAccountActivity accounts = open(started(sell, SelectSellAccountActivity.class));
        ListView accountList = firstOf(accounts, ListView.class);
        waitFor("sub-accounts", () -> rowIndex(accountList, "sub13800001") >= 0);
        clickRow(accountList, rowIndex(accountList, "sub13800001"));
        SelectSellGameActivity games = open(started(accounts, SelectSellGameActivity.class));
        ListView gameList = firstOf(games, ListView.class);
        waitFor("games of the sub-account", () -> gameList.getAdapter() != null && gameList.getAdapter().getCount() == 1);
        clickRow(gameList, 0);
        // The game screen answers with an intent for SellAccountActivity that carries the
        // sub-account and game id. returnTo delivers it to the running form.
        returnTo(sellController, started(games, SellAccountActivity.class));
        assertEquals("sub13800001", text(sell, R.id.xiaohao));
        assertEquals("1", text(sell, R.id.gameid));

        // server
        click(sell, R.id.select_server);
        SelectSellServerActivity servers = open(started(sell, SelectSellServerActivity.class));
        ListView serverList = firstOf(servers, ListView.class);
        waitFor("servers", () -> serverList.getAdapter() != null && serverList.getAdapter().getCount() > 0);
        clickRow(serverList, 0);
        // The server screen answers the same way as the game screen, through a new intent to the
        // running form.
        returnTo(sellController, started(servers, SellAccountActivity.class));
        assertTrue(text(sell, R.id.server_content).length() > 0);

        // price, then the title screen, which carries the form back
        type(sell, R.id.sell_money, "66");
        click(sell, R.id.commodity_title);
        CommodityTitleActivity titleScreen = open(started(sell, CommodityTitleActivity.class));
        type(titleScreen, R.id.content, "烈焰传奇 法师 60级");
        click(titleScreen, R.id.complete);
        returnTo(sellController, started(titleScreen, SellAccountActivity.class));
        assertEquals("烈焰传奇 法师 60级", text(sell, R.id.title_content));
        // The price survives the round trip through the title screen, and 66 minus 5 gives 61.00.
        assertEquals("66", text(sell, R.id.sell_money));
        assertEquals("61.00元", text(sell, R.id.get_money));

        // one screenshot through the picker (it answers with result 1004)
        RecyclerView grid = sell.findViewById(R.id.recyclerView);
        // The RecyclerView makes no children until it is measured and laid out, so child 0, the
        // cell that opens the picker, exists only after these calls.
        grid.measure(0, 0);
        grid.layout(0, 0, 400, 400);
        grid.getChildAt(0).performClick();
        // The picker is started for a result, so its intent is taken from the activity shadow and
        // answered by hand below.
        Intent picker = shadowOf(sell).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> picked = new ArrayList<>();
        ImageItem item = new ImageItem();
        item.path = screenshot().getAbsolutePath();
        picked.add(item);
        // The form reads result code 1004 and the extra_result_items list; here the list holds one
        // item pointing at the PNG.
        shadowOf(sell).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));

        click(sell, R.id.upload);
        waitForToast("提交成功");
        // A successful submit empties the title field.
        assertEquals("", text(sell, R.id.title_content));

        // on the trading tab the new listing is listed (the price sort reloads the list)
        View deal = page(main, DealFragment.class);
        ListView deals = deal.findViewById(R.id.listview);
        // The price sort reloads the list, which is what makes the new listing appear.
        clickIn(deal, R.id.price);
        waitFor("new listing in the list", () -> rowIndex(deals, "烈焰传奇 法师 60级") >= 0);
    }

    /**
     * Opens the form directly, without the trading tab, for the tests that only need the form
     * itself.
     */
    private SellAccountActivity openSellForm() {
        SellAccountActivity sell = open(SellAccountActivity.class);
        acceptNotice();
        return sell;
    }

    /** The seller notice: ticking the box lets confirm close it. */
    private static void acceptNotice() {
        // The latest dialog is the notice shown when the form opened; its text lines load before
        // it can be read.
        Dialog notice = ShadowDialog.getLatestDialog();
        waitFor("notice lines", () -> ((TextView) notice.findViewById(R.id.text1)).getText().length() > 0);
        // Pressing confirm with the box unticked must leave the notice open.
        notice.findViewById(R.id.confirm).performClick();
        assertTrue(notice.isShowing());
        ((CheckBox) notice.findViewById(R.id.cb)).setChecked(true);
        // With the box ticked, confirm closes the notice.
        notice.findViewById(R.id.confirm).performClick();
        assertTrue(!notice.isShowing());
    }

    /**
     * Sets the view's text directly, standing in for fields the form normally fills from picker
     * screens.
     */
    private static void setText(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static File screenshot() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        // An 8x8 bitmap saved as PNG at quality 100 gives a real file for the picked path. Each
        // call overwrites the same shot.png.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
