// Stands in for the app's main API server (api.app.example), members and messaging: a conversation
// and its messages (paged, sent as multipart with files), new conversations, deleting one, the
// recipient search; member profiles, connections and requests, profile viewers, the member search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The members' and conversations' endpoints, as the app's Retrofit interfaces declare them. */
final class MembersApi {
    private static final String HOST = MainApi.HOST;

    private final Store store;

    MembersApi(Store store) {
        this.store = store;
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        for (JsonObject view : store.list("profile_views")) {
            view.addProperty("date", Store.DATE_TIME.format(now.minusMinutes(view.get("_minutes_ago").getAsLong())));
        }
        // each member's connections and the requests sent to them, kept on the members
        for (JsonObject pair : store.list("connections")) {
            List<Long> ids = Store.longs(pair, "_member_ids");
            addTo(store.memberById(ids.get(0)), "_connections", ids.get(1));
            addTo(store.memberById(ids.get(1)), "_connections", ids.get(0));
        }
        for (JsonObject request : store.list("connection_requests")) {
            addTo(store.memberById(request.get("_to").getAsLong()), "_connection_requests", request.get("_from").getAsLong());
        }
    }

    private static void addTo(JsonObject member, String field, long id) {
        if (!member.has(field)) {
            member.add(field, new JsonArray());
        }
        if (!Store.longs(member, field).contains(id)) {
            member.getAsJsonArray(field).add(id);
        }
    }

    private static void removeFrom(JsonObject member, String field, long id) {
        JsonArray kept = new JsonArray();
        for (long x : Store.longs(member, field)) {
            if (x != id) {
                kept.add(x);
            }
        }
        member.add(field, kept);
    }

    void register(StubServer s) {
        s.route(HOST, "GET", "/api/{v}/conversations/search-profiles", this::searchProfiles);
        s.route(HOST, "POST", "/api/{v}/conversations/enhanced", this::createEnhanced);
        s.route(HOST, "POST", "/api/{v}/conversations", this::createConversation);
        s.route(HOST, "GET", "/api/{v}/conversations/{id}/messages", this::messages);
        s.route(HOST, "POST", "/api/{v}/conversations/{id}/messages", this::sendMessage);
        s.route(HOST, "GET", "/api/{v}/conversations/{id}", this::conversation);
        s.route(HOST, "DELETE", "/api/{v}/conversations/{id}", this::deleteConversation);
        s.route(HOST, "GET", "/api/{v}/members/viewers", this::viewers);
        s.route(HOST, "POST", "/api/{v}/members/search", this::searchMembers);
        s.route(HOST, "GET", "/api/{v}/members/{id}/connections", this::connections);
        s.route(HOST, "POST", "/api/{v}/members/{id}/connections", this::connect);
        s.route(HOST, "DELETE", "/api/{v}/members/{id}/connections", this::disconnect);
        s.route(HOST, "GET", "/api/{v}/members/{slug}", this::memberProfile);
    }

    // ---- helpers

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private static String name(JsonObject member) {
        return Store.str(member, "first_name") + " " + Store.str(member, "last_name");
    }

    /** The conversation of the id that the member takes part in; answers 404 and gives null otherwise. */
    private JsonObject conversationOf(Call c, JsonObject member, long conversationId) throws IOException {
        for (JsonObject conversation : store.conversations) {
            if (id(conversation) == conversationId && Store.longs(conversation, "_participant_ids").contains(id(member))) {
                return conversation;
            }
        }
        c.error(404, "Not Found", "No conversation " + conversationId);
        return null;
    }

    /** The conversation as the app's Conversation reads it. */
    private JsonObject summary(JsonObject conversation, JsonObject member) {
        JsonArray messages = conversation.getAsJsonArray("_messages");
        JsonObject o = new JsonObject();
        o.addProperty("id", id(conversation));
        o.addProperty("messages_count", messages.size());
        JsonObject read = conversation.getAsJsonObject("_read_up_to");
        long upTo = read != null && read.has(String.valueOf(id(member))) ? read.get(String.valueOf(id(member))).getAsLong() : 0;
        int unread = 0;
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (id(m) > upTo && m.get("_owner_id").getAsLong() != id(member)) {
                unread++;
            }
        }
        o.addProperty("unread_messages_count", unread);
        if (messages.size() > 0) {
            o.add("last_message", store.message(messages.get(messages.size() - 1).getAsJsonObject()));
        }
        JsonArray participants = new JsonArray();
        for (long participant : Store.longs(conversation, "_participant_ids")) {
            participants.add(store.party(participant, true));
        }
        o.add("participants", participants);
        return o;
    }

    /** A new message of the member in the conversation, sent now. */
    private JsonObject addMessage(JsonObject conversation, JsonObject member, String content, String type, JsonArray files, JsonObject job) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store.newId());
        m.addProperty("content", content);
        m.addProperty("type", type);
        m.add("files", files);
        if (job != null) {
            m.add("job", job);
        }
        m.addProperty("_owner_id", id(member));
        m.addProperty("_minutes_ago", 0);
        m.addProperty("creation_date", Store.DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC)));
        conversation.getAsJsonArray("_messages").add(m);
        // the sender has read what is in the conversation
        if (!conversation.has("_read_up_to")) {
            conversation.add("_read_up_to", new JsonObject());
        }
        conversation.getAsJsonObject("_read_up_to").addProperty(String.valueOf(id(member)), id(m));
        return m;
    }

    private JsonObject newConversation(List<Long> participants) {
        JsonObject conversation = new JsonObject();
        conversation.addProperty("id", store.newId());
        JsonArray ids = new JsonArray();
        participants.forEach(ids::add);
        conversation.add("_participant_ids", ids);
        conversation.add("_read_up_to", new JsonObject());
        conversation.add("_messages", new JsonArray());
        store.conversations.add(conversation);
        return conversation;
    }

    /** The conversation of exactly these participants, or null. */
    private JsonObject conversationBetween(List<Long> participants) {
        for (JsonObject conversation : store.conversations) {
            List<Long> ids = Store.longs(conversation, "_participant_ids");
            if (ids.size() == participants.size() && ids.containsAll(participants)) {
                return conversation;
            }
        }
        return null;
    }

    private boolean knownParty(long id) {
        return store.memberById(id) != null || store.organizationById(id) != null;
    }

    /** The file parts (files[0], files[1]...) as the message's files, kept by the server. */
    private JsonArray files(Map<String, Call.Part> parts) {
        JsonArray files = new JsonArray();
        for (Call.Part part : parts.values()) {
            if (part.name.startsWith("files[") && part.fileName != null) {
                long fileId = store.newId();
                JsonObject file = new JsonObject();
                file.addProperty("id", fileId);
                file.addProperty("name", part.fileName);
                file.addProperty("title", part.fileName);
                file.addProperty("url", "https://cdn.example/files/" + fileId + "/" + part.fileName);
                file.addProperty("mime_type", part.contentType == null ? "application/octet-stream" : part.contentType);
                file.addProperty("_size", part.data.length);
                files.add(file);
            }
        }
        return files;
    }

    // ---- conversations

    /** GET conversations/{id}: one conversation of the member. */
    private void conversation(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject conversation = member == null ? null : conversationOf(c, member, c.longParam(1));
        if (conversation != null) {
            c.result(summary(conversation, member));
        }
    }

    /**
     * GET conversations/{id}/messages: latest first, limit at a time from scrollId; reading them
     * marks the conversation read for the member.
     */
    private void messages(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject conversation = member == null ? null : conversationOf(c, member, c.longParam(1));
        if (conversation == null) {
            return;
        }
        JsonArray all = conversation.getAsJsonArray("_messages");
        int limit = c.intQuery("limit", 15);
        int from = c.query("scrollId") == null || c.query("scrollId").isEmpty() ? 0 : Integer.parseInt(c.query("scrollId"));
        JsonArray result = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) {
            result.add(store.message(all.get(all.size() - 1 - i).getAsJsonObject()));
        }
        if (all.size() > 0) {
            if (!conversation.has("_read_up_to")) {
                conversation.add("_read_up_to", new JsonObject());
            }
            conversation.getAsJsonObject("_read_up_to").addProperty(String.valueOf(id(member)), id(all.get(all.size() - 1).getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("scrollId", String.valueOf(Math.min(all.size(), from + limit)));
        o.add("result", result);
        c.ok(o);
    }

    /** POST conversations/{id}/messages (multipart: content, type, files[i]): the sent message. */
    private void sendMessage(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject conversation = member == null ? null : conversationOf(c, member, c.longParam(1));
        if (conversation == null) {
            return;
        }
        Map<String, Call.Part> parts = c.multipart();
        String content = Call.text(parts, "content").trim();
        JsonArray files = files(parts);
        if (content.isEmpty() && files.size() == 0) {
            c.error(400, "Bad Request", "A message needs a text or a file");
            return;
        }
        String type = Call.text(parts, "type");
        c.result(store.message(addMessage(conversation, member, content, type.isEmpty() ? "simple" : type, files, null)));
    }

    /**
     * POST conversations (JSON: participantIds or participants): the conversation of the member
     * with those participants, made when there is none.
     */
    private void createConversation(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject body = c.json();
        List<Long> ids = Store.longs(body, body.has("participantIds") ? "participantIds" : "participants");
        List<Long> participants = new ArrayList<>();
        participants.add(id(member));
        for (long id : ids) {
            if (!knownParty(id)) {
                c.error(404, "Not Found", "No member " + id);
                return;
            }
            if (!participants.contains(id)) {
                participants.add(id);
            }
        }
        if (participants.size() < 2) {
            c.error(400, "Bad Request", "A conversation needs another participant");
            return;
        }
        JsonObject conversation = conversationBetween(participants);
        c.result(summary(conversation != null ? conversation : newConversation(participants), member));
    }

    /**
     * POST conversations/enhanced (multipart: participants[i][id], participants[i][type],
     * message[content], message[type], message[internalShare] (a job's id), files[i], isMuc): the
     * message sent to the conversation of those participants, made when there is none.
     */
    private void createEnhanced(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        Map<String, Call.Part> parts = c.multipart();
        List<Long> participants = new ArrayList<>();
        participants.add(id(member));
        for (int i = 0; parts.containsKey("participants[" + i + "][id]"); i++) {
            long id = Long.parseLong(Call.text(parts, "participants[" + i + "][id]").trim());
            if (!knownParty(id)) {
                c.error(404, "Not Found", "No member " + id);
                return;
            }
            if (!participants.contains(id)) {
                participants.add(id);
            }
        }
        String content = Call.text(parts, "message[content]").trim();
        JsonArray files = files(parts);
        String type = Call.text(parts, "message[type]");
        JsonObject job = null;
        if (type.equals("job")) {
            long jobId = Long.parseLong(Call.text(parts, "message[internalShare]").trim());
            for (JsonObject j : store.jobs) {
                if (id(j) == jobId) {
                    job = Store.visible(j).getAsJsonObject();
                }
            }
            if (job == null) {
                c.error(404, "Not Found", "No job " + jobId);
                return;
            }
        }
        if (participants.size() < 2) {
            c.error(400, "Bad Request", "A conversation needs another participant");
            return;
        }
        if (content.isEmpty() && files.size() == 0 && job == null) {
            c.error(400, "Bad Request", "A message needs a text or a file");
            return;
        }
        JsonObject conversation = conversationBetween(participants);
        if (conversation == null) {
            conversation = newConversation(participants);
        }
        addMessage(conversation, member, content, type.isEmpty() ? "simple" : type, files, job);
        c.result(summary(conversation, member));
    }

    /** DELETE conversations/{id}: the member leaves the conversation; it goes when nobody is left. */
    private void deleteConversation(Call c) throws IOException {
        JsonObject member = store.member(c);
        JsonObject conversation = member == null ? null : conversationOf(c, member, c.longParam(1));
        if (conversation == null) {
            return;
        }
        JsonObject answer = summary(conversation, member);
        JsonArray left = new JsonArray();
        for (long id : Store.longs(conversation, "_participant_ids")) {
            if (id != id(member)) {
                left.add(id);
            }
        }
        conversation.add("_participant_ids", left);
        if (left.size() == 0) {
            store.conversations.remove(conversation);
        }
        c.result(answer);
    }

    /** GET conversations/search-profiles?term=: members and organizations whose name has the term. */
    private void searchProfiles(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        String term = c.query("term") == null ? "" : c.query("term").trim().toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        if (term.isEmpty()) {
            c.result(result);
            return;
        }
        for (JsonObject m : store.members) {
            if (id(m) != id(member) && "member".equals(Store.str(m, "type")) && name(m).toLowerCase(Locale.ROOT).contains(term)) {
                JsonObject o = store.party(id(m), true);
                o.add("location", m.get("location"));
                result.add(o);
            }
        }
        for (JsonObject org : store.organizations) {
            if (Store.str(org, "name").toLowerCase(Locale.ROOT).contains(term)) {
                result.add(store.party(id(org), true));
            }
        }
        c.result(result);
    }

    // ---- members

    private static final String[] DETAIL_LISTS = {"experiences", "educations", "languages", "skills", "nationalities",
        "work_permits", "attachments", "cvs", "certificates", "awards", "sections", "competition_participations", "shared_attachments"};

    /** The member of a slug, or of an id given in its place. */
    private JsonObject memberBySlug(String slug) {
        for (JsonObject m : store.members) {
            if (Store.str(m, "slug").equals(slug) || String.valueOf(id(m)).equals(slug)) {
                return m;
            }
        }
        return null;
    }

    /** Where the member stands with the other: connected, pending (a request either way, owner its sender) or connect. */
    private JsonObject connectionStatus(JsonObject member, JsonObject other) {
        JsonObject o = new JsonObject();
        o.addProperty("owner", id(member));
        o.addProperty("target", id(other));
        if (Store.longs(member, "_connections").contains(id(other))) {
            o.addProperty("status", "connected");
        } else if (Store.longs(other, "_connection_requests").contains(id(member))) {
            o.addProperty("status", "pending");
        } else if (Store.longs(member, "_connection_requests").contains(id(other))) {
            o.addProperty("owner", id(other));
            o.addProperty("target", id(member));
            o.addProperty("status", "pending");
        } else {
            o.addProperty("status", "connect");
        }
        return o;
    }

    /** A member as the app's member lists (Member) read it, with where the signed-in member stands with them. */
    private JsonObject listed(JsonObject member, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(member));
        o.addProperty("slug", Store.str(member, "slug"));
        o.addProperty("name", name(member));
        o.addProperty("avatar_url", Store.str(member, "avatar"));
        o.addProperty("job_title", Store.str(member, "title"));
        o.addProperty("location", member.has("location") ? Store.str(member.getAsJsonObject("location"), "name") : "");
        o.addProperty("subtitle", Store.str(member.getAsJsonObject("current_organization"), "name"));
        JsonObject status = connectionStatus(viewer, member);
        o.add("connection_status", status);
        JsonObject state = new JsonObject();
        state.add("state", status.get("status"));
        o.add("connection_state", state);
        o.add("state", status.get("status"));
        // the suggested members' cards: the jobs the member has held (experiences) and the member's name
        o.addProperty("code", member.has("experiences") ? member.getAsJsonArray("experiences").size() : 0);
        o.addProperty("number_of_employees", name(member));
        return o;
    }

    /** GET members/{slug}: a member's profile as the app's MemberDetails reads it. */
    private void memberProfile(Call c) throws IOException {
        JsonObject me = store.member(c);
        if (me == null) {
            return;
        }
        JsonObject m = memberBySlug(c.param(1));
        if (m == null || !"member".equals(Store.str(m, "type"))) {
            c.error(404, "Not Found", "No member " + c.param(1));
            return;
        }
        // the profile as the member's own profile reads it, with where the viewer stands with them
        JsonObject o = ProfileApi.details(m);
        for (String list : DETAIL_LISTS) {
            if (!o.has(list)) {
                o.add(list, new JsonArray());
            }
        }
        if (Store.str(o, "description").isEmpty()) {
            o.addProperty("description", Store.str(m, "introduction"));
        }
        o.addProperty("connection_count", Store.longs(m, "_connections").size());
        // the first counter of the member's own profile: who viewed it
        o.addProperty("followers_count", viewsOf(m).size());
        o.add("connection_status", connectionStatus(me, m));
        if (m != me) {
            // the visit counts among the member's viewers
            JsonObject view = new JsonObject();
            view.addProperty("_viewer_id", id(me));
            view.addProperty("_viewed_id", id(m));
            view.addProperty("_minutes_ago", 0);
            view.addProperty("date", Store.DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC)));
            store.list("profile_views").removeIf(v -> v.get("_viewer_id").getAsLong() == id(me) && v.get("_viewed_id").getAsLong() == id(m));
            store.list("profile_views").add(view);
        }
        c.result(o);
    }

    private JsonObject memberById(Call c, long id) throws IOException {
        JsonObject m = store.memberById(id);
        if (m == null) {
            c.error(404, "Not Found", "No member " + id);
        }
        return m;
    }

    /**
     * POST members/{id}/connections: a request to the member, or the acceptance of theirs; the
     * connection status that follows.
     */
    private void connect(Call c) throws IOException {
        JsonObject me = store.member(c);
        JsonObject other = me == null ? null : memberById(c, c.longParam(1));
        if (other == null) {
            return;
        }
        if (other == me) {
            c.error(400, "Bad Request", "A member can't connect to themselves");
            return;
        }
        if (Store.longs(me, "_connection_requests").contains(id(other))) {
            removeFrom(me, "_connection_requests", id(other));
            addTo(me, "_connections", id(other));
            addTo(other, "_connections", id(me));
        } else if (!Store.longs(me, "_connections").contains(id(other))) {
            addTo(other, "_connection_requests", id(me));
        }
        c.result(connectionStatus(me, other));
    }

    /** DELETE members/{id}/connections: the connection, or a request either way, is gone. */
    private void disconnect(Call c) throws IOException {
        JsonObject me = store.member(c);
        JsonObject other = me == null ? null : memberById(c, c.longParam(1));
        if (other == null) {
            return;
        }
        removeFrom(me, "_connections", id(other));
        removeFrom(other, "_connections", id(me));
        removeFrom(me, "_connection_requests", id(other));
        removeFrom(other, "_connection_requests", id(me));
        c.result(connectionStatus(me, other));
    }

    /** GET members/{id}/connections?page: the member's connections, ten a page, with their total. */
    private void connections(Call c) throws IOException {
        JsonObject me = store.member(c);
        JsonObject m = me == null ? null : memberById(c, c.longParam(1));
        if (m == null) {
            return;
        }
        List<JsonObject> all = new ArrayList<>();
        for (long id : Store.longs(m, "_connections")) {
            JsonObject other = store.memberById(id);
            if (other != null) {
                all.add(other);
            }
        }
        all.sort(Comparator.comparing(MembersApi::name));
        int page = Math.max(1, c.intQuery("page", 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            JsonObject p = Store.profile(all.get(i));
            p.add("connection_status", connectionStatus(me, all.get(i)));
            result.add(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("result", result);
        c.ok(o);
    }

    /** The views of the member's profile by members that are there. */
    private List<JsonObject> viewsOf(JsonObject member) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject view : store.list("profile_views")) {
            if (view.get("_viewed_id").getAsLong() == id(member) && store.memberById(view.get("_viewer_id").getAsLong()) != null) {
                views.add(view);
            }
        }
        return views;
    }

    /** GET members/viewers?page: who viewed the member's profile, latest first, ten a page. */
    private void viewers(Call c) throws IOException {
        JsonObject me = store.member(c);
        if (me == null) {
            return;
        }
        List<JsonObject> views = viewsOf(me);
        views.sort(Comparator.comparing(v -> v.get("date").getAsString(), Comparator.reverseOrder()));
        int page = Math.max(1, c.intQuery("page", 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(views.size(), page * 10); i++) {
            JsonObject viewer = store.memberById(views.get(i).get("_viewer_id").getAsLong());
            JsonObject o = new JsonObject();
            o.add("profile", Store.profile(viewer));
            o.add("date", views.get(i).get("date"));
            o.add("connection_status", connectionStatus(me, viewer).get("status"));
            result.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", views.size());
        o.add("result", result);
        c.ok(o);
    }

    /**
     * POST members/search (filters: keywords, locations, seekingFromSchools, network, showHidden;
     * page): the members that match, twenty a page; hidden counts the inactive ones left out.
     */
    private void searchMembers(Call c) throws IOException {
        JsonObject me = store.member(c);
        if (me == null) {
            return;
        }
        JsonObject body = c.json();
        JsonObject filters = body.has("filters") && body.get("filters").isJsonObject() ? body.getAsJsonObject("filters") : new JsonObject();
        List<String> keywords = Store.strings(filters, "keywords");
        List<Long> schools = Store.longs(filters, "seekingFromSchools");
        List<String> places = new ArrayList<>();
        if (filters.has("locations") && filters.get("locations").isJsonArray()) {
            for (JsonElement l : filters.getAsJsonArray("locations")) {
                places.add(Store.str(l.getAsJsonObject(), "place_id"));
            }
        }
        boolean network = filters.has("network") && !filters.get("network").isJsonNull() && filters.get("network").getAsBoolean();
        boolean showHidden = filters.has("showHidden") && filters.get("showHidden").getAsBoolean();
        List<JsonObject> found = new ArrayList<>();
        int hidden = 0;
        for (JsonObject m : store.members) {
            if (m == me || !"member".equals(Store.str(m, "type"))) {
                continue;
            }
            String text = (name(m) + " " + Store.str(m, "title") + " " + Store.str(m.getAsJsonObject("current_organization"), "name")).toLowerCase(Locale.ROOT);
            if (!keywords.stream().allMatch(k -> text.contains(k.toLowerCase(Locale.ROOT).trim()))) {
                continue;
            }
            if (!places.isEmpty() && !places.contains(Store.str(m.getAsJsonObject("location"), "place_id"))) {
                continue;
            }
            if (!schools.isEmpty() && Store.longs(m, "_schools").stream().noneMatch(schools::contains)) {
                continue;
            }
            if (network && !Store.longs(me, "_connections").contains(id(m))) {
                continue;
            }
            if (!m.get("is_active").getAsBoolean() && !showHidden) {
                hidden++;
                continue;
            }
            found.add(m);
        }
        found.sort(Comparator.comparing(MembersApi::name));
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(found.size(), page * 20); i++) {
            results.add(listed(found.get(i), me));
        }
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.addProperty("total", found.size());
        o.addProperty("hidden", hidden);
        c.ok(o);
    }
}
