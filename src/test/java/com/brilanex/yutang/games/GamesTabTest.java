/*
 * Drives the games tab of MainActivity under Robolectric. Each test starts the main screen,
 * logging in first where a user is needed, and reaches a sub-tab's fragment view through gamePage.
 * It waits for that view's lists to fill from the API, then taps rows or buttons and checks the
 * Intent the tap started, usually by its id and tag extras. The expected names, ids and counts all
 * follow the data the API serves, so they must change together with it. Where a tap posts its
 * work, the main looper is drained before the checks.
 */
package com.brilanex.yutang.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.Fragment.game.BTGameFragment;
import com.brilanex.yutang.Fragment.game.H5GameFragment;
import com.brilanex.yutang.Fragment.game.HotGameFragment;
import com.brilanex.yutang.Fragment.game.RecommendGameFragment;
import com.brilanex.yutang.Fragment.game.SellectionGameFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.brilanex.yutang.activity.four.HGameWebActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.game.AppointmentActivity;
import com.brilanex.yutang.activity.game.ClientGameSearchActivity;
import com.brilanex.yutang.activity.game.GameClassificationActivity;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.GreenHandsGiftActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The games tab of the main screen and what it opens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GamesTabTest extends AppTestBase {

    /**
     * Checks the curated page's three hot slots, its featured name and two shelves, then three
     * taps: an H5 shelf row, the gift card and a shelf's more button.
     */
    @Test
    public void curatedPageShowsShelvesAndTapsOpenTheRightDetail() {
        MainActivity main = startMain();
        View page = gamePage(main, SellectionGameFragment.class).getView();
        // The first hot name is the sign that the hot list has arrived; the next three lines
        // assert without waiting, relying on the same response having filled those slots.
        waitFor("hot trio", () -> "烈焰传奇".equals(text(page, R.id.new_gamename1)));
        assertEquals("三国霸业", text(page, R.id.new_gamename2));
        assertEquals("武林职业", text(page, R.id.new_gamename3));
        assertEquals("传奇霸主", text(page, R.id.recommend_recommend_game_name));
        // entries 4 to 7 of the hot list make the recommended four
        ListView recommended = page.findViewById(R.id.listview_recommend);
        // rowTexts yields one entry per bound row, so the size is the row count; it is polled
        // because rows appear only after the load.
        waitFor("recommended four", () -> rowTexts(recommended).size() == 4);
        // The 传奇 shelf is expected to hold exactly two rows, one of them 传奇霸主.
        ListView chuanqi = page.findViewById(R.id.listview_chuanqi);
        waitFor("传奇 shelf", () -> rowTexts(chuanqi).size() == 2);

        // an H5 row opens the H5 detail with its id and tag
        clickRow(chuanqi, rowIndex(chuanqi, "传奇霸主"));
        // started returns the Intent the activity fired for the given class; game 9 must arrive
        // with the same id and tag whether it is reached from this shelf or from the gift card.
        Intent h5 = started(main, H5GameDescribeActivity.class);
        assertEquals("9", h5.getStringExtra("id"));
        assertEquals("cqbz", h5.getStringExtra("tag"));

        // the gift card holds slot 3 of the hot list and opens it as an H5 game
        tap(page.findViewById(R.id.new_game0));
        Intent gift = started(main, H5GameDescribeActivity.class);
        assertEquals("9", gift.getStringExtra("id"));
        assertEquals("cqbz", gift.getStringExtra("tag"));

        // "more" on a shelf lists that category on the last sub-tab
        tap(page.findViewById(R.id.chuanqi_more));
        // The switch to the category sub-tab is done on the main looper, so the looper is drained
        // before the radio button's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        RadioButton cq = main.findViewById(R.id.rb_cq);
        assertTrue(cq.isChecked());
        assertEquals("传奇", cq.getText().toString());
        // The category list is shown by BTGameFragment even though the checked button is rb_cq,
        // whose text is replaced by the category name.
        ListView bt = gamePage(main, BTGameFragment.class).getView().findViewById(R.id.listview);
        waitFor("category list", () -> rowTexts(bt).size() == 2);
    }

    /** A shelf row reused for a game with no release date no longer shows the date of the game it held. */
    @Test
    public void undatedGameHidesTheReusedRowsDate() {
        // Rebinds one shelf row from a dated game to an undated one, the way a ListView reuses
        // rows when it scrolls.
        View page = gamePage(startMain(), SellectionGameFragment.class).getView();
        ListView sanguo = page.findViewById(R.id.listview_sanguo);
        waitFor("三国 shelf", () -> rowIndex(sanguo, "三国群英") >= 0 && rowIndex(sanguo, "三国霸业") >= 0);
        // A null convertView makes the adapter inflate a fresh row, bound here to the game that
        // has a release date.
        View row = sanguo.getAdapter().getView(rowIndex(sanguo, "三国霸业"), null, sanguo);
        assertEquals("12月01日首发", text(row, R.id.first_publish));
        // Passing that same row back as convertView makes the adapter rebind it; the date view
        // must become GONE rather than keep the earlier game's text.
        row = sanguo.getAdapter().getView(rowIndex(sanguo, "三国群英"), row, sanguo);
        assertEquals(View.GONE, row.findViewById(R.id.first_publish).getVisibility());
    }

    @Test
    public void randomGameDialogOpensTheDrawnGame() {
        MainActivity main = startMain();
        View page = gamePage(main, SellectionGameFragment.class).getView();
        // game_random opens a dialog with a drawn game whose bt1 button opens that game's detail.
        tap(page.findViewById(R.id.game_random));
        // Polled until the dialog is showing and bt1 can be found in it, so the tap below has a
        // button to hit.
        waitFor("random game dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.bt1) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.bt1));
        // The draw is random, so any of the four ids passes; the id is the assertion message so a
        // failure shows which one came out.
        String id = started(main, GameDescribeActivity.class).getStringExtra("id");
        // recommend=3 with version 1 holds the client games 1, 3, 5 and 13
        assertTrue(id, Arrays.asList("1", "3", "5", "13").contains(id));
    }

    @Test
    public void h5PageListsH5GamesRankingAndRecentlyPlayed() {
        // The recently played card needs a logged-in user with play history, hence the login
        // before the main screen starts.
        logIn("13800000000", "123456");
        MainActivity main = startMain();
        click(main, R.id.rb_h5);
        View page = gamePage(main, H5GameFragment.class).getView();
        ListView games = page.findViewById(R.id.listview);
        ListView rank = page.findViewById(R.id.listview_weiduan);
        // Four H5 games and three ranking rows are the counts the API returns for this user.
        waitFor("H5 games", () -> rowTexts(games).size() == 4);
        waitFor("H5 ranking", () -> rowTexts(rank).size() == 3);
        // the user played 传奇霸主 through a sub-account: its row starts the game
        waitFor("recently played", () -> "传奇霸主".equals(text(page, R.id.recent_game_name)));
        // The play button on the recently played card goes straight to XiaohaoActivity with the
        // game's tag, without passing through the H5 detail.
        tap(page.findViewById(R.id.cecent_startgame));
        assertEquals("cqbz", started(main, XiaohaoActivity.class).getStringExtra("tag"));
        // the ranking rows are client games, opened with the Android detail
        clickRow(rank, 0);
        // Row 0 of the ranking is client game 1, so it opens GameDescribeActivity rather than the
        // H5 detail.
        assertEquals("1", started(main, GameDescribeActivity.class).getStringExtra("id"));

        clickRow(games, rowIndex(games, "开心消消乐"));
        Intent h5 = started(main, H5GameDescribeActivity.class);
        assertEquals("12", h5.getStringExtra("id"));
        assertEquals("xxl", h5.getStringExtra("tag"));
    }

    @Test
    public void h5GameWithoutASubAccountGetsOneAndPlays() {
        // The flow needs a user who has no sub-account for 开心消消乐 yet, so a new one is made on the
        // way to the player.
        logIn("13800000000", "123456");
        MainActivity main = startMain();
        click(main, R.id.rb_h5);
        ListView games = gamePage(main, H5GameFragment.class).getView().findViewById(R.id.listview);
        waitFor("H5 games", () -> rowIndex(games, "开心消消乐") >= 0);
        clickRow(games, rowIndex(games, "开心消消乐"));
        H5GameDescribeActivity detail = open(started(main, H5GameDescribeActivity.class));
        // The detail's down button leads to XiaohaoActivity, the sub-account step, before the web
        // player.
        click(detail, R.id.down);
        XiaohaoActivity play = open(started(detail, XiaohaoActivity.class));
        // XiaohaoActivity starts the web player later, once its request has returned, so the test
        // waits for any next started activity before asking for HGameWebActivity.
        waitFor("player", () -> shadowOf(play).peekNextStartedActivity() != null);
        Intent web = started(play, HGameWebActivity.class);
        assertEquals("xxl", web.getStringExtra("tag"));
        // The sub-account is passed in the xiaohao extra; only its prefix is fixed, so only the
        // prefix is checked.
        assertTrue(web.getStringExtra("xiaohao").startsWith("sub"));
    }

    @Test
    public void recommendedListOpensTheAndroidDetail() {
        MainActivity main = startMain();
        click(main, R.id.rb_recommend);
        ListView list = gamePage(main, RecommendGameFragment.class).getView().findViewById(R.id.listview);
        // The recommended list holds four games; 仙剑问情 among them is client game 2.
        waitFor("recommended games", () -> rowTexts(list).size() == 4);
        clickRow(list, rowIndex(list, "仙剑问情"));
        assertEquals("2", started(main, GameDescribeActivity.class).getStringExtra("id"));
    }

    @Test
    public void hotListLoadsMoreUntilTheEnd() {
        MainActivity main = startMain();
        click(main, R.id.rb_hot);
        View page = gamePage(main, HotGameFragment.class).getView();
        ListView list = page.findViewById(R.id.listview);
        // Page 1 of the hot list fills five rows.
        waitFor("hot games", () -> rowTexts(list).size() == 5);
        // scrolled to the end, a pull up asks for page 2, which is empty
        ShadowToast.reset();
        // pullUp drives the springview's load-more gesture, which asks the server for the next
        // page.
        pullUp(page.findViewById(R.id.springview));
        waitForToast("已经到底了");
        // The empty page 2 leaves the five rows in place rather than clearing the list.
        assertEquals(5, rowTexts(list).size());
    }

    @Test
    public void chosenCategoryListsItsMappedTypes() {
        // The controller is kept so the test can step the main screen's lifecycle by hand around
        // the returned result.
        ActivityController<MainActivity> controller = start(intentFor(MainActivity.class));
        MainActivity main = controller.get();
        click(main, R.id.classify);
        // The classify button starts GameClassificationActivity for a result; the request is kept
        // so its result can be handed back to the main screen below.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GameClassificationActivity.class.getName(), request.intent.getComponent().getClassName());
        GameClassificationActivity classify = open(request.intent);
        AbsListView grid = classify.findViewById(R.id.gridview);
        waitFor("category grid", () -> rowIndex(grid, "策略") >= 0);
        int cell = rowIndex(grid, "策略");
        // A freshly inflated cell is passed as the clicked view, with the cell's position and an
        // id of 0.
        grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, 0);
        ShadowActivity sc = shadowOf(classify);
        // Picking a category finishes the grid screen; its result code and data are then read from
        // its shadow.
        assertTrue(classify.isFinishing());
        // back on the main screen: the result comes in before it resumes
        controller.pause().stop().restart();
        shadowOf(main).receiveResult(request.intent, sc.getResultCode(), sc.getResultIntent());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();

        RadioButton cq = main.findViewById(R.id.rb_cq);
        assertTrue(cq.isChecked());
        assertEquals("策略", cq.getText().toString());
        // category 9 asks for types 9 and 21
        ListView bt = gamePage(main, BTGameFragment.class).getView().findViewById(R.id.listview);
        // Polls for one of the two games and then checks the count is exactly two, one game for
        // each mapped type.
        waitFor("types 9,21", () -> rowIndex(bt, "列国战棋") >= 0);
        assertEquals(2, rowTexts(bt).size());
        assertTrue(rowIndex(bt, "策略天下") >= 0);
    }

    @Test
    public void searchKeepsHistoryAndOpensResults() {
        MainActivity main = startMain();
        click(main, R.id.view_search);
        // The search screen keeps each submitted term in its history grid.
        ClientGameSearchActivity search = open(started(main, ClientGameSearchActivity.class));
        ((EditText) search.findViewById(R.id.game_name)).setText("传奇");
        click(search, R.id.search);
        ListView results = search.findViewById(R.id.listview);
        // 烈焰传奇 and 传奇霸主
        waitFor("search results", () -> rowTexts(results).size() == 2);
        AbsListView history = search.findViewById(R.id.gridview);
        // One search leaves exactly one history entry, the term typed.
        assertEquals(Arrays.asList("传奇"), rowTexts(history));

        // A search result opens the detail screen matching its kind: 传奇霸主 the H5 detail and 烈焰传奇
        // the Android one.
        clickRow(results, rowIndex(results, "传奇霸主"));
        Intent h5 = started(search, H5GameDescribeActivity.class);
        assertEquals("9", h5.getStringExtra("id"));
        clickRow(results, rowIndex(results, "烈焰传奇"));
        assertEquals("1", started(search, GameDescribeActivity.class).getStringExtra("id"));

        // the history survives the screen
        ClientGameSearchActivity again = open(ClientGameSearchActivity.class);
        // open starts a new instance of the screen, so the term can only come from storage that
        // outlives the first one.
        assertEquals(Arrays.asList("传奇"), rowTexts(again.findViewById(R.id.gridview)));
    }

    @Test
    public void newPlayerGamesOpenTheirDetail() {
        MainActivity main = startMain();
        // The task button on the curated page opens the new-player welfare screen.
        tap(gamePage(main, SellectionGameFragment.class).getView().findViewById(R.id.task));
        GreenHandsGiftActivity welfare = open(started(main, GreenHandsGiftActivity.class));
        ListView list = welfare.findViewById(R.id.listview);
        // One voucher game is listed, and its row text includes 烈焰传奇.
        waitFor("voucher games", () -> rowTexts(list).size() == 1);
        assertTrue(rowTexts(list).get(0).contains("烈焰传奇"));
        clickRow(list, 0);
        assertEquals("1", started(welfare, GameDescribeActivity.class).getStringExtra("id"));
    }

    @Test
    public void myAppointmentsListsBookableGames() {
        MainActivity main = startMain();
        // The sign button on the curated page opens the appointments screen.
        tap(gamePage(main, SellectionGameFragment.class).getView().findViewById(R.id.sign));
        AppointmentActivity appointments = open(started(main, AppointmentActivity.class));
        ListView list = appointments.findViewById(R.id.listView);
        waitFor("bookable games", () -> !rowTexts(list).isEmpty());
        // Only the first row is checked, for the booking text 预约.
        assertTrue(rowTexts(list).get(0).contains("预约"));
    }

    @Test
    public void inviteAsksAGuestToLogIn() {
        MainActivity main = startMain();
        // Tapping invite with no one logged in shows a dialog instead of the invite screen.
        tap(gamePage(main, SellectionGameFragment.class).getView().findViewById(R.id.invite));
        // The dialog is shown from the main looper, so the looper is drained before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // withText finds the view carrying that text inside the dialog's window; tapping it should
        // lead to the login screen.
        tap(withText(dialog.getWindow().getDecorView(), "去登录"));
        shadowOf(Looper.getMainLooper()).idle();
        // The returned Intent is not inspected; only the start of LoginAccountActivity matters
        // here.
        started(main, LoginAccountActivity.class);
    }
}
