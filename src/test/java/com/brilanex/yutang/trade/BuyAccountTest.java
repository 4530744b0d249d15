/*
 * Robolectric tests that drive the trading tab from a signed-in session through a listing's detail
 * screen to either the pay screen or the take-down dialog, then check the dialogs that answer and
 * the trade-record lists. openPayScreen chains a list row to SellItemActivity and then to
 * SellBuyAccountActivity, and it accepts the buyer notice on the way. records opens
 * DealRecordActivity on one ViewPager tab and returns that page's list; recordsShow turns the list
 * into a title lookup. In the first test the steps depend on order: the purchase must finish
 * before the records are read, and the seller's view needs the buyer's stored user removed first.
 */
package com.brilanex.yutang.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.Fragment.deal.DealFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.DealRecordActivity;
import com.brilanex.yutang.activity.four.SellBuyAccountActivity;
import com.brilanex.yutang.activity.four.SellItemActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A listing's detail, buying it with the balance, taking one's own listing down, the records. */
@RunWith(RobolectricTestRunner.class)
public class BuyAccountTest extends AppTestBase {

    /** 13800000000 has 100: the 88 listing sells, the 150 one is refused; records show both sides. */
    @Test
    public void buyWithEnoughBalanceRefusedWithoutAndRecordsShowBothSides() throws Exception {
        logIn("13800000000", "123456");
        MainActivity main = startMain();
        click(main, R.id.rb_information);
        View deal = page(main, DealFragment.class);
        ListView deals = deal.findViewById(R.id.listview);
        // The list fills in after a reply arrives, so the test polls until the row appears;
        // rowIndex below 0 means the title is not listed yet.
        waitFor("listings", () -> rowIndex(deals, "烈焰传奇 战士 80级") >= 0);

        // openPayScreen returns only after the balance text has loaded, so confirm_pay is never
        // pressed on a half-loaded screen.
        SellBuyAccountActivity pay = openPayScreen(main, deals, "烈焰传奇 战士 80级");
        click(pay, R.id.confirm_pay);
        // The null check comes first because no dialog may be shown yet, and calling getWindow on
        // null would throw instead of letting the wait retry.
        waitFor("trade done", () -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交易成功!") != null);

        // The same list and MainActivity are reused for a second purchase after the balance has
        // already gone down from the first one.
        SellBuyAccountActivity tooDear = openPayScreen(main, deals, "仙剑问情 剑修 满级");
        click(tooDear, R.id.confirm_pay);
        // This check has no wait, so the refusal dialog must already be showing when the click
        // returns.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "余额不足!") != null);

        // buyer: bought; seller: sold, no longer on sale
        assertTrue(recordsShow(main, 0, "烈焰传奇 战士 80级"));
        // Removes the buyer's stored UserInfo rows before the seller logs in; main is kept, and
        // records() starts a fresh DealRecordActivity, so the lists load for the new user.
        DbUtils.getDb().delete(UserInfo.class);
        logIn("13900000000", "654321");
        // Tab 2 is the sold list.
        ListView sold = records(main, 2);
        assertTrue(rowIndex(sold, "烈焰传奇 战士 80级") >= 0);
        // a refresh empties the sold list while its reply is on the way, and a layout meanwhile (a pixel taller) holds
        ((SmartRefreshLayout) sold.getParent()).autoRefresh();
        sold.layout(0, 0, sold.getWidth(), sold.getHeight() + 1);
        waitFor("sold again", () -> rowIndex(sold, "烈焰传奇 战士 80级") >= 0);
        // Tab 1 is the on-sale list; a listing that has been sold must no longer appear there.
        assertTrue(!recordsShow(main, 1, "烈焰传奇 战士 80级"));
    }

    /** The seller's own listing offers take-down instead of buy; it then leaves the list. */
    @Test
    public void ownListingIsTakenDown() {
        logIn("13800000000", "123456");
        MainActivity main = startMain();
        click(main, R.id.rb_information);
        ListView deals = page(main, DealFragment.class).findViewById(R.id.listview);
        waitFor("listings", () -> rowIndex(deals, "三国霸业 五星武将号") >= 0);
        // The row index is looked up again at click time because the list may have been rebuilt
        // while the test was waiting.
        clickRow(deals, rowIndex(deals, "三国霸业 五星武将号"));
        SellItemActivity item = open(started(main, SellItemActivity.class));
        waitFor("detail", () -> text(item, R.id.content_title_textView).contains("三国霸业"));
        // The exact string, including its inner space, is what marks this as the seller's own
        // listing rather than one to buy.
        assertEquals("下 架", text(item, R.id.buy));
        click(item, R.id.buy);
        // Keeping the confirm dialog lets the wait below tell the success dialog apart from it by
        // identity, because both are reached through getLatestDialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        withText(ask.getWindow().getDecorView(), "确定下架").performClick();
        waitFor("taken down", () -> ShadowDialog.getLatestDialog() != ask
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下架成功!") != null);
        // sentInClear is true only for requests that the API server received outside a CONNECT
        // tunnel, so this asserts that the take-down call went over https.
        assertFalse(api.sentInClear("/app.php/transaction/commodityTrades"));
        // Clicking the price header makes the list reload, so the test does not have to wait for
        // some other refresh.
        clickIn(page(main, DealFragment.class), R.id.price);
        // Finding the other listing proves the reload has finished; only then does the missing row
        // prove that the listing was taken down, not that it simply hasn't loaded yet.
        waitFor("list without it", () -> rowIndex(deals, "烈焰传奇 战士 80级") >= 0 && rowIndex(deals, "三国霸业 五星武将号") < 0);
    }

    /** Row → detail (buy button) → pay screen with the buyer notice accepted and the balance shown. */
    private static SellBuyAccountActivity openPayScreen(MainActivity main, ListView deals, String title) {
        // The title must already be in the list; otherwise rowIndex gives a negative row to click.
        clickRow(deals, rowIndex(deals, title));
        SellItemActivity item = open(started(main, SellItemActivity.class));
        waitFor("detail", () -> text(item, R.id.content_title_textView).contains(title));
        click(item, R.id.buy);
        SellBuyAccountActivity pay = open(started(item, SellBuyAccountActivity.class));
        Dialog notice = null;
        // Dialogs shown earlier in the test stay in the shown list, so the loop keeps the last one
        // that has R.id.cb. If none has it, notice stays null and the next line throws
        // NullPointerException.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            notice = d.findViewById(R.id.cb) != null ? d : notice;
        }
        ((CheckBox) notice.findViewById(R.id.cb)).setChecked(true);
        notice.findViewById(R.id.confirm).performClick();
        // The balance line containing 平台币 is the sign that the pay screen's own request has
        // answered.
        waitFor("balance", () -> text(pay, R.id.ptb).contains("平台币"));
        return pay;
    }

    /**
     * Each call opens a new records screen from the trading tab rather than reusing one.
     */
    private static boolean recordsShow(MainActivity main, int tab, String title) {
        return rowIndex(records(main, tab), title) >= 0;
    }

    /** Trade records opened from the trading tab; tab 0 bought, 1 on sale, 2 sold. */
    private static ListView records(MainActivity main, int tab) {
        // The entry button sits in DealFragment, so main must still be on the trading tab.
        clickIn(page(main, DealFragment.class), R.id.deal_record);
        DealRecordActivity records = open(started(main, DealRecordActivity.class));
        android.support.v4.view.ViewPager pager = records.findViewById(R.id.vp_2);
        // Passing false switches pages without an animation.
        pager.setCurrentItem(tab, false);
        ListView list = page(records, pageClass(tab)).findViewById(R.id.listview);
        // A non-null adapter means that the tab's first load has been bound.
        waitFor("records tab " + tab, () -> list.getAdapter() != null);
        return list;
    }

    /**
     * Any tab other than 0 or 1 maps to the third page, so tab 2 and out-of-range values give the
     * same fragment.
     */
    private static Class<? extends android.support.v4.app.Fragment> pageClass(int tab) {
        return tab == 0 ? com.brilanex.yutang.Fragment.deal.DealRecordFirstFragment.class
                : tab == 1 ? com.brilanex.yutang.Fragment.deal.DealRecordSecondFragment.class
                : com.brilanex.yutang.Fragment.deal.DealRecordThirdFragment.class;
    }
}
