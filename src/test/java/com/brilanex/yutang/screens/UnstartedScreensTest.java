/*
 * Opens screens and fragments directly by intent or fragment transaction, then checks what they
 * list against replies the test fetches itself from the same endpoints with post, and checks the
 * intents their rows start. Lists fill only after network replies arrive, so each check polls with
 * waitFor before reading an adapter. Tests that need an account call logIn first. The dev-kit
 * tests call KitHost.configure before opening a kit screen, because the kit's static URL fields
 * are otherwise blank. What carries over between the steps of a test is the logged-in user, rows
 * saved to the database and the api field.
 */
package com.brilanex.yutang.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.brilanex.Tools.DbUtils;
import com.brilanex.Tools.MyViewPager;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.Fragment.deal.DealFragmentCopy;
import com.brilanex.yutang.Fragment.game.DiscussFragment;
import com.brilanex.yutang.Fragment.game.NoticeFragment;
import com.brilanex.yutang.Fragment.home.H5GameDetKaifuFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.DiscountZoneActivity;
import com.brilanex.yutang.activity.four.FiveSearchActivity;
import com.brilanex.yutang.activity.four.GameCategoryActivity;
import com.brilanex.yutang.activity.four.GameDetActivity;
import com.brilanex.yutang.activity.four.HClassificationActivit;
import com.brilanex.yutang.activity.four.HGameCategoryActivity;
import com.brilanex.yutang.activity.four.HGameDetActivity;
import com.brilanex.yutang.activity.four.HGameWebActivity;
import com.brilanex.yutang.activity.four.HFiveActivity;
import com.brilanex.yutang.activity.four.MyCollectionActivity;
import com.brilanex.yutang.activity.four.MyCommentActivity;
import com.brilanex.yutang.activity.four.MyGameActivity;
import com.brilanex.yutang.activity.four.RankingActivity;
import com.brilanex.yutang.activity.four.SearchActivity;
import com.brilanex.yutang.activity.four.StartServerActivity;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5SearchActivity;
import com.brilanex.yutang.activity.game.OpenServerActivity;
import com.brilanex.yutang.activity.game.RemarkActivity;
import com.brilanex.yutang.server.MCHFloatService;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Screens no other screen starts, opened by intent as the host would, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest extends AppTestBase {

    /** A game's open-server table shows the servers the stand-in lists for it. */
    @Test
    public void openServerTableListsTheGamesServers() {
        // Both extras matter: the same game_id and game_type values are posted below, so the
        // expected rows and the screen's rows come from one query.
        OpenServerActivity servers = open(intentFor(OpenServerActivity.class).putExtra("game_id", "1").putExtra("game_type", "1"));
        // The expected list is the reply's data array; if it is empty, get(0) throws and the test
        // fails before the screen is checked.
        JsonArray expected = new JsonParser().parse(post("http://api.example/app.php/Server/get_server_lists",
                "game_id", "1", "game_type", "1")).getAsJsonObject().getAsJsonArray("data");
        String first = expected.get(0).getAsJsonObject().get("server_name").getAsString();
        GridView grid = servers.findViewById(R.id.gridview);
        // The grid's adapter fills after the reply is handled, so the test polls for a first row
        // instead of reading the grid at once.
        waitFor("servers", () -> grid.getAdapter().getCount() > 0);
        // getView with a null convertView inflates a fresh row, so its texts show item 0 without
        // the grid having been laid out.
        assertTrue(texts(grid.getAdapter().getView(0, null, grid)).contains(first));
    }

    /** A comment written on the comment screen is among the user's comments. */
    @Test
    public void writtenCommentShowsInMyComments() {
        // Commenting needs a logged-in user, so this account must already exist on the server.
        logIn("13800000000", "123456");
        RemarkActivity remark = open(intentFor(RemarkActivity.class).putExtra("game_id", "2"));
        ((EditText) remark.findViewById(R.id.remark)).setText("画面精美，值得一玩");
        // Success is judged by the toast text; the next two checks require that add_comment was
        // not sent in the clear and that the input box was emptied after submitting.
        clickExpectingToast(remark.findViewById(R.id.submit), "提交成功等待审核");
        assertFalse(api.sentInClear("/app.php/comment/add_comment"));
        assertEquals("", text(remark, R.id.remark));

        // A newly opened MyCommentActivity loads from the server, so the comment appears only if
        // the server stored it under the logged-in user.
        MyCommentActivity mine = open(MyCommentActivity.class);
        ListView list = mine.findViewById(R.id.pl_listview);
        waitFor("my comments", () -> list.getAdapter().getCount() > 0);
        // Every row is scanned because earlier comments may come first; found is OR-ed, so a match
        // in any row passes.
        boolean found = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            found |= texts(list.getAdapter().getView(i, null, list)).contains("画面精美，值得一玩");
        }
        assertTrue(found);
    }

    /** A game's comments and notices pages, handed the pager that sizes them, list the game's rows. */
    @Test
    public void gameCommentsAndNoticesPagesListTheGamesRows() {
        // A bare FragmentActivity hosts the two pages, so only the fragments' own code runs and no
        // game-detail screen is involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The pager is built in code with a null AttributeSet, and this one instance is handed to
        // both fragments through their constructors.
        MyViewPager pager = new MyViewPager(host, null);
        Bundle game = new Bundle();
        game.putString("id", "1");
        DiscussFragment comments = new DiscussFragment(pager);
        comments.setArguments(game);
        NoticeFragment notices = new NoticeFragment(pager);
        notices.setArguments(game);
        // the notices page registers as the second page: the pager is measured before the first page is there
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, notices).commitNow();
        // The width spec is exactly 480 and the height spec 0, which is UNSPECIFIED with size 0,
        // so the pager measures while only the notices page is added.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        // commitNow runs each transaction at once, so the fragment's view exists on the next line
        // and its listview can be looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
        ListView commentList = comments.getView().findViewById(R.id.listview);
        ListView noticeList = notices.getView().findViewById(R.id.listview);
        // Both pages load from id 1 in the shared Bundle; the test only requires each list to
        // reach at least one row.
        waitFor("comments and notices", () -> commentList.getAdapter().getCount() > 0 && noticeList.getAdapter().getCount() > 0);
    }

    /** The deal listing's variant: quick reloads don't list the rows twice, and a tag is chosen from the tag label's list. */
    @Test
    public void dealListingVariantReloadsAndChoosesATag() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Unlike the game pages, this listing takes no pager and starts loading once it is
        // attached to the host.
        DealFragmentCopy listing = new DealFragmentCopy();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, listing).commitNow();
        View deal = listing.getView();
        ListView deals = deal.findViewById(R.id.listview);
        // Three is the number of rows the server data holds for this listing; the checks below
        // compare against it to catch duplicated rows.
        waitFor("three listings", () -> rowTexts(deals).size() == 3);
        // Two taps on the price sort land before any reply is handled, so two loads overlap; if
        // both replies appended, the list would hold six rows instead of three.
        tapTwiceBeforeReplies(deal.findViewById(R.id.price));
        assertEquals(3, rowTexts(deals).size());

        clickIn(deal, R.id.new_deal);
        // Robolectric's ShadowApplication records the latest PopupWindow shown in the app, which
        // is how the tag list opened by new_deal is reached without a reference from the fragment.
        android.widget.PopupWindow tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tags != null && tags.isShowing());
        // Choosing row 0 of the popup's list sets the label to that tag's text and reloads the
        // listing in that order.
        clickRow((ListView) tags.getContentView(), 0);
        assertEquals("最新出售", text(deal, R.id.new_deal));
        // A count of three again shows the reload replaced the rows instead of appending, and the
        // named listing at the top shows newest-first took effect.
        waitFor("newest first", () -> rowTexts(deals).size() == 3 && rowTexts(deals).get(0).contains("三国霸业 五星武将号"));
    }

    /** The floating button service starts in the foreground with its notification. */
    @Test
    public void floatServiceRunsInForeground() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MCHFloatService.class);
        // create then startCommand, with flags 0 and startId 1, runs onCreate and onStartCommand,
        // and nothing is idled in between, so the notification must be posted within those two
        // calls.
        ServiceController<MCHFloatService> service = Robolectric.buildService(MCHFloatService.class, start).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertTrue(shown != null);
        // The shadow keeps id 0 when startForeground was never called, and the platform rejects 0
        // as a foreground id, so a nonzero id shows the call was made.
        assertTrue(shadowOf(service.get()).getLastForegroundNotificationId() != 0);
        // destroy runs onDestroy, ending the lifecycle that create began.
        service.destroy();
    }

    /** H5 search finds a game by name, and its row opens the H5 detail, which shows the game. */
    @Test
    public void h5SearchOpensTheFoundGamesDetail() {
        H5SearchActivity search = open(H5SearchActivity.class);
        ((EditText) search.findViewById(R.id.game_name)).setText("传奇");
        search.findViewById(R.id.search).performClick();
        ListView results = search.findViewById(R.id.listview);
        waitFor("results", () -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        // row stays -1 until a row contains the wanted name, the loop stops at the first match,
        // and if nothing matches, getView(-1) below fails the test.
        int row = -1;
        for (int i = 0; i < results.getAdapter().getCount() && row < 0; i++) {
            row = texts(results.getAdapter().getView(i, null, results)).toString().contains("传奇霸主") ? i : -1;
        }
        // performItemClick takes the row view, the position and the id; the position doubles as
        // the id here.
        results.performItemClick(results.getAdapter().getView(row, null, results), row, row);

        // started returns the intent the search screen started; id 9 is the game the server data
        // holds under this name.
        Intent next = started(search, H5GameDescribeActivity.class);
        assertEquals("9", next.getStringExtra("id"));
        // The captured intent is opened as a real screen, so the detail loads from the id extra
        // just checked.
        H5GameDescribeActivity detail = open(next);
        waitFor("detail", () -> text(detail, R.id.game_name).startsWith("传奇霸主"));
    }

    /** A collected game is in my collection, and its row opens that game's detail. */
    @Test
    public void collectedGameOpensItsDetail() {
        UserInfo user = logIn("13800000000", "123456");
        // Before the screen opens, game 3 is collected through the API with status 1 for this
        // user's token, so the list should hold exactly that one entry.
        post("http://api.example/app.php/Game/collect_game", "token", user.token, "game_id", "3", "status", "1");
        MyCollectionActivity collection = open(MyCollectionActivity.class);
        ListView list = collection.findViewById(R.id.myshoulist);
        waitFor("collection", () -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The detail is reached by id alone, so id 3 shows that the row carried the collected
        // game.
        assertEquals("3", started(collection, GameDetActivity.class).getStringExtra("id"));
    }

    /** H5 categories: a type opens its games, and a game opens the H5 player for its tag. */
    @Test
    public void h5CategoryLeadsToThePlayer() {
        logIn("13800000000", "123456");
        HClassificationActivit types = open(HClassificationActivit.class);
        ListView typeList = types.findViewById(R.id.list);
        waitFor("types", () -> typeList.getAdapter().getCount() > 0);
        // Tapping the first type starts HGameCategoryActivity, and that captured intent is opened
        // to continue the path.
        typeList.performItemClick(typeList.getAdapter().getView(0, null, typeList), 0, 0);

        HGameCategoryActivity games = open(started(types, HGameCategoryActivity.class));
        ListView gameList = games.findViewById(R.id.gameList);
        waitFor("games of the type", () -> gameList.getAdapter().getCount() > 0);
        gameList.performItemClick(gameList.getAdapter().getView(0, null, gameList), 0, 0);
        Intent play = started(games, HGameWebActivity.class);
        // The player intent must carry a non-empty tag; a missing tag throws on length and fails
        // the test as well.
        assertTrue(play.getStringExtra("tag").length() > 0);
    }

    /** Search by name lists the matching client game, and its row opens the game's detail. */
    @Test
    public void searchOpensTheFoundGame() {
        logIn("13800000000", "123456");
        SearchActivity search = open(SearchActivity.class);
        ((EditText) search.findViewById(R.id.game_name)).setText("烈焰");
        search.findViewById(R.id.sreach).performClick();
        ListView results = search.findViewById(R.id.sreach_listview);
        // Exactly one result is expected for this name, so a search returning extra matches fails
        // here.
        waitFor("results", () -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        assertTrue(texts(results.getAdapter().getView(0, null, results)).toString().contains("烈焰传奇"));
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        started(search, GameDetActivity.class);
        // the search is kept in the history the screen shows next time
        assertTrue(texts(open(SearchActivity.class).findViewById(R.id.show_hot)).contains("烈焰"));
    }

    /** The server table's first tab lists the upcoming servers the stand-in has. */
    @Test
    public void serverTableListsUpcomingServers() {
        StartServerActivity table = open(StartServerActivity.class);
        // Status 2 with page 1 and version 1 is the query taken to match the first tab; the first
        // server name in that reply is the row looked for.
        JsonArray upcoming = new JsonParser().parse(post("http://api.example/app.php/Server/get_lists",
                "status", "2", "p", "1", "version", "1")).getAsJsonObject().getAsJsonArray("data");
        String first = upcoming.get(0).getAsJsonObject().get("server_name").getAsString();
        // The first fragment in the support FragmentManager is taken as the first tab, and first
        // finds the ListView inside its view by type.
        ListView list = first(table.getSupportFragmentManager().getFragments().get(0).getView(), ListView.class);
        waitFor("upcoming servers", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains(first));
    }

    /** The discount zone lists discounted games, and a row opens the detail as a discount game. */
    @Test
    public void discountZoneOpensADiscountGame() {
        DiscountZoneActivity zone = open(DiscountZoneActivity.class);
        ListView list = zone.findViewById(R.id.listview);
        waitFor("discount games", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = started(zone, GameDetActivity.class);
        // The type extra carries 折扣, which is what marks the detail as a discount game.
        assertEquals("折扣", detail.getStringExtra("type"));
    }

    /** A category lists its client games, and a row opens the game's detail. */
    @Test
    public void categoryListsItsGames() {
        // The id 8 and name extras select the category; its first row is expected to be game 1.
        GameCategoryActivity category = open(intentFor(GameCategoryActivity.class).putExtra("id", "8").putExtra("name", "传奇"));
        ListView list = category.findViewById(R.id.gameList);
        waitFor("games of the category", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).toString().contains("烈焰传奇"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Rows here open GameDescribeActivity, not GameDetActivity as search and the collection
        // do.
        assertEquals("1", started(category, GameDescribeActivity.class).getStringExtra("id"));
    }

    /** The hall's H5 search finds an H5 game, and its row opens the tabbed H5 detail, whose 开服 tab lists its servers. */
    @Test
    public void hallSearchOpensTheH5Detail() {
        logIn("13800000000", "123456");
        FiveSearchActivity search = open(FiveSearchActivity.class);
        ((EditText) search.findViewById(R.id.game_name)).setText("霸主");
        search.findViewById(R.id.sreach).performClick();
        ListView results = search.findViewById(R.id.sreach_listview);
        waitFor("results", () -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        assertTrue(texts(results.getAdapter().getView(0, null, results)).toString().contains("传奇霸主"));
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        // The found row must start the tabbed HGameDetActivity, and the opened screen keeps id 9
        // in its intent.
        HGameDetActivity detail = open(started(search, HGameDetActivity.class));
        assertEquals("9", detail.getIntent().getStringExtra("id"));
        // btn_startfu switches the detail to its H5GameDetKaifuFragment page, which page then
        // looks up by class.
        click(detail, R.id.btn_startfu);
        ListView servers = page(detail, H5GameDetKaifuFragment.class).findViewById(R.id.game_listview);
        // Two rows is the server count for game 9 in the server data, with 霸主1区 first.
        waitFor("servers", () -> rowTexts(servers).size() == 2);
        assertTrue(rowTexts(servers).get(0).contains("霸主1区"));
        // A new FiveSearchActivity shows the term in show_hot, so the search was kept as history.
        assertTrue(texts(open(FiveSearchActivity.class).findViewById(R.id.show_hot)).contains("霸主"));
    }

    /** The ranking's first tab lists ranked games from the stand-in. */
    @Test
    public void rankingListsRankedGames() {
        RankingActivity ranking = open(RankingActivity.class);
        ListView list = first(ranking.getSupportFragmentManager().getFragments().get(0).getView(), ListView.class);
        waitFor("ranked games", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    }

    /** My games lists the games the download records mark installed. */
    @Test
    public void myGamesListsInstalledGames() throws Exception {
        // A download record is saved straight to the database, with btnStatus 5 and id 1, before
        // the screen opens.
        AppInfo installed = new AppInfo();
        installed.id = 1;
        installed.name = "烈焰传奇";
        installed.btnStatus = 5;
        DbUtils.getDb().saveOrUpdate(installed);
        MyGameActivity games = open(MyGameActivity.class);
        ListView list = games.findViewById(R.id.listview);
        // There is no waitFor: the count is read right after open, so the screen must fill the
        // list from the database while it is being opened.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(list.getAdapter().getView(0, null, list)).toString().contains("烈焰传奇"));
    }

    /** The H5 hall lists the stand-in's H5 games in both lists and the last played one; a row's button opens it. */
    @Test
    public void h5HallListsTheStandInsH5Games() {
        logIn("13800000000", "123456");
        // This request goes to the app.example host, unlike the other calls; the first game's name
        // is expected both as the list's first row and in the RecyclerView's first row.
        String first = new JsonParser().parse(post("http://app.example/app.php/Game/get_h5game_lists_by_type", "version", "1", "p", "1"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("game_name").getAsString();
        HFiveActivity hall = open(HFiveActivity.class);
        ListView list = hall.findViewById(R.id.listView_five);
        RecyclerView row = hall.findViewById(R.id.listView_jpyx);
        waitFor("h5 lists", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && row.getAdapter() != null && row.getAdapter().getItemCount() > 0);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).toString().contains(first));
        // getItemAtPosition returns the adapter's item, an AppInfo, so its name is checked as well
        // as the rendered text.
        assertEquals(first, ((AppInfo) list.getItemAtPosition(0)).name);
        assertTrue(texts(row(row, 0)).toString().contains(first));
        // The recent-game label fills later than the lists, so it is polled on its own before its
        // container's visibility is checked.
        waitFor("recent game", () -> text(hall, R.id.tv_recent).equals("传奇霸主"));
        assertEquals(View.VISIBLE, hall.findViewById(R.id.recent_game).getVisibility());

        // The quality_type button in the RecyclerView's first row starts XiaohaoActivity with that
        // game's tag, cqbz.
        row(row, 0).findViewById(R.id.quality_type).performClick();
        assertEquals("cqbz", started(hall, XiaohaoActivity.class).getStringExtra("tag"));

        // the floating button shows the ranking entry, which opens the H5 ranking
        hall.findViewById(R.id.float_click).performClick();
        assertTrue(texts(hall.findViewById(R.id.rlAddBill)).contains("排行榜"));
        hall.findViewById(R.id.rlAddBill).performClick();
        // The ranking is started with an int extra type of 3; the default of 0 would mean the
        // extra was missing.
        assertEquals(3, started(hall, RankingActivity.class).getIntExtra("type", 0));
    }

    /** Each time the H5 hall loads, its banner holds the slides of that reply only. */
    @Test
    public void h5HallBannerHoldsOnlyTheRepliesSlides() {
        // The slide count comes from one direct request, and each pass must show exactly that
        // many, so slides kept from an earlier load would raise the count.
        int slides = new JsonParser().parse(post("http://app.example/app.php/Adv/get_slider_five"))
                .getAsJsonObject().getAsJsonArray("data").size();
        // Two passes open the hall twice in the same run, which is when slides left over from the
        // first load would show.
        for (int i = 0; i < 2; i++) {
            // The banner's ViewPager is the first child of flash_view.
            ViewPager banner = (ViewPager) ((ViewGroup) open(HFiveActivity.class).findViewById(R.id.flash_view)).getChildAt(0);
            waitFor("slides", () -> banner.getAdapter().getCount() > 0);
            assertEquals(slides, banner.getAdapter().getCount());
        }
    }

    /** The dev kit's URLs start blank for its host to set from a subclass (nothing in the app does): set them as a host would. */
    static class KitHost extends com.mc.developmentkit.config.UrlConfig {
        /**
         * Each kit URL is copied from the app's http.HttpCom, so the kit screens call the same
         * endpoints the app uses.
         */
        static void configure() {
            phoneRegisterUrl = http.HttpCom.UserResgiterURL;
            verifyCodeUrl = http.HttpCom.YanzhengURL;
            aboutUsUrl = http.HttpCom.VisonURL;
            loginUrl = http.HttpCom.UserLoginURL;
            forgetPasswordUrl = http.HttpCom.UserForgetPassURL;
        }
    }

    /**
     * The dev kit's register page (base64 JSON to the API) shows the about figures and registers a phone; its login
     * opens the user centre with the account.
     */
    @Test
    public void devKitRegistersAPhoneThenLogsIn() throws Exception {
        // with no about reply (the kit's about URL still blank), the group image does nothing
        org.robolectric.util.ReflectionHelpers.setStaticField(com.mc.developmentkit.config.UrlConfig.class, "aboutUsUrl", "");
        // This tap comes before configure, while aboutUsUrl is empty, so the group image is tapped
        // with no about data loaded; the test only needs it not to throw.
        tap(open(com.mc.developmentkit.activitys.RegisterActivity.class).findViewById(R.id.img_JohnQun1));
        KitHost.configure();
        com.mc.developmentkit.activitys.RegisterActivity register = open(com.mc.developmentkit.activitys.RegisterActivity.class);
        // With the URLs set, a new RegisterActivity loads the about data, and 100000 is the group
        // number the server data holds.
        waitFor("about", () -> text(register, R.id.qunhao1).equals("100000"));
        register.findViewById(R.id.rb_PhoneRegister).performClick();
        ((EditText) register.findViewById(R.id.register_account)).setText("13700000009");
        // The code must be requested first, so that api.codeFor can read back the code the server
        // issued for this phone and it can be typed in.
        clickExpectingToast(register.findViewById(R.id.tv_getPhoneCode), "验证码获取成功");
        ((EditText) register.findViewById(R.id.et_phonemes)).setText(api.codeFor("13700000009"));
        ((EditText) register.findViewById(R.id.register_password)).setText("abc123");
        ((CheckBox) register.findViewById(R.id.chex)).setChecked(true);
        // The agreement box is checked before registering; on success the screen starts
        // LoginActivity, which is opened next.
        clickExpectingToast(register.findViewById(R.id.li_Register), "注册成功,请登录！");

        com.mc.developmentkit.activitys.LoginActivity login = open(started(register, com.mc.developmentkit.activitys.LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_account)).setText("13700000009");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        login.findViewById(R.id.user_login).performClick();
        // Login is answered asynchronously, so the test waits until some activity has been started
        // before reading it.
        waitFor("user centre", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity centre = open(started(login, com.mc.developmentkit.activitys.UserCenterActivity.class));
        assertEquals("13700000009", text(centre, R.id.user_Account));
    }

    /** The dev kit's forgotten-password page resets the password with the code sent to the phone. */
    @Test
    public void devKitResetsAPasswordWithThePhoneCode() throws Exception {
        KitHost.configure();
        com.mc.developmentkit.activitys.ForgetPasswordActivity reset = open(com.mc.developmentkit.activitys.ForgetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.et_find_qrzhtj)).setText("13900000000");
        // The phone is confirmed first, then the code is requested, typed and submitted, and only
        // after that is the new password entered twice.
        reset.findViewById(R.id.btn_find_qrzhtj).performClick();
        clickExpectingToast(reset.findViewById(R.id.yzaqsz_hqyzm), "验证码获取成功");
        ((EditText) reset.findViewById(R.id.et_hqyzm)).setText(api.codeFor("13900000000"));
        reset.findViewById(R.id.btn_tijiao_yanzhengma).performClick();
        ((EditText) reset.findViewById(R.id.et_stpassword)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.et_setpassword_agi)).setText("newpass1");
        clickExpectingToast(reset.findViewById(R.id.czmitj), "找回密码成功");
        // Logging in with newpass1 only works if the server stored the new password.
        logIn("13900000000", "newpass1");
    }
}
