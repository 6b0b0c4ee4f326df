// Stands in for the app's main API server (api.app.example): OAuth tokens, sign-up, the member,
// terms and registration state, job search, saved jobs, conversations, notifications and counts, the
// department and job type lists.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/** The main API's endpoints, as the app's Retrofit interfaces declare them. */
final class MainApi {
    static final String HOST = "api.app.example";
    /** Registration steps in the funnel's order (RegistrationStep), under the SyncState names the app reads; sd: signed up, funnel not begun. */
    private static final List<String> STEPS = List.of("sd", "l", "i", "ed", "done");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final Store store;

    MainApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route(HOST, "POST", "/oauth/accessToken", this::accessToken);
        s.route(HOST, "GET", "/mobile-settings/", this::mobileSettings);
        s.route(HOST, "POST", "/api/{v}/members", this::createAccount);
        s.route(HOST, "POST", "/api/{v}/me/email-account", this::connectEmailAccount);
        s.route(HOST, "GET", "/api/{v}/me", this::me);
        s.route(HOST, "POST", "/api/{v}/terms-agreement", this::acceptTerms);
        s.route(HOST, "POST", "/api/{v}/register/step", this::registrationStep);
        s.route(HOST, "POST", "/api/{v}/register/abort", this::abortRegistration);
        s.route(HOST, "POST", "/api/{v}/members/deactivate", c -> setActive(c, false));
        s.route(HOST, "POST", "/api/{v}/members/reactivate", c -> setActive(c, true));
        s.route(HOST, "GET", "/api/{v}/departments", c -> c.result(Store.array(store.departments)));
        s.route(HOST, "GET", "/api/{v}/job-types", c -> c.result(Store.array(store.jobTypes)));
        s.route(HOST, "POST", "/api/{v}/jobs/search/count", this::jobSearchCount);
        s.route(HOST, "POST", "/api/{v}/jobs/search", this::jobSearch);
        s.route(HOST, "POST", "/api/{v}/saved-jobs/count", this::savedJobsCount);
        s.route(HOST, "POST", "/api/{v}/saved-jobs/{id}/create", c -> saveJob(c, true));
        s.route(HOST, "POST", "/api/{v}/saved-jobs/{id}/delete", c -> saveJob(c, false));
        s.route(HOST, "GET", "/api/{v}/notifications/unread-count", this::unreadCount);
        s.route(HOST, "GET", "/api/{v}/notifications/{page}", this::notifications);
        s.route(HOST, "GET", "/api/{v}/conversations", this::conversations);
    }

    // ---- auth

    /** The OAuth token endpoint: password and refresh_token grants, for the app's client only. */
    private void accessToken(Call c) throws IOException {
        String basic = "Basic " + Base64.getEncoder().encodeToString(
                store.config("basic_credentials").getBytes(StandardCharsets.UTF_8));
        Map<String, String> form = c.form();
        if (!basic.equals(c.header("Authorization"))
                || !store.config("client_id").equals(form.get("client_id"))
                || !store.config("client_secret").equals(form.get("client_secret"))) {
            c.authError(401, "invalid_client");
            return;
        }
        String grant = form.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            JsonObject member = store.memberByEmail(form.getOrDefault("username", ""));
            if (member == null || !Store.str(member, "_password").equals(form.get("password"))) {
                c.authError(400, "invalid_credentials");
                return;
            }
            if (!"member".equals(Store.str(member, "type"))) {
                c.authError(403, "corporate_account");
                return;
            }
            c.ok(store.issueTokens(member.get("id").getAsLong()));
        } else if (grant.equals("refresh_token")) {
            Long memberId = store.redeemRefreshToken(form.get("refresh_token"));
            if (memberId == null) {
                c.authError(400, "invalid_grant");
                return;
            }
            c.ok(store.issueTokens(memberId));
        } else if (AuthApi.isProvider(grant)) {
            new AuthApi(store).signInWithProvider(c, grant, form.getOrDefault("token", ""));
        } else {
            c.authError(400, "unsupported_grant_type");
        }
    }

    private void mobileSettings(Call c) throws IOException {
        JsonObject o = new JsonObject();
        o.add("email_validation", store.config.get("email_validation"));
        c.ok(o);
    }

    /** E-mail sign-up: stores the member (terms accepted on the form, registration funnel ahead). */
    private void createAccount(Call c) throws IOException {
        JsonObject body = c.json();
        String email = Store.str(body, "email").trim();
        String password = Store.str(body, "password");
        String firstName = Store.str(body, "first_name").trim();
        String lastName = Store.str(body, "last_name").trim();
        if (!EMAIL.matcher(email).matches() || password.length() < 6 || firstName.isEmpty() || lastName.isEmpty()) {
            c.authError(400, "bad_profile");
            return;
        }
        if (store.memberByEmail(email) != null) {
            c.authError(409, "email_already_in_use");
            return;
        }
        long id = store.newId();
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("first_name", firstName);
        m.addProperty("last_name", lastName);
        String slug = (firstName + "-" + lastName).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + id;
        m.addProperty("username", email);
        m.addProperty("slug", slug);
        m.addProperty("avatar", "");
        m.addProperty("title", "");
        m.addProperty("type", "member");
        m.add("premium_schools", new JsonArray());
        m.addProperty("registration_step", STEPS.get(0));
        m.addProperty("terms_accepted", true);
        m.addProperty("is_school_preregistered", false);
        m.addProperty("is_full_profile", false);
        m.addProperty("completion", 20);
        JsonObject cover = new JsonObject();
        cover.addProperty("public_path", "");
        m.add("cover", cover);
        m.addProperty("is_active", true);
        m.addProperty("can_parse_cv", true);
        JsonObject organization = new JsonObject();
        organization.addProperty("id", 0);
        organization.addProperty("name", "");
        organization.addProperty("type", "company");
        m.add("current_organization", organization);
        JsonObject location = new JsonObject();
        location.addProperty("name", "");
        location.addProperty("place_id", "");
        m.add("location", location);
        m.addProperty("show_status_notification", false);
        m.addProperty("_email", email);
        m.addProperty("_password", password);
        m.addProperty("_talent_origin_id", body.has("talent_origin_id") ? body.get("talent_origin_id").getAsLong() : 0);
        m.addProperty("_tracking", Store.str(body, "tracking"));
        m.add("_saved_jobs", new JsonArray());
        m.add("_applications", new JsonArray());
        store.members.add(m);
        c.respond(201, wrap(Store.profile(m)));
    }

    /** Adds an e-mail and password to the signed-in member's account. */
    private void connectEmailAccount(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject body = c.json();
        String email = Store.str(body, "email").trim();
        String password = Store.str(body, "password");
        if (!EMAIL.matcher(email).matches() || password.length() < 6) {
            c.authError(400, "bad_profile");
            return;
        }
        JsonObject owner = store.memberByEmail(email);
        if (owner != null && owner != member) {
            c.authError(409, "email_already_in_use");
            return;
        }
        member.addProperty("_email", email);
        member.addProperty("_password", password);
        c.result(Store.profile(member));
    }

    // ---- the member

    private static JsonObject wrap(JsonElement result) {
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    private void me(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member != null) {
            c.result(Store.profile(member));
        }
    }

    private void acceptTerms(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member != null) {
            member.addProperty("terms_accepted", true);
            c.result(Store.profile(member));
        }
    }

    /**
     * One step of the registration funnel: what the step sends becomes the member's (languages, then
     * location and nationalities, then experiences and educations), and the member moves to the step after it.
     */
    private void registrationStep(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject body = c.json();
        int before = ProfileApi.filled(member);
        String step = body.has("languages") ? "l"
                : body.has("location") || body.has("nationalities") ? "i"
                : body.has("experiences") || body.has("educations") ? "ed"
                : Store.str(member, "registration_step");
        ProfileApi profile = new ProfileApi(store);
        if (body.has("languages")) {
            member.add("languages", profile.languages(body.getAsJsonArray("languages")));
        }
        JsonObject place = body.has("location") ? profile.place(Store.str(body.getAsJsonObject("location"), "place_id")) : null;
        if (place != null) {
            member.add("location", place);
        }
        if (body.has("nationalities")) {
            member.add("nationalities", profile.nationalities(body));
        }
        if (body.has("experiences")) {
            member.add("experiences", profile.experiences(body.getAsJsonArray("experiences")));
        }
        if (body.has("educations")) {
            member.add("educations", profile.educations(body.getAsJsonArray("educations")));
        }
        ProfileApi.completion(member, before);
        int reached = Math.max(STEPS.indexOf(step) + 1, STEPS.indexOf(Store.str(member, "registration_step")));
        member.addProperty("registration_step", STEPS.get(Math.min(reached, STEPS.size() - 1)));
        c.result(Store.profile(member));
    }

    private void abortRegistration(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member != null) {
            member.addProperty("registration_step", "done");
            c.result(Store.profile(member));
        }
    }

    private void setActive(Call c, boolean active) throws IOException {
        JsonObject member = store.member(c);
        if (member != null) {
            member.addProperty("is_active", active);
            c.result(Store.profile(member));
        }
    }

    // ---- jobs

    /** The jobs that pass the request's filters, in the order its sort asks for. */
    private List<JsonObject> searchJobs(JsonObject filters, JsonObject member) {
        List<String> keywords = Store.strings(filters, "keywords");
        List<String> departments = Store.strings(filters, "departments");
        List<String> jobTypes = Store.strings(filters, "jobTypes");
        List<String> methods = Store.strings(filters, "jobApplicationMethod");
        List<Long> owners = Store.longs(filters, "owner");
        List<String> statuses = Store.strings(filters, "jobStatuses");
        List<JsonObject> locations = new ArrayList<>();
        if (filters.has("locations") && filters.get("locations").isJsonArray()) {
            filters.getAsJsonArray("locations").forEach(e -> locations.add(e.getAsJsonObject()));
        }
        Integer postedDays = filters.has("postedDate") && !filters.get("postedDate").isJsonNull()
                ? filters.get("postedDate").getAsInt() : null;
        List<Long> saved = Store.longs(member, "_saved_jobs");
        List<Long> applied = Store.longs(member, "_applications");
        List<Long> schools = Store.longs(member, "_schools");
        List<Long> followed = Store.longs(member, "_followed_organizations");
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : store.jobs) {
            long id = job.get("id").getAsLong();
            String status = Store.str(job.getAsJsonObject("status"), "code");
            if (statuses.isEmpty() ? !status.equals("open") : !statuses.contains(status)) {
                continue;
            }
            String text = (Store.str(job, "title") + " " + Store.str(job, "description") + " "
                    + Store.str(job.getAsJsonObject("company"), "name") + " "
                    + Store.str(job.getAsJsonObject("owner"), "name")).toLowerCase(Locale.ROOT);
            if (!keywords.stream().allMatch(k -> text.contains(k.toLowerCase(Locale.ROOT).trim()))) {
                continue;
            }
            if (!locations.isEmpty() && locations.stream().noneMatch(l -> locationMatches(l, job))) {
                continue;
            }
            if (!departments.isEmpty() && !anyId(job.getAsJsonArray("departments"), departments)) {
                continue;
            }
            if (!jobTypes.isEmpty() && !anyId(job.getAsJsonArray("types"), jobTypes)) {
                continue;
            }
            if (!methods.isEmpty() && !methods.contains(Store.str(job.getAsJsonObject("application_method"), "code"))) {
                continue;
            }
            if (!owners.isEmpty() && !owners.contains(job.getAsJsonObject("owner").get("id").getAsLong())) {
                continue;
            }
            if (isTrue(filters, "mySavedJobsOnly") && !saved.contains(id)) {
                continue;
            }
            if (isTrue(filters, "myApplicationsOnly") && !applied.contains(id)) {
                continue;
            }
            if (isTrue(filters, "mySchoolJobsOnly") && Store.longs(job, "_schools").stream().noneMatch(schools::contains)) {
                continue;
            }
            if (isTrue(filters, "myFollowedCompaniesJobsOnly")
                    && !followed.contains(job.getAsJsonObject("owner").get("id").getAsLong())) {
                continue;
            }
            if (postedDays != null && job.get("_posted_days_ago").getAsLong() > postedDays) {
                continue;
            }
            found.add(job);
        }
        if ("posted".equals(Store.str(filters, "sort"))) {
            found.sort(Comparator.comparingLong(j -> j.get("_posted_days_ago").getAsLong()));
        }
        return found;
    }

    private static boolean isTrue(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }

    private static boolean anyId(JsonArray items, List<String> ids) {
        if (items == null) {
            return false;
        }
        for (JsonElement e : items) {
            if (ids.contains(Store.str(e.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    /** A searched location matches a job at the same place, or in the city or country it names. */
    private static boolean locationMatches(JsonObject searched, JsonObject job) {
        JsonObject at = job.getAsJsonObject("displayed_location");
        String placeId = Store.str(searched, "place_id");
        if (!placeId.isEmpty() && placeId.equals(Store.str(at, "place_id"))) {
            return true;
        }
        String address = Store.str(searched, "formatted_address").toLowerCase(Locale.ROOT);
        String city = Store.str(at, "city").toLowerCase(Locale.ROOT);
        String country = Store.str(at, "country").toLowerCase(Locale.ROOT);
        return !address.isEmpty() && ((!city.isEmpty() && address.contains(city))
                || (!country.isEmpty() && address.equals(country)));
    }

    private static boolean needsMember(JsonObject filters) {
        return isTrue(filters, "mySavedJobsOnly") || isTrue(filters, "myApplicationsOnly")
                || isTrue(filters, "mySchoolJobsOnly") || isTrue(filters, "myFollowedCompaniesJobsOnly");
    }

    /** POST jobs/search: a page of the jobs passing the filters, or the jobs of filters.jobIds. */
    private void jobSearch(Call c) throws IOException {
        JsonObject body = c.json();
        JsonObject filters = body.has("filters") ? body.getAsJsonObject("filters") : new JsonObject();
        if (store.refusesToken(c)) {
            return;
        }
        JsonObject member = store.memberForAccessToken(c.bearer());
        if (member == null && needsMember(filters)) {
            store.member(c);
            return;
        }
        List<JsonObject> found;
        if (filters.has("jobIds")) {
            List<Long> ids = Store.longs(filters, "jobIds");
            found = new ArrayList<>();
            for (JsonObject job : store.jobs) {
                if (ids.contains(job.get("id").getAsLong())) {
                    found.add(job);
                }
            }
        } else {
            found = searchJobs(filters, member);
        }
        int pageSize = store.config.get("jobs_page_size").getAsInt();
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        List<Long> saved = Store.longs(member, "_saved_jobs");
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            JsonObject job = Store.visible(found.get(i)).getAsJsonObject();
            job.addProperty("is_saved_job", saved.contains(job.get("id").getAsLong()));
            results.add(job);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", found.size());
        o.addProperty("hidden", 0);
        o.add("search_matches", new JsonArray());
        o.addProperty("job_searched_uuid", UUID.randomUUID().toString());
        o.addProperty("job_listed_uuid", UUID.randomUUID().toString());
        o.add("results", results);
        c.ok(o);
    }

    private void jobSearchCount(Call c) throws IOException {
        JsonObject body = c.json();
        JsonObject filters = body.has("filters") ? body.getAsJsonObject("filters") : new JsonObject();
        if (store.refusesToken(c)) {
            return;
        }
        JsonObject member = store.memberForAccessToken(c.bearer());
        // a visitor (no token) counts as a member with no saves or applications: the results load these counts for everyone
        JsonObject o = new JsonObject();
        o.addProperty("count", searchJobs(filters, member).size());
        c.ok(o);
    }

    private void savedJobsCount(Call c) throws IOException {
        if (store.refusesToken(c)) {
            return;
        }
        JsonObject member = store.memberForAccessToken(c.bearer());
        JsonObject body = c.json();
        List<String> statuses = Store.strings(body.getAsJsonObject("filters"), "jobStatuses");
        List<Long> saved = Store.longs(member, "_saved_jobs");
        int count = 0;
        for (JsonObject job : store.jobs) {
            if (saved.contains(job.get("id").getAsLong())
                    && (statuses.isEmpty() || statuses.contains(Store.str(job.getAsJsonObject("status"), "code")))) {
                count++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("saved_jobs_count", count);
        c.ok(o);
    }

    private void saveJob(Call c, boolean save) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        long jobId = c.longParam(1);
        if (store.jobs.stream().noneMatch(j -> j.get("id").getAsLong() == jobId)) {
            c.error(404, "Not Found", "No job " + jobId);
            return;
        }
        List<Long> saved = Store.longs(member, "_saved_jobs");
        saved.remove(jobId);
        if (save) {
            saved.add(jobId);
        }
        JsonArray array = new JsonArray();
        saved.forEach(array::add);
        member.add("_saved_jobs", array);
        JsonObject o = new JsonObject();
        o.addProperty("saved_jobs_count", saved.size());
        c.result(o);
    }

    // ---- inbox and counts

    private static long memberId(JsonObject member) {
        return member.get("id").getAsLong();
    }

    private List<JsonObject> conversationsOf(JsonObject member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject conversation : store.conversations) {
            // one that no message was sent in yet is not listed
            if (Store.longs(conversation, "_participant_ids").contains(memberId(member)) && conversation.getAsJsonArray("_messages").size() > 0) {
                list.add(conversation);
            }
        }
        list.sort(Comparator.comparingLong(MainApi::lastMinutesAgo));
        return list;
    }

    private static long lastMinutesAgo(JsonObject conversation) {
        JsonArray messages = conversation.getAsJsonArray("_messages");
        return messages.size() == 0 ? Long.MAX_VALUE
                : messages.get(messages.size() - 1).getAsJsonObject().get("_minutes_ago").getAsLong();
    }

    /** Messages of others after the last one the member read. */
    private static int unread(JsonObject conversation, JsonObject member) {
        JsonObject read = conversation.getAsJsonObject("_read_up_to");
        String key = String.valueOf(memberId(member));
        long upTo = read != null && read.has(key) ? read.get(key).getAsLong() : 0;
        int count = 0;
        for (JsonElement e : conversation.getAsJsonArray("_messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsLong() > upTo && m.get("_owner_id").getAsLong() != memberId(member)) {
                count++;
            }
        }
        return count;
    }

    /** GET conversations: the member's conversations, latest first, limit at a time from scrollId. */
    private void conversations(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        List<JsonObject> all = conversationsOf(member);
        int limit = c.intQuery("limit", 20);
        int from = c.query("scrollId") == null || c.query("scrollId").isEmpty() ? 0 : Integer.parseInt(c.query("scrollId"));
        JsonArray result = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) {
            JsonObject conversation = all.get(i);
            JsonArray messages = conversation.getAsJsonArray("_messages");
            JsonObject o = new JsonObject();
            o.addProperty("id", conversation.get("id").getAsLong());
            o.addProperty("messages_count", messages.size());
            o.addProperty("unread_messages_count", unread(conversation, member));
            if (messages.size() > 0) {
                o.add("last_message", store.message(messages.get(messages.size() - 1).getAsJsonObject()));
            }
            JsonArray participants = new JsonArray();
            for (long id : Store.longs(conversation, "_participant_ids")) {
                participants.add(store.party(id, true));
            }
            o.add("participants", participants);
            result.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        if (from + limit < all.size()) {
            o.addProperty("scrollId", String.valueOf(from + limit));
        }
        o.add("result", result);
        c.ok(o);
    }

    /**
     * GET notifications/{page}: the member's notifications, latest first, a page at a time, with
     * the member each one is about; markAsRead=1 marks the page's notifications read.
     */
    private void notifications(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : store.notifications) {
            if (n.get("_member_id").getAsLong() == memberId(member)) {
                mine.add(n);
            }
        }
        mine.sort(Comparator.comparingLong(n -> n.get("_minutes_ago").getAsLong()));
        int pageSize = store.config.get("notifications_page_size").getAsInt();
        int page = Math.max(1, Integer.parseInt(c.param(1)));
        boolean markAsRead = c.intQuery("markAsRead", 0) == 1;
        String now = Store.DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(mine.size(), page * pageSize); i++) {
            JsonObject n = mine.get(i);
            if (markAsRead && !n.get("_read").getAsBoolean()) {
                n.addProperty("_read", true);
                n.addProperty("read_date", now);
            }
            JsonObject o = Store.visible(n).getAsJsonObject();
            SettingsApi.attach(store, n, o);
            JsonObject from = n.has("_from_member_id") ? store.memberById(n.get("_from_member_id").getAsLong()) : null;
            if (from != null) {
                o.add("member", Store.profile(from));
                if ("connection_accepted".equals(Store.str(n, "type"))) {
                    // the request the member sent, which the other accepted: its target is the other
                    JsonObject request = new JsonObject();
                    request.add("owner", Store.profile(member));
                    request.add("target", Store.profile(from));
                    o.add("connection_request", request);
                }
            }
            result.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", mine.size());
        o.add("result", result);
        c.ok(o);
    }

    /** GET notifications/unread-count: pending connection requests, unread messages, unread notifications. */
    private void unreadCount(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        int messages = 0;
        for (JsonObject conversation : conversationsOf(member)) {
            messages += unread(conversation, member);
        }
        int notifications = 0;
        for (JsonObject n : store.notifications) {
            if (n.get("_member_id").getAsLong() == memberId(member) && !n.get("_read").getAsBoolean()) {
                notifications++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("connections", Store.longs(member, "_connection_requests").size());
        o.addProperty("messages", messages);
        o.addProperty("notifications", notifications);
        c.result(o);
    }
}
