// Stands in for the app's main API server (api.app.example), its news part: the news feed, a post,
// its likes and comments, writing, editing, sharing and deleting posts (a link post reads its page
// from the link previews that parse/url serves), and the mention search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The news endpoints, as the app's NewsService and SearchService declare them. A post
 * in the store ("news") keeps its owner (_owner_id), its likes (_likes: member ids) and its comments
 * (_comments, each with _owner_id); what a member reads is built for them (owner, counts, is_liked,
 * is_mine, the last comments). Mentions are written in a text as @[id:label].
 */
final class NewsApi {
    private static final String HOST = MainApi.HOST;
    private static final Pattern MENTION = Pattern.compile("@\\[(\\d+):([^\\]]*)]");
    /** The comments a post carries in the feed. */
    private static final int FEED_COMMENTS = 3;

    private final Store store;
    private final List<JsonObject> news;

    NewsApi(Store store) {
        this.store = store;
        this.news = store.list("news");
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        for (JsonObject post : news) {
            post.addProperty("creation_date", Store.DATE_TIME.format(now.minusMinutes(post.get("_minutes_ago").getAsLong())));
            if (!post.has("_comments")) {
                post.add("_comments", new JsonArray());
            }
            for (JsonElement c : post.getAsJsonArray("_comments")) {
                JsonObject comment = c.getAsJsonObject();
                comment.addProperty("creation_date", Store.DATE_TIME.format(now.minusMinutes(comment.get("_minutes_ago").getAsLong())));
            }
            if (!post.has("_likes")) {
                post.add("_likes", new JsonArray());
            }
        }
    }

    void register(StubServer s) {
        s.route(HOST, "GET", "/api/{v}/news", this::feed);
        s.route(HOST, "POST", "/api/{v}/news", this::create);
        s.route(HOST, "GET", "/api/{v}/news/{id}", this::post);
        s.route(HOST, "PUT", "/api/{v}/news/{id}", this::edit);
        s.route(HOST, "DELETE", "/api/{v}/news/{id}", this::delete);
        s.route(HOST, "POST", "/api/{v}/news/{id}/likes", this::like);
        s.route(HOST, "GET", "/api/{v}/news/{id}/likes", this::likes);
        s.route(HOST, "GET", "/api/{v}/news/{id}/comments", this::comments);
        s.route(HOST, "POST", "/api/{v}/news/{id}/comments", this::comment);
        s.route(HOST, "DELETE", "/api/{v}/news/{id}/comments/{commentId}", this::deleteComment);
        s.route(HOST, "POST", "/api/{v}/news/{id}/shares", this::share);
        s.route(HOST, "GET", "/api/{v}/parse/url", this::parseUrl);
        s.route(HOST, "GET", "/api/{v}/search/mentions", this::searchMentions);
    }

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private JsonObject find(long id) {
        for (JsonObject post : news) {
            if (id(post) == id) {
                return post;
            }
        }
        return null;
    }

    /** Whether the member may read the post: posts for the network are for all, the others for the owner's connections. */
    private boolean canSee(JsonObject member, JsonObject post) {
        if (post.has("_organization_id") || post.has("_event_id")) {
            // an organization's update (the organizations' seed) is public, and so is an event's feed
            return true;
        }
        long owner = post.get("_owner_id").getAsLong();
        if (owner == id(member) || "network".equals(Store.str(post, "visibility"))) {
            return true;
        }
        return Store.longs(store.memberById(owner), "_connections").contains(id(member));
    }

    /** The post the member asks for by the path's id; answers 404 and gives null when there is none they may read. */
    private JsonObject readable(Call c, JsonObject member) throws IOException {
        JsonObject post = find(c.longParam(1));
        if (post == null || !canSee(member, post)) {
            c.error(404, "Not Found", "No news " + c.param(1));
            return null;
        }
        return post;
    }

    /** The post's author: the member, or the organization whose update it is. */
    private JsonObject owner(JsonObject post) {
        if (post.has("_organization_id")) {
            JsonObject organization = store.organizationById(post.get("_organization_id").getAsLong());
            if (organization != null) {
                JsonObject o = new JsonObject();
                for (String field : new String[] {"id", "name", "avatar", "type", "slug"}) {
                    if (organization.has(field)) {
                        o.add(field, organization.get(field));
                    }
                }
                return o;
            }
        }
        return profile(post.get("_owner_id").getAsLong());
    }

    /** The member as a post's owner or a like's or mention's profile. */
    private JsonObject profile(long memberId) {
        return Store.profile(store.memberById(memberId));
    }

    private JsonObject commentView(JsonObject comment) {
        JsonObject o = Store.visible(comment).getAsJsonObject();
        o.add("owner", profile(comment.get("_owner_id").getAsLong()));
        return o;
    }

    /** The post as the member reads it. */
    private JsonObject view(JsonObject post, JsonObject member) {
        JsonObject o = Store.visible(post).getAsJsonObject();
        o.add("owner", owner(post));
        List<Long> likes = Store.longs(post, "_likes");
        JsonArray comments = post.getAsJsonArray("_comments");
        o.addProperty("like_count", likes.size());
        o.addProperty("comment_count", comments.size());
        o.addProperty("is_liked", likes.contains(id(member)));
        o.addProperty("is_mine", post.get("_owner_id").getAsLong() == id(member));
        JsonArray last = new JsonArray();
        for (int i = Math.max(0, comments.size() - FEED_COMMENTS); i < comments.size(); i++) {
            last.add(commentView(comments.get(i).getAsJsonObject()));
        }
        o.add("comments", last);
        if (post.has("_parent_id")) {
            JsonObject parent = find(post.get("_parent_id").getAsLong());
            if (parent != null) {
                o.add("parent", view(parent, member));
            }
        }
        return o;
    }

    private static JsonObject result(JsonElement result) {
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    // ---- the feed and a post

    /** The posts the member may read, newest first, a page of limit from the offset that scrollId gives. */
    private void feed(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        List<JsonObject> visible = new ArrayList<>();
        for (JsonObject post : news) {
            // the organizations' updates and the events' posts are in their own feeds, not the members' news feed
            if (!post.has("_organization_id") && !post.has("_event_id") && canSee(member, post)) {
                visible.add(post);
            }
        }
        visible.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "creation_date")).reversed());
        int limit = c.intQuery("limit", 15);
        String scroll = c.query("scrollId");
        int from = scroll == null || scroll.isEmpty() ? 0 : Integer.parseInt(scroll);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(visible.size(), from + limit); i++) {
            page.add(view(visible.get(i), member));
        }
        JsonObject o = result(page);
        o.addProperty("scrollId", String.valueOf(from + page.size()));
        c.ok(o);
    }

    private void post(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject post = member == null ? null : readable(c, member);
        if (post != null) {
            c.ok(result(view(post, member)));
        }
    }

    /** Likes the post, or takes the member's like back when they liked it already. */
    private void like(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject post = member == null ? null : readable(c, member);
        if (post == null) {
            return;
        }
        JsonArray likes = post.getAsJsonArray("_likes");
        boolean removed = false;
        for (int i = 0; i < likes.size(); i++) {
            if (likes.get(i).getAsLong() == id(member)) {
                likes.remove(i);
                removed = true;
                break;
            }
        }
        if (!removed) {
            likes.add(id(member));
        }
        c.ok(result(view(post, member)));
    }

    private void likes(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject post = member == null ? null : readable(c, member);
        if (post == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (long liker : Store.longs(post, "_likes")) {
            if (store.memberById(liker) == null) {
                continue;
            }
            JsonObject like = new JsonObject();
            like.add("profile", profile(liker));
            like.addProperty("creation_date", Store.str(post, "creation_date"));
            list.add(like);
        }
        c.ok(result(list));
    }

    /** Deletes the member's own post. */
    private void delete(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject post = member == null ? null : readable(c, member);
        if (post == null) {
            return;
        }
        if (post.get("_owner_id").getAsLong() != id(member)) {
            c.error(403, "Forbidden", "Only its author may delete a post");
            return;
        }
        news.remove(post);
        c.ok(success());
    }

    // ---- comments

    /** The post's last limit comments, oldest first; with until, those written before that comment date. */
    private void comments(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject post = member == null ? null : readable(c, member);
        if (post == null) {
            return;
        }
        String until = c.query("until");
        List<JsonObject> older = new ArrayList<>();
        for (JsonElement e : post.getAsJsonArray("_comments")) {
            JsonObject comment = e.getAsJsonObject();
            if (until == null || until.isEmpty() || Store.str(comment, "creation_date").compareTo(until) < 0) {
                older.add(comment);
            }
        }
        int limit = c.intQuery("limit", FEED_COMMENTS);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, older.size() - limit); i < older.size(); i++) {
            page.add(commentView(older.get(i)));
        }
        c.ok(result(page));
    }

    private void comment(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject post = member == null ? null : readable(c, member);
        if (post == null) {
            return;
        }
        String content = Store.str(c.json(), "content").trim();
        if (content.isEmpty()) {
            c.error(400, "Bad Request", "A comment needs a text");
            return;
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.newId());
        comment.addProperty("_owner_id", id(member));
        comment.addProperty("creation_date", Store.DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC)));
        writeText(comment, content);
        post.getAsJsonArray("_comments").add(comment);
        c.ok(result(commentView(comment)));
    }

    /** Deletes a comment: its author's, or any on the member's own post. */
    private void deleteComment(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject post = member == null ? null : readable(c, member);
        if (post == null) {
            return;
        }
        JsonArray comments = post.getAsJsonArray("_comments");
        for (int i = 0; i < comments.size(); i++) {
            JsonObject comment = comments.get(i).getAsJsonObject();
            if (id(comment) == c.longParam(2)) {
                if (comment.get("_owner_id").getAsLong() != id(member) && post.get("_owner_id").getAsLong() != id(member)) {
                    c.error(403, "Forbidden", "Only its author may delete a comment");
                    return;
                }
                comments.remove(i);
                c.ok(success());
                return;
            }
        }
        c.error(404, "Not Found", "No comment " + c.param(2));
    }

    // ---- writing

    /** Sets content and mentions from a text whose mentions are written @[id:label]. */
    private void writeText(JsonObject into, String text) {
        StringBuilder content = new StringBuilder();
        JsonArray mentions = new JsonArray();
        Matcher m = MENTION.matcher(text);
        int last = 0;
        while (m.find()) {
            content.append(text, last, m.start());
            JsonObject mentioned = store.memberById(Long.parseLong(m.group(1)));
            if (mentioned == null) {
                content.append(m.group(2));
            } else {
                JsonObject mention = new JsonObject();
                mention.addProperty("offset_start", content.length());
                mention.addProperty("length", m.group(2).length());
                mention.addProperty("creation_date", Store.DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC)));
                mention.add("profile", profile(Long.parseLong(m.group(1))));
                mentions.add(mention);
                content.append(m.group(2));
            }
            last = m.end();
        }
        content.append(text.substring(last));
        into.addProperty("content", content.toString());
        into.add("mentions", mentions);
    }

    private static boolean validVisibility(String visibility) {
        return visibility.equals("network") || visibility.equals("connection") || visibility.equals("connections");
    }

    /** Posts are written with "connection" (the app's ConnectionKind) and read as "connections" (its NewsVisibility). */
    private static String visibility(String written) {
        return written.equals("connection") ? "connections" : written;
    }

    /** A new post from the multipart form: type, visibility, content, link and pictures (files[i]). */
    private void create(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        Map<String, Call.Part> form = c.multipart();
        String type = form.containsKey("type") ? form.get("type").text() : "text";
        String visibility = form.containsKey("visibility") ? form.get("visibility").text() : "network";
        String content = form.containsKey("content") ? form.get("content").text().trim() : "";
        List<Call.Part> files = new ArrayList<>();
        form.forEach((name, part) -> {
            if (name.startsWith("files[")) {
                files.add(part);
            }
        });
        if (!validVisibility(visibility) || (content.isEmpty() && files.isEmpty() && !form.containsKey("link"))) {
            c.error(400, "Bad Request", "A post needs a text, a link or a picture");
            return;
        }
        JsonObject post = store.newPost(member, type, visibility(visibility));
        writeText(post, content);
        if (form.containsKey("link")) {
            JsonObject link = preview(form.get("link").text());
            if (link == null) {
                c.error(400, "Bad Request", "The link can't be read");
                return;
            }
            post.add("link", link);
        }
        JsonArray stored = post.getAsJsonArray("files");
        for (int i = 0; i < files.size(); i++) {
            JsonObject file = new JsonObject();
            file.addProperty("id", store.newId());
            file.addProperty("path", "https://cdn.example/news/" + id(post) + "/" + i + ".jpg");
            file.addProperty("size", files.get(i).data.length);
            file.addProperty("creation_date", Store.str(post, "creation_date"));
            file.addProperty("extension", "jpg");
            file.addProperty("title", files.get(i).fileName);
            stored.add(file);
        }
        news.add(post);
        c.ok(result(view(post, member)));
    }

    /** The member's own post: its text and visibility. */
    private void edit(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject post = member == null ? null : readable(c, member);
        if (post == null) {
            return;
        }
        if (post.get("_owner_id").getAsLong() != id(member)) {
            c.error(403, "Forbidden", "Only its author may edit a post");
            return;
        }
        JsonObject body = c.json();
        String visibility = body.has("visibility") ? Store.str(body, "visibility") : Store.str(post, "visibility");
        if (!validVisibility(visibility)) {
            c.error(400, "Bad Request", "Unknown visibility " + visibility);
            return;
        }
        writeText(post, Store.str(body, "content").trim());
        post.addProperty("visibility", visibility(visibility));
        c.ok(result(view(post, member)));
    }

    /** Shares a post as a new post of the member, with their own text. */
    private void share(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject parent = member == null ? null : readable(c, member);
        if (parent == null) {
            return;
        }
        JsonObject body = c.json();
        String visibility = body.has("visibility") ? Store.str(body, "visibility") : "network";
        if (!validVisibility(visibility)) {
            c.error(400, "Bad Request", "Unknown visibility " + visibility);
            return;
        }
        JsonObject post = store.newPost(member, "share", visibility(visibility));
        writeText(post, Store.str(body, "content").trim());
        post.addProperty("_parent_id", parent.has("_parent_id") ? parent.get("_parent_id").getAsLong() : id(parent));
        news.add(post);
        c.ok(result(view(post, member)));
    }

    // ---- link previews and mentions

    /** The preview of a page the server knows (the seed's "link_previews"), or null. */
    private JsonObject preview(String url) {
        String wanted = url.trim().replaceFirst("/+$", "");
        for (JsonObject page : store.list("link_previews")) {
            if (Store.str(page, "url").replaceFirst("/+$", "").equalsIgnoreCase(wanted)) {
                return Store.visible(page).getAsJsonObject();
            }
        }
        return null;
    }

    /** GET parse/url?url=: the preview of a page the server knows. */
    private void parseUrl(Call c) throws IOException {
        if (store.member(c) == null) {
            return;
        }
        JsonObject link = preview(c.query("url") == null ? "" : c.query("url"));
        if (link == null) {
            c.error(404, "Not Found", "The page can't be read");
            return;
        }
        c.ok(result(link));
    }

    /** Members whose name starts a word with the keyword. */
    private void searchMentions(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        String keyword = c.query("keyword") == null ? "" : c.query("keyword").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject m : store.members) {
            String name = (Store.str(m, "first_name") + " " + Store.str(m, "last_name")).toLowerCase(Locale.ROOT);
            if (id(m) != id(member) && !keyword.isEmpty() && (name.startsWith(keyword) || name.contains(" " + keyword))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id(m));
                o.addProperty("name", Store.str(m, "first_name") + " " + Store.str(m, "last_name"));
                o.addProperty("avatar", Store.str(m, "avatar"));
                o.addProperty("title", Store.str(m, "title"));
                o.addProperty("type", Store.str(m, "type"));
                found.add(o);
            }
        }
        c.ok(result(found));
    }
}
