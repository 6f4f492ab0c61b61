// Stand-in back end for the app's server: the JDK's HTTP server, routing each request to its handler.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

/**
 * The small working back end the app talks to: "/api/<endpoint>" answers {"status","msg","data"}
 * computed from an in-memory state (fresh from backend.json at every start), "/static/<name>"
 * serves the data's images, "/uploads/<name>" the uploaded files and "/page/privacy" the privacy page.
 */
public class StubBackend {

    /** One endpoint: answers the request from the state (called with the state locked). */
    interface Handler {
        Map<String, Object> handle(State s, Req r) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> needUser = new HashSet<>();
    private final Map<String, Map<String, Object>> answersOnce = new HashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;
    private final State state;
    private final AtomicInteger failing = new AtomicInteger();

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = State.load("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AccountApi.register(this);
        FeedApi.register(this);
        ContentApi.register(this);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a back end on 127.0.0.1:port with a fresh state read from the data file. */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the action while every request waits for its answer until the action ends. */
    public <T> T holding(Supplier<T> action) {
        synchronized (state) {
            return action.get();
        }
    }

    /** Answers the next count API requests with a server error (HTTP 500), as a server in trouble would. */
    public void failNext(int count) {
        failing.set(count);
    }

    /** The next request to the endpoint is answered with this status, msg and data (null: none). */
    public void answerOnce(String name, int status, String msg, Object data) {
        synchronized (state) {
            answersOnce.put(name, obj("status", status, "msg", msg, "data", data));
        }
    }

    /** The last SMS code printed for this mobile, or null. */
    public String lastCode(String mobile) {
        synchronized (state) {
            return state.lastCodes.get(mobile);
        }
    }

    /**
     * Publishes a new Android version, as the server's admin would: its apk is served at
     * "uploads/app-<versionCode>.apk", and PACKAGEVIEW and PACKAGEVIEW2 answer it while it is the newest.
     */
    public void publishVersion(int versionCode, String versionName, String content) {
        synchronized (state) {
            State.Version v = new State.Version();
            v.platform_type = 1101;
            v.versionCode = versionCode;
            v.versionName = versionName;
            v.content = content;
            v.downloadUrl = state.base + "uploads/app-" + versionCode + ".apk";
            state.uploads.put("app-" + versionCode + ".apk", new byte[]{'P', 'K', 3, 4});
            state.versions.add(v);
        }
    }

    /** Runs the back end: port from args[0], else from the app.server property, else 8090. */
    public static void main(String[] args) {
        int port = 8090;
        String server = System.getProperty("app.server");
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else if (server != null && URI.create(server).getPort() > 0) {
            port = URI.create(server).getPort();
        }
        start(port);
        System.out.println("Stub back end on http://127.0.0.1:" + port + "/");
    }

    /** Adds the endpoint "/api/<name>"; with user, callers without a valid token are refused. */
    void route(String name, boolean user, Handler handler) {
        routes.put(name, handler);
        if (user) {
            needUser.add(name);
        }
    }

    // ---- answers

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok(Object data) {
        return obj("status", 1, "msg", "ok", "data", data);
    }

    static Map<String, Object> fail(String msg) {
        return obj("status", 0, "msg", msg);
    }

    // ---- serving

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.equals("/api/" + name) && routes.containsKey(name)
                    && failing.getAndUpdate(n -> Math.max(n - 1, 0)) > 0) {
                send(ex, 500, "application/json; charset=utf-8",
                        GSON.toJson(fail("server error")).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/" + name) && routes.containsKey(name)) {
                Req r = new Req(ex);
                Map<String, Object> answer;
                synchronized (state) {
                    Integer id = state.sessions.get(r.token);
                    r.user = id == null ? null : state.member(id);
                    answer = answersOnce.containsKey(name) ? answersOnce.remove(name)
                            : r.user == null && needUser.contains(name) ? fail("请先登录")
                            : routes.get(name).handle(state, r);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/page/privacy")) {
                String page;
                synchronized (state) {
                    page = ContentApi.privacyPage(state);
                }
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/uploads/") && name.matches("[\\w.-]+")) {
                byte[] file;
                synchronized (state) {
                    file = state.uploads.get(name);
                }
                send(ex, file == null ? 404 : 200, contentType(name), file == null ? new byte[0] : file);
            } else if (path.startsWith("/static/") && name.matches("[\\w.-]+")
                    && StubBackend.class.getResource("/img/" + name) != null) {
                try (InputStream in = StubBackend.class.getResourceAsStream("/img/" + name)) {
                    send(ex, 200, contentType(name), Req.readAll(in));
                }
            } else {
                send(ex, 404, "application/json; charset=utf-8",
                        GSON.toJson(fail("not found: " + path)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(fail(e.toString())).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif"
                : n.endsWith(".webp") ? "image/webp" : n.matches(".*\\.jpe?g") ? "image/jpeg"
                : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
