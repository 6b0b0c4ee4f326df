// Stands in for the app's advice server (advice.careers.example): the WordPress REST endpoints
// the app reads (posts with their embedded media and terms, categories, languages).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** wp-json/wp/v2: posts (by slug, or filtered by language, category and search, paged), categories, language. */
final class AdviceApi {
    static final String HOST = "advice.careers.example";
    private static final String BASE = "/wp-json/wp/v2/";

    private final Store store;

    AdviceApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route(HOST, "GET", BASE + "posts", this::posts);
        s.route(HOST, "GET", BASE + "categories", c -> terms(c, store.adviceCategories, "categories"));
        s.route(HOST, "GET", BASE + "language", c -> terms(c, store.adviceLanguages, "language"));
    }

    /** WordPress's error form: code, message, data.status. */
    private static void wpError(Call c, int status, String code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        o.add("data", data);
        c.respond(status, o);
    }

    private static List<Long> ids(String csv) {
        List<Long> list = new ArrayList<>();
        if (csv != null && !csv.isBlank()) {
            Arrays.stream(csv.split(",")).map(String::trim).filter(s -> !s.isEmpty()).forEach(s -> list.add(Long.parseLong(s)));
        }
        return list;
    }

    private static boolean intersects(List<Long> wanted, List<Long> have) {
        return wanted.isEmpty() || have.stream().anyMatch(wanted::contains);
    }

    private void posts(Call c) throws IOException {
        int perPage = c.intQuery("per_page", 10);
        int page = c.intQuery("page", 1);
        if (perPage < 1 || perPage > 100 || page < 1) {
            wpError(c, 400, "rest_invalid_param", "Invalid parameter(s): page, per_page");
            return;
        }
        String slug = c.query("slug");
        List<Long> categories = ids(c.query("categories"));
        List<Long> languages = ids(c.query("language"));
        String search = c.query("search") == null ? "" : c.query("search").toLowerCase(Locale.ROOT).trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : store.advicePosts) {
            if (slug != null && !slug.equals(Store.str(post, "slug"))) {
                continue;
            }
            if (!intersects(categories, Store.longs(post, "categories")) || !intersects(languages, Store.longs(post, "language"))) {
                continue;
            }
            // Only the rendered title and content are searched, as one phrase; WordPress also
            // searches the excerpt and matches each word of the search separately.
            String text = (Store.str(post.getAsJsonObject("title"), "rendered") + " "
                    + Store.str(post.getAsJsonObject("content"), "rendered")).toLowerCase(Locale.ROOT);
            if (!search.isEmpty() && !text.contains(search)) {
                continue;
            }
            found.add(post);
        }
        int pages = (found.size() + perPage - 1) / perPage;
        if (page > Math.max(pages, 1)) {
            wpError(c, 400, "rest_post_invalid_page_number",
                    "The page number requested is larger than the number of pages available.");
            return;
        }
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            result.add(render(found.get(i), c.hasQuery("_embed")));
        }
        c.exchange.getResponseHeaders().set("X-WP-Total", String.valueOf(found.size()));
        c.exchange.getResponseHeaders().set("X-WP-TotalPages", String.valueOf(pages));
        c.ok(result);
    }

    private JsonObject term(List<JsonObject> terms, long id, String taxonomy) {
        for (JsonObject t : terms) {
            if (t.get("id").getAsLong() == id) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", Store.str(t, "name"));
                o.addProperty("slug", Store.str(t, "slug"));
                o.addProperty("taxonomy", taxonomy);
                return o;
            }
        }
        return null;
    }

    /** A post; with _embed, its featured media and its terms (categories, then languages) under _embedded. */
    private JsonObject render(JsonObject post, boolean embed) {
        JsonObject o = Store.visible(post).getAsJsonObject();
        if (embed) {
            JsonObject embedded = new JsonObject();
            JsonArray media = new JsonArray();
            if (post.has("_featured_media")) {
                media.add(Store.visible(post.get("_featured_media")));
            }
            embedded.add("wp:featuredmedia", media);
            JsonArray categoryTerms = new JsonArray();
            for (long id : Store.longs(post, "categories")) {
                JsonObject t = term(store.adviceCategories, id, "category");
                if (t != null) {
                    categoryTerms.add(t);
                }
            }
            JsonArray languageTerms = new JsonArray();
            for (long id : Store.longs(post, "language")) {
                JsonObject t = term(store.adviceLanguages, id, "language");
                if (t != null) {
                    languageTerms.add(t);
                }
            }
            JsonArray terms = new JsonArray();
            terms.add(categoryTerms);
            terms.add(languageTerms);
            embedded.add("wp:term", terms);
            o.add("_embedded", embedded);
        }
        return o;
    }

    /** A taxonomy's terms with the number of posts in each. */
    private void terms(Call c, List<JsonObject> terms, String field) throws IOException {
        // per_page is not checked here, so below 1 gives an empty list and above 100 gives all
        // terms, where WordPress answers 400 rest_invalid_param; the page parameter and the
        // X-WP-Total headers are not handled either.
        int perPage = c.intQuery("per_page", 10);
        JsonArray result = new JsonArray();
        for (JsonObject t : terms.subList(0, Math.min(terms.size(), Math.max(perPage, 0)))) {
            JsonObject o = Store.visible(t).getAsJsonObject();
            long id = t.get("id").getAsLong();
            long count = store.advicePosts.stream().filter(p -> Store.longs(p, field).contains(id)).count();
            o.addProperty("count", count);
            result.add(o);
        }
        c.ok(result);
    }
}
