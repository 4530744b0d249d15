package com.brilanex.yutang.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;

import apistub.ApiServer;

import http.HttpUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the API stand-in for each test with the JVM's http/https led to it, and drives screens
 * the way the app starts them. Replies are waited for by idling the main looper.
 */
public abstract class StandInTestBase {

    protected ApiServer.Handle api;

    @Before
    public void startStandIn() throws Exception {
        // xUtils keeps the first test's Application in a static field: point it at this test's one
        java.lang.reflect.Field xApp = org.xutils.x.Ext.class.getDeclaredField("app");
        xApp.setAccessible(true);
        xApp.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        // the toast helper keeps one Toast, made for an earlier test's Application
        java.lang.reflect.Field toast = com.mc.developmentkit.util.ToastUtils.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        api = ApiServer.start(0);
        api.applySystemProperties();
        // ButterKnife's click debouncer keeps a static flag that a view of an earlier test may have
        // left off (its re-enable was posted to a view that is gone)
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopStandIn() throws InterruptedException {
        // an xUtils thread that offered a cached reply to the main thread waits for the answer: give it one
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        api.stop();
    }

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

    /** Clicks and waits for the toast (the toast helper repeats a text only once the clock moved). */
    protected static void clickExpectingToast(View v, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        ShadowToast.reset();
        v.performClick();
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Logs in the way the login screen does: user/user_login, and the reply through
     * HttpUtils.DNSLogin, which keeps the user as UserInfo row 1.
     */
    protected static UserInfo logIn(String account, String password) {
        String body = post("http://api.example/app.php/user/user_login", "account", account, "password", password);
        assertEquals(1, HttpUtils.DNSLogin(body));
        UserInfo user = AppUtils2.getLoginUser();
        assertEquals(account, user.account);
        return user;
    }

    /** A form POST through the stand-in, for what the test itself sets up. */
    protected static String post(String url, String... params) {
        try {
            StringBuilder q = new StringBuilder();
            for (int i = 0; i + 1 < params.length; i += 2) {
                q.append(q.length() == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(q.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent intentFor(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T open(Intent intent) {
        return StandInTestBase.<T>start(intent).get();
    }

    /** Taps an entry of MainActivity's Mine tab and opens the screen it starts. */
    protected static <T extends Activity> T fromMine(int entry, Class<T> screen) {
        MainActivity main = open(intentFor(MainActivity.class));
        main.findViewById(R.id.rb_mcenter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return open(started(main, screen));
    }

    /** The next activity the screen started, checked by class. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from.getClass().getSimpleName(), next != null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays a recycler out if it has no rows yet, and returns the row view at a position. */
    protected static View row(RecyclerView list, int position) {
        if (list.getChildCount() == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2400);
        }
        View row = list.getLayoutManager().findViewByPosition(position);
        assertTrue("no row " + position, row != null);
        return row;
    }

    /** The first list in a view tree. */
    protected static ListView firstList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = firstList(g.getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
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
