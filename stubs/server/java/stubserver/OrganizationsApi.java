// Stands in for the app's main API server (api.app.example), the organizations' part: the company
// directory's search, organization profiles and their followers, albums, events with their
// attendees and feeds (posts written there; likes and deletes are NewsApi's), an organization's updates and the
// members working there.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The organizations' endpoints, as the app's Retrofit interfaces declare them. */
final class OrganizationsApi {
    static final String HOST = MainApi.HOST;
    /** Events' dates as the app's event pages read them (with the offset). */
    static final DateTimeFormatter EVENT_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final int COMPANIES_PAGE = 10;
    private static final int FOLLOWERS_PAGE = 10;
    private static final int MEMBERS_PAGE = 10;

    private final Store store;

    OrganizationsApi(Store store) {
        this.store = store;
        // each organization's details (sectors, description, ...) join the organization itself
        for (JsonObject details : store.list("organization_details")) {
            JsonObject o = store.organizationById(details.get("id").getAsLong());
            if (o != null) {
                details.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            }
        }
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        for (JsonObject event : store.list("events")) {
            OffsetDateTime start = now.plusDays(event.get("_starts_in_days").getAsLong()).withHour(18).withMinute(0).withSecond(0).withNano(0);
            event.addProperty("start_date", EVENT_DATE.format(start));
            event.addProperty("end_date", EVENT_DATE.format(start.plusHours(3)));
            event.addProperty("is_past", event.get("_starts_in_days").getAsLong() < 0);
        }
        for (String kind : List.of("albums", "news")) {
            for (JsonObject o : store.list(kind)) {
                String date = Store.DATE_TIME.format(now.minusMinutes(o.get("_minutes_ago").getAsLong()));
                o.addProperty("creation_date", date);
                if (kind.equals("albums")) {
                    o.addProperty("update_date", date);
                    for (JsonElement item : o.getAsJsonArray("items")) {
                        item.getAsJsonObject().addProperty("creation_date", date);
                    }
                }
            }
        }
    }

    void register(StubServer s) {
        s.route(HOST, "POST", "/api/{v}/search/companies", this::searchCompanies);
        s.route(HOST, "GET", "/api/{v}/companies/{id}/subsidiaries", this::subsidiaries);
        s.route(HOST, "POST", "/api/{v}/search/members", this::searchMembers);
        s.route(HOST, "GET", "/api/{v}/organizations/{id}", this::organization);
        s.route(HOST, "GET", "/api/{v}/organizations/{id}/followers", this::followers);
        s.route(HOST, "POST", "/api/{v}/organizations/{id}/followers", c -> follow(c, true));
        s.route(HOST, "DELETE", "/api/{v}/organizations/{id}/followers", c -> follow(c, false));
        s.route(HOST, "GET", "/api/{v}/albums", this::albums);
        s.route(HOST, "GET", "/api/{v}/albums/{id}", this::album);
        s.route(HOST, "GET", "/api/{v}/events", this::events);
        s.route(HOST, "GET", "/api/{v}/events/{id}", this::event);
        s.route(HOST, "GET", "/api/{v}/events/{id}/attendees", this::attendees);
        s.route(HOST, "POST", "/api/{v}/events/{id}/attendees", this::attend);
        s.route(HOST, "PUT", "/api/{v}/events/{id}/attendees/{attendee}", this::changeAttendance);
        s.route(HOST, "DELETE", "/api/{v}/events/{id}/attendees/{attendee}", this::deleteAttendance);
        s.route(HOST, "GET", "/api/{v}/companies/{id}/updates", c -> organizationNews(c, "company"));
        s.route(HOST, "GET", "/api/{v}/schools/{id}/updates", c -> organizationNews(c, "school"));
        s.route(HOST, "GET", "/api/{v}/events/{id}/news", this::eventNews);
        s.route(HOST, "POST", "/api/{v}/events/{id}/news", this::postEventNews);
    }

    // ---- helpers

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private static void setLongs(JsonObject o, String name, List<Long> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        o.add(name, array);
    }

    private List<JsonObject> followersOf(long organizationId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.members) {
            if (Store.longs(m, "_followed_organizations").contains(organizationId)) {
                list.add(m);
            }
        }
        return list;
    }

    private int openJobCount(long organizationId) {
        int count = 0;
        for (JsonObject job : store.jobs) {
            if (job.getAsJsonObject("owner").get("id").getAsLong() == organizationId
                    && "open".equals(Store.str(job.getAsJsonObject("status"), "code"))) {
                count++;
            }
        }
        return count;
    }

    private List<JsonObject> albumsOf(long ownerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.list("albums")) {
            if (a.getAsJsonObject("owner").get("id").getAsLong() == ownerId) {
                list.add(a);
            }
        }
        return list;
    }

    /** The members whose current organization is this one. */
    private List<JsonObject> employeesOf(long organizationId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.members) {
            JsonObject current = m.getAsJsonObject("current_organization");
            if (current != null && current.has("id") && current.get("id").getAsLong() == organizationId) {
                list.add(m);
            }
        }
        return list;
    }

    /** An organization as the app's Organization reads it, for this member. */
    private JsonObject organizationFor(JsonObject o, JsonObject member) {
        JsonObject out = Store.visible(o).getAsJsonObject();
        long id = id(o);
        out.addProperty("is_followed", Store.longs(member, "_followed_organizations").contains(id));
        out.addProperty("follower_count", followersOf(id).size());
        out.addProperty("open_job_count", openJobCount(id));
        out.addProperty("album_count", albumsOf(id).size());
        out.addProperty("employee_count", employeesOf(id).size());
        int news = 0;
        for (JsonObject n : store.list("news")) {
            if (n.has("_organization_id") && n.get("_organization_id").getAsLong() == id) {
                news++;
            }
        }
        out.addProperty("news_count", news);
        return out;
    }

    /** An organization as a company row of the directory (the app's Company). */
    private JsonObject company(JsonObject o, JsonObject member) {
        JsonObject out = new JsonObject();
        long id = id(o);
        out.addProperty("id", id);
        out.addProperty("name", Store.str(o, "name"));
        out.addProperty("slug", Store.str(o, "slug"));
        out.addProperty("logo", Store.str(o, "avatar"));
        out.addProperty("location", Store.str(o.getAsJsonObject("location"), "name"));
        out.addProperty("job_count", openJobCount(id));
        out.addProperty("is_followed", Store.longs(member, "_followed_organizations").contains(id));
        out.addProperty("type", Store.str(o, "type"));
        return out;
    }

    private JsonObject organizationByIdOrSlug(String key) {
        for (JsonObject o : store.organizations) {
            if (Store.str(o, "slug").equals(key) || String.valueOf(id(o)).equals(key)) {
                return o;
            }
        }
        return null;
    }

    private static boolean isTrue(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT).trim();
    }

    // ---- company directory

    /**
     * POST search/companies: the companies whose name matches each keyword, in one of the
     * locations, of one of the sectors, hiring, followed, or children of the parent organizations;
     * a page of them with the total.
     */
    private void searchCompanies(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject body = c.json();
        JsonObject filters = body.has("filters") ? body.getAsJsonObject("filters") : new JsonObject();
        List<String> keywords = Store.strings(filters, "keyword");
        List<String> sectors = Store.strings(filters, "sector");
        List<Long> parents = Store.longs(filters, "parentOrganizations");
        List<Long> followed = Store.longs(member, "_followed_organizations");
        List<JsonObject> locations = new ArrayList<>();
        if (filters.has("locations") && filters.get("locations").isJsonArray()) {
            filters.getAsJsonArray("locations").forEach(e -> locations.add(e.getAsJsonObject()));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : store.organizations) {
            if (!"company".equals(Store.str(o, "type"))) {
                continue;
            }
            String name = lower(Store.str(o, "name") + " " + Store.str(o, "short_name"));
            if (!keywords.stream().allMatch(k -> name.contains(lower(k)))) {
                continue;
            }
            if (!sectors.isEmpty() && Store.strings(o, "_sectors").stream().noneMatch(sectors::contains)) {
                continue;
            }
            if (!locations.isEmpty() && locations.stream().noneMatch(l -> inLocation(l, o.getAsJsonObject("location")))) {
                continue;
            }
            if (isTrue(filters, "hiring") && openJobCount(id(o)) == 0) {
                continue;
            }
            if (isTrue(filters, "followed") && !followed.contains(id(o))) {
                continue;
            }
            if (!parents.isEmpty() && Store.longs(o, "_parents").stream().noneMatch(parents::contains)) {
                continue;
            }
            found.add(o);
        }
        found.sort(Comparator.comparing(o -> Store.str(o, "name")));
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * COMPANIES_PAGE; i < Math.min(found.size(), page * COMPANIES_PAGE); i++) {
            result.add(company(found.get(i), member));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", found.size());
        o.addProperty("pages", (found.size() + COMPANIES_PAGE - 1) / COMPANIES_PAGE);
        o.add("result", result);
        c.ok(o);
    }

    /**
     * A searched place (its place id, or its first address component, the place itself: a
     * country's name matches the organization's country, any other the organization's city) holds
     * the organization's location.
     */
    private static boolean inLocation(JsonObject searched, JsonObject location) {
        if (location == null) {
            return false;
        }
        if (Store.str(searched, "place_id").equals(Store.str(location, "place_id"))) {
            return true;
        }
        JsonElement components = searched.get("address_components");
        if (components == null || !components.isJsonArray() || components.getAsJsonArray().size() == 0) {
            return false;
        }
        JsonObject component = components.getAsJsonArray().get(0).getAsJsonObject();
        String name = lower(Store.str(component, "long_name").isEmpty() ? Store.str(component, "name") : Store.str(component, "long_name"));
        String field = Store.strings(component, "types").contains("country") ? "country" : "city";
        return !name.isEmpty() && name.equals(lower(Store.str(location, field)));
    }

    private void subsidiaries(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        long parent = c.longParam(1);
        JsonArray result = new JsonArray();
        for (JsonObject o : store.organizations) {
            if (Store.longs(o, "_parents").contains(parent)) {
                result.add(company(o, member));
            }
        }
        c.result(result);
    }

    /** POST search/members: the members of the given schools or organizations (their school or current organization), a page of them, for a visitor too. */
    private void searchMembers(Call c) throws IOException {
        if (store.refusesToken(c)) {
            return;
        }
        JsonObject member = store.memberForAccessToken(c.bearer());
        JsonObject body = c.json();
        JsonObject filters = body.has("filters") ? body.getAsJsonObject("filters") : new JsonObject();
        List<Long> groups = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : filters.entrySet()) {
            if (e.getValue().isJsonArray()) {
                groups.addAll(Store.longs(filters, e.getKey()));
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : store.members) {
            if (m == member) {
                continue;
            }
            List<Long> of = new ArrayList<>(Store.longs(m, "_schools"));
            JsonObject current = m.getAsJsonObject("current_organization");
            if (current != null && current.has("id")) {
                of.add(current.get("id").getAsLong());
            }
            if (groups.isEmpty() || of.stream().anyMatch(groups::contains)) {
                found.add(m);
            }
        }
        int limit = MEMBERS_PAGE;
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            JsonObject m = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", id(m));
            row.addProperty("slug", Store.str(m, "slug"));
            row.addProperty("name", Store.str(m, "first_name") + " " + Store.str(m, "last_name"));
            row.addProperty("avatar_url", Store.str(m, "avatar"));
            row.addProperty("job_title", Store.str(m, "title"));
            row.addProperty("location", Store.str(m.getAsJsonObject("location"), "name"));
            row.addProperty("subtitle", Store.str(m.getAsJsonObject("current_organization"), "name"));
            result.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", found.size());
        o.addProperty("pages", limit <= 0 ? 1 : (found.size() + limit - 1) / limit);
        o.add("result", result);
        c.ok(o);
    }

    // ---- organizations

    /** GET organizations/{id or slug}: its profile, for a visitor too (as a job's page). */
    private void organization(Call c) throws IOException {
        if (store.refusesToken(c)) {
            return;
        }
        JsonObject member = store.memberForAccessToken(c.bearer());
        JsonObject o = organizationByIdOrSlug(c.param(1));
        if (o == null) {
            c.error(404, "Not Found", "No organization " + c.param(1));
            return;
        }
        c.result(organizationFor(o, member));
    }

    /** GET organizations/{id}/followers?page: the members following it, a page at a time. */
    private void followers(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject o = store.organizationById(c.longParam(1));
        if (o == null) {
            c.error(404, "Not Found", "No organization " + c.param(1));
            return;
        }
        List<JsonObject> all = followersOf(id(o));
        int page = Math.max(1, c.intQuery("page", 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * FOLLOWERS_PAGE; i < Math.min(all.size(), page * FOLLOWERS_PAGE); i++) {
            result.add(Store.profile(all.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.add("result", result);
        c.ok(answer);
    }

    /** POST / DELETE organizations/{id}/followers: the member follows or stops following it. */
    private void follow(Call c, boolean follow) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject o = store.organizationById(c.longParam(1));
        if (o == null) {
            c.error(404, "Not Found", "No organization " + c.param(1));
            return;
        }
        List<Long> followed = Store.longs(member, "_followed_organizations");
        followed.remove(id(o));
        if (follow) {
            followed.add(id(o));
        }
        setLongs(member, "_followed_organizations", followed);
        c.result(organizationFor(o, member));
    }

    // ---- albums

    /** GET albums?ownerId: the owner's albums, for a visitor too. */
    private void albums(Call c) throws IOException {
        if (store.refusesToken(c)) {
            return;
        }
        long owner = Long.parseLong(c.query("ownerId"));
        JsonArray result = new JsonArray();
        for (JsonObject a : albumsOf(owner)) {
            result.add(Store.visible(a));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", result.size());
        o.add("result", result);
        c.ok(o);
    }

    /** GET albums/{id}: one album with its items, for a visitor too. */
    private void album(Call c) throws IOException {
        if (store.refusesToken(c)) {
            return;
        }
        long id = c.longParam(1);
        for (JsonObject a : store.list("albums")) {
            if (id(a) == id) {
                c.result(Store.visible(a));
                return;
            }
        }
        c.error(404, "Not Found", "No album " + id);
    }

    // ---- events

    private JsonObject eventByIdOrSlug(String key) {
        for (JsonObject e : store.list("events")) {
            if (Store.str(e, "slug").equals(key) || String.valueOf(id(e)).equals(key)) {
                return e;
            }
        }
        return null;
    }

    /** The event's attendance records: {id, member, status}. */
    private static JsonArray attendance(JsonObject event) {
        if (!event.has("_attendees")) {
            event.add("_attendees", new JsonArray());
        }
        return event.getAsJsonArray("_attendees");
    }

    private static JsonObject attendanceOf(JsonObject event, long memberId) {
        for (JsonElement e : attendance(event)) {
            if (e.getAsJsonObject().get("member").getAsLong() == memberId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int countOf(JsonObject event, String status) {
        int n = 0;
        for (JsonElement e : attendance(event)) {
            if (status.equals(Store.str(e.getAsJsonObject(), "status"))) {
                n++;
            }
        }
        return n;
    }

    /** An event as the app's Event reads it, with the member's own attendance (as attendee and as candidate_attendance). */
    private JsonObject eventFor(JsonObject event, JsonObject member, boolean full) {
        JsonObject out = Store.visible(event).getAsJsonObject();
        out.addProperty("going_count", countOf(event, "going"));
        out.addProperty("maybe_going_count", countOf(event, "maybe_going"));
        out.addProperty("not_going_count", countOf(event, "not_going"));
        out.addProperty("attending_count", countOf(event, "going"));
        // a list gives its events in part: the event's page loads the whole one
        out.addProperty("is_fully_loaded", full);
        JsonObject mine = member == null ? null : attendanceOf(event, id(member));
        if (mine != null) {
            out.add("attendee", attendee(mine));
            // the event's page marks the answer it reads here (CandidateAttendance); none: no answer marked
            JsonObject own = new JsonObject();
            own.addProperty("status", Store.str(mine, "status"));
            out.add("candidate_attendance", own);
        }
        return out;
    }

    private static JsonObject attendee(JsonObject record) {
        JsonObject o = new JsonObject();
        o.addProperty("id", record.get("id").getAsLong());
        JsonObject status = new JsonObject();
        status.addProperty("code", Store.str(record, "status"));
        o.add("status", status);
        return o;
    }

    /** GET events?organizationId&type: the organization's events, upcoming ("future") or past, for a visitor too. */
    private void events(Call c) throws IOException {
        if (store.refusesToken(c)) {
            return;
        }
        JsonObject member = store.memberForAccessToken(c.bearer());
        long organization = Long.parseLong(c.query("organizationId"));
        String type = c.query("type") == null ? "" : c.query("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : store.list("events")) {
            boolean past = e.get("_starts_in_days").getAsLong() < 0;
            if (e.get("_organization_id").getAsLong() == organization
                    && (type.isEmpty() || type.equals("all") || (type.equals("past") == past))) {
                found.add(e);
            }
        }
        found.sort(Comparator.comparingLong(e -> e.get("_starts_in_days").getAsLong()));
        JsonArray result = new JsonArray();
        found.forEach(e -> result.add(eventFor(e, member, false)));
        JsonObject o = new JsonObject();
        o.addProperty("total", found.size());
        o.add("result", result);
        c.ok(o);
    }

    /** GET events/{id or slug}, for a visitor too. */
    private void event(Call c) throws IOException {
        if (store.refusesToken(c)) {
            return;
        }
        JsonObject member = store.memberForAccessToken(c.bearer());
        JsonObject e = eventByIdOrSlug(c.param(1));
        if (e == null) {
            c.error(404, "Not Found", "No event " + c.param(1));
            return;
        }
        c.result(eventFor(e, member, true));
    }

    private static boolean isRsvp(String status) {
        return List.of("going", "maybe_going", "not_going").contains(status);
    }

    /** GET events/{id}/attendees?status&limit&page: the answers with that status, each with its member's profile. */
    private void attendees(Call c) throws IOException {
        if (store.member(c) == null) {
            return;
        }
        JsonObject e = eventByIdOrSlug(c.param(1));
        if (e == null) {
            c.error(404, "Not Found", "No event " + c.param(1));
            return;
        }
        String status = c.query("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement r : attendance(e)) {
            JsonObject record = r.getAsJsonObject();
            if (status == null || status.isEmpty() || status.equals(Store.str(record, "status"))) {
                JsonObject m = store.memberById(record.get("member").getAsLong());
                if (m != null) {
                    JsonObject o = attendee(record);
                    o.add("profile", Store.profile(m));
                    found.add(o);
                }
            }
        }
        int limit = Math.max(1, c.intQuery("limit", 20));
        int page = Math.max(1, c.intQuery("page", 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            result.add(found.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", found.size());
        o.add("result", result);
        c.ok(o);
    }

    /** POST events/{id}/attendees {status}: the member answers the invitation; the event as it is now. */
    private void attend(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject e = eventByIdOrSlug(c.param(1));
        if (e == null) {
            c.error(404, "Not Found", "No event " + c.param(1));
            return;
        }
        String status = Store.str(c.json(), "status");
        if (!isRsvp(status)) {
            c.error(400, "Bad Request", "Unknown status " + status);
            return;
        }
        JsonObject record = attendanceOf(e, id(member));
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", store.newId());
            record.addProperty("member", id(member));
            attendance(e).add(record);
        }
        record.addProperty("status", status);
        c.result(eventFor(e, member, true));
    }

    private JsonObject ownRecord(Call c, JsonObject member) throws IOException {
        JsonObject e = eventByIdOrSlug(c.param(1));
        long attendeeId = c.longParam(2);
        JsonObject record = e == null ? null : attendanceOf(e, id(member));
        if (record == null || record.get("id").getAsLong() != attendeeId) {
            c.error(404, "Not Found", "No attendance " + attendeeId + " of the member at event " + c.param(1));
            return null;
        }
        return record;
    }

    /** PUT events/{id}/attendees/{attendee} {status}: the member changes the answer. */
    private void changeAttendance(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject record = ownRecord(c, member);
        if (record == null) {
            return;
        }
        String status = Store.str(c.json(), "status");
        if (!isRsvp(status)) {
            c.error(400, "Bad Request", "Unknown status " + status);
            return;
        }
        record.addProperty("status", status);
        c.result(eventFor(eventByIdOrSlug(c.param(1)), member, true));
    }

    /** DELETE events/{id}/attendees/{attendee}: the member withdraws the answer. */
    private void deleteAttendance(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject record = ownRecord(c, member);
        if (record == null) {
            return;
        }
        JsonObject e = eventByIdOrSlug(c.param(1));
        attendance(e).remove(record);
        c.result(eventFor(e, member, true));
    }

    // ---- news: an organization's updates, an event's feed

    /** A post as the app's News reads it, for this member: its owner (member or organization), likes, mine. */
    private JsonObject news(JsonObject n, JsonObject member) {
        JsonObject out = Store.visible(n).getAsJsonObject();
        long ownerId = n.get("_owner_id").getAsLong();
        JsonObject owner = store.memberById(ownerId);
        if (owner != null) {
            out.add("owner", Store.profile(owner));
        } else {
            JsonObject o = store.organizationById(ownerId);
            JsonObject p = new JsonObject();
            p.addProperty("id", ownerId);
            p.addProperty("name", Store.str(o, "name"));
            p.addProperty("avatar", Store.str(o, "avatar"));
            p.addProperty("type", Store.str(o, "type"));
            p.addProperty("slug", Store.str(o, "slug"));
            out.add("owner", p);
        }
        List<Long> likes = Store.longs(n, "_likes");
        out.addProperty("like_count", likes.size());
        // a visitor (no member) likes none and owns none
        long viewer = member == null ? 0 : id(member);
        out.addProperty("is_liked", likes.contains(viewer));
        out.addProperty("is_mine", ownerId == viewer);
        for (String list : List.of("files", "comments", "likes", "mentions", "media_items", "album_items")) {
            if (!out.has(list)) {
                out.add(list, new JsonArray());
            }
        }
        return out;
    }

    /** The posts that pass, latest first, limit at a time from the scrollId (an offset) on. */
    private void newsPage(Call c, JsonObject member, java.util.function.Predicate<JsonObject> of) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : store.list("news")) {
            if (of.test(n)) {
                found.add(n);
            }
        }
        found.sort(Comparator.comparingLong(n -> n.get("_minutes_ago").getAsLong()));
        int limit = Math.max(1, c.intQuery("limit", 10));
        String scroll = c.query("scrollId");
        int from = scroll == null || scroll.isEmpty() ? 0 : Integer.parseInt(scroll);
        JsonArray result = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + limit); i++) {
            result.add(news(found.get(i), member));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", found.size());
        if (from + limit < found.size()) {
            o.addProperty("scrollId", String.valueOf(from + limit));
        }
        o.add("result", result);
        c.ok(o);
    }

    /** GET companies|schools/{id}/updates?limit&scrollId: the organization's posts, for a visitor too. */
    private void organizationNews(Call c, String type) throws IOException {
        if (store.refusesToken(c)) {
            return;
        }
        JsonObject member = store.memberForAccessToken(c.bearer());
        JsonObject o = store.organizationById(c.longParam(1));
        if (o == null || !type.equals(Store.str(o, "type"))) {
            c.error(404, "Not Found", "No " + type + " " + c.param(1));
            return;
        }
        newsPage(c, member, n -> n.has("_organization_id") && n.get("_organization_id").getAsLong() == id(o));
    }

    /** GET events/{id}/news?limit&scrollId: the event's feed, for a visitor too. */
    private void eventNews(Call c) throws IOException {
        if (store.refusesToken(c)) {
            return;
        }
        JsonObject member = store.memberForAccessToken(c.bearer());
        JsonObject e = eventByIdOrSlug(c.param(1));
        if (e == null) {
            c.error(404, "Not Found", "No event " + c.param(1));
            return;
        }
        newsPage(c, member, n -> n.has("_event_id") && n.get("_event_id").getAsLong() == id(e));
    }

    /** POST events/{id}/news (multipart: type, content, link, files[i]): the member posts in the event's feed. */
    private void postEventNews(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject e = eventByIdOrSlug(c.param(1));
        if (e == null) {
            c.error(404, "Not Found", "No event " + c.param(1));
            return;
        }
        Map<String, Call.Part> form = c.multipart();
        String content = Call.text(form, "content").trim();
        if (content.isEmpty() && form.values().stream().noneMatch(p -> p.fileName != null) && !form.containsKey("link")) {
            c.error(400, "Bad Request", "A post needs a text, a link or a picture");
            return;
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", store.newId());
        post.addProperty("type", form.containsKey("type") ? Call.text(form, "type") : "text");
        post.addProperty("content", content);
        post.addProperty("comment_count", 0);
        post.addProperty("creation_date", Store.DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC)));
        post.addProperty("_owner_id", id(member));
        post.addProperty("_event_id", id(e));
        post.addProperty("_minutes_ago", 0);
        post.add("_likes", new JsonArray());
        post.add("_comments", new JsonArray());
        store.list("news").add(post);
        c.result(news(post, member));
    }
}
