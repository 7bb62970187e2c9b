package com.dranono.games.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's REST backend, for local runs and tests. It listens on 127.0.0.1 (port
 * 8089 unless told otherwise), answers only the endpoints the app calls, and works on in-memory
 * state seeded from /stub-seed.json. Every call must carry the app's api key in X-Application,
 * except the pages a web view opens (game, payment, uploaded files).
 */
public final class ApiStandIn {

    public static final int DEFAULT_PORT = 8089;

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> openRoutes = new HashSet<>();
    private final Store store;
    private final int port;
    private HttpServer server;
    /** The realtime service the app connects to beside the API, on its pusher_port setting. */
    private final PusherStandIn pusher = new PusherStandIn();

    public ApiStandIn() throws IOException {
        this(DEFAULT_PORT);
    }

    /** Port 0 takes any free port; getPort() tells which after start(). */
    public ApiStandIn(int port) throws IOException {
        this.port = port;
        this.store = Store.fromSeed();
        new AppRoutes(store).register(this);
        new AccountRoutes(store).register(this);
        new CatalogueRoutes(store, this).register(this);
        new MoneyRoutes(store, this).register(this);
        new HistoryRoutes(store).register(this);
        new ProfileRoutes(store, this).register(this);
    }

    /** A path segment written {name} matches any one segment, read back with Request.param. */
    void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** A route for the holder of the Authorization token; 401 when nobody holds it. */
    void userRoute(String method, String path, UserRoute route) {
        route(method, path, request -> {
            Store.User user = store.userByToken(request.header("Authorization"));
            return user == null ? Reply.unauthorized() : route.handle(request, user);
        });
    }

    /** A route without the api key check, for pages that a web view opens. */
    void openRoute(String path, Route route) {
        route("GET", path, route);
        openRoutes.add("GET " + path);
    }

    /** The handler of an endpoint that needs a signed-in user. */
    interface UserRoute {
        Reply handle(Request request, Store.User user);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.start();
        pusher.start();
    }

    public void stop() {
        server.stop(0);
        pusher.stop();
    }

    /** The Pusher stand-in started with this server, e.g. to trigger an event on a channel. */
    public PusherStandIn getPusher() {
        return pusher;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address the app's base URL setting points at, e.g. http://127.0.0.1:8089/. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The version and APK address the update check reports from now on. */
    public void setAppVersion(int versionId, String apkPath) {
        store.setAppVersion(versionId, apkPath);
    }

    /** Whether /app/is-sas-enabled answers true (this server's OTPs, as the seed says) or false (the phone sign-in
     *  service, whose ID tokens /app/signup and /app/oauth-signin then take). */
    public void setSasEnabled(boolean sasEnabled) {
        store.sasEnabled = sasEnabled;
    }

    /** The last OTP sent to the phone number and not yet used, or null. */
    public String getOtp(String phone) {
        return store.otp(phone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            String key = match(request);
            Route route = key == null ? null : routes.get(key);
            if (route == null) {
                reply = Reply.error(404, "No endpoint " + request.method + " " + request.path);
            } else if (!openRoutes.contains(key) && !store.apiKey.equals(request.header("X-Application"))) {
                reply = Reply.unauthorized();
            } else {
                reply = route.handle(request);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(400, "Bad request");
        }
        System.out.println("[api-stand-in] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        byte[] bytes = reply.contentType != null ? (byte[]) reply.body : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType != null ? reply.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The routing key for the request, filling its path parameters; null when none matches. */
    private String match(Request request) {
        String exact = request.method + " " + request.path;
        if (routes.containsKey(exact)) {
            return exact;
        }
        String[] segments = request.path.split("/");
        for (String key : routes.keySet()) {
            String[] pattern = key.substring(key.indexOf(' ') + 1).split("/");
            if (!key.startsWith(request.method + " ") || !key.contains("{") || pattern.length != segments.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean same = true;
            for (int i = 0; i < pattern.length && same; i++) {
                if (pattern[i].startsWith("{")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    same = pattern[i].equals(segments[i]);
                }
            }
            if (same) {
                request.params.putAll(params);
                return key;
            }
        }
        return null;
    }

    /** Runs the server until the process is stopped; the first argument is the port. */
    public static void main(String[] args) throws Exception {
        ApiStandIn standIn = new ApiStandIn(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        standIn.start();
        System.out.println("API stand-in listening on " + standIn.getBaseUrl());
        System.out.println("Pusher stand-in listening on ws://127.0.0.1:" + standIn.getPusher().getPort() + "/app/" + PusherStandIn.APP_KEY);
        Thread.currentThread().join();
    }
}
