// Stands in for the app's main API server (api.app.example): the member's saved searches (job
// alerts), the member's career preferences (editor/status) and the reference lists that these
// screens load beside the other areas' (geographical regions, duration ranges).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

/** Saved searches ("job alerts"): listed, read, renamed and switched, deleted; each the member's own. */
final class JobAlertsApi {
    private static final String HOST = MainApi.HOST;

    private final Store store;

    JobAlertsApi(Store store) {
        this.store = store;
        // a member who has set no career preferences yet has empty ones
        for (JsonObject member : store.members) {
            if (!member.has("job_seeking_preferences")) {
                JsonObject preferences = new JsonObject();
                preferences.addProperty("is_job_seeking", false);
                for (String list : new String[] {"job_types", "departments", "locations", "durations"}) {
                    preferences.add(list, new JsonArray());
                }
                preferences.addProperty("start_date", "");
                member.add("job_seeking_preferences", preferences);
            }
        }
    }

    void register(StubServer s) {
        s.route(HOST, "GET", "/api/{v}/saved-searches", this::savedSearches);
        s.route(HOST, "GET", "/api/{v}/saved-searches/{id}", this::savedSearch);
        s.route(HOST, "PUT", "/api/{v}/saved-searches/{id}", this::editSavedSearch);
        s.route(HOST, "DELETE", "/api/{v}/saved-searches/{id}", this::deleteSavedSearch);
        s.route(HOST, "POST", "/api/{v}/members/{id}/editor/status", this::editStatus);
        // reference lists the screens load (with departments, job types, sectors, languages, nationalities)
        s.route(HOST, "GET", "/api/{v}/geographical-regions", c -> c.result(Store.array(store.list("geographical_regions"))));
        s.route(HOST, "GET", "/api/{v}/durations-ranges/profile", c -> c.result(Store.array(store.list("duration_ranges"))));
    }

    private List<JsonObject> savedSearches() {
        return store.list("saved_searches");
    }

    /** The member's saved search of the path's id; answers 404 and gives null when there is none. */
    private JsonObject own(Call c, JsonObject member) throws IOException {
        long id = c.longParam(1);
        for (JsonObject search : savedSearches()) {
            if (search.get("id").getAsLong() == id && search.get("_member").getAsLong() == member.get("id").getAsLong()) {
                return search;
            }
        }
        c.error(404, "Not Found", "No saved search " + id);
        return null;
    }

    /** GET saved-searches?type=: the member's saved searches of that type, as a bare array. */
    private void savedSearches(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        String type = c.query("type");
        JsonArray found = new JsonArray();
        for (JsonObject search : savedSearches()) {
            if (search.get("_member").getAsLong() == member.get("id").getAsLong()
                    && (type == null || type.isEmpty() || type.equals("job") ? Store.str(search, "type").startsWith("job") || Store.str(search, "type").equals("status") : type.equals(Store.str(search, "type")))) {
                found.add(Store.visible(search));
            }
        }
        c.ok(found);
    }

    private void savedSearch(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject search = member == null ? null : own(c, member);
        if (search != null) {
            c.result(Store.visible(search));
        }
    }

    /** PUT saved-searches/{id}: label, push and e-mail alert (EditJobAlertBody). */
    private void editSavedSearch(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject search = member == null ? null : own(c, member);
        if (search == null) {
            return;
        }
        JsonObject body = c.json();
        if (body.has("label")) {
            String label = body.get("label").getAsString().trim();
            if (label.isEmpty()) {
                c.error(400, "Bad Request", "The label must not be empty");
                return;
            }
            search.addProperty("label", label);
        }
        if (body.has("pushAlert")) {
            boolean push = body.get("pushAlert").getAsBoolean();
            search.addProperty("pushAlert", push);
            search.addProperty("push_notification", push);
            search.addProperty("push_alert", push);
        }
        if (body.has("emailAlert")) {
            search.addProperty("alert", body.get("emailAlert").getAsBoolean());
        }
        c.result(Store.visible(search));
    }

    private void deleteSavedSearch(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject search = member == null ? null : own(c, member);
        if (search == null) {
            return;
        }
        savedSearches().remove(search);
        JsonObject o = new JsonObject();
        o.addProperty("id", search.get("id").getAsLong());
        c.result(o);
    }

    /**
     * POST members/{id}/editor/status (multipart): the member's career preferences, value[job_seeking],
     * value[availability_start_date], value[departments][i], value[types][i], value[duration_ranges][i]
     * and value[locations][i] (place ids, at most three); answers the member's profile.
     */
    private void editStatus(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        if (member.get("id").getAsLong() != c.longParam(1)) {
            c.error(403, "Forbidden", "Only the member edits their preferences");
            return;
        }
        // list fields (name[i]) gathered under their name
        java.util.Map<String, List<String>> parts = new java.util.LinkedHashMap<>();
        c.multipart().forEach((name, part) -> parts.computeIfAbsent(name.replaceFirst("\\[\\d+]$", ""), k -> new java.util.ArrayList<>()).add(part.text()));
        List<String> locations = parts.getOrDefault("value[locations]", List.of());
        if (locations.size() > 3) {
            c.error(400, "Bad Request", "At most three locations");
            return;
        }
        JsonObject preferences = new JsonObject();
        preferences.addProperty("is_job_seeking", "1".equals(first(parts, "value[job_seeking]")));
        preferences.add("departments", pick(store.departments, parts.get("value[departments]")));
        preferences.add("job_types", pick(store.jobTypes, parts.get("value[types]")));
        preferences.add("durations", pick(store.list("duration_ranges"), parts.get("value[duration_ranges]")));
        JsonArray places = new JsonArray();
        JsonArray old = member.getAsJsonObject("job_seeking_preferences").getAsJsonArray("locations");
        for (String placeId : locations) {
            JsonObject place = null;
            for (com.google.gson.JsonElement e : old) {
                if (placeId.equals(Store.str(e.getAsJsonObject(), "place_id"))) {
                    place = e.getAsJsonObject();
                }
            }
            for (JsonObject job : store.jobs) {
                JsonObject at = job.getAsJsonObject("displayed_location");
                if (place == null && placeId.equals(Store.str(at, "place_id"))) {
                    place = at;
                }
            }
            for (JsonObject known : store.list("places")) {
                if (place == null && placeId.equals(Store.str(known, "place_id"))) {
                    place = known;
                }
            }
            if (place == null) {
                place = new JsonObject();
                place.addProperty("place_id", placeId);
            }
            places.add(place);
        }
        preferences.add("locations", places);
        preferences.addProperty("start_date", first(parts, "value[availability_start_date]"));
        member.add("job_seeking_preferences", preferences);
        c.result(Store.visible(member));
    }

    private static String first(java.util.Map<String, List<String>> parts, String name) {
        List<String> values = parts.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    /** The items of a reference list whose ids are given, in the list's order. */
    private static JsonArray pick(List<JsonObject> items, List<String> ids) {
        JsonArray picked = new JsonArray();
        for (JsonObject item : items) {
            if (ids != null && ids.contains(Store.str(item, "id"))) {
                picked.add(item);
            }
        }
        return picked;
    }
}
