// Stand-in for the Stream feeds API (api/v1.0) that StreamIO/StreamClient.java reaches through
// io.getstream.client:stream-java 3.7.0. The real service needs the maker's Stream app and secret,
// which the code does not hold. It speaks only the operations of ../shared/SERVERS.md A, keeps
// users, feeds, follows, reactions and images in memory and answers from them. Every call must carry
// the app's api_key and a JWT signed with the secret that BackendServer issues tokens with; the
// user is taken from its user_id.
package stubs.servers;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class StreamServer {
    private static final String API = "/api/v1.0/";
    /** The form stream-java's DateDeserializer reads, in UTC. */
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withZone(ZoneOffset.UTC);
    /** Reactions nest at most this deep: a comment, its reply, and the reply's reply. */
    private static final int MAX_REACTION_DEPTH = 3;
    private static final long LATENCY_MILLIS = 100;

    /** One activity in one feed; origin is the feed it came through (itself, or a followed feed). */
    private static final class Entry {
        final String activityId;
        final String origin;

        Entry(String activityId, String origin) {
            this.activityId = activityId;
            this.origin = origin;
        }
    }

    private final String apiKey;
    private final JWTVerifier verifier;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> activities = new HashMap<>();
    private final Map<String, Long> activityOrder = new HashMap<>();
    private final Map<String, String> activityFeed = new HashMap<>();
    private final Map<String, List<Entry>> feeds = new HashMap<>();
    /** {source feed, target feed, created_at}, oldest first. */
    private final List<String[]> follows = new ArrayList<>();
    /** Oldest first. */
    private final Map<String, JsonObject> reactions = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> imageTypes = new HashMap<>();
    private long order;
    private HttpServer server;
    private ExecutorService executor;

    public StreamServer(String apiKey, byte[] secret) {
        this.apiKey = apiKey;
        this.verifier = JWT.require(Algorithm.HMAC256(secret)).build();
    }

    /** Listens on 127.0.0.1:port; 0 picks a free port. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "StreamServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Makes the user with the given data; false when the id is taken. */
    public synchronized boolean createUser(String id, JsonObject data) {
        if (users.containsKey(id)) return false;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.add("data", data);
        user.addProperty("created_at", now());
        user.addProperty("updated_at", now());
        users.put(id, user);
        return true;
    }

    /** The source feed follows the target and takes up to copyLimit of its newest activities. */
    public synchronized void follow(String source, String target, int copyLimit) {
        for (String[] f : follows) if (f[0].equals(source) && f[1].equals(target)) return;
        follows.add(new String[]{source, target, now()});
        List<Entry> copied = sorted(target);
        for (Entry e : copied.subList(0, Math.min(copyLimit, copied.size()))) put(source, e.activityId, target);
    }

    /**
     * stream-java 3.7.0's OkHttp adapter completes a call's future and then closes the body. A
     * caller that chains its parsing after the future is already complete finds the body closed
     * ("IOException: closed"). Against a distant server the parsing is always chained first; an
     * answer from this machine can come sooner, so each API call is answered after a network-like
     * wait, outside the lock so that calls still overlap.
     */
    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith(API)) {
            try {
                Thread.sleep(LATENCY_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (this) {
            answer(ex);
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith("/images/")) {
                serveImage(ex, path);
                return;
            }
            if (!path.startsWith(API)) {
                error(ex, 404, "DoesNotExistException", "no such resource: " + path);
                return;
            }
            Map<String, String> q = Http.query(ex);
            if (!apiKey.equals(q.get("api_key"))) {
                error(ex, 401, "AuthenticationFailed", "unknown api_key");
                return;
            }
            String user;
            try {
                user = verifier.verify(ex.getRequestHeaders().getFirst("Authorization"))
                        .getClaim("user_id").asString();
            } catch (RuntimeException e) {
                user = null;
            }
            // Only a JWT that carries a user_id claim passes here. A server-side token, which
            // carries resource, action and feed_id claims instead, is refused with 401, although
            // the real API accepts it.
            if (user == null || !"jwt".equals(ex.getRequestHeaders().getFirst("Stream-Auth-Type"))) {
                error(ex, 401, "NotAuthenticated", "the JWT is missing or not signed with this app's secret");
                return;
            }
            List<String> p = new ArrayList<>();
            for (String s : path.substring(API.length()).split("/")) if (!s.isEmpty()) p.add(s);
            route(ex, method, p, q, user);
        } catch (RuntimeException e) {
            error(ex, 400, "InputException", String.valueOf(e));
        }
    }

    private void route(HttpExchange ex, String method, List<String> p, Map<String, String> q, String user)
            throws IOException {
        int n = p.size();
        String head = n > 0 ? p.get(0) : "";
        if (head.equals("enrich") && n == 4 && p.get(1).equals("feed") && method.equals("GET")) {
            readFeed(ex, p.get(2) + ":" + p.get(3), q, user);
        } else if (head.equals("feed") && n == 3 && method.equals("POST")) {
            addActivity(ex, p.get(1), p.get(2), user);
        } else if (head.equals("feed") && n == 4 && p.get(3).equals("following") && method.equals("POST")) {
            follow(ex, p.get(1), p.get(2), user);
        } else if (head.equals("feed") && n == 4 && p.get(3).equals("following") && method.equals("GET")) {
            following(ex, p.get(1) + ":" + p.get(2), q);
        } else if (head.equals("feed") && n == 5 && p.get(3).equals("following") && method.equals("DELETE")) {
            unfollow(ex, p.get(1), p.get(2), p.get(4), q, user);
        } else if (head.equals("feed") && n == 4 && method.equals("DELETE")) {
            removeActivity(ex, p.get(1), p.get(2), p.get(3), user);
        } else if (head.equals("user") && n == 2 && method.equals("GET")) {
            JsonObject found = users.get(p.get(1));
            if (found == null) error(ex, 404, "DoesNotExistException", "no user " + p.get(1));
            else Http.json(ex, 200, found.toString());
        } else if (head.equals("user") && n == 2 && method.equals("PUT")) {
            updateUser(ex, p.get(1), user);
        } else if (head.equals("reaction") && n == 1 && method.equals("POST")) {
            addReaction(ex, user);
        } else if (head.equals("reaction") && n == 2 && method.equals("DELETE")) {
            removeReaction(ex, p.get(1), user);
        } else if (head.equals("reaction") && (n == 3 || n == 4) && method.equals("GET")) {
            filterReactions(ex, p.get(1), p.get(2), n == 4 ? p.get(3) : null, q, user);
        } else if (head.equals("images") && n == 1 && method.equals("POST")) {
            uploadImage(ex);
        } else {
            // Every route not matched above answers 404 in this stub. The real API also serves
            // collections, batch calls, activity updates and more.
            error(ex, 404, "DoesNotExistException", "not served here: " + method + " " + String.join("/", p));
        }
    }

    // Feeds

    private void readFeed(HttpExchange ex, String feed, Map<String, String> q, String user) throws IOException {
        int limit = number(q, "limit", 25);
        int offset = number(q, "offset", 0);
        String viewer = q.getOrDefault("user_id", user);
        // Paging is by offset alone. The id_lt, id_gt and ranking parameters that the real API
        // accepts go unread here, so a read that pages with id_lt gets the newest page again.
        List<Entry> entries = sorted(feed);
        JsonArray results = new JsonArray();
        for (int i = offset; i < Math.min(entries.size(), offset + limit); i++) {
            results.add(enrich(activities.get(entries.get(i).activityId), q, viewer));
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        Http.json(ex, 200, answer.toString());
    }

    private JsonObject enrich(JsonObject activity, Map<String, String> q, String viewer) {
        JsonObject a = activity.deepCopy();
        String actor = activity.get("actor").getAsString();
        // Only SU: user references are replaced by the stored user. SO: collection references,
        // which the real API also enriches, stay plain strings here.
        if (actor.startsWith("SU:") && users.containsKey(actor.substring(3))) {
            a.add("actor", users.get(actor.substring(3)).deepCopy());
        }
        String id = activity.get("id").getAsString();
        Predicate<JsonObject> onActivity = r -> text(r, "activity_id").equals(id) && text(r, "parent").isEmpty();
        boolean ownChildren = flag(q, "with_own_children");
        if (flag(q, "with_reaction_counts")) a.add("reaction_counts", counts(onActivity));
        if (flag(q, "with_own_reactions")) {
            a.add("own_reactions", grouped(onActivity.and(r -> text(r, "user_id").equals(viewer)), viewer, ownChildren));
        }
        if (flag(q, "with_recent_reactions")) {
            a.add("latest_reactions", grouped(onActivity, viewer, ownChildren));
            // Stream sends the next-page links of each kind beside them; stream-java keeps this
            // unknown field in the activity's extra, which the app's rows read.
            a.add("latest_reactions_extra", new JsonObject());
        }
        return a;
    }

    private void addActivity(HttpExchange ex, String slug, String id, String user) throws IOException {
        if (!id.equals(user)) {
            error(ex, 403, "NotAllowedException", user + " can't write to " + slug + ":" + id);
            return;
        }
        JsonObject activity = JsonParser.parseString(new String(Http.body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String field : new String[]{"actor", "verb", "object"}) {
            if (!activity.has(field)) {
                error(ex, 400, "InputException", "activity has no " + field);
                return;
            }
        }
        // Each post gets a fresh random id, and foreign_id is not looked at. The real API replaces
        // an activity that has the same foreign_id and time; here, posting it twice gives two
        // activities.
        String activityId = UUID.randomUUID().toString();
        String feed = slug + ":" + id;
        activity.addProperty("id", activityId);
        if (!activity.has("time")) activity.addProperty("time", now());
        activities.put(activityId, activity);
        activityOrder.put(activityId, ++order);
        activityFeed.put(activityId, feed);
        // The activity lands in its feed and its "to" feeds, then in every feed that follows one of them.
        Set<String> landed = new LinkedHashSet<>();
        landed.add(feed);
        if (activity.has("to")) for (JsonElement to : activity.getAsJsonArray("to")) landed.add(to.getAsString());
        for (String f : landed) put(f, activityId, f);
        for (String f : landed) for (String[] follow : follows) if (follow[1].equals(f)) put(follow[0], activityId, f);
        Http.json(ex, 201, activity.toString());
    }

    private void removeActivity(HttpExchange ex, String slug, String id, String activityId, String user)
            throws IOException {
        if (!id.equals(user)) {
            error(ex, 403, "NotAllowedException", user + " can't write to " + slug + ":" + id);
            return;
        }
        String feed = slug + ":" + id;
        if (feed.equals(activityFeed.get(activityId))) {
            // Removed from the feed it was posted to, it leaves every feed it reached.
            for (List<Entry> entries : feeds.values()) entries.removeIf(e -> e.activityId.equals(activityId));
            activities.remove(activityId);
            activityFeed.remove(activityId);
        } else {
            for (Map.Entry<String, List<Entry>> f : feeds.entrySet()) {
                f.getValue().removeIf(e -> e.activityId.equals(activityId)
                        && (f.getKey().equals(feed) || e.origin.equals(feed)));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("removed", activityId);
        Http.json(ex, 200, answer.toString());
    }

    private void follow(HttpExchange ex, String slug, String id, String user) throws IOException {
        if (!id.equals(user)) {
            error(ex, 403, "NotAllowedException", user + " can't write to " + slug + ":" + id);
            return;
        }
        JsonObject body = JsonParser.parseString(new String(Http.body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        String target = body.get("target").getAsString();
        if (target.equals(slug + ":" + id)) {
            error(ex, 400, "InputException", "a feed can't follow itself");
            return;
        }
        follow(slug + ":" + id, target, body.has("activity_copy_limit") ? body.get("activity_copy_limit").getAsInt() : 300);
        Http.json(ex, 201, "{}");
    }

    private void following(HttpExchange ex, String feed, Map<String, String> q) throws IOException {
        int limit = number(q, "limit", 25);
        int offset = number(q, "offset", 0);
        List<String[]> mine = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) if (follows.get(i)[0].equals(feed)) mine.add(follows.get(i));
        JsonArray results = new JsonArray();
        for (String[] f : mine.subList(Math.min(offset, mine.size()), Math.min(mine.size(), offset + limit))) {
            JsonObject relation = new JsonObject();
            relation.addProperty("feed_id", f[0]);
            relation.addProperty("target_id", f[1]);
            relation.addProperty("created_at", f[2]);
            relation.addProperty("updated_at", f[2]);
            results.add(relation);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        Http.json(ex, 200, answer.toString());
    }

    private void unfollow(HttpExchange ex, String slug, String id, String target, Map<String, String> q, String user)
            throws IOException {
        if (!id.equals(user)) {
            error(ex, 403, "NotAllowedException", user + " can't write to " + slug + ":" + id);
            return;
        }
        String source = slug + ":" + id;
        follows.removeIf(f -> f[0].equals(source) && f[1].equals(target));
        if (!"true".equals(q.get("keep_history"))) {
            feeds.getOrDefault(source, new ArrayList<>()).removeIf(e -> e.origin.equals(target));
        }
        Http.json(ex, 200, "{}");
    }

    /** Puts the activity into the feed unless it is there already. */
    private void put(String feed, String activityId, String origin) {
        List<Entry> entries = feeds.computeIfAbsent(feed, f -> new ArrayList<>());
        for (Entry e : entries) if (e.activityId.equals(activityId)) return;
        entries.add(new Entry(activityId, origin));
    }

    /** The feed's entries, newest first by time, then by the order they were posted. */
    private List<Entry> sorted(String feed) {
        List<Entry> entries = new ArrayList<>(feeds.getOrDefault(feed, new ArrayList<>()));
        entries.sort(Comparator.comparing((Entry e) -> activities.get(e.activityId).get("time").getAsString())
                .thenComparing(e -> activityOrder.get(e.activityId)).reversed());
        return entries;
    }

    // Users

    private void updateUser(HttpExchange ex, String id, String user) throws IOException {
        JsonObject found = users.get(id);
        if (found == null) {
            error(ex, 404, "DoesNotExistException", "no user " + id);
            return;
        }
        if (!id.equals(user)) {
            error(ex, 403, "NotAllowedException", user + " can't update " + id);
            return;
        }
        JsonObject body = JsonParser.parseString(new String(Http.body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        found.add("data", body.has("data") ? body.getAsJsonObject("data") : new JsonObject());
        found.addProperty("updated_at", now());
        Http.json(ex, 201, found.toString());
    }

    // Reactions

    private void addReaction(HttpExchange ex, String user) throws IOException {
        JsonObject body = JsonParser.parseString(new String(Http.body(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        String userId = body.has("user_id") ? body.get("user_id").getAsString() : user;
        if (!userId.equals(user)) {
            error(ex, 403, "NotAllowedException", user + " can't react as " + userId);
            return;
        }
        if (!body.has("kind")) {
            error(ex, 400, "InputException", "reaction has no kind");
            return;
        }
        String parent = text(body, "parent");
        String activityId = text(body, "activity_id");
        if (!parent.isEmpty()) {
            JsonObject parentReaction = reactions.get(parent);
            if (parentReaction == null) {
                error(ex, 404, "DoesNotExistException", "no reaction " + parent);
                return;
            }
            if (depth(parentReaction) >= MAX_REACTION_DEPTH) {
                error(ex, 400, "InputException", "reactions nest at most " + MAX_REACTION_DEPTH + " levels deep");
                return;
            }
            activityId = text(parentReaction, "activity_id");
        } else if (!activities.containsKey(activityId)) {
            error(ex, 404, "DoesNotExistException", "no activity " + activityId);
            return;
        }
        // Only kind, activity_id, user_id, data and parent are kept from the body. A target_feeds
        // list is dropped, so the reaction is not posted into other feeds as it would be by the
        // real API.
        JsonObject reaction = new JsonObject();
        reaction.addProperty("id", UUID.randomUUID().toString());
        reaction.addProperty("kind", body.get("kind").getAsString());
        reaction.addProperty("activity_id", activityId);
        reaction.addProperty("user_id", userId);
        reaction.add("data", body.has("data") && body.get("data").isJsonObject() ? body.get("data") : new JsonObject());
        reaction.addProperty("parent", parent);
        reaction.addProperty("created_at", now());
        reaction.addProperty("updated_at", now());
        reactions.put(reaction.get("id").getAsString(), reaction);
        Http.json(ex, 201, reactionJson(reaction, user, false).toString());
    }

    private void removeReaction(HttpExchange ex, String id, String user) throws IOException {
        JsonObject reaction = reactions.get(id);
        if (reaction == null) {
            error(ex, 404, "DoesNotExistException", "no reaction " + id);
            return;
        }
        if (!text(reaction, "user_id").equals(user)) {
            error(ex, 403, "NotAllowedException", user + " can't remove a reaction of " + text(reaction, "user_id"));
            return;
        }
        // Its children go with it.
        Set<String> gone = new LinkedHashSet<>(List.of(id));
        for (boolean more = true; more; ) {
            more = false;
            for (JsonObject r : reactions.values()) {
                if (gone.contains(text(r, "parent")) && gone.add(text(r, "id"))) more = true;
            }
        }
        reactions.keySet().removeAll(gone);
        Http.json(ex, 200, "{}");
    }

    private void filterReactions(HttpExchange ex, String lookup, String value, String kind, Map<String, String> q,
                                 String user) throws IOException {
        Predicate<JsonObject> match;
        switch (lookup) {
            case "activity_id":
                match = r -> text(r, "activity_id").equals(value) && text(r, "parent").isEmpty();
                break;
            case "reaction_id":
                match = r -> text(r, "parent").equals(value);
                break;
            case "user_id":
                match = r -> text(r, "user_id").equals(value);
                break;
            default:
                error(ex, 400, "InputException", "unknown lookup " + lookup);
                return;
        }
        if (kind != null) match = match.and(r -> text(r, "kind").equals(kind));
        // Only limit is read here. The id_lt and id_gt paging markers of the real API are not
        // applied, so a request for a later page gets the newest reactions again.
        int limit = number(q, "limit", 10);
        boolean ownChildren = flag(q, "with_own_children") || flag(q, "withOwnChildren");
        JsonArray results = new JsonArray();
        for (JsonObject r : newestFirst(match)) {
            if (results.size() == limit) break;
            results.add(reactionJson(r, q.getOrDefault("user_id", user), ownChildren));
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        Http.json(ex, 200, answer.toString());
    }

    /** The stored reaction with its user, its children's counts, its latest children and its viewer's own. */
    private JsonObject reactionJson(JsonObject reaction, String viewer, boolean ownChildren) {
        JsonObject r = reaction.deepCopy();
        JsonObject user = users.get(text(reaction, "user_id"));
        if (user != null) r.add("user", user.deepCopy());
        String id = text(reaction, "id");
        Predicate<JsonObject> children = c -> text(c, "parent").equals(id);
        r.add("children_counts", counts(children));
        r.add("latest_children", grouped(children, viewer, ownChildren));
        if (ownChildren) r.add("own_children", grouped(children.and(c -> text(c, "user_id").equals(viewer)), viewer, true));
        return r;
    }

    private JsonObject grouped(Predicate<JsonObject> match, String viewer, boolean ownChildren) {
        JsonObject byKind = new JsonObject();
        for (JsonObject r : newestFirst(match)) {
            String kind = text(r, "kind");
            if (!byKind.has(kind)) byKind.add(kind, new JsonArray());
            byKind.getAsJsonArray(kind).add(reactionJson(r, viewer, ownChildren));
        }
        return byKind;
    }

    private JsonObject counts(Predicate<JsonObject> match) {
        JsonObject byKind = new JsonObject();
        for (JsonObject r : reactions.values()) {
            if (!match.test(r)) continue;
            String kind = text(r, "kind");
            byKind.addProperty(kind, byKind.has(kind) ? byKind.get(kind).getAsInt() + 1 : 1);
        }
        return byKind;
    }

    private List<JsonObject> newestFirst(Predicate<JsonObject> match) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : reactions.values()) if (match.test(r)) found.add(0, r);
        return found;
    }

    private int depth(JsonObject reaction) {
        int depth = 1;
        for (JsonObject r = reaction; !text(r, "parent").isEmpty(); r = reactions.get(text(r, "parent"))) depth++;
        return depth;
    }

    // Images

    private void uploadImage(HttpExchange ex) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            error(ex, 400, "InputException", "not a multipart body");
            return;
        }
        byte[] body = Http.body(ex);
        byte[] delimiter = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int start = indexOf(body, delimiter, 0); start >= 0; ) {
            int next = indexOf(body, delimiter, start + delimiter.length);
            if (next < 0) break;
            int headersEnd = indexOf(body, blank, start);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            String disposition = header(headers, "content-disposition");
            if (disposition.contains("name=\"file\"")) {
                int f = disposition.indexOf("filename=\"");
                String name = f < 0 ? "image" : disposition.substring(f + 10, disposition.indexOf('"', f + 10));
                String type = header(headers, "content-type");
                if (type.isEmpty() || type.startsWith("application/octet-stream")) {
                    type = URLConnection.guessContentTypeFromName(name);
                }
                String key = UUID.randomUUID() + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8);
                // The part's bytes end with the CRLF before the next delimiter.
                images.put(key, Arrays.copyOfRange(body, headersEnd + blank.length, next - 2));
                imageTypes.put(key, type == null ? "application/octet-stream" : type);
                JsonObject answer = new JsonObject();
                // The link points back at this server's /images/ path, which answer serves with no
                // api_key or JWT check. The real API answers with a link into its own file
                // storage.
                answer.addProperty("file", baseUrl() + "/images/" + key);
                Http.json(ex, 201, answer.toString());
                return;
            }
            start = next;
        }
        error(ex, 400, "InputException", "no part named file");
    }

    private void serveImage(HttpExchange ex, String path) throws IOException {
        String key = ex.getRequestURI().getRawPath().substring("/images/".length());
        byte[] image = images.get(key);
        if (image == null) error(ex, 404, "DoesNotExistException", "no image " + path);
        else Http.send(ex, 200, imageTypes.get(key), image);
    }

    private static String header(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) return line.substring(colon + 1).trim();
        }
        return "";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // Small helpers

    private static String now() {
        return TIME.format(Instant.now());
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean flag(Map<String, String> q, String name) {
        return "true".equals(q.get(name));
    }

    private static int number(Map<String, String> q, String name, int otherwise) {
        return q.containsKey(name) ? Integer.parseInt(q.get(name)) : otherwise;
    }

    private static void error(HttpExchange ex, int status, String exception, String detail) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("detail", detail);
        answer.addProperty("code", status);
        answer.addProperty("status_code", status);
        answer.addProperty("exception", exception);
        Http.json(ex, status, answer.toString());
    }
}
