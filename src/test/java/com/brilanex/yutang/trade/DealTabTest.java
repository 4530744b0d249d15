/*
 * Robolectric tests of DealFragment as shown inside MainActivity: the listing load, the price sort
 * toggle, a game filter chosen in SelectDealGameActivity and handed back to the same MainActivity,
 * clearing that filter, the tag pop-up, and the three side screens opened from the tab's buttons.
 * The first test's steps share one list and one sort state, so each step waits on both the row
 * count and the first row, and the steps must run in order.
 */
package com.brilanex.yutang.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.Fragment.deal.DealFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.DealDynamicActivity;
import com.brilanex.yutang.activity.four.DealNotifyActivity;
import com.brilanex.yutang.activity.four.SelectDealGameActivity;
import com.brilanex.yutang.activity.four.StaffServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The trading tab: listings, the game filter through the picker, the price sort, the side screens. */
@RunWith(RobolectricTestRunner.class)
public class DealTabTest extends AppTestBase {

    /**
     * The list holds three listings in all, and every sort, filter or tag change reloads it
     * asynchronously; each check therefore polls rather than reading the adapter at once.
     */
    @Test
    public void browseSortByPriceFilterByGameAndClear() {
        // The controller is kept, unlike in startMain, because returnTo needs it to deliver the
        // picker's intent back to this same activity.
        ActivityController<MainActivity> controller = start(intentFor(MainActivity.class));
        MainActivity main = controller.get();
        click(main, R.id.rb_information);
        View deal = page(main, DealFragment.class);
        ListView deals = deal.findViewById(R.id.listview);
        waitFor("three listings", () -> rowTexts(deals).size() == 3);

        // first price click (up arrow): cheapest first
        clickIn(deal, R.id.price);
        // Requiring size 3 as well as the first row keeps a partly filled list from passing.
        // Example: ascending order puts ¥30元 first and ¥150元 last.
        waitFor("sorted", () -> rowTexts(deals).size() == 3 && rowTexts(deals).get(0).contains("¥30元"));
        assertTrue(rowTexts(deals).get(2).contains("¥150元"));

        // the game picker answers through MainActivity.onNewIntent
        clickIn(deal, R.id.game_search);
        SelectDealGameActivity picker = open(started(main, SelectDealGameActivity.class));
        // Typing the partial name 烈焰 is enough to make the picker search; the results come later,
        // so the test waits for them.
        type(picker, R.id.game_name, "烈焰");
        ListView found = picker.findViewById(R.id.listview);
        waitFor("search results", () -> rowIndex(found, "烈焰传奇") >= 0);
        clickRow(found, rowIndex(found, "烈焰传奇"));
        // started(picker, MainActivity.class) is the intent that the picker launched; returnTo
        // hands it to the existing main rather than creating a new activity.
        returnTo(controller, started(picker, MainActivity.class));
        assertTrue(((TextView) deal.findViewById(R.id.game_search)).getText().toString().contains("烈焰传奇"));
        // Only one listing belongs to the chosen game, so the filtered list shrinks from three
        // rows to one.
        waitFor("filtered", () -> rowTexts(deals).size() == 1);
        assertTrue(rowTexts(deals).get(0).contains("烈焰传奇 战士 80级"));

        // clearing the filter lists everything again
        clickIn(deal, R.id.dayu);
        // Clearing restores the label's default text as well as the full list.
        assertEquals("游戏搜索", ((TextView) deal.findViewById(R.id.game_search)).getText().toString());
        waitFor("all listings", () -> rowTexts(deals).size() == 3);

        // the tag drop-down: choosing "最新出售" drops the sort and loads newest first
        clickIn(deal, R.id.price);
        // This is the second price click of the test, and it gives the reverse order (¥150元
        // first). The sort direction therefore toggles and survives setting and clearing the
        // filter.
        waitFor("dearest first", () -> rowTexts(deals).size() == 3 && rowTexts(deals).get(0).contains("¥150元"));
        clickIn(deal, R.id.new_deal);
        // The tag list is a PopupWindow, not a dialog, so it is found through the application's
        // shadow.
        android.widget.PopupWindow tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tags != null && tags.isShowing());
        ListView tagList = (ListView) tags.getContentView();
        // The pop-up must offer exactly one tag.
        assertEquals(java.util.Arrays.asList("最新出售"), rowTexts(tagList));
        clickRow(tagList, 0);
        assertEquals("最新出售", ((TextView) deal.findViewById(R.id.new_deal)).getText().toString());
        // Having 三国霸业 first is only possible if newest-first replaced the price order that was in
        // effect one step earlier.
        waitFor("newest first", () -> rowTexts(deals).size() == 3 && rowTexts(deals).get(0).contains("三国霸业 五星武将号"));

        // two quick price clicks: each reply replaces the rows, so they aren't listed twice
        tapTwiceBeforeReplies(deal.findViewById(R.id.price));
        assertEquals(3, rowTexts(deals).size());
    }

    /**
     * Each side screen is started from main, because the buttons that open them belong to
     * DealFragment hosted there.
     */
    @Test
    public void noticesNewsAndStaffFromTheTab() {
        MainActivity main = startMain();
        click(main, R.id.rb_information);
        View deal = page(main, DealFragment.class);

        clickIn(deal, R.id.dealnotify);
        DealNotifyActivity notices = open(started(main, DealNotifyActivity.class));
        // The notice text arrives later, so the test waits for any text before comparing it
        // exactly.
        waitFor("notices", () -> text(notices, R.id.sell1).length() > 0);
        assertEquals("出售的小号须为本人所有", text(notices, R.id.sell1));
        assertEquals("如有问题联系客服", text(notices, R.id.buy5));

        clickIn(deal, R.id.deal_dynamic);
        DealDynamicActivity news = open(started(main, DealDynamicActivity.class));
        ListView sold = news.findViewById(R.id.listview);
        // Only the adapter being set is checked here; the news rows themselves are not.
        waitFor("deal news", () -> sold.getAdapter() != null);

        clickIn(deal, R.id.deal_contact);
        StaffServiceActivity staff = open(started(main, StaffServiceActivity.class));
        waitFor("contacts", () -> text(staff, R.id.qq_num).length() > 0);
        assertEquals("10000", text(staff, R.id.qq_num));
        assertEquals("400-000-0000", text(staff, R.id.phone));
    }
}
