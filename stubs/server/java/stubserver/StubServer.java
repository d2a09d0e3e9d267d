/*
 * Stand-in for the app's backend, which can't be had. Written for tests and local runs only: an
 * in-memory HTTP server on 127.0.0.1 that answers the paths of ApiService from state seeded out of
 * stub-data.json. This file is the core: start/stop, routing, the response envelope, login check,
 * file serving and the read-only accessors tests use.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    public static final int DEFAULT_PORT = 18086;

    /** Answer of one endpoint: returns the envelope's data, or throws Fail. */
    interface Handler {
        Object handle(Store st, Req r);
    }

    /** A refused request: becomes {"code":code,"msg":msg,"data":null}. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    private static StubServer instance;

    private int port;
    private final String dataPath;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needLogin = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private Store store;

    private StubServer(int port, String dataPath) {
        this.port = port;
        this.dataPath = dataPath;
        AccountApi.register(this);
        HouseApi.register(this);
        MyApi.register(this);
        DeviceApi.register(this);
    }

    /** Starts the server on 127.0.0.1:18086 once per JVM; later calls return the running one. */
    public static synchronized StubServer start() {
        return start(DEFAULT_PORT, null);
    }

    static synchronized StubServer start(int port, String dataPath) {
        if (instance == null) {
            StubServer s = new StubServer(port, dataPath);
            try {
                s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                // the port is taken (another test run on this machine): tests follow baseUrl()
                try {
                    s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                } catch (IOException again) {
                    throw new IllegalStateException("stub server cannot listen on 127.0.0.1", again);
                }
                s.port = s.http.getAddress().getPort();
            }
            s.store = new Store(s.readData(), s.baseUrl());
            s.pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::exchange);
            // The dispatcher thread takes the daemon flag of the thread that starts it, so a JVM
            // running tests can still exit.
            Thread starter = new Thread(s.http::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            instance = s;
        }
        return instance;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String path = args.length > 1 ? args[1] : null;
        StubServer s = start(port, path);
        System.out.println("stub server listening on " + s.baseUrl());
        try {
            Thread.sleep(Long.MAX_VALUE);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Drops all state (users, tokens, codes, uploads, lists) and seeds again from the data file. */
    public synchronized void reset() {
        store = new Store(readData(), baseUrl());
    }

    void open(String path, Handler h) {
        routes.put(path, h);
        needLogin.put(path, false);
    }

    void login(String path, Handler h) {
        routes.put(path, h);
        needLogin.put(path, true);
    }

    private JSONObject readData() {
        try {
            byte[] bytes = null;
            if (dataPath != null) {
                bytes = Files.readAllBytes(new File(dataPath).toPath());
            } else {
                try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
                    if (in != null) {
                        bytes = Req.readAll(in);
                    }
                }
                if (bytes == null) {
                    for (String p : new String[]{"stubs/server/data/stub-data.json", "data/stub-data.json", "stub-data.json"}) {
                        if (new File(p).isFile()) {
                            bytes = Files.readAllBytes(new File(p).toPath());
                            break;
                        }
                    }
                }
            }
            if (bytes == null) {
                throw new IllegalStateException("stub-data.json not found");
            }
            return JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stub-data.json cannot be read", e);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            String key = path.replaceAll("^/+|/+$", "");
            JSONObject env = new JSONObject(true);
            synchronized (this) {
                try {
                    Req r = Req.parse(ex);
                    Handler h = routes.get(key);
                    if (h == null) {
                        throw new Fail(404, "接口不存在");
                    }
                    r.user = store.userByToken(r.token);
                    if (needLogin.get(key) && r.user == null) {
                        throw new Fail(401, "请先登录");
                    }
                    Object data = h.handle(store, r);
                    env.put("code", 0);
                    env.put("msg", "ok");
                    env.put("data", data);
                } catch (Fail f) {
                    env.put("code", f.code);
                    env.put("msg", f.getMessage());
                    env.put("data", null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    env.put("code", 500);
                    env.put("msg", "服务器错误");
                    env.put("data", null);
                }
            }
            byte[] out = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json;charset=UTF-8", out);
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = store.file(name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".webp") ? "image/webp" : "image/jpeg";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---------------------------------------------------------------- test-facing, read-only

    /** The last SMS code made by user/validation for (phone, type), e.g. type "login", "register", "auth". */
    public synchronized String lastCode(String phone, String type) {
        return store.lastCodes.get(phone + "|" + type);
    }

    /** A copy of the user's record (as user/info gives it, plus agent/company/devices data), or null. */
    public synchronized JSONObject user(String phone) {
        JSONObject u = store.userByPhone(phone);
        if (u == null) {
            return null;
        }
        JSONObject out = store.userInfo(u);
        out.put("umengToken", u.getString("umengToken"));
        out.put("clientType", u.getString("clientType"));
        out.put("agent", copy(u.getJSONObject("agent")));
        out.put("company", copy(u.getJSONObject("company")));
        out.put("devices", copy(u.getJSONArray("devices")));
        return out;
    }

    /** Space ids of the user's favourites, newest first. */
    public synchronized List<String> favourites(String phone) {
        List<String> ids = new ArrayList<>();
        JSONObject u = store.userByPhone(phone);
        if (u != null) {
            for (JSONObject f : store.favouritesOf(u.getString("id"))) {
                ids.add(f.getString("spaceId"));
            }
        }
        return ids;
    }

    /** Copies of the user's share records (id, userId, spaceId, shareType, time in ms). */
    public synchronized List<JSONObject> shares(String phone) {
        return copies(store.shares, "userId", phone);
    }

    /**
     * Copies of the appointments the user made or that are addressed to the user as agent (id,
     * userId, agentId, spaceId, userName, userPhone, startTime, endTime, content, createTime in ms,
     * status, deleted).
     */
    public synchronized List<JSONObject> appointments(String phone) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject u = store.userByPhone(phone);
        if (u != null) {
            for (JSONObject a : store.appointments) {
                if (u.getString("id").equals(a.getString("userId")) || u.getString("id").equals(a.getString("agentId"))) {
                    out.add(copy(a));
                }
            }
        }
        return out;
    }

    /** Copies of the user's viewing records / agent books (id, userId, spaceId, bookStartTime, bookEndTime in ms, status, feedback). */
    public synchronized List<JSONObject> records(String phone) {
        return copies(store.books, "userId", phone);
    }

    /** Copy of the last repair request (userId, position, repairTime, description, repairType, detailImgs), or null. */
    public synchronized JSONObject lastRepair() {
        return store.repairs.isEmpty() ? null : copy(store.repairs.get(store.repairs.size() - 1));
    }

    /** A copy of the whole loaded data file (static lists such as servicePhones, incrementServices, cities). */
    public synchronized JSONObject seedData() {
        return copy(store.seed);
    }

    private List<JSONObject> copies(List<JSONObject> rows, String userKey, String phone) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject u = store.userByPhone(phone);
        if (u != null) {
            for (JSONObject row : rows) {
                if (u.getString("id").equals(row.getString(userKey))) {
                    out.add(copy(row));
                }
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T> T copy(T json) {
        return json == null ? null : (T) JSON.parse(JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect));
    }
}
