// Stand-in server for the app's backends: the sign-in part (client registration, authorize with
// PKCE, token and refresh grants, mandates, logout), issuing JWT-shaped tokens signed with a key
// made at start. A plain stand-in: it shows no login form, the user comes from login_hint.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.StubServer.HttpError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Res;

/**
 * Runs an in-memory authorization-code flow: authorize stores a single-use code, valid 300
 * seconds, tied to the account, client, redirect URI and PKCE challenge, then redirects with it.
 * The token grant removes that code, checks it and issues an access token plus a refresh token.
 * Issued tokens are looked up in the maps rather than by checking their signatures, so they last
 * only as long as the process, and the key changes on each start. The refresh grant hands back the
 * same refresh value and may switch the partner through a mandate that mandate() created for the
 * same account. requireToken guards the mandate and logout routes, and logout drops every refresh
 * token, access token and mandate of the account.
 */
final class SignIn {

    static final String SELF_SERVICE_PATH = "/auth/selfservice";

    /** What an issued access token stands for. */
    record Token(String accountId, String partnerId, List<String> scopes, long expiresAt) {
    }

    private record Code(String accountId, String clientId, String redirectUri, String challenge, String method, long expiresAt) {
    }

    private record Refresh(String accountId, String clientId, long expiresAt) {
    }

    private record Mandate(String accountId, String partnerId) {
    }

    private final StubServer server;
    private final byte[] key = new byte[32];
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, Refresh> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Mandate> mandates = new ConcurrentHashMap<>();
    private final Map<String, String> clientUuids = new ConcurrentHashMap<>();

    SignIn(StubServer server) {
        this.server = server;
        random.nextBytes(key);
    }

    void register(StubServer s) {
        s.route("POST", "/auth/clients", null, this::registerClient);
        s.route("GET", "/auth/authorize", null, this::authorize);
        s.route("GET", "/auth/sso", null, this::authorize);
        s.route("POST", "/auth/token", null, this::token);
        s.route("POST", SELF_SERVICE_PATH + "/accounts/([^/]+)/mandates", null, this::mandate);
        s.route("GET", SELF_SERVICE_PATH + "/accounts/([^/]+)/logout", null, this::logout);
    }

    private JsonObject auth() {
        return server.seed.getAsJsonObject("signIn");
    }

    /** POST registrationUri {device-fingerprint, application-id} -> {huk-client-uuid}. */
    private Res registerClient(Req req) {
        JsonObject body = req.json();
        String fingerprint = text(body, "device-fingerprint");
        String applicationId = text(body, "application-id");
        if (!StubServer.strings(auth().getAsJsonArray("applicationIds")).contains(applicationId)) {
            throw new HttpError(400, "unknown application-id");
        }
        String uuid = clientUuids.computeIfAbsent(applicationId + "/" + fingerprint, k -> UUID.randomUUID().toString());
        JsonObject answer = new JsonObject();
        answer.addProperty("huk-client-uuid", uuid);
        return Res.json(answer);
    }

    /** GET authorize (and the single sign-on entry): 302 to redirect_uri with code (and state). */
    private Res authorize(Req req) {
        String redirectUri = StubServer.required(req.query, "redirect_uri");
        String clientId = StubServer.required(req.query, "client_id");
        if (!StubServer.strings(auth().getAsJsonArray("clientIds")).contains(clientId)) throw new HttpError(400, "unknown client_id");
        if (!"code".equals(req.query.get("response_type"))) throw new HttpError(400, "response_type must be code");
        String challenge = StubServer.required(req.query, "code_challenge");
        String method = req.query.getOrDefault("code_challenge_method", "plain");
        if (!method.equals("S256") && !method.equals("plain")) throw new HttpError(400, "unsupported code_challenge_method");
        String accountId = accountFromHint(req.query.get("login_hint"));
        String code = randomId();
        codes.put(code, new Code(accountId, clientId, redirectUri, challenge, method, now() + 300));
        StringBuilder location = new StringBuilder(redirectUri).append(redirectUri.contains("?") ? '&' : '?')
            .append("code=").append(encode(code));
        String state = req.query.get("state");
        if (state != null) location.append("&state=").append(encode(state));
        return Res.redirect(location.toString());
    }

    /** login_hint: a live access token (single sign-on) or a user name; without one, the first seeded user. */
    private String accountFromHint(String hint) {
        if (hint != null && !hint.isBlank()) {
            Token token = accessTokens.get(hint);
            if (token != null && token.expiresAt() > now()) return token.accountId();
            JsonObject user = userByName(hint);
            if (user == null) throw new HttpError(400, "unknown login_hint");
            return user.get("accountId").getAsString();
        }
        return server.seed.getAsJsonArray("users").get(0).getAsJsonObject().get("accountId").getAsString();
    }

    private JsonObject userByName(String name) {
        for (JsonElement element : server.seed.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("username").getAsString().equals(name)) return element.getAsJsonObject();
        }
        return null;
    }

    JsonObject user(String accountId) {
        for (JsonElement element : server.seed.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("accountId").getAsString().equals(accountId)) return element.getAsJsonObject();
        }
        throw new HttpError(404, "unknown account");
    }

    /** POST tokenUri (form, ?client_id): authorization_code with PKCE, or refresh_token [+ mandate-id]. */
    private Res token(Req req) {
        String clientId = req.form.getOrDefault("client_id", req.query.get("client_id"));
        if (clientId == null || !StubServer.strings(auth().getAsJsonArray("clientIds")).contains(clientId)) {
            return oauthError(401, "unauthorized_client");
        }
        String grant = req.form.getOrDefault("grant_type", "");
        switch (grant) {
            case "authorization_code": {
                Code code = codes.remove(req.form.getOrDefault("code", ""));
                if (code == null || code.expiresAt() < now() || !code.clientId().equals(clientId)
                    || !code.redirectUri().equals(req.form.get("redirect_uri"))) {
                    return oauthError(400, "invalid_grant");
                }
                String verifier = req.form.getOrDefault("code_verifier", "");
                String expected = code.method().equals("S256") ? base64Url(sha256(verifier)) : verifier;
                // RFC 7636 requires a verifier of 43 to 128 unreserved characters; this stub only
                // rejects an empty one and accepts any other length or character.
                if (verifier.isEmpty() || !expected.equals(code.challenge().replace("=", ""))) return oauthError(400, "invalid_grant");
                List<String> scopes = StubServer.strings(auth().getAsJsonArray("defaultScopes"));
                String refresh = issueRefresh(code.accountId(), clientId);
                return tokens(code.accountId(), ownPartner(code.accountId()), scopes, refresh);
            }
            case "refresh_token": {
                String value = req.form.getOrDefault("refresh_token", "");
                Refresh refresh = refreshTokens.get(value);
                if (refresh == null || refresh.expiresAt() < now() || !refresh.clientId().equals(clientId)) {
                    return oauthError(400, "invalid_grant");
                }
                // RFC 6749 treats an omitted scope on refresh as the originally granted scope;
                // here a missing or blank scope splits to one empty entry, which is not allowed
                // and gives invalid_scope.
                List<String> scopes = List.of(req.form.getOrDefault("scope", "").trim().split("\\s+"));
                List<String> allowed = StubServer.strings(auth().getAsJsonArray("scopes"));
                for (String scope : scopes) {
                    if (!allowed.contains(scope) && !scope.equals(req.url(SELF_SERVICE_PATH))) return oauthError(400, "invalid_scope");
                }
                String partnerId = ownPartner(refresh.accountId());
                String mandateId = req.form.get("mandate-id");
                if (mandateId != null) {
                    Mandate mandate = mandates.get(mandateId);
                    if (mandate == null || !mandate.accountId().equals(refresh.accountId())) return oauthError(400, "invalid_grant");
                    partnerId = mandate.partnerId();
                }
                return tokens(refresh.accountId(), partnerId, scopes, value);
            }
            default:
                return oauthError(400, "unsupported_grant_type");
        }
    }

    private String ownPartner(String accountId) {
        return user(accountId).get("partnerId").getAsString();
    }

    private String issueRefresh(String accountId, String clientId) {
        long lifetime = auth().get("refreshTokenLifetime").getAsLong();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", accountId);
        claims.addProperty("typ", "refresh");
        claims.addProperty("jti", randomId());
        claims.addProperty("iat", now());
        claims.addProperty("expires_in", lifetime);
        String value = jwt(claims);
        refreshTokens.put(value, new Refresh(accountId, clientId, now() + lifetime));
        return value;
    }

    private Res tokens(String accountId, String partnerId, List<String> scopes, String refreshToken) {
        JsonObject user = user(accountId);
        long lifetime = auth().get("accessTokenLifetime").getAsLong();
        JsonArray scopeArray = new JsonArray();
        scopes.forEach(scopeArray::add);
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "stub-sign-in");
        claims.addProperty("sub", accountId);
        claims.addProperty("partnerId", partnerId);
        claims.addProperty("personId", user.get("personId").getAsString());
        claims.add("scope", scopeArray);
        claims.addProperty("jti", randomId());
        claims.addProperty("iat", now());
        claims.addProperty("expires_in", lifetime);
        String access = jwt(claims);
        accessTokens.put(access, new Token(accountId, partnerId, scopes, now() + lifetime));

        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject id = new JsonObject();
        id.addProperty("iss", "stub-sign-in");
        id.addProperty("sub", accountId);
        id.addProperty("partnerId", partnerId);
        id.addProperty("preferred_username", user.get("username").getAsString());
        for (String field : new String[]{"firstName", "lastName", "email"}) {
            if (profile.has(field)) id.add(field, profile.get(field));
        }
        id.addProperty("iat", now());
        id.addProperty("expires_in", lifetime);

        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("id_token", jwt(id));
        answer.addProperty("refresh_token", refreshToken);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", lifetime);
        return Res.json(answer);
    }

    /** POST selfServices.baseUri + mandatePath {objectid, objecttype, role} -> {mandate-id}. */
    private Res mandate(Req req) {
        Token token = requireToken(req, req.url(SELF_SERVICE_PATH));
        String accountId = req.param(0);
        if (!token.accountId().equals(accountId)) throw new HttpError(403, "account mismatch");
        JsonObject body = req.json();
        String partnerId = text(body, "objectid");
        if (!"PA_ID".equals(text(body, "objecttype"))) throw new HttpError(400, "objecttype must be PA_ID");
        text(body, "role");
        boolean allowed = partnerId.equals(ownPartner(accountId));
        for (JsonElement insurant : user(accountId).getAsJsonArray("insurants")) {
            allowed |= insurant.getAsJsonObject().get("partnerId").getAsString().equals(partnerId);
        }
        if (!allowed) throw new HttpError(403, "no mandate for this partner");
        String mandateId = randomId();
        mandates.put(mandateId, new Mandate(accountId, partnerId));
        JsonObject answer = new JsonObject();
        answer.addProperty("mandate-id", mandateId);
        return Res.json(answer);
    }

    /** GET selfServices.baseUri + logoutPath: ends every token of the account. */
    private Res logout(Req req) {
        Token token = requireToken(req, null);
        String accountId = req.param(0);
        if (!token.accountId().equals(accountId)) throw new HttpError(403, "account mismatch");
        refreshTokens.values().removeIf(refresh -> refresh.accountId().equals(accountId));
        accessTokens.values().removeIf(access -> access.accountId().equals(accountId));
        mandates.values().removeIf(mandate -> mandate.accountId().equals(accountId));
        return Res.json(new JsonObject());
    }

    /** The request's live bearer token, carrying scope when one is given. */
    Token requireToken(Req req, String scope) {
        String header = req.header("Authorization");
        String value = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        Token token = value == null ? null : accessTokens.get(value);
        if (token == null || token.expiresAt() < now()) throw new HttpError(401, "invalid_token");
        if (scope != null && !token.scopes().contains(scope)) throw new HttpError(403, "insufficient_scope");
        return token;
    }

    private static Res oauthError(int status, String error) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        return Res.json(status, body);
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().isBlank()) throw new HttpError(400, "missing " + name);
        return value.getAsString();
    }

    private String jwt(JsonObject claims) {
        String header = base64Url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = base64Url(StubServer.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return header + "." + payload + "." + base64Url(mac.doFinal((header + "." + payload).getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomId() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return base64Url(bytes);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.ISO_8859_1));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
