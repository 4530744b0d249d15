/*
 * Covers the Mine tab under Robolectric: its profile card for a logged-in user and after the login
 * expires, and the screens its menu opens (messages, help, feedback, settings, about). Every test
 * logs in first and reaches its screen through the tab via mineTab or fromMine. Server state
 * changed by a screen, such as read marks, is checked by calling the API directly rather than
 * through what the UI shows. The unread helper counts unread messages from the list adapter's own
 * data.
 */
package com.brilanex.yutang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.ShareInfo;
import com.brilanex.bean.SettingInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.VipSysBean.MyMessageBean.DataBean.MessageBean;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.SetActivity;
import com.brilanex.yutang.activity.four.AboutUsActivity;
import com.brilanex.yutang.activity.four.MyKfHelpActivity;
import com.brilanex.yutang.activity.four.MyMessageActivity;
import com.brilanex.yutang.activity.four.ProblemSubmitActivity;
import com.brilanex.yutang.activity.four.ShareActivity;
import com.brilanex.yutang.activity.four.StaffServiceActivity;
import com.brilanex.yutang.activity.four.WebGuanWangActivity;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.MyMessageAdapter;
import com.brilanex.yutang.manager.NetworkService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab's profile card and the screens its menu opens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTestBase {

    @Test
    public void profileCardShowsServerUserAndExpiredLogin() throws Exception {
        logIn("13800000000", "123456");
        MainActivity main = mineTab();
        // The growth text is awaited first, since the card fills in only after the user reply.
        // Hidden login and register buttons then show the card in its logged-in form.
        waitFor("growth", () -> text(main, R.id.experience).equals("成长值 1500"));
        assertEquals("示例玩家", text(main, R.id.username));
        // the card, without the guest's 登录 and 注册
        assertFalse(main.findViewById(R.id.login).isShown() || main.findViewById(R.id.register).isShown());
        // 1500 is V6: one digit image
        assertEquals(View.VISIBLE, main.findViewById(R.id.vip_level_img_left).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.vip_level_img_right).getVisibility());

        // The stored user's token is overwritten with "expired" and saved. Pausing and resuming
        // the main activity then makes the tab ask again, and the expired-login toast must appear.
        // After it, the guest block userLogin is visible with both buttons shown.
        UserInfo user = AppUtils2.getLoginUser();
        user.token = "expired";
        DbUtils.getDb().saveOrUpdate(user);
        mainController.pause().resume();
        waitForToast("登录过期，请重新登录！");
        assertEquals(View.VISIBLE, main.findViewById(R.id.userLogin).getVisibility());
        assertTrue(main.findViewById(R.id.login).isShown() && main.findViewById(R.id.register).isShown());
    }

    @Test
    public void messagesShowUnreadAndMarkReadOnTap() {
        logIn("13800000000", "123456");
        MainActivity main = mineTab();
        click(main, R.id.my_message);
        MyMessageActivity messages = open(started(main, MyMessageActivity.class));
        // Three of the server's messages are unread. unread returns -1 until the message adapter
        // exists, so the wait cannot pass on a screen that has not loaded.
        waitFor("messages", () -> unread(messages) == 3);

        RecyclerView list = first(messages.getWindow().getDecorView(), RecyclerView.class);
        // Tapping row 1, the second message, opens its game and marks it read on the server. The
        // direct API call sees the unread count fall from 3 to 2.
        tap(list, 1);
        // message 2 links Android game 1
        assertEquals("1", started(messages, GameDescribeActivity.class).getStringExtra("id"));
        String token = AppUtils2.getLoginUser().token;
        waitFor("marked read", () -> api("message/get_app_message", "token", token)
                .getAsJsonObject("data").get("num").getAsInt() == 2);
        click(main, R.id.my_message);
        // A new message screen must show the new count of 2. The first row's date is expected as
        // four-digit year, month and day, then hour and minute.
        MyMessageActivity again = open(started(main, MyMessageActivity.class));
        waitFor("one read", () -> unread(again) == 2);
        RecyclerView rows = first(again.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(((TextView) row(rows, 0).findViewById(R.id.date)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // message 3 links H5 game 9
        rows.scrollToPosition(2);
        // Scrolling only requests a layout. Idling the main looper lays out the third row, so the
        // tap at position 2 finds a view.
        shadowOf(Looper.getMainLooper()).idle();
        tap(rows, 2);
        assertEquals("cqbz", started(again, H5GameDescribeActivity.class).getStringExtra("tag"));
    }

    @Test
    public void helpShowsAnswersAndStaffContacts() {
        logIn("13800000000", "123456");
        // The FAQ list holds two entries. Tapping the first shows its answer as the message of an
        // alert dialog.
        MyKfHelpActivity help = fromMine(R.id.mykefu, MyKfHelpActivity.class);
        RecyclerView often = help.findViewById(R.id.common_help);
        waitFor("faq", () -> often.getAdapter() != null && often.getAdapter().getItemCount() == 2);
        row(often, 0).performClick();
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("在游戏详情页点击下载即可。", shadowOf(answer).getMessage().toString());

        click(help, R.id.staff);
        StaffServiceActivity staff = open(started(help, StaffServiceActivity.class));
        // The staff page fills four contact fields from one reply. Waiting on the QQ number is
        // enough before the other three are checked.
        waitFor("contacts", () -> text(staff, R.id.qq_num).equals("10000"));
        assertEquals("example_kf", text(staff, R.id.weixin));
        assertEquals("400-000-0000", text(staff, R.id.phone));
        assertEquals("100000", text(staff, R.id.qq_group));
    }

    @Test
    public void feedbackChecksTextThenSubmits() {
        logIn("13800000000", "123456");
        ProblemSubmitActivity form = fromMine(R.id.fankui, ProblemSubmitActivity.class);
        // An empty submit is refused with the empty-content toast.
        clickExpectingToast(form.findViewById(R.id.submit), "内容不能为空！");

        // typed one character at a time, as at the keyboard
        android.widget.EditText content = form.findViewById(R.id.content);
        // 151 one-character inserts at the cursor arrive one at a time, as typed text would. The
        // 151st trips the limit: the limit toast shows and the field keeps 150 characters.
        for (int i = 0; i < 151; i++) {
            content.getText().insert(content.getSelectionEnd(), "字");
        }
        assertEquals("最多输入150字", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(150, text(form, R.id.content).length());

        // type puts a valid report in place of the long text, and a contact number goes into
        // editText4.
        type(form, R.id.content, "下载进度卡在99%");
        type(form, R.id.editText4, "13800000000");
        click(form, R.id.submit);
        // After submit, the success text must show in the latest dialog. Advancing the main looper
        // by three seconds lets the form close, which isFinishing confirms.
        waitFor("uploaded", () -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上传成功") != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(form.isFinishing());
    }

    @Test
    public void settingsKeepSwitchesShareAndLogOut() {
        logIn("13800000000", "123456");
        SetActivity settings = fromMine(R.id.setting, SetActivity.class);
        // the update check (version and download link) goes over TLS
        waitFor("version", () -> org.robolectric.util.ReflectionHelpers.getField(settings, "aboutUsInfo") != null);
        assertFalse(api.sentInClear("/app.php/Base/about_us_h5"));

        // network notice on (its service starts), delete-after-install and auto-install on
        click(settings, R.id.wangluo);
        click(settings, R.id.delete);
        click(settings, R.id.anzhuang);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NetworkService.class.getName(), service.getComponent().getClassName());
        click(settings, R.id.wangluo);
        assertEquals(NetworkService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        SettingInfo stored = AppUtils2.getSettingInfo();
        assertEquals(2, stored.wlti);
        assertEquals(1, stored.delete);
        assertEquals(1, stored.tan);

        click(settings, R.id.share);
        // The share screen starts only after a reply, hence the wait. Its ShareInfo extra carries
        // the title from the server.
        waitFor("share", () -> shadowOf(settings).peekNextStartedActivity() != null);
        ShareInfo share = (ShareInfo) started(settings, ShareActivity.class).getSerializableExtra("shareInfo");
        assertEquals("示例游戏盒", share.title);

        // Logging out asks for confirmation. Its ok button clears the stored user and starts the
        // main screen with the login extra "exit".
        click(settings, R.id.tuichu);
        tapReady();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertNull(AppUtils2.getLoginUser());
        assertEquals("exit", started(settings, MainActivity.class).getStringExtra("login"));
    }

    /** A cache is offered for clearing and cleared to "0KB"; once empty it is not offered again. */
    @Test
    public void settingsClearTheCacheOnce() throws Exception {
        logIn("13800000000", "123456");
        // A 4096-byte file in the cache directory gives the settings screen a non-empty cache to
        // offer. Confirming the clear shows "0KB", and a second tap then gets the nothing-to-clear
        // toast.
        java.nio.file.Files.write(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png").toPath(), new byte[4096]);
        SetActivity settings = fromMine(R.id.setting, SetActivity.class);
        click(settings, R.id.qingli);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("0KB", text(settings, R.id.zhazha));
        clickExpectingToast(settings.findViewById(R.id.qingli), "暂无缓存垃圾");
    }

    @Test
    public void aboutUsShowsContactsCopiesAndOpensSite() {
        logIn("13800000000", "123456");
        SetActivity settings = fromMine(R.id.setting, SetActivity.class);
        click(settings, R.id.about_us);
        AboutUsActivity about = open(started(settings, AboutUsActivity.class));
        // The about page loads its account name and QQ number, and the wait is on the account
        // name.
        waitFor("about", () -> text(about, R.id.gongzh).equals("示例游戏公众号"));
        assertEquals("10000", text(about, R.id.qq));

        // Tapping the account row copies the account name to the clipboard. The site row opens the
        // web activity with the site address as its url extra.
        click(about, R.id.gzh_lay);
        ClipboardManager clip = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例游戏公众号", clip.getText().toString());
        click(about, R.id.wangzhan_lay);
        assertEquals("http://app.example/media.php?s=/Index/index.html",
                started(about, WebGuanWangActivity.class).getStringExtra("url"));
    }

    /** Unread rows of the message list (r_id "0"), or -1 while it has none. */
    private static int unread(MyMessageActivity screen) {
        // Takes the first RecyclerView under the window. For example, rows whose r_id is "0", "1",
        // "0" give 2.
        RecyclerView list = first(screen.getWindow().getDecorView(), RecyclerView.class);
        if (list == null || !(list.getAdapter() instanceof MyMessageAdapter)) {
            return -1;
        }
        int n = 0;
        List<MessageBean> rows = ((MyMessageAdapter) list.getAdapter()).getData();
        for (MessageBean m : rows) {
            n += "0".equals(m.getR_id()) ? 1 : 0;
        }
        return n;
    }
}
