// Stands in for the app's main API server (api.app.example), job search area: a job's page (by id or
// slug) and its similar jobs, a job shared as a post of the news feed, the application check (modal), applications (multipart and on the website) and CV review
// requests, job title suggestions, sectors; and the places service (api-s.careers.example,
// GlobeTrotter): place autocomplete and details.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** The job search area's endpoints of the main API, as the app's Retrofit interfaces declare them. */
final class JobsApi {
    static final String HOST = MainApi.HOST;
    static final String PLACES_HOST = "api-s.careers.example";
    private static final int SIMILAR_JOBS = 5;

    private final Store store;

    JobsApi(Store store) {
        this.store = store;
        // a job's page is also found by the slug of its link (/job/<slug>)
        for (JsonObject job : store.jobs) {
            if (!job.has("slug")) {
                job.addProperty("slug", Store.str(job, "title").toLowerCase(Locale.ROOT)
                        .replaceAll("[^a-z0-9]+", "-") + "-" + job.get("id").getAsLong());
            }
        }
    }

    void register(StubServer s) {
        s.route(HOST, "GET", "/api/{v}/jobs/{id}/suggested-jobs", this::similarJobs);
        s.route(HOST, "POST", "/api/{v}/jobs/{id}/applications", this::apply);
        s.route(HOST, "POST", "/api/{v}/jobs/{id}/applications/register", this::registerWebApplication);
        s.route(HOST, "POST", "/api/{v}/jobs/{id}/share", this::share);
        s.route(HOST, "POST", "/api/{v}/jobs/{id}", this::job);
        s.route(HOST, "POST", "/api/{v}/applications/modal", this::eligibility);
        s.route(HOST, "POST", "/api/{v}/members/ask-for-review", this::askForReview);
        s.route(HOST, "GET", "/api/{v}/suggested-job-titles/search", this::jobTitles);
        s.route(HOST, "GET", "/api/{v}/sectors", c -> c.result(Store.array(store.list("sectors"))));
        s.route(PLACES_HOST, "GET", "/globetrotter/autocomplete", this::placesAutocomplete);
        s.route(PLACES_HOST, "GET", "/globetrotter/details", this::placeDetails);
    }

    /** The job of the path's id or slug; answers 404 and gives null when there is none. */
    private JsonObject findJob(Call c, String idOrSlug) throws IOException {
        for (JsonObject job : store.jobs) {
            if (job.get("id").getAsString().equals(idOrSlug) || Store.str(job, "slug").equals(idOrSlug)) {
                return job;
            }
        }
        c.error(404, "Not Found", "No job " + idOrSlug);
        return null;
    }

    /** A job as its page reads it: the preview's fields, its place, dates, its company's logo (as logo and image) and the member's saved flag. */
    private static JsonObject details(JsonObject job, JsonObject member) {
        JsonObject o = Store.visible(job).getAsJsonObject();
        o.add("location", job.get("displayed_location"));
        o.add("publication_date", job.get("posted_date"));
        o.add("application_url", job.get("url"));
        JsonObject logo = new JsonObject();
        logo.add("url", job.get("avatar"));
        o.add("logo", logo);
        o.add("image", logo);
        boolean saved = Store.longs(member, "_saved_jobs").contains(job.get("id").getAsLong());
        o.addProperty("is_saved", saved);
        o.addProperty("is_saved_job", saved);
        if (Store.longs(member, "_applications").contains(job.get("id").getAsLong())) {
            JsonObject application = new JsonObject();
            application.addProperty("id", job.get("id").getAsLong());
            application.addProperty("status", "sent");
            o.add("application", application);
        }
        return o;
    }

    /** POST jobs/{id or slug}: the job's page, for a visitor too. */
    private void job(Call c) throws IOException {
        if (store.refusesToken(c)) {
            return;
        }
        JsonObject member = store.memberForAccessToken(c.bearer());
        JsonObject job = findJob(c, c.param(1));
        if (job != null) {
            c.result(details(job, member));
        }
    }

    /** GET jobs/{id}/suggested-jobs: other open jobs sharing a department or a type with it. */
    private void similarJobs(Call c) throws IOException {
        JsonObject member = store.memberForAccessToken(c.bearer());
        JsonObject job = findJob(c, c.param(1));
        if (job == null) {
            return;
        }
        List<String> departments = ids(job.getAsJsonArray("departments"));
        List<String> types = ids(job.getAsJsonArray("types"));
        List<Long> saved = Store.longs(member, "_saved_jobs");
        JsonArray result = new JsonArray();
        for (JsonObject other : store.jobs) {
            if (result.size() == SIMILAR_JOBS || other == job
                    || !"open".equals(Store.str(other.getAsJsonObject("status"), "code"))) {
                continue;
            }
            if (ids(other.getAsJsonArray("departments")).stream().anyMatch(departments::contains)
                    || ids(other.getAsJsonArray("types")).stream().anyMatch(types::contains)) {
                JsonObject preview = Store.visible(other).getAsJsonObject();
                preview.addProperty("is_saved_job", saved.contains(other.get("id").getAsLong()));
                result.add(preview);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("job_searched_uuid", UUID.randomUUID().toString());
        o.addProperty("job_listed_uuid", UUID.randomUUID().toString());
        o.add("result", result);
        c.ok(o);
    }

    /**
     * POST jobs/{id}/share: the member's post of the job on the news feed ("news", as NewsApi keeps
     * posts), with their text and its visibility ("connection" is read back as "connections").
     */
    private void share(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject job = member == null ? null : findJob(c, c.param(1));
        if (job == null) {
            return;
        }
        JsonObject body = c.json();
        String visibility = body.has("visibility") ? Store.str(body, "visibility") : "network";
        if (!visibility.equals("network") && !visibility.equals("connection") && !visibility.equals("connections")) {
            c.error(400, "Bad Request", "Unknown visibility " + visibility);
            return;
        }
        JsonObject post = store.newPost(member, "job", visibility.equals("connection") ? "connections" : visibility);
        post.addProperty("content", Store.str(body, "content").trim());
        post.add("mentions", new JsonArray());
        post.add("job", Store.visible(job));
        store.list("news").add(post);
        c.result(Store.visible(post));
    }

    private static List<String> ids(JsonArray items) {
        List<String> ids = new ArrayList<>();
        if (items != null) {
            items.forEach(e -> ids.add(Store.str(e.getAsJsonObject(), "id")));
        }
        return ids;
    }

    /**
     * POST applications/modal: how the member may apply to the job. Open jobs take applications
     * from members with a full profile; others may ask for a review of their profile once. A job
     * applied to on the company's website (method "website") takes any member there.
     */
    private void eligibility(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject job = findJob(c, Store.str(c.json(), "jobId"));
        if (job == null) {
            return;
        }
        long jobId = job.get("id").getAsLong();
        boolean open = "open".equals(Store.str(job.getAsJsonObject("status"), "code"));
        boolean applied = Store.longs(member, "_applications").contains(jobId);
        boolean fullProfile = member.has("is_full_profile") && member.get("is_full_profile").getAsBoolean();
        boolean pendingReview = Store.longs(member, "_review_requests").contains(jobId);
        boolean website = "website".equals(Store.str(job.getAsJsonObject("application_method"), "code"));
        JsonObject o = new JsonObject();
        o.addProperty("email", ProfileApi.contactEmail(member));
        o.addProperty("phone", Store.str(member, "phone"));
        o.add("attachments", member.has("_attachments") ? Store.visible(member.get("_attachments")) : new JsonArray());
        o.add("cvs", member.has("_cvs") ? Store.visible(member.get("_cvs")) : new JsonArray());
        o.addProperty("profile_incomplete", !fullProfile);
        o.addProperty("application_url", Store.str(job, "url"));
        o.addProperty("is_full", !open || applied);
        o.addProperty("can_apply", open && !applied && (fullProfile || website));
        o.addProperty("can_ask_review", open && !applied && !fullProfile && !website && !pendingReview);
        o.addProperty("has_pending_review", pendingReview);
        o.addProperty("phone_required", job.has("_phone_required") && job.get("_phone_required").getAsBoolean());
        c.result(o);
    }

    /**
     * POST jobs/{id}/applications, multipart: phone, message, an uploaded file and CV, the chosen
     * attachments and CVs, the review flag. Stored in "applications"; the job counts as applied.
     */
    private void apply(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject job = findJob(c, c.param(1));
        if (job == null) {
            return;
        }
        long jobId = job.get("id").getAsLong();
        List<Long> applied = Store.longs(member, "_applications");
        if (applied.contains(jobId)) {
            c.error(409, "Conflict", "Already applied to job " + jobId);
            return;
        }
        if (!"open".equals(Store.str(job.getAsJsonObject("status"), "code"))) {
            c.error(400, "Bad Request", "Job " + jobId + " is closed");
            return;
        }
        JsonObject application = new JsonObject();
        long id = store.newId();
        application.addProperty("id", id);
        application.addProperty("job_id", jobId);
        application.addProperty("member_id", member.get("id").getAsLong());
        JsonObject uploaded = new JsonObject();
        c.multipart().forEach((name, part) -> {
            if (part.fileName != null) {
                uploaded.addProperty(name, part.fileName);
            } else {
                application.addProperty(name, part.text());
            }
        });
        application.add("files", uploaded);
        store.list("applications").add(application);
        applied.add(jobId);
        JsonArray array = new JsonArray();
        applied.forEach(array::add);
        member.add("_applications", array);
        if (!Store.str(application, "phone").isEmpty()) {
            member.addProperty("phone", Store.str(application, "phone"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        c.result(o);
    }

    /**
     * POST jobs/{id}/applications/register: the member went on to apply on the company's website;
     * kept in "applications" (method "website") and the job counts as applied.
     */
    private void registerWebApplication(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject job = member == null ? null : findJob(c, c.param(1));
        if (job == null) {
            return;
        }
        long jobId = job.get("id").getAsLong();
        JsonObject application = new JsonObject();
        application.addProperty("id", store.newId());
        application.addProperty("job_id", jobId);
        application.addProperty("member_id", member.get("id").getAsLong());
        application.addProperty("method", "website");
        store.list("applications").add(application);
        List<Long> applied = Store.longs(member, "_applications");
        if (!applied.contains(jobId)) {
            applied.add(jobId);
            JsonArray array = new JsonArray();
            applied.forEach(array::add);
            member.add("_applications", array);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", application.get("id").getAsLong());
        c.result(o);
    }

    /** POST members/ask-for-review: the member asks for a review of their profile for a job. */
    private void askForReview(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject body = c.json();
        JsonObject job = findJob(c, Store.str(body, "job"));
        if (job == null) {
            return;
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", store.newId());
        request.addProperty("member_id", member.get("id").getAsLong());
        request.addProperty("job_id", job.get("id").getAsLong());
        request.addProperty("message", Store.str(body, "message"));
        store.list("review_requests").add(request);
        List<Long> pending = Store.longs(member, "_review_requests");
        pending.add(job.get("id").getAsLong());
        JsonArray array = new JsonArray();
        pending.forEach(array::add);
        member.add("_review_requests", array);
        c.result(request);
    }

    /** GET suggested-job-titles/search?query=: the titles that contain the query (none for a blank one). */
    private void jobTitles(Call c) throws IOException {
        String query = c.query("query") == null ? "" : c.query("query").trim().toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        if (!query.isEmpty()) {
            for (JsonObject title : store.list("job_titles")) {
                if (Store.str(title, "name").toLowerCase(Locale.ROOT).contains(query)) {
                    result.add(Store.str(title, "name"));
                }
            }
        }
        c.result(result);
    }

    /** GET globetrotter/autocomplete?input=: the places whose name contains the input. */
    private void placesAutocomplete(Call c) throws IOException {
        String input = c.query("input") == null ? "" : c.query("input").trim().toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        if (!input.isEmpty()) {
            for (JsonObject place : store.list("places")) {
                if (Store.str(place, "name").toLowerCase(Locale.ROOT).contains(input)) {
                    result.add(Store.visible(place));
                }
            }
        }
        c.result(result);
    }

    /** GET globetrotter/details?place_id=: one place, with its address parts. */
    private void placeDetails(Call c) throws IOException {
        String placeId = c.query("place_id") == null ? "" : c.query("place_id");
        for (JsonObject place : store.list("places")) {
            if (Store.str(place, "place_id").equals(placeId)) {
                c.result(Store.visible(place));
                return;
            }
        }
        c.error(404, "Not Found", "No place " + placeId);
    }
}
