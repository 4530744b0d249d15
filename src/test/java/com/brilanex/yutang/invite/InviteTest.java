/*
 * Checks the invite features. A helper signs a friend up through RegisterActivity with the demo
 * user's invitation code. The tests then find that friend in the campaign team list and on the
 * invite-for-coins screens, and claim its points. Other tests send the share sheet to every
 * ShareSDK platform and join a free-order game. Server values such as the invitation code and
 * points are read with post and the user's token, so the UI is compared with what the server holds
 * rather than with fixed text. Tests using the helper rely on it ending with the demo user logged
 * in again.
 */
package com.brilanex.yutang.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.Fragment.campaign.InviteCampaignFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.GameShareActivity;
import com.brilanex.yutang.activity.four.MyInvitationActivity;
import com.brilanex.yutang.activity.four.MyShareActivity;
import com.brilanex.yutang.activity.four.RegisterActivity;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.brilanex.yutang.activity.four.ShareAppActivity;
import com.brilanex.yutang.activity.four.campaign.CampaignFragmentsContainerActivity;
import com.brilanex.yutang.activity.four.campaign.CampaignHomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The invite campaign's player list, invite-for-coins and the share sheet, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest extends AppTestBase {

    /**
     * A friend signs up through the four-step wizard, typing the demo user's invitation code; the wizard logs the friend
     * in, so the demo user logs in again. Returns the friend's phone.
     */
    private String friendInvitedByDemoUser() {
        // logIn returns the stored UserInfo, whose token authorises the direct API call below.
        UserInfo user = logIn("13800000000", "123456");
        String reply = post("http://games.example/app.php/ActivityPoint/getInvitationCode", "token", user.token);
        // The code sits at data.invitation_code in the JSON reply; it is read rather than
        // hard-coded so it matches what the server issued to this user.
        String code = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").get("invitation_code").getAsString();
        String phone = "13700000001";
        RegisterActivity wizard = open(RegisterActivity.class);
        // First wizard step: password, the check_boy box and the invitation code, then next to the
        // phone step.
        type(wizard, R.id.edt_password, "abc123");
        ((CheckBox) wizard.findViewById(R.id.check_boy)).setChecked(true);
        type(wizard, R.id.edt_invitation_code, code);
        click(wizard, R.id.next);
        type(wizard, R.id.ed_phone, phone);
        // The code request must succeed, seen by its toast, before the code step's field is
        // inflated.
        clickExpectingToast(wizard.findViewById(R.id.next), "验证码已发送");
        waitFor("code step", () -> wizard.findViewById(R.id.ed_code) != null);
        // api.codeFor gives the verification code sent to that phone.
        type(wizard, R.id.ed_code, api.codeFor(phone));
        click(wizard, R.id.next);
        waitFor("finish step", () -> wizard.findViewById(R.id.nickname) != null);
        // Registration leaves the friend logged in, so the demo user logs in again for the checks
        // that follow.
        logIn("13800000000", "123456");
        return phone;
    }

    /**
     * A friend who typed the code in the sign-up wizard is in the team's player list (the campaign centre's 玩家列表
     * button opens that tab), and its points are claimed once.
     */
    @Test
    public void invitedFriendIsListedAndClaimedOnce() {
        String friend = friendInvitedByDemoUser();
        CampaignHomeActivity home = open(CampaignHomeActivity.class);
        // team_button2 opens the fragments container on the player list tab.
        home.findViewById(R.id.team_button2).performClick();
        CampaignFragmentsContainerActivity team = open(started(home, CampaignFragmentsContainerActivity.class));
        // Item 1 of the pager is the player list; the fragment is then looked up by its class.
        assertEquals(1, ((ViewPager) team.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView list = page(team, InviteCampaignFragment.class).findViewById(R.id.recycler);
        waitFor("invite list", () -> list.getAdapter().getItemCount() == 1);
        // The row shows the friend's phone and a join time in the pattern matched below.
        assertTrue(texts(row(list, 0)).contains(friend));
        // the join time as a date
        assertTrue(texts(row(list, 0)).stream().anyMatch(t -> t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")));

        // The first tap on not_yet claims the points; after the reload the same button must report
        // the earlier claim rather than pay out twice.
        clickExpectingToast(row(list, 0).findViewById(R.id.not_yet), "领取成功");
        // the reloaded row shows the points as claimed and still offers the voucher
        waitFor("points claimed", () -> list.getLayoutManager().findViewByPosition(0) != null
                && texts(row(list, 0)).contains("已领积分"));
        assertTrue(texts(row(list, 0)).contains("领取代金券"));
        assertFalse(texts(row(list, 0)).contains("已领代金券"));
        clickExpectingToast(row(list, 0).findViewById(R.id.not_yet), "已领取");
    }

    /** Invite-for-coins counts the friend, lists it, and its invite sheet copies the app link. */
    @Test
    public void inviteForCoinsCountsAndListsTheFriend() {
        String friend = friendInvitedByDemoUser();
        MyShareActivity share = open(MyShareActivity.class);
        // haoyou shows how many friends signed up with the code; it is polled because the count
        // comes from the server.
        waitFor("invite count", () -> text(share, R.id.haoyou).equals("1"));
        share.findViewById(R.id.haoyou).performClick();

        MyInvitationActivity invitations = open(started(share, MyInvitationActivity.class));
        ListView list = invitations.findViewById(R.id.listview);
        waitFor("invitations", () -> list.getAdapter().getCount() == 1);
        // A row inflated with a null convertView is enough to read the friend's phone from it.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).toString().contains(friend));

        // yaoqing builds the share info and then starts the invite sheet, hence the wait for a
        // started activity.
        share.findViewById(R.id.yaoqing).performClick();
        waitFor("invite sheet", () -> shadowOf(share).peekNextStartedActivity() != null);
        ShareAppActivity sheet = open(started(share, ShareAppActivity.class));
        // The sheet receives the link in the serializable shareInfo extra; copying must put
        // exactly that link on the clipboard.
        String link = ((ShareInfo) sheet.getIntent().getSerializableExtra("shareInfo")).shareUrl;
        assertTrue(link.startsWith("http"));
        sheet.findViewById(R.id.fuzhi).performClick();
        ClipboardManager clip = (ClipboardManager) sheet.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Each of the eight targets gets the link the campaign page builds from the invitation code. */
    @Test
    public void shareSheetReachesEveryTarget() {
        // The ShareInfo is built by hand so the test controls the url and title every platform
        // must receive.
        ShareInfo info = new ShareInfo();
        info.title = "邀请好友，一起来赚钱";
        info.text = "下载SampleAPP，填写邀请码注册得积分，积分可提现";
        info.logoUrl = "http://games.example/Uploads/App/sampleapp.png";
        info.shareUrl = "http://games.example/web/201013/index.php?invitation=YQ100000000";
        // buttons and targets are parallel arrays: index i pairs a sheet button with the ShareSDK
        // platform name it must reach.
        int[] buttons = {R.id.qq, R.id.weixin, R.id.pyq, R.id.kongjian, R.id.xlwb, R.id.txwb, R.id.facebool, R.id.twitter};
        String[] targets = {"QQ", "Wechat", "WechatMoments", "QZone", "SinaWeibo", "TencentWeibo", "Facebook", "Twitter"};
        List<String> reached = new ArrayList<>();
        for (String name : targets) {
            // Each platform gets a listener that records its name in reached when sharing
            // completes.
            ShareSDK.getPlatform(name).setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    // The completion's result map must carry the same url and title the sheet was
                    // given.
                    assertEquals(info.shareUrl, res.get("url"));
                    assertEquals(info.title, res.get("title"));
                    reached.add(platform.getName());
                }

                // Errors and cancels are not recorded; a target that never completes leaves
                // reached short and the wait below fails.
                @Override
                public void onError(Platform platform, int action, Throwable t) {
                }

                @Override
                public void onCancel(Platform platform, int action) {
                }
            });
        }
        // A new sheet is opened for each button, since a share finishes the sheet.
        for (int i = 0; i < buttons.length; i++) {
            ShareActivity sheet = open(intentFor(ShareActivity.class).putExtra("shareInfo", info));
            sheet.findViewById(buttons[i]).performClick();
            // n copies i + 1 into a final local for the lambda; reached must grow by exactly one
            // per tap.
            int n = i + 1;
            waitFor("share to " + targets[i], () -> reached.size() == n);
            assertTrue(sheet.isFinishing());
        }
        // The order of reached must match targets, so each button reached its own platform.
        assertEquals(java.util.Arrays.asList(targets), reached);
    }

    /** The campaign centre shows balance and points, and its invite button shares the user's code. */
    @Test
    public void campaignHomeSharesTheInvitationCode() {
        UserInfo user = logIn("13800000000", "123456");
        MainActivity main = startMain();
        // rb_service opens the campaign centre from the main screen.
        main.findViewById(R.id.rb_service).performClick();
        CampaignHomeActivity home = open(started(main, CampaignHomeActivity.class));
        JsonObject info = new JsonParser().parse(post("http://games.example/app.php/ActivityPoint/activityUserInfo",
                "token", user.token)).getAsJsonObject().getAsJsonObject("data");
        // ptb must read 100.00 and now_point must equal the server's now_point.
        waitFor("balance and points", () -> text(home, R.id.ptb).equals("100.00")
                && text(home, R.id.now_point).equals(info.get("now_point").getAsString()));

        home.findViewById(R.id.invite).performClick();
        // The code is fetched from the server here so the expected link is built from what the
        // server hands out.
        String code = new JsonParser().parse(post("http://games.example/app.php/ActivityPoint/getInvitationCode",
                "token", user.token)).getAsJsonObject().getAsJsonObject("data").get("invitation_code").getAsString();
        waitFor("share sheet", () -> shadowOf(home).peekNextStartedActivity() != null);
        ShareInfo shared = (ShareInfo) started(home, ShareActivity.class).getSerializableExtra("shareInfo");
        // The shared link is the fixed page address with the user's code appended as the
        // invitation parameter.
        assertEquals("http://games.example/web/201013/index.php?invitation=" + code, shared.shareUrl);
    }

    /** The free-order share page lists the stand-in's free-order games in its first tab. */
    @Test
    public void freeOrderShareListsGames() {
        logIn("13800000000", "123456");
        // fromMine taps yaoqing on the Mine tab and returns the GameShareActivity it opens.
        GameShareActivity share = fromMine(R.id.yaoqing, GameShareActivity.class);
        // The list is the first ListView inside the first fragment's view, the free-order tab.
        ListView list = first(share.getSupportFragmentManager().getFragments().get(0).getView(), ListView.class);
        waitFor("free-order games", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // joining shows its result; a second time, that the user joined before
        View join = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_join);
        join.performClick();
        waitFor("joined", () -> dialogShows("助力成功"));
        join.performClick();
        waitFor("joined before", () -> dialogShows("您已参加过此游戏的助力,请勿重复参加!"));
    }

    /**
     * True only when the latest dialog exists, is showing, and a view in its window reads exactly
     * that text.
     */
    private static boolean dialogShows(String text) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }
}
