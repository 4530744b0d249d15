/*
 * Drives the start-up paths through the launch intent, the welcome screen and MainActivity, then
 * checks what each leaves behind: the intent MainActivity is started with, database rows, dialogs,
 * badges, alarms and started screens. Tests that need an account call logIn first, and several
 * seed the server with post before launching, so start-up finds the data. One test replaces the
 * api server with one that reads edited data, and another installs a SecurityManager to catch
 * System.exit; each restores the global it changed in a finally block. MAIN and LOGIN are class
 * names because started intents are looked up by name.
 */
package com.brilanex.yutang.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.AppTestBase;
import com.brilanex.yutang.R;

import apistub.ApiServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start-up jobs, each through the app as it joins itself (launcher, welcome, MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppTestBase {
    private static final String MAIN = "com.brilanex.yutang.activity.MainActivity";
    private static final String LOGIN = "com.brilanex.yutang.activity.four.LoginAccountActivity";

    @Test
    public void welcomeSavesAboutUsAndOpensMainActivity() throws Exception {
        launchWelcome();
        // The wait allows up to 10000 ms, since the welcome screen moves on only after its
        // about-us reply.
        Intent main = nextStarted(MAIN, 10000);
        assertNotNull(main);
        // The -9 defaults make a missing extra fail instead of passing as 0.
        assertEquals(0, main.getIntExtra("ver", -9));
        assertEquals("修复已知问题", main.getStringExtra("update_msg"));
        assertEquals(0, main.getIntExtra("force", -9));
        // The about-us reply is looked up under id 2, where the welcome screen saves it.
        AboutUs about = DbUtils.getDb().findById(AboutUs.class, 2);
        assertEquals("示例游戏盒", about.appname);
        // the update check (version and download link) goes over TLS
        assertFalse(api.sentInClear("/app.php/Base/about_us_h5"));
        assertEquals(MAIN, open(main).getClass().getName());
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialog() throws Exception {
        // The running server is stopped and a new one started on port 0, which picks a free port,
        // reading a copy of the data with version 1.0 raised to 9.9.
        api.stop();
        File data = File.createTempFile("api-data", ".json");
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/apistub/api-data.json")), StandardCharsets.UTF_8);
        Files.write(data.toPath(), json.replace("\"version\": \"1.0\"", "\"version\": \"9.9\"").getBytes(StandardCharsets.UTF_8));
        // apistub.data points the new server at the edited file and is cleared in finally, so
        // later servers read the normal data even if start throws.
        System.setProperty("apistub.data", data.getPath());
        try {
            api = ApiServer.start(0);
        } finally {
            System.clearProperty("apistub.data");
        }
        api.applySystemProperties();

        launchMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is matched by class name, so its class needs no import here.
        assertEquals("com.brilanex.yutang.view.VersionDialog", dialog.getClass().getName());
        assertTrue(dialog.isShowing());
        // force is -1 in the data, so the dialog may be closed.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_close).getVisibility());
    }

    @Test
    public void dailyBoxLoginIsReported() throws Exception {
        UserInfo user = logIn("13800000000", "123456");
        // The stored login time is set two days back in seconds, now/1000 - 2*86400, so launch
        // sees a stale box login.
        user.box_login_time = String.valueOf(System.currentTimeMillis() / 1000 - 2 * 86400);
        DbUtils.getDb().saveOrUpdate(user);

        Activity main = launchMain();
        // boxLoginStatus is read from MainActivity by reflection and polled until it reaches 1.
        waitFor("box login reported", () -> boxLoginStatus(main) == 1);
        long stored = Long.parseLong(AppUtils2.getLoginUser().box_login_time);
        // The stored time must now be within 60 seconds of the current time, replacing the
        // two-day-old value.
        assertTrue(System.currentTimeMillis() / 1000 - stored < 60);
    }

    @Test
    public void appointmentReminderOpensTheGame() throws Exception {
        logIn("13800000000", "123456");
        // send_msg has the server issue a code, and codeFor returns it for the appointment request
        // that books game 3.
        post("http://api.example/app.php/comment/send_msg", "phone", "13800000000");
        post("http://api.example/app.php/comment/appiontment", "user_account", "13800000000", "game_id", "3",
                "phone", "13800000000", "v_code", api.codeFor("13800000000"));

        launchMain();
        // The reminder is matched by simple class name, because the latest dialog may be a
        // different one at first.
        waitFor("reminder", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("GameAppointmentDialog"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        Intent game = nextStarted("com.brilanex.yutang.activity.game.GameDescribeActivity", 2000);
        assertEquals("3", game.getStringExtra("id"));
    }

    @Test
    public void unreadMessagesShowBadges() throws Exception {
        logIn("13800000000", "123456");
        Activity main = launchMain();
        // Badges appear after the unread count loads, so the first is polled; my_message is then
        // checked at once.
        waitFor("badge", () -> hasBadge(main.findViewById(R.id.unread)));
        assertTrue(hasBadge(main.findViewById(R.id.my_message)));
        // the badge sits on its view: the tabs above keep their room
        idle(100);
        // After 100 ms idle the pager must still be taller than the badged view, so the badge's
        // frame has not taken the tabs' room.
        assertTrue(main.findViewById(R.id.vp_content).getHeight() > main.findViewById(R.id.unread).getHeight());
    }

    @Test
    public void permissionAllowedInSettingsOpensMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent for the app's own package opens the welcome screen, as the launcher
        // would.
        Activity welcome = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // the user denies for good, follows the dialog to the settings page and allows it there
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        // The first queued start is the system's permission request, so it is removed before
        // looking for the settings screen.
        shadowOf(welcome).getNextStartedActivityForResult(); // the system's permission request
        // One PERMISSION_DENIED entry per requested permission makes the screen show its
        // go-to-settings dialog.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        ShadowActivity.IntentForResult settings = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // Permissions are granted before the result arrives, so the screen's recheck finds them
        // allowed even though settings returns RESULT_CANCELED.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        shadowOf(welcome).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertNotNull(nextStarted(MAIN, 10000));
    }

    @Test
    public void sharedTextOnTheClipboardOpensTheGame() throws Exception {
        // The text is padded with ～ to 28 characters and then the id 12 is appended, making a
        // 30-character clip.
        StringBuilder text = new StringBuilder("打开娱堂游戏");
        while (text.length() < 28) {
            text.append('～');
        }
        clipboard().setPrimaryClip(ClipData.newPlainText(null, text + "12"));
        launchMain();
        Intent game = nextStarted("com.brilanex.yutang.activity.four.GameDetActivity", 2000);
        assertEquals("12", game.getStringExtra("id"));
        // After reading the clip, the app must leave it holding an empty string.
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        Activity main = launchMain();
        // A first back press only shows the toast and leaves the activity running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        final int[] exitStatus = {-1};
        // The manager permits everything except exit, where it records the status and throws, so
        // System.exit from the second press is caught instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException expected) {
        } finally {
            // Reset in finally so that later tests run without the manager.
            System.setSecurityManager(null);
        }
        assertTrue(main.isFinishing());
        // -1 would mean exit was never called; 0 is the status required.
        assertEquals(0, exitStatus[0]);
    }

    @Test
    public void passwordChangedElsewhereForcesReLogin() throws Exception {
        UserInfo user = logIn("13800000000", "123456");
        post("http://api.example/app.php/user/change_pwd", "token", user.token, "old_pwd", "123456",
                "new_pwd", "abcdef");

        launchWelcome();
        // Welcome schedules a repeating alarm; its PendingIntent's saved intent names the polling
        // service, with a 1000 ms interval.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Intent poll = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.example.service.PollingService", poll.getAction());
        assertEquals(1000, alarm.interval);

        // Robolectric does not fire alarms by itself, so the service named in the intent is loaded
        // by class name and started directly.
        Class<? extends android.app.Service> service = Class.forName(poll.getComponent().getClassName())
                .asSubclass(android.app.Service.class);
        Robolectric.buildService(service, poll).create().startCommand(0, 1);
        // The poll should find the password changed elsewhere, clear the stored user, and then
        // start the login screen.
        waitFor("logged out", () -> AppUtils2.getLoginUser() == null);
        assertNotNull(nextStarted(LOGIN, 2000));
    }

    @Test
    public void campaignCoinOpensCampaignOrLogin() throws Exception {
        Activity main = launchMain();
        // Without a login, rb_service opens the login screen; after logIn the same button opens
        // the campaign home.
        main.findViewById(R.id.rb_service).performClick();
        assertNotNull(nextStarted(LOGIN, 1000));

        logIn("13800000000", "123456");
        main.findViewById(R.id.rb_service).performClick();
        assertNotNull(nextStarted("com.brilanex.yutang.activity.four.campaign.CampaignHomeActivity", 1000));
    }

    @Test
    public void tabsShowTheirPages() throws Exception {
        Activity main = launchMain();
        ViewPager pager = main.findViewById(R.id.vp_content);
        int[] tabs = {R.id.rb_gifts, R.id.rb_information, R.id.rb_mcenter, R.id.rb_home};
        String[] pages = {"KaifuFragment", "DealFragment", "MineFragment", "GameFragment"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle(100);
            // Each tab shows the page after its own index, wrapping round: rb_gifts is page 1,
            // rb_information 2, rb_mcenter 3 and rb_home 0.
            int page = (i + 1) % 4;
            assertEquals(page, pager.getCurrentItem());
            // getItem must hand back the fragment the pager is showing, because a newly made one
            // would not be resumed.
            Fragment shown = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
            assertEquals(pages[i], shown.getClass().getSimpleName());
            assertTrue(shown.getUserVisibleHint() && shown.isResumed());
        }
    }

    /**
     * getField finds public fields only; any reflective failure becomes an AssertionError, so the
     * polling test fails with the cause.
     */
    private static int boxLoginStatus(Activity main) {
        try {
            return main.getClass().getField("boxLoginStatus").getInt(main);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** QBadgeView puts the target and the badge together in one frame. */
    private static boolean hasBadge(View target) {
        // The target's parent is taken to be that frame, and the badge is found by simple class
        // name, so no badge library type is referenced.
        ViewGroup box = (ViewGroup) target.getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i).getClass().getSimpleName().equals("QBadgeView")) {
                return true;
            }
        }
        return false;
    }
}
