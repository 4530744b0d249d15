package com.brilanex.yutang.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brilanex.Tools.DbUtils;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import apistub.ApiServer;
import http.HttpCom;
import http.HttpUtils;

/** The app's own HTTP code (HttpCom and the HttpUtils parsers) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiStandInTest {

    private static ApiServer.Handle server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        server.applySystemProperties();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Posts through HttpCom.POST and waits, idling the main looper, for the Handler's message. */
    static Message post(String url, Map<String, String> params) {
        final Message[] reply = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = Message.obtain(msg);
            }
        };
        HttpCom.POST(handler, url, params, false);
        for (int i = 0; i < 200 && reply[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertNotNull("no reply from " + url, reply[0]);
        assertEquals(1, reply[0].what);
        return reply[0];
    }

    @Test
    public void gameListsFilterByNameAndPageByP() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "");
        params.put("version", "1");
        params.put("p", "1");
        ArrayList<AppInfo> first = HttpUtils.DNSGameList(post("http://api.example/app.php/Game/get_game_lists_by_type", params).obj.toString());
        assertTrue(first.size() > 1);

        params.put("p", "2");
        ArrayList<AppInfo> second = HttpUtils.DNSGameList(post("http://api.example/app.php/Game/get_game_lists_by_type", params).obj.toString());
        assertTrue(second == null || second.isEmpty());

        params.put("p", "1");
        params.put("name", first.get(0).name);
        ArrayList<AppInfo> named = HttpUtils.DNSGameList(post("http://api.example/app.php/Game/get_game_lists_by_type", params).obj.toString());
        assertEquals(1, named.size());
        assertEquals(first.get(0).id, named.get(0).id);
    }

    @Test
    public void loginStoresTheUserOnlyWithTheRightPassword() throws Exception {
        DbUtils.getDb().delete(UserInfo.class);
        Map<String, String> params = new HashMap<>();
        params.put("account", "13800000000");
        params.put("password", "wrong-one");
        assertEquals(-10021, HttpUtils.DNSLogin(post(HttpCom.UserLoginURL, params).obj.toString()));
        assertEquals(null, DbUtils.getDb().findById(UserInfo.class, 1));

        params.put("password", "123456");
        assertEquals(1, HttpUtils.DNSLogin(post(HttpCom.UserLoginURL, params).obj.toString()));
        UserInfo user = DbUtils.getDb().findById(UserInfo.class, 1);
        assertEquals("13800000000", user.account);
        assertTrue(user.token.length() > 0);
    }

    @Test
    public void httpsRequestsReachTheStandInThroughTheProxy() {
        Map<String, String> params = new HashMap<>();
        params.put("account", "13900000000");
        params.put("password", "654321");
        assertEquals(1, HttpUtils.DNSLogin(post(HttpCom.UserLoginURL, params).obj.toString()));
        params.clear();
        params.put("token", DbUtilsUser.token());
        String body = post("https://app.example/app.php/user/get_user_info", params).obj.toString();
        assertTrue(body, body.contains("13900000000"));
    }

    /** The logged-in user's token, as the screens read it from row 1. */
    static final class DbUtilsUser {
        static String token() {
            try {
                return DbUtils.getDb().findById(UserInfo.class, 1).token;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
