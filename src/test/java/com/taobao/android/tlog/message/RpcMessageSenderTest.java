/*
 * Runs RpcMessageSender against a local HTTP server that records each request's path and body and
 * always answers with two lines. Each test fills the shared MessageInfo, calls one sender method,
 * and matches the recorded request with a regex. It then recomputes the sign as the MD5 of the
 * signed parameters followed by & and the key digest. startServer sets up SendService and the host
 * before any send, and stopServer shuts the server down after each test.
 */
package com.taobao.android.tlog.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.motu.tbrest.SendService;
import com.sun.net.httpserver.HttpServer;
import com.taobao.tao.log.message.MessageInfo;
import com.taobao.tao.log.message.MessageReponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RpcMessageSenderTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private final MessageInfo info = new MessageInfo();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when hostName is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Path, "?" and the form body are stored as one string, so one regex checks both the
            // endpoint and the parameters.
            requests.add(exchange.getRequestURI().getPath() + "?" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The reply spans two lines, and the expected result "okthen" shows the sender joins
            // the lines without the newline.
            byte[] reply = "ok\nthen".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // SendService is a shared instance. Its appId shows up as app@android in the requests, and
        // openHttp is set so requests reach this plain HTTP server.
        SendService.getInstance().appId = "app";
        SendService.getInstance().openHttp = true;
        // The sender builds its URL from hostName, so pointing it at the local port sends every
        // call to this server.
        info.hostName = "127.0.0.1:" + server.getAddress().getPort();
        info.publicKeyDigest = "pk";
        info.accsServiceId = "svc";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void messagesArePostedSignedWithTheKeyDigest() throws Exception {
        info.content = "hello";
        MessageReponse response = new RpcMessageSender().sendMsg(info);

        assertEquals("okthen", response.result);
        assertEquals("svc", response.serviceId);
        // The timestamp varies, so it is captured together with the signed part in group 1 rather
        // than matched literally.
        Matcher m = Pattern.compile("/rest/remote/packet/post\\?(appId=app@android&content=hello&timestamp=\\d+)&sign=(\\w+)&publicKeyDigest=pk")
                .matcher(requests.get(0));
        assertTrue(requests.get(0), m.matches());
        // The sign covers appId, content and timestamp in that order, plus &pk, but not the
        // publicKeyDigest parameter that follows it.
        assertEquals(md5(m.group(1) + "&pk"), m.group(2));
    }

    @Test
    public void pullSignsTheRawDeviceIdAndSendsItEncoded() throws Exception {
        info.appKey = "key";
        // The space tells apart the encoded value that is sent from the raw value that is signed.
        info.deviceId = "dev 1";
        new RpcMessageSender().pullMsg(info);

        Matcher m = Pattern.compile("/rest/remote/packet/pull\\?appId=app@android&appKey=key&deviceId=dev\\+1&timestamp=(\\d+)&sign=(\\w+)")
                .matcher(requests.get(0));
        assertTrue(requests.get(0), m.matches());
        // The sign uses the raw "dev 1" while the body carries dev+1, so signing happens before
        // URL encoding. Pull requests send no publicKeyDigest parameter yet are still signed with
        // &pk.
        assertEquals(md5("appId=app@android&appKey=key&deviceId=dev 1&timestamp=" + m.group(1) + "&pk"), m.group(2));
    }

    @Test
    public void noHostSendsNothing() {
        // With no host, both calls return null and no request reaches the server.
        info.hostName = null;
        assertNull(new RpcMessageSender().sendStartUp(info));
        assertNull(new RpcMessageSender().pullMsg(info));
        assertEquals(0, requests.size());
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two lower-case hex digits, the form the sign in the request must
        // match.
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
