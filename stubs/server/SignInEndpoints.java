/*
 * Stand-in for the app's sign-in service: a plain OAuth authorization-code endpoint (with PKCE)
 * and token endpoint. The authorize page takes an email and a password; a right pair sends the
 * browser back to the app's redirect URI with a code, a wrong one with error=access_denied.
 * prompt=create makes the account first (sign-up). The token endpoint swaps codes and refresh
 * tokens for access tokens; the revoke endpoint drops a token.
 */
package server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import server.BackendServer.Call;
import server.BackendServer.Reply;

class SignInEndpoints {
    private final BackendServer server;
    private final BackendState state;

    SignInEndpoints(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.open("GET", "oauth2/authorize", this::page);
        server.open("POST", "oauth2/authorize", this::authorize);
        server.open("POST", "oauth2/token", this::token);
        server.open("POST", "oauth2/revoke", c -> {
            state.revoke(c.form().get("token"));
            return Reply.empty();
        });
    }

    /** The sign-in form; it posts back to the same address, query included. */
    private Reply page(Call call) {
        boolean create = "create".equals(call.query.get("prompt"));
        String html = "<html><body><form method=\"post\" action=\"/oauth2/authorize?" + escape(call.rawQuery) + "\">"
                + (create ? "<input name=\"firstName\"><input name=\"lastName\">" : "")
                + "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">" + (create ? "Sign up" : "Sign in") + "</button></form></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Reply authorize(Call call) throws Exception {
        Map<String, String> form = call.form();
        String redirectUri = call.query.get("redirect_uri");
        String email = form.get("email");
        String password = form.get("password");
        boolean create = "create".equals(call.query.get("prompt"));
        if (redirectUri == null || !"code".equals(call.query.get("response_type"))) {
            return Reply.error(400, "invalid_request");
        }
        StringBuilder location = new StringBuilder(redirectUri).append('?');
        boolean created = create && email != null && !email.isEmpty() && password != null && !password.isEmpty()
                && state.account(email) == null;
        if (created) {
            state.createAccount(email, password, form.getOrDefault("firstName", ""), form.getOrDefault("lastName", ""));
        }
        if (create ? created : state.checkPassword(email, password)) {
            String code = state.newCode(new BackendState.Grant(email, redirectUri, call.query.get("code_challenge")));
            location.append("code=").append(encode(code))
                    .append("&login_flow=").append(create ? "sign_up" : "sign_in");
        } else {
            location.append("error=access_denied&error_description=")
                    .append(encode(create ? "This email can't be registered" : "Wrong email or password"));
        }
        if (call.query.containsKey("state")) {
            location.append("&state=").append(encode(call.query.get("state")));
        }
        Reply reply = new Reply(302, "text/plain", new byte[0]);
        reply.headers.put("Location", location.toString());
        return reply;
    }

    private Reply token(Call call) throws Exception {
        Map<String, String> form = call.form();
        String grantType = form.get("grant_type");
        JsonObject response = new JsonObject();
        if ("authorization_code".equals(grantType)) {
            BackendState.Grant grant = state.useCode(form.get("code"));
            if (grant == null || !grant.redirectUri.equals(form.get("redirect_uri"))
                    || grant.codeChallenge != null && !grant.codeChallenge.equals(challenge(form.get("code_verifier")))) {
                return tokenError("invalid_grant");
            }
            String[] tokens = state.issueTokens(grant.email);
            response.addProperty("access_token", tokens[0]);
            response.addProperty("refresh_token", tokens[1]);
        } else if ("refresh_token".equals(grantType)) {
            String access = state.refresh(form.get("refresh_token"));
            if (access == null) {
                return tokenError("invalid_grant");
            }
            response.addProperty("access_token", access);
        } else {
            return tokenError("unsupported_grant_type");
        }
        response.addProperty("token_type", "Bearer");
        response.addProperty("expires_in", 3600);
        return Reply.json(response);
    }

    private static Reply tokenError(String error) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        return Reply.json(400, body);
    }

    private static String challenge(String verifier) throws Exception {
        if (verifier == null) {
            return null;
        }
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
    }

    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("\"", "&quot;");
    }
}
