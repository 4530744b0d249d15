package com.brilanex.yutang.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.LoginAccountActivity;

import apistub.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the API stand-in for each test and points the JVM's http/https at it (the settings its
 * author documents in ApiServer.Handle.systemProperties). The helpers drive screens the way a user
 * does and wait for replies by idling the main looper.
 */
public abstract class ScreenTestBase {

    protected ApiServer.Handle api;

    @Before
    public void startStandIn() throws Exception {
        api = ApiServer.start(0);
        api.applySystemProperties();
        com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
        // xUtils keeps the first test's Application and its databases across tests: point it at this
        // test's Application, start logged out, with no cached replies
        java.lang.reflect.Field app = org.xutils.x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        // the toast helper keeps one Toast, made for an earlier test's Application
        java.lang.reflect.Field toast = com.mc.developmentkit.util.ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        DbUtils.getDb().delete(UserInfo.class);
        org.xutils.x.getDb(org.xutils.config.DbConfigs.HTTP.getConfig()).delete(org.xutils.cache.DiskCacheEntity.class);
    }

    /**
     * The stand-in is left running: requests still in flight when a test ends would otherwise hang
     * until their read timeout and hold the app's few HTTP threads in the next test. Pooled
     * keep-alive connections are dropped so the next test reaches its own stand-in.
     */
    @After
    public void leaveStandIn() throws InterruptedException {
        // an xUtils thread that offered a cached reply to the main thread waits for the answer: give it one
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
    }

    /** A new tap: ButterKnife ignores clicks until a posted runnable runs, which a detached view never does. */
    protected static void tapReady() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Back to a singleTask screen with a new intent: it stops, gets the intent, restarts and resumes. */
    protected static void returnTo(ActivityController<?> screen, Intent intent) {
        screen.pause().stop();
        screen.newIntent(intent);
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (replies come from other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks, then checks the toast the screen shows. */
    protected static void clickExpectingToast(View v, String text) {
        // the toast helper shows a repeated text again only once the clock has moved
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ShadowToast.reset();
        tapReady();
        v.performClick();
        waitForToast(text);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + a.getResources().getResourceEntryName(id), v != null);
        tapReady();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The next activity the screen started, checked by class. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from.getClass().getSimpleName(), next != null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    /** Logs in through the login screen; the user becomes UserInfo row 1. */
    protected static UserInfo logIn(String account, String password) {
        LoginAccountActivity login = open(LoginAccountActivity.class);
        type(login, R.id.account, account);
        type(login, R.id.password, password);
        click(login, R.id.login);
        waitFor("login", login::isFinishing);
        UserInfo user = AppUtils2.getLoginUser();
        assertEquals(account, user.account);
        return user;
    }

    /** The view of the page (fragment) of a type that a screen holds. */
    protected static View page(android.support.v4.app.FragmentActivity a, Class<?> type) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + a.getClass().getSimpleName());
    }

    protected static void clickIn(View root, int id) {
        View v = root.findViewById(id);
        assertTrue("no view " + root.getResources().getResourceEntryName(id), v != null);
        tapReady();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of each row the list's adapter makes, joined per row. */
    protected static List<String> rowTexts(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(String.join(" ", texts(adapter.getView(i, null, list))));
        }
        return out;
    }

    /** The first row showing the text, or -1. */
    protected static int rowIndex(ListView list, String needle) {
        List<String> rows = rowTexts(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(needle)) {
                return i;
            }
        }
        return -1;
    }

    protected static void clickRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of a type in the screen, looking through its whole tree. */
    protected static <T extends View> T firstOf(Activity a, Class<T> type) {
        T found = first(a.getWindow().getDecorView(), type);
        assertTrue("no " + type.getSimpleName() + " in " + a.getClass().getSimpleName(), found != null);
        return found;
    }

    protected static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = first(g.getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The view showing exactly this text, or null. */
    protected static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View t = withText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Turns the wheel of the options picker the screen shows to the label and confirms. */
    protected static void pickOption(Activity a, String label) {
        View root = a.getWindow().getDecorView();
        NumberPicker wheel = first(root, NumberPicker.class);
        if (wheel == null && ShadowDialog.getLatestDialog() != null) {
            root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            wheel = first(root, NumberPicker.class);
        }
        assertTrue("no options picker shown", wheel != null);
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(label));
        withText(root, a.getString(android.R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a view tree shows, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
