// Stands in for the app's main API server (api.app.example): the member's saved searches (job
// alerts), the jobs similar to a job (after applying) and the reference lists that these screens load.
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
    }

    void register(StubServer s) {
        s.route(HOST, "GET", "/api/{v}/saved-searches", this::savedSearches);
        s.route(HOST, "GET", "/api/{v}/saved-searches/{id}", this::savedSearch);
        s.route(HOST, "PUT", "/api/{v}/saved-searches/{id}", this::editSavedSearch);
        s.route(HOST, "DELETE", "/api/{v}/saved-searches/{id}", this::deleteSavedSearch);
        s.route(HOST, "GET", "/api/{v}/jobs/{id}/suggested-jobs", this::similarJobs);
        // the reference lists the screens load (with departments and job types) before the searches
        s.route(HOST, "GET", "/api/{v}/sectors", c -> c.result(Store.array(store.list("sectors"))));
        s.route(HOST, "GET", "/api/{v}/languages", c -> c.result(Store.array(store.list("languages"))));
        s.route(HOST, "GET", "/api/{v}/nationalities", c -> c.result(Store.array(store.list("nationalities"))));
        s.route(HOST, "GET", "/api/{v}/geographical-regions", c -> c.result(Store.array(store.list("geographical_regions"))));
        s.route(HOST, "GET", "/api/{v}/durations-ranges/profile", c -> c.result(Store.array(store.list("duration_ranges"))));
    }

    private JsonObject member(Call c) throws IOException {
        JsonObject member = store.memberForAccessToken(c.bearer());
        if (member == null) {
            c.error(401, "Unauthorized", c.bearer() == null ? "An access token is required" : "The access token is invalid or expired");
        }
        return member;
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
        JsonObject member = member(c);
        if (member == null) {
            return;
        }
        String type = c.query("type");
        JsonArray found = new JsonArray();
        for (JsonObject search : savedSearches()) {
            if (search.get("_member").getAsLong() == member.get("id").getAsLong()
                    && (type == null || type.isEmpty() || type.equals("job") ? Store.str(search, "type").startsWith("job") : type.equals(Store.str(search, "type")))) {
                found.add(Store.visible(search));
            }
        }
        c.ok(found);
    }

    private void savedSearch(Call c) throws IOException {
        JsonObject member = member(c);
        JsonObject search = member == null ? null : own(c, member);
        if (search != null) {
            c.result(Store.visible(search));
        }
    }

    /** PUT saved-searches/{id}: label, push and e-mail alert (EditJobAlertBody). */
    private void editSavedSearch(Call c) throws IOException {
        JsonObject member = member(c);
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
        JsonObject member = member(c);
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
     * GET jobs/{id}/suggested-jobs: the other open jobs sharing a department, a job type or the
     * owner with the job, as {"result": [...]} with the search's tracking ids.
     */
    private void similarJobs(Call c) throws IOException {
        JsonObject member = member(c);
        if (member == null) {
            return;
        }
        long id = c.longParam(1);
        JsonObject job = null;
        for (JsonObject j : store.jobs) {
            if (j.get("id").getAsLong() == id) {
                job = j;
            }
        }
        if (job == null) {
            c.error(404, "Not Found", "No job " + id);
            return;
        }
        List<String> departments = ids(job.getAsJsonArray("departments"));
        List<String> types = ids(job.getAsJsonArray("types"));
        long owner = job.getAsJsonObject("owner").get("id").getAsLong();
        List<Long> saved = Store.longs(member, "_saved_jobs");
        JsonArray found = new JsonArray();
        for (JsonObject other : store.jobs) {
            if (other == job || !"open".equals(Store.str(other.getAsJsonObject("status"), "code"))) {
                continue;
            }
            if (other.getAsJsonObject("owner").get("id").getAsLong() == owner
                    || ids(other.getAsJsonArray("departments")).stream().anyMatch(departments::contains)
                    || ids(other.getAsJsonArray("types")).stream().anyMatch(types::contains)) {
                JsonObject visible = Store.visible(other).getAsJsonObject();
                visible.addProperty("is_saved_job", saved.contains(other.get("id").getAsLong()));
                found.add(visible);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("job_searched_uuid", java.util.UUID.randomUUID().toString());
        o.addProperty("job_listed_uuid", java.util.UUID.randomUUID().toString());
        o.add("result", found);
        c.ok(o);
    }

    private static List<String> ids(JsonArray items) {
        List<String> ids = new java.util.ArrayList<>();
        if (items != null) {
            items.forEach(e -> ids.add(Store.str(e.getAsJsonObject(), "id")));
        }
        return ids;
    }
}
