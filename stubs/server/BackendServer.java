/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * serves, from in-memory state, the REST endpoints the app's WelrozoService calls, and a plain
 * sign-in and token endpoint that accepts the test account. Start it from a test with
 * new BackendServer(0).start(), or from the command line with main() (port 8080 unless given).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.StringValue;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request as the handlers see it. */
    static final class Call {
        final String method;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, String> query;
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;
        final String rawQuery;
        /** The signed-in account, found from the bearer token; null on open endpoints. */
        JsonObject account;

        Call(String method, String rawQuery, byte[] body) {
            this.method = method;
            this.rawQuery = rawQuery == null ? "" : rawQuery;
            this.query = parseForm(this.rawQuery);
            this.body = body;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            return body.length == 0 ? new JsonObject() : JsonParser.parseString(text());
        }

        JsonObject jsonObject() {
            JsonElement element = json();
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        Map<String, String> form() {
            return parseForm(text());
        }
    }

    /** A response: status, type and body, and any extra headers. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply json(int status, Object value) {
            String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply empty() {
            return new Reply(200, "text/plain", new byte[0]);
        }

        static Reply error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            // the app's ErrorResponse reads the messages under error_messages
            JsonObject messages = new JsonObject();
            messages.addProperty("message", message);
            error.add("error_messages", messages);
            return json(status, error);
        }
    }

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(trim(template));
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(trim(template).substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(trim(template).substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private final HttpServer http;
    /** One request at a time, so the state needs no finer locking. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<Route> routes = new ArrayList<>();
    /** Paths whose answers a test holds back (a slow network), with the requests waiting on each. */
    private final Map<String, List<HttpExchange>> held = new LinkedHashMap<>();
    /** Paths a test has cut off (the backend out of reach): their requests end with no answer. */
    private final Set<String> cut = new HashSet<>();
    BackendState state;
    EventSyncEndpoints events;

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        register();
    }

    private void register() {
        routes.clear();
        synchronized (held) {
            held.clear();
            cut.clear();
        }
        state = new BackendState();
        new SignInEndpoints(this).register();
        new ApiEndpoints(this).register();
        events = new EventSyncEndpoints(this);
        events.register();
    }

    /** Starts over with a new state (only the test account), between requests. */
    public void reset() throws Exception {
        executor.submit(this::register).get();
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The base URL of this server, for the app's "welrozo.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public BackendState state() {
        return state;
    }

    /** The farm's events that the event sync took in, in the order it took them. */
    public List<com.welrozo.protobuf.events.EventProtos$Event> events(String farmUuid) {
        synchronized (events) {
            return new ArrayList<>(events.events(farmUuid));
        }
    }

    /** Test data: a sub-field of the farm's parent field in the year with its GeoJSON polygon, as the web app draws one. */
    public void addSubfield(String farmUuid, String parentUuid, String name, int year, String polygon) throws IOException {
        events.addSubfield(farmUuid, parentUuid, name, year, "", 0, StringValue.of(polygon));
    }

    /** Holds back the answers to the requests on this path, as a slow network does, until release. */
    public void holdBack(String path) {
        synchronized (held) {
            held.put(trim(path), new ArrayList<>());
        }
    }

    /** How many requests on this path wait for their answer. */
    public int waiting(String path) {
        synchronized (held) {
            return held.containsKey(trim(path)) ? held.get(trim(path)).size() : 0;
        }
    }

    /** Answers the requests held back on this path, and answers the next ones at once. */
    public void release(String path) {
        synchronized (held) {
            for (HttpExchange exchange : held.remove(trim(path))) {
                executor.execute(() -> {
                    try {
                        serve(exchange);
                    } catch (IOException ex) {
                        exchange.close();
                    }
                });
            }
        }
    }

    /** Cuts the path off, as an unreachable backend: its requests' connections close unanswered, until restored. */
    public void cutOff(String path) {
        synchronized (held) {
            cut.add(trim(path));
        }
    }

    /** Answers the path's requests again. */
    public void restore(String path) {
        synchronized (held) {
            cut.remove(trim(path));
        }
    }

    /** Adds an endpoint that needs a signed-in user. */
    void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, handler));
    }

    /** Adds an endpoint that is open without a token. */
    void open(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        synchronized (held) {
            if (cut.contains(trim(exchange.getRequestURI().getRawPath()))) {
                exchange.close();
                return;
            }
            List<HttpExchange> waiting = held.get(trim(exchange.getRequestURI().getRawPath()));
            if (waiting != null) {
                waiting.add(exchange);
                return;
            }
        }
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception ex) {
            reply = Reply.error(500, String.valueOf(ex));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = trim(exchange.getRequestURI().getRawPath());
        String method = exchange.getRequestMethod();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            Call call = new Call(method, exchange.getRequestURI().getRawQuery(), readAll(exchange.getRequestBody()));
            for (int i = 0; i < route.names.size(); i++) {
                call.path.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
            call.account = state.accountForToken(bearer(call.headers.get("authorization")));
            if (!route.open && call.account == null) {
                return Reply.error(401, "Unauthorized");
            }
            return route.handler.handle(call);
        }
        return Reply.error(404, "No endpoint " + method + " /" + path);
    }

    private static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private static String trim(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return values;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Backend stand-in on " + server.url() + " (sign in as "
                + BackendState.TEST_EMAIL + " / " + BackendState.TEST_PASSWORD + ")");
    }
}
