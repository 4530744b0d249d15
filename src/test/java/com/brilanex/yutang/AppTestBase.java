package com.brilanex.yutang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.Fragment.game.GameFragment;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.base.BaseApplication;
import com.brilanex.yutang.manager.DownloadManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import apistub.ApiServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.cache.DiskCacheEntity;
import org.xutils.config.DbConfigs;
import org.xutils.x;

/**
 * The base of the app's tests: each test gets its own API stand-in, with the JVM's http/https led to it
 * (ApiServer.Handle.systemProperties), and starts clear of what earlier tests left in statics. The helpers
 * drive screens the way a user does and wait for replies by idling the main looper.
 */
public abstract class AppTestBase {

    protected ApiServer.Handle api;
    protected ActivityController<MainActivity> mainController;

    @Before
    public void startStandIn() throws Exception {
        api = ApiServer.start(0);
        api.applySystemProperties();
        // Statics outlive a test's Application: xUtils keeps the first one, DbUtils and DownloadManager the
        // database in the first one's folder, the toast helper a Toast made for it and the last text it showed
        // (which a new Toast doesn't hold), ButterKnife its click debounce off until a runnable posted to the
        // clicked view runs (dropped with the last test's looper), OkHttp its connections to an earlier stand-in.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", BaseApplication.instance);
        ReflectionHelpers.setStaticField(DbUtils.class, "daoConfig", null);
        ReflectionHelpers.setStaticField(DownloadManager.class, "dbManager", null);
        ReflectionHelpers.setStaticField(com.mc.developmentkit.util.ToastUtils.class, "toast", null);
        ReflectionHelpers.setStaticField(com.mc.developmentkit.util.ToastUtils.class, "lastMessage", null);
        tapReady();
        com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
        // A cached reply makes an xUtils worker wait for the main thread's onCache answer; when an earlier
        // test ended first, that answer was dropped with the looper's queue and the worker waits for good,
        // holding one of the few HTTP threads: cancel what earlier tests left running.
        httpTaskThreads().forEach(Thread::interrupt);
        clearHttpCache();
    }

    /** Replies still on their way reach this test's screens (a handler run in the next test finds its windows gone). */
    @After
    public void stopStandIn() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (httpTaskThreads().isEmpty()) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        api.stop();
    }

    /** The threads running an xUtils request. */
    private static List<Thread> httpTaskThreads() {
        List<Thread> threads = new ArrayList<>();
        Thread.getAllStackTraces().forEach((thread, frames) -> {
            if (Arrays.stream(frames).anyMatch(f -> f.getClassName().equals("org.xutils.http.HttpTask"))) {
                threads.add(thread);
            }
        });
        return threads;
    }

    /** xUtils keeps its HTTP cache in a database that outlives one test's app. */
    protected static void clearHttpCache() throws Exception {
        x.getDb(DbConfigs.HTTP.getConfig()).delete(DiskCacheEntity.class);
    }

    /** A new tap: ButterKnife ignores clicks until a posted runnable runs, which a detached view never does. */
    protected static void tapReady() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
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

    /** Two clicks before the screen handles a reply; then waits until no OkHttp request is on its way and lets the replies in. */
    protected static void tapTwiceBeforeReplies(View v) {
        tapReady();
        v.performClick();
        tapReady();
        v.performClick();
        waitFor("OkHttp replies", () -> com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the time pass, on the clock and for the other threads. */
    protected static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks, then checks the toast the screen shows. */
    protected static void clickExpectingToast(View v, String text) {
        // the toast helper shows a repeated text again only once the clock has moved
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowToast.reset();
        tap(v);
        waitForToast(text);
    }

    /** Clicks a view and lets the main looper run. */
    protected static void tap(View v) {
        tapReady();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickIn(View root, int id) {
        View v = root.findViewById(id);
        assertTrue("no view " + root.getResources().getResourceEntryName(id), v != null);
        tap(v);
    }

    protected static void click(Activity a, int id) {
        clickIn(a.getWindow().getDecorView(), id);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The next activity the screen started, checked by class. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from.getClass().getSimpleName(), next != null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next started activity of the given class (others started before it are skipped), or null. */
    protected static Intent nextStarted(String className, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(className)) {
                    return i;
                }
            }
            idle(50);
        }
        return null;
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
        return AppTestBase.<T>start(intent).get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(intentFor(screen));
    }

    protected static MainActivity startMain() {
        return open(MainActivity.class);
    }

    /** The manifest's launcher activity; the user allows the storage permission it asks for. */
    protected static Activity launchWelcome() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launcher, then the screen it starts after the welcome. */
    protected static Activity launchMain() throws InterruptedException {
        launchWelcome();
        Intent main = nextStarted(MainActivity.class.getName(), 10000);
        assertTrue("the welcome started no " + MainActivity.class.getName(), main != null);
        return open(main);
    }

    /** MainActivity with the Mine tab shown. */
    protected MainActivity mineTab() {
        mainController = start(intentFor(MainActivity.class));
        click(mainController.get(), R.id.rb_mcenter);
        return mainController.get();
    }

    /** Taps a Mine menu entry and opens the screen it starts. */
    protected <T extends Activity> T fromMine(int entry, Class<T> screen) {
        MainActivity main = mineTab();
        click(main, entry);
        return open(started(main, screen));
    }

    /** Back to a singleTask screen with a new intent: it stops, gets the intent, restarts and resumes. */
    protected static void returnTo(ActivityController<?> screen, Intent intent) {
        screen.pause().stop();
        screen.newIntent(intent);
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** A form POST through the stand-in, for what the test itself sets up or reads back. */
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

    /** Asks the stand-in directly (what it keeps), e.g. api("user/get_user_info", "token", t). */
    protected static JsonObject api(String path, String... params) {
        return new JsonParser().parse(post("http://api.example/app.php/" + path, params)).getAsJsonObject();
    }

    protected static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    protected static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of the page (fragment) of a type that a screen holds. */
    protected static View page(FragmentActivity a, Class<? extends Fragment> type) {
        return fragment(a.getSupportFragmentManager().getFragments(), type).getView();
    }

    /** A page of the games tab (GameFragment's pager). */
    protected static <T extends Fragment> T gamePage(FragmentActivity main, Class<T> type) {
        GameFragment games = fragment(main.getSupportFragmentManager().getFragments(), GameFragment.class);
        return fragment(games.getChildFragmentManager().getFragments(), type);
    }

    /** The texts of each row (or cell) the list's adapter makes, joined per row. */
    protected static List<String> rowTexts(AbsListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(String.join(" ", texts(adapter.getView(i, null, list))));
        }
        return out;
    }

    /** The first row showing the text, or -1. */
    protected static int rowIndex(AbsListView list, String needle) {
        List<String> rows = rowTexts(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(needle)) {
                return i;
            }
        }
        return -1;
    }

    protected static void clickRow(AbsListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a recycler out (if it has no rows yet) and returns the row view at a position. */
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

    /** A finger tap on a recycler row (for touch-listener item clicks). */
    protected static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a pull view's list to its end, then drags the view up far enough to ask for more (the looper isn't run). */
    protected static void pullUp(View v) {
        AbsListView list = first(v, AbsListView.class);
        while (list.canScrollVertically(1)) {
            list.scrollListBy(list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() * 0.9f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    /** The first view of a type in the screen, looking through its whole tree. */
    protected static <T extends View> T firstOf(Activity a, Class<T> type) {
        T found = first(a.getWindow().getDecorView(), type);
        assertTrue("no " + type.getSimpleName() + " in " + a.getClass().getSimpleName(), found != null);
        return found;
    }

    /** The first view of a type in a view tree, or null. */
    protected static <T extends View> T first(View v, Class<T> type) {
        return type.cast(find(v, type::isInstance));
    }

    /** The view showing exactly this text, or null. */
    protected static View withText(View v, String text) {
        return find(v, t -> t instanceof TextView && text.equals(((TextView) t).getText().toString()));
    }

    private static View find(View v, Predicate<View> match) {
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View t = find(g.getChildAt(i), match);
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
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(label));
        withText(root, "确定").performClick();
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
