/*
 * Drives the game detail screens end to end under Robolectric. Each test reaches a detail the way
 * a user would: a card on the curated page, a row of the H5 list, a listing tag, or text on the
 * clipboard. It then follows one feature to the screen that feature opens. Most Android cases
 * share detailOfGame1, which also checks that the card passes id "1" on. Every intent the tests
 * read back through started is then opened, so the order of clicks and opens follows the app's own
 * navigation. Tests that collect, claim or receive gifts log in before opening any screen.
 */
package com.brilanex.yutang.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.StorageUtils;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.Fragment.game.H5GameFragment;
import com.brilanex.yutang.Fragment.home.GameDetCommentFragment;
import com.brilanex.yutang.Fragment.game.SellectionGameFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.brilanex.yutang.activity.four.DownloadActivity;
import com.brilanex.yutang.activity.four.GameDetActivity;
import com.brilanex.yutang.activity.four.HGameWebActivity;
import com.brilanex.yutang.activity.four.InformationActivityDet;
import com.brilanex.yutang.activity.four.MyGiftTicket;
import com.brilanex.yutang.activity.four.ReceiveGiftTicket;
import com.brilanex.yutang.activity.four.ScreenshotsActivity;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.GameGiftActivity;
import com.brilanex.yutang.activity.game.GameGiftDetailActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.activity.game.OpenServerActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A game's detail pages, started the way the app starts them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest extends AppTestBase {

    /** The Android detail of game 1, opened from the first hot card of the curated page. */
    private static GameDescribeActivity detailOfGame1() {
        // Opens the main screen and waits until the curated page has put game 1's name into its
        // first hot card. It then taps that card and opens the detail the tap started. The
        // startsWith check on game_name makes every caller begin from a detail whose data has
        // loaded.
        MainActivity main = startMain();
        View page = gamePage(main, SellectionGameFragment.class).getView();
        waitFor("hot trio", () -> "烈焰传奇".equals(text(page, R.id.new_gamename1)));
        tap(page.findViewById(R.id.new_gameid1));
        Intent intent = started(main, GameDescribeActivity.class);
        // The card passes the game id as a string extra, "1" here, and the detail is opened from
        // that same intent.
        assertEquals("1", intent.getStringExtra("id"));
        GameDescribeActivity detail = open(intent);
        waitFor("detail", () -> text(detail, R.id.game_name).startsWith("烈焰传奇"));
        return detail;
    }

    @Test
    public void androidDetailShowsPricesActivitiesAndScreenshots() {
        GameDescribeActivity detail = detailOfGame1();
        assertTrue(text(detail, R.id.person_num).endsWith("人下载"));
        RecyclerView vip = detail.findViewById(R.id.vipPrice);
        // The VIP price list starts folded at 5 rows. Tapping loadmore shows all 6 and changes the
        // button to the collapse label.
        assertEquals(5, vip.getAdapter().getItemCount());
        click(detail, R.id.loadmore);
        assertEquals(6, vip.getAdapter().getItemCount());
        assertEquals("收起", text(detail, R.id.loadmore));

        ListView activities = detail.findViewById(R.id.listview);
        // Activity rows arrive asynchronously, so the row is looked up by its text only after the
        // wait. The article it starts carries a page path ending in id 4, and the same id as
        // activity_id.
        waitFor("activities", () -> rowIndex(activities, "新服冲级赛") >= 0);
        clickRow(activities, rowIndex(activities, "新服冲级赛"));
        Intent article = started(detail, InformationActivityDet.class);
        assertTrue(article.getStringExtra("tag").endsWith("/Article/detail/id/4.html"));
        assertEquals("4", article.getStringExtra("activity_id"));

        ViewGroup shots = detail.findViewById(R.id.gameInfo_ImagesLayout);
        // The three screenshots are laid out as children of one layout. Tapping the first opens a
        // pager whose adapter holds all three, not only the one tapped.
        assertEquals(3, shots.getChildCount());
        tap(shots.getChildAt(0));
        ScreenshotsActivity pager = open(started(detail, ScreenshotsActivity.class));
        assertEquals(3, ((ViewPager) pager.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void downloadFetchesTheApkAndMarksItForInstall() throws Exception {
        GameDescribeActivity detail = detailOfGame1();
        // The button label reads as download before the tap and switches to the install label once
        // the file is complete, which is what the wait relies on.
        assertEquals("下载", text(detail, R.id.zi_down));
        click(detail, R.id.down);
        waitFor("download finished", () -> "安装".equals(text(detail, R.id.zi_down)));
        // The download is kept in the local database under game id 1, with btnStatus and zhong
        // both at 3 once the install label shows. The file is named after the id, 1.apk, in the
        // download directory, and must be non-empty.
        AppInfo row = DbUtils.getDb().findById(AppInfo.class, 1);
        assertEquals(3, row.btnStatus);
        assertEquals(3, row.zhong);
        File apk = new File(StorageUtils.getDownloadDir(), "1.apk");
        assertTrue(apk.length() > 0);

        // The download record screen lists exactly one row, and that row includes the game's name.
        click(detail, R.id.download_record);
        DownloadActivity downloads = open(started(detail, DownloadActivity.class));
        ListView list = downloads.findViewById(R.id.list);
        assertEquals(1, rowTexts(list).size());
        assertTrue(rowTexts(list).get(0).contains("烈焰传奇"));
    }

    @Test
    public void collectTogglesTheStarAndTheStandInKeepsIt() {
        logIn("13800000000", "123456");
        GameDescribeActivity detail = detailOfGame1();
        // The first tap on an uncollected game must show the collected toast, so the two taps only
        // pass in this order.
        clickExpectingToast(detail.findViewById(R.id.collect), "已成功收藏");
        // the stand-in kept it: taking the star away is accepted (it refuses for a game not collected)
        clickExpectingToast(detail.findViewById(R.id.collect), "取消了收藏");
    }

    @Test
    public void giftCodeIsReceivedShownAndCopied() {
        logIn("13800000000", "123456");
        GameDescribeActivity detail = detailOfGame1();
        click(detail, R.id.game_gift);
        Intent intent = started(detail, GameGiftActivity.class);
        // The Android detail gives the gift page game_id "1" and game_type "1". The H5 detail
        // sends type "2", which is checked in the H5 test.
        assertEquals("1", intent.getStringExtra("game_id"));
        assertEquals("1", intent.getStringExtra("game_type"));
        GameGiftActivity gifts = open(intent);
        ListView ordinary = gifts.findViewById(R.id.listview);
        ListView paid = gifts.findViewById(R.id.listview_pay);
        // The gift page holds two lists, ordinary packs and top-up packs, and the wait needs both
        // filled: two ordinary rows and one paid row.
        waitFor("gift packs", () -> rowTexts(ordinary).size() == 2 && rowTexts(paid).size() == 1);

        tap(ordinary.getChildAt(rowIndex(ordinary, "新手礼包")).findViewById(R.id.get_receivecode));
        // The condition also needs the code field, so a showing dialog that lacks jihuoma does not
        // end the wait.
        waitFor("code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.jihuoma) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code is read from the dialog's decor view and must be non-empty. After the copy
        // button, the clipboard's first item must hold exactly that text. Closing the dialog
        // leaves the paid list free to be tapped next.
        String code = text(dialog.getWindow().getDecorView(), R.id.jihuoma);
        assertTrue(code.length() > 0);
        clickExpectingToast(dialog.findViewById(R.id.fuzhi), "复制完成");
        assertEquals(code, clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        tap(dialog.findViewById(R.id.close));

        // a top-up pack opens its detail, which names the game the list screen stored
        tap(paid.getChildAt(0).findViewById(R.id.get_receivecode));
        GameGiftDetailActivity pack = open(started(gifts, GameGiftDetailActivity.class));
        assertEquals("累充100元礼包", text(pack, R.id.giftName));
        assertEquals("烈焰传奇", text(pack, R.id.gameName));
    }

    @Test
    public void openServersOfTheGame() {
        GameDescribeActivity detail = detailOfGame1();
        click(detail, R.id.open_server);
        OpenServerActivity servers = open(started(detail, OpenServerActivity.class));
        AbsListView grid = servers.findViewById(R.id.gridview);
        // The grid's adapter exists only once the server list arrives. The first cell is built
        // straight from the adapter with no recycled view, so it need not be on screen, and its
        // joined texts must contain the server character.
        waitFor("servers", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        assertTrue(String.join(" ", texts(grid.getAdapter().getView(0, null, grid))).contains("服"));
    }

    @Test
    public void voucherIsClaimedAndListedAmongMine() throws Exception {
        logIn("13800000000", "123456");
        GameDescribeActivity detail = detailOfGame1();
        click(detail, R.id.coupon);
        Intent intent = started(detail, ReceiveGiftTicket.class);
        // The voucher page receives the game id "1" from the detail.
        assertEquals("1", intent.getStringExtra("game_id"));
        ReceiveGiftTicket claim = open(intent);
        ListView vouchers = claim.findViewById(R.id.listview);
        waitFor("vouchers", () -> !rowTexts(vouchers).isEmpty());
        clickExpectingToast(vouchers.getChildAt(0).findViewById(R.id.lingqu), "领取成功");
        // shown again, the row keeps the claimed state; a new list doesn't know it, and the server says why it refuses
        assertEquals("已领取", text(vouchers.getAdapter().getView(0, vouchers.getChildAt(0), vouchers), R.id.lingqu));
        // Clearing the HTTP cache makes the reopened page load its list anew, so the second claim
        // of the same voucher reaches the server and shows its refusal text.
        clearHttpCache();
        ReceiveGiftTicket again = open(intent);
        ListView fresh = again.findViewById(R.id.listview);
        waitFor("vouchers again", () -> fresh.getChildCount() > 0);
        clickExpectingToast(fresh.getChildAt(0).findViewById(R.id.lingqu), "您已领取过该代金券");

        // My vouchers, opened from the first claim page, must list exactly one unused voucher: the
        // one claimed above.
        click(claim, R.id.my_giftticket);
        MyGiftTicket mine = open(started(claim, MyGiftTicket.class));
        ListView unused = mine.findViewById(R.id.listview);
        waitFor("my unused vouchers", () -> rowTexts(unused).size() == 1);
    }

    @Test
    public void h5DetailCollectsOpensGiftsAndPlays() {
        logIn("13800000000", "123456");
        MainActivity main = startMain();
        // rb_h5 switches the main screen to the H5 tab, whose fragment holds the list the row is
        // picked from.
        click(main, R.id.rb_h5);
        ListView games = gamePage(main, H5GameFragment.class).getView().findViewById(R.id.listview);
        waitFor("H5 games", () -> rowIndex(games, "传奇霸主") >= 0);
        clickRow(games, rowIndex(games, "传奇霸主"));
        H5GameDescribeActivity detail = open(started(main, H5GameDescribeActivity.class));
        waitFor("H5 detail", () -> text(detail, R.id.game_name).startsWith("传奇霸主"));

        clickExpectingToast(detail.findViewById(R.id.collect), "已成功收藏");

        click(detail, R.id.game_gift);
        Intent gifts = started(detail, GameGiftActivity.class);
        // For an H5 game the gift page gets type "2", and also the game's name next to its id.
        assertEquals("2", gifts.getStringExtra("game_type"));
        assertEquals("传奇霸主", gifts.getStringExtra("game_name"));

        click(detail, R.id.down);
        // On an H5 detail the play button first opens the sub-account screen. The wait ends when
        // that screen starts its next activity, the web player, whose xiaohao extra names the
        // sub-account used.
        XiaohaoActivity play = open(started(detail, XiaohaoActivity.class));
        // the user has a sub-account for the game: it plays with that one
        waitFor("player", () -> shadowOf(play).peekNextStartedActivity() != null);
        assertEquals("sub13800003", started(play, HGameWebActivity.class).getStringExtra("xiaohao"));

        // a trade listing hands on only the game's tag: collect and the gift page take the id from the detail
        H5GameDescribeActivity traded = open(intentFor(H5GameDescribeActivity.class).putExtra("tag", "xxqy"));
        // The detail opened only by tag "xxqy" loads the game from that tag. The gift page then
        // gets game_id "10", which comes from the loaded detail and not from the intent.
        waitFor("H5 detail by tag", () -> text(traded, R.id.game_name).startsWith("仙侠奇缘"));
        clickExpectingToast(traded.findViewById(R.id.collect), "已成功收藏");
        click(traded, R.id.game_gift);
        assertEquals("10", started(traded, GameGiftActivity.class).getStringExtra("game_id"));
    }

    @Test
    public void sharedTextOpensTheTabbedDetail() {
        // the id follows the 28th character
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "打开娱堂游戏，和我一起玩吧：复制这段文字后打开娱堂APP2"));
        // The clipboard is filled before startMain because the main screen reads it while
        // starting. It then opens the tabbed detail with the id at the end of the text, "2" here.
        MainActivity main = startMain();
        Intent intent = started(main, GameDetActivity.class);
        assertEquals("2", intent.getStringExtra("id"));
        GameDetActivity detail = open(intent);
        waitFor("tabbed detail", () -> text(detail, R.id.home_game_name).startsWith("仙剑问情"));
        // fanli must read "5%" for game 2 once the header has loaded.
        assertEquals("5%", text(detail, R.id.fanli));
    }

    @Test
    public void tabbedDetailOfAGameWithoutCommentsSaysSo() {
        // The same shared text, ending in 3 here, names a game that has no comments.
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "打开娱堂游戏，和我一起玩吧：复制这段文字后打开娱堂APP3"));
        MainActivity main = startMain();
        GameDetActivity detail = open(started(main, GameDetActivity.class));
        // The comment page is found among the tabbed detail's pages by fragment class. Its
        // error_text shows the no-comments message after the empty reply.
        View comments = page(detail, GameDetCommentFragment.class);
        waitFor("no comments", () -> "该游戏暂无评论".equals(text(comments, R.id.error_text)));
    }
}
