package com.brilanex.yutang.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.base.BaseApplication;

import apistub.ApiServer;

import http.HttpUtils;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xutils.cache.DiskCacheEntity;
import org.xutils.config.DbConfigs;
import org.xutils.x;

/** Runs the app as its user does (launcher, then the screen it starts) against the API stand-in. */
final class AppRun {
    static ApiServer.Handle api;

    private AppRun() {
    }

    /** Starts a fresh stand-in (from the given data file, or the default one) and clears what earlier tests stored. */
    static void startServer(File data) throws Exception {
        if (data != null) {
            System.setProperty("apistub.data", data.getPath());
        }
        try {
            api = ApiServer.start(0);
        } finally {
            System.clearProperty("apistub.data");
        }
        api.applySystemProperties();
        // xUtils keeps the first test's Application, the database and its reply cache in static fields.
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, BaseApplication.instance);
        DbUtils.getDb().delete(UserInfo.class);
        DbUtils.getDb().delete(AboutUs.class);
        x.getDb(DbConfigs.HTTP.getConfig()).delete(DiskCacheEntity.class);
        clipboard().setPrimaryClip(ClipData.newPlainText(null, ""));
    }

    static void stopServer() {
        api.stop();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ClipboardManager clipboard() {
        return (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Starts the manifest's launcher activity; the user allows the storage permission it asks for. */
    static Activity launchWelcome() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Launcher, then the screen it starts after the welcome. */
    static Activity launchMain() throws Exception {
        launchWelcome();
        return start(nextStarted("com.brilanex.yutang.activity.MainActivity", 10000));
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next started activity of the given class (others started before it are skipped), or null. */
    static Intent nextStarted(String className, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(className)) {
                    return i;
                }
            }
            idle(50);
        }
        return null;
    }

    /** Idles the main looper until the condition holds or the time is up. */
    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle(50);
        }
        return condition.getAsBoolean();
    }

    static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** A form POST to the web API (through the stand-in, as the app's own requests go). */
    static JSONObject post(String url, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i > 0 ? "&" : "").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Logs in as the login screen does: the reply goes through the app's own parser, which stores the user. */
    static UserInfo login(String account, String password) throws Exception {
        JSONObject reply = post("http://api.example/app.php/user/user_login", "account", account, "password", password);
        HttpUtils.DNSLogin(reply.toString());
        return DbUtils.getDb().findById(UserInfo.class, 1);
    }
}
