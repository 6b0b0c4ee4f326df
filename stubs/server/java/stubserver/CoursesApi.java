// Stands in for the app's courses server (api.example, /xavier): course search, details, filter
// lists, promoted courses and inquiries; every call carries the app's X-Auth-Secret.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * /xavier/{v}: courses (filtered, sorted, paged by limit and offset), course_categories, course_languages, course_types, promo_courses/banner, course_inquiry;
 * and the recommendations host (api-s.careers.example, /phoenix/recommendations): courses like a course, jobs for a course category.
 */
final class CoursesApi {
    static final String HOST = "api.example";
    static final String RECOMMENDATIONS_HOST = "api-s.careers.example";

    private final Store store;
    private final List<JsonObject> inquiries;

    CoursesApi(Store store) {
        this.store = store;
        this.inquiries = store.list("courseInquiries");
    }

    void register(StubServer s) {
        s.route(HOST, "GET", "/xavier/{v}/courses", this::courses);
        s.route(HOST, "GET", "/xavier/{v}/courses/{slug}", this::course);
        s.route(HOST, "GET", "/xavier/{v}/course_categories", c -> list(c, store.courseCategories));
        s.route(HOST, "GET", "/xavier/{v}/course_languages", c -> list(c, store.courseLanguages));
        s.route(HOST, "GET", "/xavier/{v}/course_types", c -> list(c, store.courseTypes));
        s.route(HOST, "GET", "/xavier/{v}/promo_courses/banner", this::promo);
        s.route(HOST, "POST", "/xavier/{v}/course_inquiry", this::inquiry);
        s.route(RECOMMENDATIONS_HOST, "GET", "/phoenix/recommendations", this::recommendations);
    }

    /** The courses API answers only the app's own secret. */
    private boolean allowed(Call c) throws IOException {
        if (store.config("courses_secret").equals(c.header("X-Auth-Secret"))) {
            return true;
        }
        c.error(401, "Unauthorized", "Missing or wrong X-Auth-Secret");
        return false;
    }

    private static List<String> codes(String csv) {
        List<String> list = new ArrayList<>();
        if (csv != null && !csv.isBlank()) {
            Arrays.stream(csv.split(",")).map(String::trim).filter(s -> !s.isEmpty()).forEach(list::add);
        }
        return list;
    }

    private void courses(Call c) throws IOException {
        if (!allowed(c)) {
            return;
        }
        List<String> languages = codes(c.query("languages"));
        List<String> categories = codes(c.query("categories"));
        List<String> learningTypes = codes(c.query("learning_types"));
        String courseType = c.query("course_type");
        String search = c.query("search") == null ? "" : c.query("search").toLowerCase(Locale.ROOT).trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject course : store.courses) {
            if (!languages.isEmpty() && Store.strings(course, "_languages").stream().noneMatch(languages::contains)) {
                continue;
            }
            if (!categories.isEmpty() && Store.strings(course, "_categories").stream().noneMatch(categories::contains)) {
                continue;
            }
            if (courseType != null && !courseType.isEmpty() && !courseType.equals(Store.str(course, "_course_type"))) {
                continue;
            }
            String learning = Store.str(course, "learning_type");
            if (!learningTypes.isEmpty() && !learningTypes.contains(learning)
                    && !(learning.equals("both") && (learningTypes.contains("online") || learningTypes.contains("campus")))) {
                continue;
            }
            String text = (Store.str(course, "title") + " " + Store.str(course, "short_description") + " "
                    + Store.str(course.getAsJsonObject("provider"), "name")).toLowerCase(Locale.ROOT);
            if (!search.isEmpty() && !text.contains(search)) {
                continue;
            }
            found.add(course);
        }
        String sort = c.query("sort");
        if ("duration".equals(sort) || "price".equals(sort)) {
            Comparator<JsonObject> order = Comparator.comparingDouble(x -> x.get(sort).getAsDouble());
            found.sort("desc".equals(c.query("order")) ? order.reversed() : order);
        }
        int limit = c.intQuery("limit", 20);
        int offset = c.intQuery("offset", 0);
        JsonArray result = new JsonArray();
        for (int i = Math.max(offset, 0); i < Math.min(found.size(), offset + limit); i++) {
            result.add(Store.visible(found.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.addProperty("total", found.size());
        c.ok(o);
    }

    private void course(Call c) throws IOException {
        if (!allowed(c)) {
            return;
        }
        for (JsonObject course : store.courses) {
            if (c.param(1).equals(Store.str(course, "slug"))) {
                JsonObject o = Store.visible(course).getAsJsonObject();
                o.add("categories", filters(store.courseCategories, Store.strings(course, "_categories")));
                o.add("languages", filters(store.courseLanguages, Store.strings(course, "_languages")));
                c.result(o);
                return;
            }
        }
        c.error(404, "Not Found", "No course " + c.param(1));
    }

    private void list(Call c, List<JsonObject> items) throws IOException {
        if (allowed(c)) {
            c.result(Store.visible(Store.array(items)));
        }
    }

    /** The promoted courses, those in the locale's language first. */
    private void promo(Call c) throws IOException {
        if (!allowed(c)) {
            return;
        }
        String locale = c.query("locale") == null ? "" : c.query("locale");
        List<JsonObject> promoted = new ArrayList<>();
        for (JsonObject course : store.courses) {
            if (course.has("_promoted") && course.get("_promoted").getAsBoolean()) {
                promoted.add(course);
            }
        }
        promoted.sort(Comparator.comparing(x -> !Store.strings(x, "_languages").contains(locale)));
        c.result(Store.visible(Store.array(promoted)));
    }

    /** The list entries (id, code, name) of the given codes. */
    private static JsonArray filters(List<JsonObject> list, List<String> codes) {
        JsonArray array = new JsonArray();
        for (JsonObject item : list) {
            if (codes.contains(Store.str(item, "code"))) {
                array.add(Store.visible(item));
            }
        }
        return array;
    }

    private JsonObject courseById(long id) {
        for (JsonObject course : store.courses) {
            if (course.get("id").getAsLong() == id) {
                return course;
            }
        }
        return null;
    }

    /** An inquiry about a known course with a message is kept; an empty message or an unknown course is refused. */
    private void inquiry(Call c) throws IOException {
        if (!allowed(c)) {
            return;
        }
        JsonObject body = c.json();
        if (!body.has("course_id") || courseById(body.get("course_id").getAsLong()) == null) {
            c.error(404, "Not Found", "No such course");
            return;
        }
        if (Store.str(body, "member_message").isBlank()) {
            c.error(422, "Unprocessable Entity", "member_message: This value should not be blank.");
            return;
        }
        JsonObject inquiry = body.deepCopy();
        inquiry.addProperty("id", store.newId());
        inquiries.add(inquiry);
        c.result(inquiry);
    }

    /**
     * type=course with course_id: the other courses sharing a category with it; type=job with
     * course_category (a category's name or code) and limit: the open jobs of a department of that name.
     */
    private void recommendations(Call c) throws IOException {
        String type = c.query("type");
        JsonArray result = new JsonArray();
        if ("course".equals(type)) {
            JsonObject course = courseById(Long.parseLong(c.query("course_id") == null ? "0" : c.query("course_id")));
            if (course == null) {
                c.error(404, "Not Found", "No such course");
                return;
            }
            List<String> categories = Store.strings(course, "_categories");
            for (JsonObject other : store.courses) {
                if (other != course && Store.strings(other, "_categories").stream().anyMatch(categories::contains)) {
                    result.add(Store.visible(other));
                }
            }
        } else if ("job".equals(type)) {
            String category = c.query("course_category") == null ? "" : c.query("course_category").toLowerCase(Locale.ROOT);
            int limit = c.intQuery("limit", 10);
            for (JsonObject job : store.jobs) {
                boolean matches = false;
                for (com.google.gson.JsonElement d : job.getAsJsonArray("departments")) {
                    JsonObject department = d.getAsJsonObject();
                    String name = Store.str(department, "name").toLowerCase(Locale.ROOT);
                    matches |= Store.str(department, "code").equalsIgnoreCase(category) || (!category.isEmpty() && name.contains(category));
                }
                if (matches && result.size() < limit) {
                    result.add(Store.visible(job));
                }
            }
        } else {
            c.error(400, "Bad Request", "Unknown recommendation type " + type);
            return;
        }
        c.ok(result);
    }
}
