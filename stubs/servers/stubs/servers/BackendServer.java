// Stand-in for the app's own backend (RestAPI/ApiRoute.kt, base https://backend.example), which
// can't be had here. It speaks only POST /createAccount, the one route the app calls: it keeps the
// accounts it makes, signs each user's Stream token (HS256, payload user_id) with the secret that
// StreamServer checks, and makes the Stream user there.
package stubs.servers;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {
    private final StreamServer stream;
    private final Algorithm signer;
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private HttpServer server;

    public BackendServer(StreamServer stream, byte[] secret) {
        this.stream = stream;
        this.signer = Algorithm.HMAC256(secret);
    }

    /** Listens on 127.0.0.1:port; 0 picks a free port. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/createAccount", this::createAccount);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The Stream token of an account made here, which is also its access code for
     * RestoreUserActivity; null for a name never taken.
     */
    public synchronized String userToken(String userId) {
        JsonObject account = accounts.get(userId);
        return account == null ? null : account.get("userToken").getAsString();
    }

    /**
     * Form body userId=<name>&imageURL=<url or "null">. Answers [{id, email, userId, userToken,
     * userExists, authentication_token}]; a name taken before answers userExists true and no token.
     */
    private synchronized void createAccount(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            Http.json(ex, 405, "{\"message\":\"POST only\"}");
            return;
        }
        Map<String, String> form = Http.form(new String(Http.body(ex), StandardCharsets.UTF_8));
        String userId = form.getOrDefault("userId", "");
        if (userId.isEmpty()) {
            Http.json(ex, 400, "{\"message\":\"userId is required\"}");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", userId);
        String imageURL = form.getOrDefault("imageURL", "");
        // StreamCreateUserActivity sends the text "null" when no photo was picked.
        if (!imageURL.isEmpty() && !imageURL.equals("null")) data.addProperty("profileImage", imageURL);
        JsonObject account = new JsonObject();
        if (accounts.containsKey(userId) || !stream.createUser(userId, data)) {
            account.addProperty("id", accounts.containsKey(userId) ? accounts.get(userId).get("id").getAsInt() : 0);
            account.addProperty("email", "");
            account.addProperty("userId", userId);
            account.addProperty("userToken", "");
            account.addProperty("userExists", true);
            account.addProperty("authentication_token", "");
        } else {
            account.addProperty("id", accounts.size() + 1);
            account.addProperty("email", "");
            account.addProperty("userId", userId);
            account.addProperty("userToken", JWT.create().withClaim("user_id", userId).sign(signer));
            account.addProperty("userExists", false);
            account.addProperty("authentication_token", UUID.randomUUID().toString());
            accounts.put(userId, account);
            // StreamClient.addActivity sends Quit and TBreak posts to the shared feeds Quit:1 and
            // TBreak:2, while the app reads Quit:<user> and TBreak:<user>: these follow the shared ones.
            stream.follow("Quit:" + userId, "Quit:1", 300);
            stream.follow("TBreak:" + userId, "TBreak:2", 300);
        }
        JsonArray answer = new JsonArray();
        answer.add(account);
        Http.json(ex, 200, answer.toString());
    }
}
