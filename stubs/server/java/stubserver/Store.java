// Stands in for the app's servers: the stub server's in-memory data, loaded from the seed file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows, in memory: members and their tokens, jobs, conversations,
 * notifications, advice posts, courses. Seed objects keep the JSON field names the app reads;
 * fields whose name starts with "_" are the server's own (passwords, saved jobs, ...) and never
 * leave it. Callers hold the store's lock (the server takes it for each request).
 */
public final class Store {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    final JsonObject config;
    final List<JsonObject> departments = new ArrayList<>();
    final List<JsonObject> jobTypes = new ArrayList<>();
    final List<JsonObject> members = new ArrayList<>();
    final List<JsonObject> organizations = new ArrayList<>();
    final List<JsonObject> jobs = new ArrayList<>();
    final List<JsonObject> conversations = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final List<JsonObject> advicePosts = new ArrayList<>();
    final List<JsonObject> adviceCategories = new ArrayList<>();
    final List<JsonObject> adviceLanguages = new ArrayList<>();
    final List<JsonObject> courses = new ArrayList<>();
    final List<JsonObject> courseCategories = new ArrayList<>();
    final List<JsonObject> courseLanguages = new ArrayList<>();
    final List<JsonObject> courseTypes = new ArrayList<>();

    /** The seed's other top-level arrays, by name (see list). */
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    private final Map<String, Grant> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId;

    private static final class Grant {
        final long memberId;
        long expiresAt;

        Grant(long memberId, long expiresAt) {
            this.memberId = memberId;
            this.expiresAt = expiresAt;
        }
    }

    private Store(JsonObject seed) {
        config = seed.getAsJsonObject("config");
        addAll(departments, seed.getAsJsonObject("reference").getAsJsonArray("departments"));
        addAll(jobTypes, seed.getAsJsonObject("reference").getAsJsonArray("job_types"));
        // members, organizations, jobs, conversations, notifications and each area's kinds
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                addAll(list(e.getKey()), e.getValue().getAsJsonArray());
            }
        }
        JsonObject advice = seed.getAsJsonObject("advice");
        addAll(advicePosts, advice.getAsJsonArray("posts"));
        addAll(adviceCategories, advice.getAsJsonArray("categories"));
        addAll(adviceLanguages, advice.getAsJsonArray("languages"));
        JsonObject course = seed.getAsJsonObject("courses");
        addAll(courses, course.getAsJsonArray("courses"));
        addAll(courseCategories, course.getAsJsonArray("categories"));
        addAll(courseLanguages, course.getAsJsonArray("languages"));
        addAll(courseTypes, course.getAsJsonArray("types"));
        // Dates in the seed are given in days before now, so that "posted in the last n days"
        // and "sent today" keep their meaning whenever the server runs.
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        for (JsonObject job : jobs) {
            job.addProperty("posted_date", DATE_TIME.format(now.minusDays(job.get("_posted_days_ago").getAsLong())));
        }
        for (JsonObject conversation : conversations) {
            for (JsonElement m : conversation.getAsJsonArray("_messages")) {
                JsonObject message = m.getAsJsonObject();
                message.addProperty("creation_date",
                        DATE_TIME.format(now.minusMinutes(message.get("_minutes_ago").getAsLong())));
            }
        }
        for (JsonObject notification : notifications) {
            notification.addProperty("creation_date",
                    DATE_TIME.format(now.minusMinutes(notification.get("_minutes_ago").getAsLong())));
            if (notification.get("_read").getAsBoolean()) {
                notification.add("read_date", notification.get("creation_date"));
            }
        }
        nextId = maxId(seed) + 1;
    }

    /** The largest numeric "id" at any depth of the seed. */
    private static long maxId(JsonElement element) {
        long max = 0;
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                boolean numericId = e.getKey().equals("id") && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber();
                max = Math.max(max, numericId ? e.getValue().getAsLong() : maxId(e.getValue()));
            }
        } else if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                max = Math.max(max, maxId(e));
            }
        }
        return max;
    }

    /**
     * The live list of a top-level array of the seed (the seed file's and its areas' files), by its
     * name; empty when the seed has none. The kinds an area serves live here.
     */
    List<JsonObject> list(String name) {
        switch (name) {
            case "members": return members;
            case "organizations": return organizations;
            case "jobs": return jobs;
            case "conversations": return conversations;
            case "notifications": return notifications;
            default: return lists.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    private static void addAll(List<JsonObject> list, JsonArray array) {
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
    }

    /**
     * Loads the seed file, merged with each area's seed file beside it (seed-*.json): their objects
     * merge key by key, their arrays add to the seed's.
     */
    public static Store load(Path seed) throws IOException {
        JsonObject merged = read(seed);
        List<Path> areas = new ArrayList<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(seed.toAbsolutePath().getParent(), "seed-*.json")) {
            files.forEach(areas::add);
        }
        Collections.sort(areas);
        for (Path area : areas) {
            merge(merged, read(area));
        }
        return new Store(merged);
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    long newId() {
        return nextId++;
    }

    String config(String name) {
        return config.get(name).getAsString();
    }

    // ---- members

    JsonObject memberById(long id) {
        for (JsonObject m : members) {
            if (m.get("id").getAsLong() == id) {
                return m;
            }
        }
        return null;
    }

    JsonObject memberByEmail(String email) {
        for (JsonObject m : members) {
            if (m.has("_email") && m.get("_email").getAsString().equalsIgnoreCase(email.trim())) {
                return m;
            }
        }
        return null;
    }

    JsonObject organizationById(long id) {
        for (JsonObject o : organizations) {
            if (o.get("id").getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    // ---- tokens

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** A new access and refresh token for the member, in the OAuth token answer's form. */
    JsonObject issueTokens(long memberId) {
        long lifetime = config.get("access_token_lifetime_seconds").getAsLong();
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, new Grant(memberId, System.currentTimeMillis() + lifetime * 1000));
        refreshTokens.put(refresh, memberId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", lifetime);
        o.addProperty("refresh_token", refresh);
        o.addProperty("scope", "all");
        return o;
    }

    /** The member a live access token belongs to, or null (unknown or expired token). */
    JsonObject memberForAccessToken(String token) {
        Grant grant = token == null ? null : accessTokens.get(token);
        if (grant == null) {
            return null;
        }
        if (grant.expiresAt <= System.currentTimeMillis()) {
            accessTokens.remove(token);
            return null;
        }
        return memberById(grant.memberId);
    }

    /** The member of the call's access token; answers 401 and gives null when there is none. */
    JsonObject member(Call c) throws IOException {
        JsonObject member = memberForAccessToken(c.bearer());
        if (member == null) {
            c.error(401, "Unauthorized", c.bearer() == null ? "An access token is required" : "The access token is invalid or expired");
        }
        return member;
    }

    /** For what a visitor sees too: a call that carries a token that is not live (a Bearer header with no token too) is answered 401 (true); one without an Authorization header goes on. */
    boolean refusesToken(Call c) throws IOException {
        return c.bearer() != null && member(c) == null;
    }

    /** A member or an organization as the app's conversation party reads it. */
    JsonObject party(long id, boolean withProfileFields) {
        JsonObject p = new JsonObject();
        JsonObject m = memberById(id);
        JsonObject src = m != null ? m : organizationById(id);
        p.addProperty("id", id);
        p.addProperty("avatar", str(src, "avatar"));
        p.addProperty("name", m != null ? str(m, "first_name") + " " + str(m, "last_name") : str(src, "name"));
        p.addProperty("type", src == null ? "member" : str(src, "type"));
        if (withProfileFields) {
            p.addProperty("title", m != null ? str(m, "title") : str(src, "headline"));
            p.addProperty("slug", str(src, "slug"));
        }
        return p;
    }

    /** A conversation's message as the app reads it: its owner as a party, files always present. */
    JsonObject message(JsonObject m) {
        JsonObject o = visible(m).getAsJsonObject();
        o.add("owner", party(m.get("_owner_id").getAsLong(), false));
        if (!o.has("files")) {
            o.add("files", new JsonArray());
        }
        return o;
    }

    /** A new news post of the member (not yet listed): id, type, visibility, date, link, no files, likes or comments. */
    JsonObject newPost(JsonObject member, String type, String visibility) {
        JsonObject post = new JsonObject();
        long id = newId();
        post.addProperty("id", id);
        post.addProperty("_owner_id", member.get("id").getAsLong());
        post.addProperty("type", type);
        post.addProperty("visibility", visibility);
        post.addProperty("creation_date", DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC)));
        post.addProperty("url", "https://www.careers.example/news/" + id);
        post.addProperty("can_comment", true);
        post.add("files", new JsonArray());
        post.add("_likes", new JsonArray());
        post.add("_comments", new JsonArray());
        return post;
    }


    /** Uses up a refresh token: the member it was issued to, or null. */
    Long redeemRefreshToken(String token) {
        return token == null ? null : refreshTokens.remove(token);
    }

    /** Ends every access token now (their refresh tokens stay good), as their expiry would. */
    public synchronized void expireAccessTokens() {
        for (Grant grant : accessTokens.values()) {
            grant.expiresAt = 0;
        }
    }

    // ---- JSON helpers

    /** A member as the app's profile reads it: the visible fields and the name joined. */
    static JsonObject profile(JsonObject member) {
        JsonObject p = visible(member).getAsJsonObject();
        p.addProperty("name", str(member, "first_name") + " " + str(member, "last_name"));
        return p;
    }

    /** A copy of the object without the server's own ("_") fields, at every depth. */
    static JsonElement visible(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if (!e.getKey().startsWith("_")) {
                    copy.add(e.getKey(), visible(e.getValue()));
                }
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                copy.add(visible(e));
            }
            return copy;
        }
        return element;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<Long> longs(JsonObject o, String name) {
        List<Long> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                list.add(x.getAsLong());
            }
        }
        return list;
    }

    static List<String> strings(JsonObject o, String name) {
        List<String> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                list.add(x.getAsString());
            }
        }
        return list;
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }
}
