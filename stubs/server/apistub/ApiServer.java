// Stand-in for the app's web API (hosts such as app.example, api.example): a small HTTP/1.1 server on
// 127.0.0.1 that also acts as the JVM's http/https proxy (absolute-URI requests and CONNECT ended with
// its own certificate). Handlers live in GameApi, UserApi, WelfareApi and TradeApi (KitApi for the dev kit's
// base64 JSON requests); data and state in Store.
// Use: ApiServer.start(port).applySystemProperties() (http(s).proxyHost/Port, javax.net.ssl.trustStore*),
// or main() [port]. Settings: apistub.port (18080), apistub.dir (key files; target/apistub or the temp
// dir), apistub.data (api-data.json; found from the working directory), apistub.log=true (every request).
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class ApiServer {

    public static final int DEFAULT_PORT = 18080;
    /** -Dapistub.log=true prints every request; failures are always printed. */
    static final boolean LOG = Boolean.getBoolean("apistub.log");
    static final String STORE_PASSWORD = "changeit";
    /** Hosts the app's URLs name; all of them go into the certificate. */
    static final String[] HOSTS = {"localhost", "example", "*.example", "*.games.example", "*.gamebox.example",
            "*.gamehub.example", "*.gameportal.example", "app.example", "api.example", "games.example", "gamebox.example",
            "portal.example", "shop.example", "trade.example", "deals.example", "gamesite.example", "member.example",
            "h5.example", "h5game.example", "card.example", "cards.example", "cdn.example", "img.example", "pay.example",
            "app-host.example", "api.gamebox.example", "api.games.example", "h.gameportal.example", "api.gamehub.example",
            "app.gamehub.example"};

    /** A request handler: returns a JsonElement, a String (JSON text) or a Res. */
    interface H {
        Object handle(Req r) throws Exception;
    }

    /** What start() gives back. */
    public static final class Handle {
        private final ServerSocket socket;
        private final ExecutorService pool;
        private final Set<Socket> open;
        private final File trustStore;
        private final File certPem;
        public final Store store;

        Handle(ServerSocket socket, ExecutorService pool, Set<Socket> open, File trustStore, File certPem, Store store) {
            this.socket = socket;
            this.pool = pool;
            this.open = open;
            this.trustStore = trustStore;
            this.certPem = certPem;
            this.store = store;
        }

        public int port() {
            return socket.getLocalPort();
        }

        public String trustStore() {
            return trustStore.getAbsolutePath();
        }

        public String certPem() {
            return certPem.getAbsolutePath();
        }

        /** The last verification code sent to a phone (there is no SMS here). */
        public String codeFor(String phone) {
            return store.codes.get(phone);
        }

        /** Whether a request for this path (e.g. "/app.php/user/user_login") came over plain http, not TLS. */
        public boolean sentInClear(String path) {
            return store.clearPaths.contains(path);
        }

        /** The system properties that lead the JVM's http and https traffic here. */
        public Map<String, String> systemProperties() {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("http.proxyHost", "127.0.0.1");
            m.put("http.proxyPort", String.valueOf(port()));
            m.put("https.proxyHost", "127.0.0.1");
            m.put("https.proxyPort", String.valueOf(port()));
            m.put("javax.net.ssl.trustStore", trustStore());
            m.put("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
            m.put("javax.net.ssl.trustStoreType", "PKCS12");
            return m;
        }

        public void applySystemProperties() {
            for (Map.Entry<String, String> e : systemProperties().entrySet()) {
                System.setProperty(e.getKey(), e.getValue());
            }
        }

        public void stop() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            // Kept-alive connections would otherwise go on answering from this server's state.
            for (Socket s : open) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            pool.shutdownNow();
        }
    }

    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, H> kitRoutes = new HashMap<>();
    private final Store store;
    private final SSLSocketFactory tls;

    private ApiServer(Store store, SSLSocketFactory tls) {
        this.store = store;
        this.tls = tls;
        GameApi.register(this, store);
        UserApi.register(this, store);
        WelfareApi.register(this, store);
        TradeApi.register(this, store);
        KitApi.register(this, store);
    }

    /** Adds a handler under one or more paths (app.php paths without the /app.php/ prefix). */
    void route(H h, String... paths) {
        for (String p : paths) {
            routes.put(p.toLowerCase(Locale.ROOT), h);
        }
    }

    /** Adds a handler for the dev kit's base64 JSON requests on an app path; its reply goes back base64-encoded. */
    void kitRoute(H h, String path) {
        kitRoutes.put(path.toLowerCase(Locale.ROOT), h);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static Handle start(int port) throws IOException {
        File dir = workDir();
        File[] tlsFiles = ensureKeys(dir);
        Store store = Store.load(dataFile());
        SSLSocketFactory tls;
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(tlsFiles[0])) {
                ks.load(in, STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASSWORD.toCharArray());
            // the JVM's first TLS provider, the one its clients use: Conscrypt where Robolectric puts it first
            // (SunJSSE's EC set-up fails with Conscrypt ahead of it), else the JDK's SunJSSE
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            tls = ctx.getSocketFactory();
        } catch (Exception e) {
            throw new IOException("TLS setup failed", e);
        }
        ApiServer server = new ApiServer(store, tls);
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Set<Socket> open = ConcurrentHashMap.newKeySet();
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apistub");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket s = ss.accept();
                    open.add(s);
                    pool.execute(() -> {
                        server.serve(s, ss);
                        open.remove(s);
                    });
                } catch (IOException e) {
                    if (ss.isClosed()) {
                        return;
                    }
                } catch (RuntimeException e) {
                    return; // pool shut down
                }
            }
        });
        return new Handle(ss, pool, open, tlsFiles[1], tlsFiles[2], store);
    }

    /** Start command: port from the first argument or -Dapistub.port (default 18080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("apistub.port", DEFAULT_PORT);
        Handle h = start(port);
        System.out.println("API stand-in on 127.0.0.1:" + h.port());
        for (Map.Entry<String, String> e : h.systemProperties().entrySet()) {
            System.out.println("-D" + e.getKey() + "=" + e.getValue());
        }
        System.out.println("certificate (PEM): " + h.certPem());
        Thread.currentThread().join();
    }

    static File workDir() {
        String d = System.getProperty("apistub.dir");
        if (d == null) {
            File target = new File(System.getProperty("user.dir"), "target");
            d = target.isDirectory() ? new File(target, "apistub").getPath()
                    : new File(System.getProperty("java.io.tmpdir"), "apistub-" + System.getProperty("user.name")).getPath();
        }
        File f = new File(d);
        f.mkdirs();
        return f;
    }

    static File dataFile() {
        String d = System.getProperty("apistub.data");
        if (d != null) {
            return new File(d);
        }
        File f = new File(System.getProperty("user.dir"));
        for (int i = 0; i < 4 && f != null; i++, f = f.getParentFile()) {
            File c = new File(f, "stubs/server/apistub/api-data.json");
            if (c.isFile()) {
                return c;
            }
        }
        throw new IllegalStateException("api-data.json not found; set -Dapistub.data");
    }

    /** Makes the key pair and trust store with the JDK's keytool the first time; returns {keystore, truststore, pem}. */
    static synchronized File[] ensureKeys(File dir) throws IOException {
        File ks = new File(dir, "server.p12");
        File ts = new File(dir, "truststore.p12");
        File pem = new File(dir, "server.pem");
        if (ks.isFile() && ts.isFile() && pem.isFile()) {
            return new File[]{ks, ts, pem};
        }
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String h : HOSTS) {
            san.append(",dns:").append(h);
        }
        String tag = Long.toHexString(System.nanoTime());
        File ksTmp = new File(dir, "server-" + tag + ".p12");
        File tsTmp = new File(dir, "truststore-" + tag + ".p12");
        File pemTmp = new File(dir, "server-" + tag + ".pem");
        keytool("-genkeypair", "-alias", "apistub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=app.example", "-ext", san.toString(), "-keystore", ksTmp.getPath(), "-storetype", "PKCS12",
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "apistub", "-keystore", ksTmp.getPath(), "-storepass", STORE_PASSWORD,
                "-file", pemTmp.getPath());
        keytool("-importcert", "-noprompt", "-alias", "apistub", "-file", pemTmp.getPath(), "-keystore", tsTmp.getPath(),
                "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        Files.move(ksTmp.toPath(), ks.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.move(pemTmp.toPath(), pem.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.move(tsTmp.toPath(), ts.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new File[]{ks, ts, pem};
    }

    private static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        for (String a : args) {
            cmd.add(a);
        }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] out = p.getInputStream().readAllBytes();
        try {
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + new String(out, StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    // ---------------------------------------------------------------- connection handling

    private void serve(Socket s, ServerSocket listener) {
        try {
            serve(s, new BufferedInputStream(s.getInputStream()), s.getOutputStream(), null);
        } catch (Exception e) {
            if (!listener.isClosed()) { // stop() closes the listener before the connections
                System.out.println("[apistub] connection failed: " + e);
            }
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Reads requests off one connection; tunnelHost is set inside a CONNECT tunnel. */
    private void serve(Socket s, InputStream in, OutputStream out, String tunnelHost) throws Exception {
        while (true) {
            String line = readLine(in);
            if (line == null) {
                return;
            }
            if (line.isEmpty()) {
                continue;
            }
            String[] parts = line.split(" ");
            if (parts.length < 3) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                int c = h.indexOf(':');
                if (c > 0) {
                    headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                }
            }
            String method = parts[0].toUpperCase(Locale.ROOT);
            if (method.equals("CONNECT") && tunnelHost == null) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = parts[1].contains(":") ? parts[1].substring(0, parts[1].lastIndexOf(':')) : parts[1];
                // the client waits for the 200 before its hello, so nothing of the handshake is read ahead
                SSLSocket ssl = (SSLSocket) tls.createSocket(s, host, s.getPort(), true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                serve(ssl, new BufferedInputStream(ssl.getInputStream()), ssl.getOutputStream(), host);
                return;
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body = readBody(in, headers);
            String target = parts[1];
            String host = tunnelHost != null ? tunnelHost : headers.getOrDefault("host", "");
            if (target.startsWith("http://") || target.startsWith("https://")) {
                int slash = target.indexOf('/', target.indexOf("//") + 2);
                host = slash < 0 ? target.substring(target.indexOf("//") + 2) : target.substring(target.indexOf("//") + 2, slash);
                target = slash < 0 ? "/" : target.substring(slash);
            }
            // the request line was read as ISO-8859-1; raw UTF-8 in it becomes text again
            target = new String(target.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Req req = new Req(method, host, target, headers, body);
            if (tunnelHost == null) {
                store.clearPaths.add(req.path);
            }
            Res res = dispatch(req);
            if (res.code != 200 || LOG) {
                System.out.println("[apistub] " + method + " " + (tunnelHost != null ? "https://" : "http://") + host + req.path
                        + (LOG ? " " + req.params : "") + " -> " + res.code);
            }
            boolean close = "close".equalsIgnoreCase(headers.get("connection"))
                    || (parts[2].equals("HTTP/1.0") && !"keep-alive".equalsIgnoreCase(headers.get("connection")));
            String head = "HTTP/1.1 " + res.code + " " + (res.code == 200 ? "OK" : "Error") + "\r\n"
                    + "Content-Type: " + res.type + "\r\n"
                    + "Content-Length: " + res.body.length + "\r\n"
                    + (close ? "Connection: close\r\n" : "") + "\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            if (!method.equals("HEAD")) {
                out.write(res.body);
            }
            out.flush();
            if (close) {
                return;
            }
        }
    }

    private Res dispatch(Req r) {
        String path = r.path.toLowerCase(Locale.ROOT).replaceAll("/+", "/");
        String key = path.startsWith("/app.php/") ? path.substring(9) : path;
        while (key.endsWith("/") && key.length() > 1) {
            key = key.substring(0, key.length() - 1);
        }
        // a base64 JSON request on a path the dev kit calls gets the kit's handler (and an encoded reply)
        H h = r.kit ? kitRoutes.get(key) : null;
        boolean kitReply = h != null;
        h = kitReply ? h : routes.get(key);
        if (h == null && path.startsWith("/app.php/")) {
            // ThinkPHP style: controller/action/key/value/...
            String[] seg = key.split("/");
            if (seg.length > 2) {
                h = routes.get(seg[0] + "/" + seg[1]);
                for (int i = 2; i + 1 < seg.length; i += 2) {
                    r.params.putIfAbsent(seg[i], seg[i + 1]);
                }
            }
        }
        try {
            if (h == null) {
                h = staticFile(path);
            }
            if (h == null) {
                return new Res(404, "application/json; charset=utf-8",
                        Store.err("unknown path " + r.path).toString().getBytes(StandardCharsets.UTF_8));
            }
            Object o;
            synchronized (store) {
                o = h.handle(r);
            }
            if (o instanceof Res) {
                return (Res) o;
            }
            String text = o instanceof JsonElement ? o.toString() : String.valueOf(o);
            if (kitReply) {
                text = java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
            }
            return new Res(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new Res(500, "application/json; charset=utf-8",
                    Store.err("server error: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Images, downloads and plain web pages the app loads. */
    private H staticFile(String path) {
        if (path.matches(".*\\.(png|jpg|jpeg|gif|webp|bmp)$") || path.startsWith("/uploads/picture")) {
            // Every image path, and every path under /uploads/picture, gets the same generated
            // grey PNG in this stub whatever picture it names, whereas a real image host sends the
            // stored image itself.
            return r -> new Res(200, "image/png", PNG);
        }
        if (path.endsWith(".apk")) {
            return r -> new Res(200, "application/vnd.android.package-archive", Store.apkBytes(r.path));
        }
        if (path.endsWith(".html") || path.endsWith(".php") || path.equals("/") || path.endsWith("/index.php")) {
            return r -> {
                // Every matching page is a fixed placeholder in this stub, and any payment page
                // reads 支付：未支付 whatever was paid, whereas the real pages show the actual order
                // state.
                String title = path.contains("mode_of_payment") ? "支付：未支付" : "页面";
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><p>"
                        + title + "</p><p>" + r.host + r.path + "</p></body></html>";
                return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            };
        }
        return null;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        if (c == -1 && b.size() == 0) {
            return null;
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while (true) {
                        String t = readLine(in);
                        if (t == null || t.isEmpty()) {
                            return b.toByteArray();
                        }
                    }
                }
                b.write(in.readNBytes(n));
                readLine(in);
            }
        }
        String len = headers.get("content-length");
        return len == null ? new byte[0] : in.readNBytes(Integer.parseInt(len.trim()));
    }

    // ---------------------------------------------------------------- request / response

    /** One request: path, host, and the parameters from the query, a form body or a multipart body. */
    static final class Req {
        final String method;
        final String host;
        final String path;
        final Map<String, String> headers;
        final byte[] body;
        final Map<String, String> params = new HashMap<>();
        int files;
        /** The dev kit's protocol: the body is a base64-encoded JSON object (its reply goes back encoded too). */
        boolean kit;

        Req(String method, String host, String target, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.headers = headers;
            this.body = body;
            int q = target.indexOf('?');
            this.path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) {
                form(target.substring(q + 1));
            }
            String type = headers.getOrDefault("content-type", "");
            JsonObject kitBody = type.startsWith("multipart/") ? null : base64Json(body);
            if (kitBody != null) {
                kit = true;
                for (Map.Entry<String, JsonElement> e : kitBody.entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (type.startsWith("multipart/form-data")) {
                multipart(type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", ""));
            } else if (body.length > 0 && type.contains("json")) {
                try {
                    for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, StandardCharsets.UTF_8))
                            .getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                } catch (RuntimeException ignored) {
                    // not a JSON object: no parameters
                }
            } else if (body.length > 0 && (type.isEmpty() || type.contains("x-www-form-urlencoded"))) {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** The JSON object a base64 body holds (line breaks allowed), or null when the body is something else. */
        private static JsonObject base64Json(byte[] body) {
            String text = new String(body, StandardCharsets.ISO_8859_1).trim();
            if (text.isEmpty() || !text.matches("[A-Za-z0-9+/=\\r\\n]+")) {
                return null;
            }
            try {
                JsonElement e = new JsonParser().parse(new String(java.util.Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException notBase64Json) {
                return null;
            }
        }

        private void form(String s) {
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) {
                    continue;
                }
                int e = kv.indexOf('=');
                String k = e < 0 ? kv : kv.substring(0, e);
                String v = e < 0 ? "" : kv.substring(e + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void multipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = part.substring(0, end);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!m.find()) {
                    continue;
                }
                if (head.contains("filename=")) {
                    // a file part: its parameter holds the file's name
                    files++;
                    java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                    params.put(m.group(1), f.find() ? new String(f.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "");
                    continue;
                }
                String v = part.substring(end + 4);
                if (v.endsWith("\r\n")) {
                    v = v.substring(0, v.length() - 2);
                }
                params.put(m.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        /** A parameter, "" when absent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int pi(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The page number from p (1-based). */
        int page() {
            return Math.max(1, pi("p", 1));
        }
    }

    static final class Res {
        final int code;
        final String type;
        final byte[] body;

        Res(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    // ---------------------------------------------------------------- placeholder image

    /** A 48x48 grey PNG built by hand. */
    static final byte[] PNG = png(48, 48);

    private static byte[] png(int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int v = ((x / 8 + y / 8) % 2 == 0) ? 0xC8 : 0xE0;
                    raw.write(v);
                    raw.write(v);
                    raw.write(v);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) {
                z.write(buf, 0, d.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
