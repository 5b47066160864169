package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the seller app's backend, which can't be had. It serves the app's two APIs on
 * loopback (http :80 and https :443, by path whatever the host):
 * <ul>
 * <li>S, the seller web API: query/form requests answered with {code, message, data}; a login
 * sets a session cookie that the other S paths require.</li>
 * <li>L, the local-life API under /lbsapi: JSON requests carrying header {@code token} (the
 * LBS_TOKEN a login returned), answered with bare JSON; an unknown token gets HTTP 401.</li>
 * </ul>
 * It keeps its data in memory, loaded from the file named by system property {@code stub.data}
 * (default stubs/data.json), and computes every answer from that data and the request.
 * Routes are registered by path in SiteRoutes, SellerRoutes and LbsRoutes.
 */
public final class ShopServer {
    /** The loopback address it listens on; the hosts file given to the app names the same. */
    private static final String ADDRESS = System.getProperty("stub.address", "127.0.0.1");
    static final String SESSION_COOKIE = "session_id";
    /**
     * The app's hosts are several names of one backend, and its session must reach them all, so a
     * login sets the session cookie for each of these domains.
     */
    private static final String[] COOKIE_DOMAINS = {"shop.example", "mall.example", "seller.example", "seller-shop.example"};
    private static final String JSON_TYPE = "application/json; charset=utf-8";

    /** One endpoint: returns a Reply, a String (an HTML page), a byte[] (a PNG) or a JSON value. */
    interface Route {
        Object answer(Req q) throws Exception;
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, JSON_TYPE, JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(int status, String page) {
            return new Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Map<String, Route> ROUTES = new HashMap<String, Route>();
    private static HttpServer http;
    private static HttpsServer https;

    static {
        SiteRoutes.register();
        SellerRoutes.register();
        LbsRoutes.register();
        OrdersRoutes.register();
        MessageRoutes.register();
        VideoRoutes.register();
        GoodsRoutes.register();
        LocalOrdersRoutes.register();
        LocalHomeRoutes.register();
        HomeRoutes.register();
        LocalGoodsRoutes.register();
        ShopRoutes.register();
    }

    private ShopServer() {
    }

    /** A path anyone may call. */
    static void open(String path, Route route) {
        ROUTES.put(path, route);
    }

    /** An S path: needs the session cookie of a login. */
    static void s(String path, final Route route) {
        ROUTES.put(path, new Route() {
            @Override
            public Object answer(Req q) throws Exception {
                for (String sid : q.cookies(SESSION_COOKIE)) {
                    q.user = Store.userById(Store.tokens.get(Store.sessions.get(sid)));
                    if (q.user != null) {
                        return route.answer(q);
                    }
                }
                return envelope(401, "请先登录", null);
            }
        });
    }

    /** An L path: needs header token = the LBS_TOKEN of a login. */
    static void l(String path, final Route route) {
        ROUTES.put(path, new Route() {
            @Override
            public Object answer(Req q) throws Exception {
                q.user = Store.userById(Store.tokens.get(q.header("token")));
                return q.user == null ? Reply.json(401, obj("message", "登录已失效，请重新登录")) : route.answer(q);
            }
        });
    }

    /** The S answer: {code, message, data}. */
    static JSONObject envelope(int code, String message, Object data) {
        return obj("code", code, "message", message, "data", data);
    }

    /** An ordered JSON object from key, value, key, value ... */
    static JSONObject obj(Object... keysAndValues) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    /** Sets the session cookie on the answer, for every domain of the backend. */
    static void setSessionCookie(Req q, String sid) {
        for (String domain : COOKIE_DOMAINS) {
            q.ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + sid + "; Domain=" + domain + "; Path=/; HttpOnly");
        }
    }

    public static synchronized void start() {
        if (http != null) {
            return;
        }
        Store.load();
        try {
            HttpServer plain = HttpServer.create(new InetSocketAddress(ADDRESS, 80), 0);
            HttpsServer secure = HttpsServer.create(new InetSocketAddress(ADDRESS, 443), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            ExecutorService pool = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "stub-shop-server");
                thread.setDaemon(true);
                return thread;
            });
            for (HttpServer server : new HttpServer[]{plain, secure}) {
                server.createContext("/", ShopServer::handle);
                server.setExecutor(pool);
                server.start();
            }
            http = plain;
            https = secure;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("the stand-in shop server cannot start", e);
        }
    }

    public static synchronized void reset() {
        Store.load();
    }

    public static JSONObject data() {
        return Store.data;
    }

    public static String captchaCode() {
        return Store.captcha;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in shop server on " + ADDRESS + ":80 and :443");
        Thread.currentThread().join();
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        String file = System.getProperty("stub.keystore");
        if (file == null) {
            throw new IllegalStateException("system property stub.keystore must name the JKS keystore of the https key");
        }
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Every picture the data names (/images/...) that no route draws shows as one plain placeholder, stubs/placeholder.png. */
    private static byte[] placeholder(Req q) throws IOException {
        return Files.readAllBytes(Store.dataFile().resolveSibling("placeholder.png"));
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req q = new Req(ex);
            Route route = ROUTES.getOrDefault(q.path, q.path.startsWith("/images/") ? ShopServer::placeholder : null);
            Object out;
            if (route == null) {
                out = new Reply(404, "text/plain; charset=utf-8", ("no such path: " + q.path).getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (ShopServer.class) {
                    out = route.answer(q);
                }
            }
            reply = out instanceof Reply ? (Reply) out
                    : out instanceof String ? Reply.html(200, (String) out)
                    : out instanceof byte[] ? new Reply(200, "image/png", (byte[]) out)
                    : Reply.json(200, out);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }
}
