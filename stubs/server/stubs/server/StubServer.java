// Stand-in server for the app's backends: the app configuration, every endpoint key's work, the
// sign-in service and the internet check's ping (/generate_204), on 127.0.0.1, with state in memory
// and data seeded from stubs/server/seed.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** Endpoint key -> path on this server; the configuration hands these out as full URLs. */
    static final Map<String, String> ENDPOINT_PATHS = new LinkedHashMap<>();

    static {
        String[][] paths = {
            {"userdata", "/user"}, {"insurants", "/insurants"}, {"contracts", "/contracts"},
            {"consents", "/consents"}, {"onboarding", "/onboarding"},
            {"feature_onboarding", "/feature-onboarding"}, {"feature_onboarding_status", "/feature-onboarding/status"},
            {"service_guide", "/service-guide"}, {"imprint", "/texts/imprint"}, {"id_generator", "/support-id"},
            {"notifications_post_deviceid_and_userid", "/push/"}, {"notifications_delete_deviceid", "/push/"},
            {"notifications_get_deviceid", "/push/"}, {"notifications_topics", "/push/topics"},
            {"menu_services", "/menus/menu_services"}, {"menu_insurance", "/menus/menu_insurance"},
            {"menu_settings", "/menus/menu_settings"}, {"health_portal_submenu", "/menus/health_portal_submenu"},
            {"travel_emergency_contact", "/travel/emergency-contact"}, {"travel_countries", "/travel/countries"},
            {"travel_flags", "/travel/flags"}, {"travel_diseases", "/travel/diseases"},
            {"feedback", "/feedback"}, {"contact", "/contact"},
            {"inbox_service_accountings", "/inbox/documents"}, {"inbox_status", "/inbox/status"},
            {"inbox_document", "/inbox/document"},
            {"bill_submit_barmer_terms", "/texts/bill_submit_barmer_terms"}, {"bill_submit_faq", "/faq"},
            {"invoice_submission_create", "/submissions"},
            {"invoice_submission_details", "/submissions/(submissionId)"},
            {"invoice_submission_add_file", "/submissions/(submissionId)/files"},
            {"invoice_submission_submit", "/submissions/(submissionId)/submit"},
            {"back_training_init", "/back-training/subscriptions/initial"},
            {"back_training_renew", "/back-training/subscriptions/renew"},
            {"back_training_appinfo", "/back-training/appinfo"}, {"back_training_scope", "/back-training"},
        };
        for (String[] p : paths) ENDPOINT_PATHS.put(p[0], p[1]);
        for (String key : new String[]{"hukde_tariff_calculator", "hukde_contracts_overview", "hukde_user_profile",
            "hukde_name", "hukde_address", "hukde_payments", "hukde_contact", "hukde_consultant", "hukde_homepage",
            "ciam_contract_link", "ciam_unlock_account"}) {
            ENDPOINT_PATHS.put(key, "/pages/" + key);
        }
    }

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form = new LinkedHashMap<>();
        final byte[] body;
        final HttpExchange exchange;
        final String baseUrl;
        String[] params = new String[0];
        SignIn.Token token;

        Req(HttpExchange exchange, String baseUrl) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            this.path = exchange.getRequestURI().getRawPath();
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                this.body = in.readAllBytes();
            }
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            this.baseUrl = baseUrl;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(int index) {
            return URLDecoder.decode(params[index], StandardCharsets.UTF_8);
        }

        JsonObject json() {
            JsonElement element = jsonElement();
            if (!element.isJsonObject()) throw new HttpError(400, "a JSON object is required");
            return element.getAsJsonObject();
        }

        JsonElement jsonElement() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new HttpError(400, "malformed JSON");
            }
        }

        String url(String path) {
            return baseUrl + path;
        }
    }

    /** A finished answer. */
    record Res(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Res json(int status, Object value) {
            String text = value instanceof JsonElement e ? GSON.toJson(e) : GSON.toJson(value);
            return new Res(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Res json(Object value) {
            return json(200, value);
        }

        static Res text(String type, String text) {
            return new Res(200, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Res bytes(String type, byte[] bytes) {
            return new Res(200, type, bytes, Map.of());
        }

        static Res empty(int status) {
            return new Res(status, null, new byte[0], Map.of());
        }

        static Res redirect(String location) {
            return new Res(302, null, new byte[0], Map.of("Location", location));
        }
    }

    /** Ends a request with an HTTP status and a JSON error body. */
    static class HttpError extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        HttpError(int status, String message) {
            super(message);
            this.status = status;
            body.addProperty("error", message);
        }
    }

    interface Handler {
        Res handle(Req req) throws Exception;
    }

    /** authKey: the endpoint key whose configured scope the bearer token must carry, or null for none. */
    private record Route(String method, Pattern pattern, String authKey, Handler handler) {
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final JsonObject seed;
    final SignIn signIn;
    private final Backends backends;

    private StubServer(HttpServer http, JsonObject seed) {
        this.http = http;
        this.seed = seed;
        this.signIn = new SignIn(this);
        backends = new Backends(this);
        route("GET", "/endpoints", null, this::configuration);
        route("GET", "/generate_204", null, req -> Res.empty(204));
        signIn.register(this);
        backends.register(this);
        http.createContext("/", this::dispatch);
    }

    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, loadSeed());
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The form posts this server accepted (contact, feedback, emergency contact, ...), in order, as JSON. */
    public List<String> posts() {
        return backends.posts.stream().map(GSON::toJson).toList();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    void route(String method, String regex, String authKey, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), authKey, handler));
    }

    private static JsonObject loadSeed() throws IOException {
        String property = System.getProperty("stub.server.seed");
        if (property != null) return parseSeed(Files.readString(Paths.get(property)));
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(candidate)) return parseSeed(Files.readString(candidate));
        }
        for (String resource : new String[]{"/seed.json", "/stubs/server/seed.json"}) {
            try (InputStream in = StubServer.class.getResourceAsStream(resource)) {
                if (in != null) return parseSeed(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        throw new IOException("stubs/server/seed.json not found (set -Dstub.server.seed=<path>)");
    }

    private static JsonObject parseSeed(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Res res;
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            Req req = new Req(exchange, host != null && !host.isBlank() ? "http://" + host : baseUrl());
            res = handle(req);
        } catch (HttpError e) {
            res = Res.json(e.status, e.body);
        } catch (Exception e) {
            JsonObject body = new JsonObject();
            body.addProperty("error", String.valueOf(e));
            res = Res.json(500, body);
        }
        res.headers().forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        if (res.contentType() != null) exchange.getResponseHeaders().add("Content-Type", res.contentType());
        boolean noBody = res.body().length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(res.status(), noBody ? -1 : res.body().length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(res.body());
            }
        }
        exchange.close();
    }

    private Res handle(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern().matcher(req.path);
            if (!matcher.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(req.method)) continue;
            req.params = new String[matcher.groupCount()];
            for (int i = 0; i < req.params.length; i++) req.params[i] = matcher.group(i + 1);
            if (route.authKey() != null) req.token = signIn.requireToken(req, scopeOf(route.authKey()));
            return route.handler().handle(req);
        }
        throw new HttpError(pathKnown ? 405 : 404, pathKnown ? "method not allowed" : "not found: " + req.path);
    }

    String scopeOf(String key) {
        JsonElement scope = seed.getAsJsonObject("endpointScopes").get(key);
        return scope == null ? null : scope.getAsString();
    }

    /** GET /endpoints?context&app_version&os&os_version: the app configuration for this caller. */
    private Res configuration(Req req) {
        String context = required(req.query, "context");
        String appVersion = required(req.query, "app_version");
        String os = required(req.query, "os");
        int osVersion;
        try {
            osVersion = Integer.parseInt(required(req.query, "os_version"));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "os_version must be a number");
        }
        if (!strings(seed.getAsJsonArray("contexts")).contains(context)) throw new HttpError(404, "unknown context " + context);
        if (!"android".equals(os)) throw new HttpError(400, "unsupported os " + os);

        JsonArray features = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("features")) {
            JsonObject seeded = element.getAsJsonObject();
            JsonObject feature = new JsonObject();
            feature.addProperty("identifier", seeded.get("identifier").getAsString());
            String status = seeded.get("status").getAsString();
            if (seeded.has("minAppVersion") && compareVersions(appVersion, seeded.get("minAppVersion").getAsString()) < 0) {
                status = "version_unsupported";
            }
            feature.addProperty("status", status);
            if (seeded.has("other_description")) feature.add("other_description", seeded.get("other_description"));
            features.add(feature);
        }
        List<String> insurantAllowed = strings(seed.getAsJsonArray("insurantAllowed"));
        JsonArray endpoints = new JsonArray();
        ENDPOINT_PATHS.forEach((key, path) -> {
            JsonObject endpoint = new JsonObject();
            endpoint.addProperty("identifier", key);
            endpoint.addProperty("url", req.url(path));
            endpoint.addProperty("insurant_allowed", insurantAllowed.contains(key));
            String scope = scopeOf(key);
            if (scope != null) endpoint.addProperty("scope", scope);
            endpoints.add(endpoint);
        });
        JsonObject update = seed.getAsJsonObject("update");
        JsonObject updateInfo = new JsonObject();
        updateInfo.add("os", supportStatus(Integer.compare(osVersion, update.get("minOsVersion").getAsInt()),
            Integer.compare(osVersion, update.get("recommendedOsVersion").getAsInt()), update.getAsJsonObject("os")));
        updateInfo.add("app", supportStatus(compareVersions(appVersion, update.get("minAppVersion").getAsString()),
            compareVersions(appVersion, update.get("recommendedAppVersion").getAsString()), update.getAsJsonObject("app")));

        JsonObject body = new JsonObject();
        body.add("features", features);
        body.add("endpoints", endpoints);
        body.add("properties", seed.get("properties"));
        body.add("update", updateInfo);
        return Res.json(body);
    }

    private static JsonObject supportStatus(int againstMinimum, int againstRecommended, JsonObject descriptions) {
        String status = againstMinimum < 0 ? "unsupported" : againstRecommended < 0 ? "deprecated" : "supported";
        JsonObject info = new JsonObject();
        info.addProperty("status", status);
        if (descriptions != null && descriptions.has(status)) info.add("description", descriptions.get(status));
        return info;
    }

    /** Compares dotted version numbers part by part, numerically. */
    static int compareVersions(String left, String right) {
        String[] a = left.split("[^0-9]+");
        String[] b = right.split("[^0-9]+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) return Long.compare(x, y);
        }
        return 0;
    }

    static String required(Map<String, String> values, String name) {
        String value = values.get(name);
        if (value == null || value.isBlank()) throw new HttpError(400, "missing " + name);
        return value;
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) array.forEach(element -> list.add(element.getAsString()));
        return list;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
