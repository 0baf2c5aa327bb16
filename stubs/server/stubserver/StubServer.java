package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * The replacement of the app's backend, for the tests and the start: an HTTP server on 127.0.0.1
 * that serves the app's 85 POST endpoints ({"code", "msg", "data"} envelopes) from in-memory state
 * seeded by seed.json, a Moquette MQTT broker for the room events, an upload endpoint that takes
 * the OSS SDK's PUTs and serves the objects back, and generated placeholder images.
 */
public class StubServer {

    /** A handler of one endpoint: returns the reply's data or throws Fail. */
    interface Route {
        Object handle(Call c);
    }

    /** A failed call: the envelope carries this code and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its JSON body, its token and the state. */
    static final class Call {
        final JsonObject body;
        final String token;
        final State st;

        Call(JsonObject body, String token, State st) {
            this.body = body;
            this.token = token;
            this.st = st;
        }

        /** The logged-in user, or Fail(noLogin) without a token (1301/1303 for a bad one). */
        JsonObject user(int noLogin) {
            if (token == null || token.isEmpty()) {
                throw new Fail(noLogin, "未登录");
            }
            return st.userOfToken(token);
        }

        JsonObject user() {
            return user(1308);
        }

        /** The logged-in user if the token is valid, else null. */
        JsonObject userOrNull() {
            try {
                return token == null || token.isEmpty() ? null : st.userOfToken(token);
            } catch (Fail f) {
                return null;
            }
        }

        String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        long num(String name, long def) {
            String s = str(name);
            try {
                return s == null || s.isEmpty() ? def : (long) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String name, int def) {
            return (int) num(name, def);
        }

        JsonObject obj(String name) {
            JsonElement e = body.get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private ScheduledExecutorService clock;
    private Broker broker;
    private State state;
    private String url;

    /** Starts the server and the broker on 127.0.0.1; port 0 takes a free port. */
    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        broker = new Broker();
        broker.start();
        state = new State(url, broker);
        IndexRoutes.register(this);
        UserRoutes.register(this);
        LoginRoutes.register(this);
        NewsRoutes.register(this);
        LiveRoutes.register(this);
        AuthorRoutes.register(this);
        SquareRoutes.register(this);
        pool = Executors.newFixedThreadPool(4, StubServer::daemon);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        clock = Executors.newSingleThreadScheduledExecutor(StubServer::daemon);
        clock.scheduleWithFixedDelay(() -> {
            synchronized (state) {
                state.tick(System.currentTimeMillis());
            }
        }, 1, 1, TimeUnit.SECONDS);
        return this;
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    }

    /** The base URL of the REST API, e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String url() {
        return url;
    }

    /** The last SMS code sent to the phone, as its owner would read it (null: none). */
    public synchronized String lastSms(String mobile) {
        JsonObject sent = state.sms.get(mobile);
        return sent == null || !sent.has("code") ? null : sent.get("code").getAsString();
    }

    /** Changes the seeded state as the backend's operator would (a release, a room off air), between requests. */
    public void edit(java.util.function.Consumer<JsonObject> change) {
        synchronized (state) {
            change.accept(state.seed);
        }
    }

    /** Drops every MQTT client's connection at the broker (for the tests of the reconnect rule); how many were dropped. */
    public int dropMqttClients() {
        return broker.dropClients();
    }

    /** Lets the access token expire now, as two hours would (the next request with it gets 1303). */
    public void expire(String token) {
        synchronized (state) {
            JsonObject t = state.tokens.get(token);
            if (t != null) {
                t.addProperty("expires", 0);
            }
        }
    }

    /** The broker's address, tcp://127.0.0.1:port. */
    public String brokerUrl() {
        return broker.url();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            clock.shutdownNow();
            pool.shutdownNow();
            broker.stop();
            http = null;
        }
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        byte[] in = readAll(ex.getRequestBody());
        try {
            Route route = routes.get(path);
            if ("POST".equals(method) && route != null) {
                api(ex, route, in);
            } else if (path.startsWith("/" + State.BUCKET + "/") && "PUT".equals(method)) {
                synchronized (objects) {
                    objects.put(path, in);
                }
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(in)).toUpperCase() + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
                send(ex, 200, "application/xml", new byte[0]);
            } else if (path.startsWith("/" + State.BUCKET + "/")) {
                byte[] b;
                synchronized (objects) {
                    b = objects.get(path);
                }
                send(ex, b == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b == null ? new byte[0] : b);
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.startsWith("/live/") && path.endsWith(".m3u8")) {
                send(ex, 200, "application/vnd.apple.mpegurl",
                        "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n".getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject r = new JsonObject();
                r.addProperty("code", 404);
                r.addProperty("msg", "no such endpoint: " + method + " " + path);
                send(ex, 404, "application/json;charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, Route route, byte[] in) throws IOException {
        JsonObject body;
        try {
            JsonElement e = new JsonParser().parse(new String(in, StandardCharsets.UTF_8));
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        JsonObject r = new JsonObject();
        try {
            Object data;
            synchronized (state) {
                data = route.handle(new Call(body, ex.getRequestHeaders().getFirst("token"), state));
            }
            r.addProperty("code", 200);
            r.addProperty("msg", "success");
            r.add("data", State.GSON.toJsonTree(data));
        } catch (Fail f) {
            r.addProperty("code", f.code);
            r.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            r.addProperty("code", 99999);
            r.addProperty("msg", "服务器错误: " + e);
        }
        send(ex, 200, "application/json;charset=utf-8", State.GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    /** A placeholder picture for /img/NAME.png: two tones picked from the name. */
    private static byte[] image(String path) throws IOException {
        boolean square = path.contains("avatar") || path.contains("gift");
        int w = square ? 120 : 320;
        int h = square ? 120 : 180;
        int hash = path.hashCode();
        Color a = Color.getHSBColor((hash & 0xff) / 255f, 0.55f, 0.85f);
        Color b = a.darker();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, ((x + y) / 20) % 2 == 0 ? a.getRGB() : b.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    /** Runs the server for the start: port from args[0] or 8080. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub backend: " + s.url());
        System.out.println("MQTT broker: " + s.brokerUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }
}
