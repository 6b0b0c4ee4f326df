// Stands in for the app's main API server (api.app.example), the member's own profile: the full
// profile as MemberDetails reads it (details, for MembersApi's members/{slug}), its editor sections (name, picture, introduction, experiences, educations,
// skills, languages, personal information, location, contact, attachments, CVs and their parsing,
// sections, awards), search-engine indexation, and the lists the editors choose from that no other
// area serves (schools and their degrees, skills, company search); link previews are the news area's (NewsApi).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The profile editor's endpoints, as the app's MemberApi, MembersApi, ListService, SearchService and ParseService declare them. */
final class ProfileApi {
    static final String HOST = MainApi.HOST;
    /** The lists of a full profile, empty when the member has none. */
    private static final List<String> LISTS = List.of("experiences", "educations", "languages", "skills", "nationalities",
            "work_permits", "attachments", "cvs", "certificates", "awards", "sections", "competition_participations",
            "shared_attachments");

    private final Store store;

    ProfileApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route(HOST, "POST", "/api/{v}/indexation-settings", this::indexation);
        s.route(HOST, "POST", "/api/{v}/members/{id}/editor/{type}", this::editor);
        s.route(HOST, "GET", "/en/directory/schools/list", c -> c.result(Store.array(schools())));
        s.route(HOST, "GET", "/api/{v}/schools/{id}/degrees", this::degrees);
        s.route(HOST, "GET", "/api/{v}/search/skills", this::searchSkills);
        s.route(HOST, "GET", "/api/{v}/search/profiles", this::searchOrganizations);
        s.route("cdn.example", "GET", "/files/{name}", this::file);
    }

    /** A member's stored file (a CV, another attachment or a portfolio section's file), served by the file host at its path. */
    private void file(Call c) throws IOException {
        String path = "https://cdn.example/files/" + c.param(0);
        for (JsonObject member : store.members) {
            for (String kind : List.of("cvs", "attachments", "certificates", "sections")) {
                for (JsonElement e : member.has(kind) ? member.getAsJsonArray(kind) : new JsonArray()) {
                    JsonObject f = kind.equals("sections") && e.getAsJsonObject().get("file") instanceof JsonObject ? e.getAsJsonObject().getAsJsonObject("file") : e.getAsJsonObject();
                    if (Store.str(f, "path").equals(path)) {
                        byte[] bytes = java.util.Base64.getDecoder().decode(Store.str(f, "_content"));
                        c.exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                        c.exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                        try (java.io.OutputStream out = c.exchange.getResponseBody()) {
                            out.write(bytes);
                        }
                        return;
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "No such file");
        c.respond(404, o);
    }

    /** The member as the app's MemberDetails reads it: every list present, the name joined. */
    static JsonObject details(JsonObject member) {
        JsonObject p = Store.visible(member).getAsJsonObject();
        p.addProperty("name", Store.str(member, "first_name") + " " + Store.str(member, "last_name"));
        for (String list : LISTS) {
            if (!p.has(list) || !p.get(list).isJsonArray()) {
                p.add(list, new JsonArray());
            }
        }
        if (!p.has("job_seeking_preferences")) {
            JsonObject preferences = new JsonObject();
            preferences.addProperty("is_job_seeking", false);
            for (String list : List.of("job_types", "departments", "locations", "durations")) {
                preferences.add(list, new JsonArray());
            }
            p.add("job_seeking_preferences", preferences);
        }
        for (String text : List.of("introduction", "date_of_birth", "phone", "contact_email", "skype", "headline")) {
            if (!p.has(text) || p.get(text).isJsonNull()) {
                p.addProperty(text, "");
            }
        }
        // the member's e-mail is the account's; the contact e-mail is the account's until the member gives another
        p.addProperty("email", Store.str(member, "_email"));
        p.addProperty("contact_email", contactEmail(member));
        // the profile's summary is the member's introduction
        p.addProperty("summary", Store.str(p, "introduction"));
        for (JsonElement e : p.getAsJsonArray("experiences")) {
            JsonObject experience = e.getAsJsonObject();
            texts(experience, "title", "start_date", "end_date", "description", "email", "summary");
            experience.addProperty("duration", duration(Store.str(experience, "start_date"), Store.str(experience, "end_date")));
        }
        for (JsonElement e : p.getAsJsonArray("educations")) {
            texts(e.getAsJsonObject(), "comment", "degree", "start_date", "end_date", "external_reference");
        }
        for (JsonElement e : p.getAsJsonArray("sections")) {
            texts(e.getAsJsonObject(), "title", "content", "creation_date");
        }
        for (String list : List.of("cvs", "attachments", "certificates")) {
            for (JsonElement e : p.getAsJsonArray(list)) {
                texts(e.getAsJsonObject(), "title", "path", "extension");
            }
        }
        return p;
    }

    /** The e-mail recruiters reach the member at: the contact e-mail given, else the account's. */
    static String contactEmail(JsonObject member) {
        String given = Store.str(member, "contact_email");
        return given.isEmpty() ? Store.str(member, "_email") : given;
    }

    /** Text fields the app reads as never null: empty when the item has none. */
    private static void texts(JsonObject item, String... names) {
        for (String name : names) {
            if (!item.has(name) || item.get(name).isJsonNull()) {
                item.addProperty(name, "");
            }
        }
    }

    /** How long from a start date to an end date (today when there is none), as "2 yrs 3 mos". */
    static String duration(String start, String end) {
        try {
            java.time.LocalDate from = java.time.LocalDate.parse(start.substring(0, 10));
            java.time.LocalDate to = end.isEmpty() ? java.time.LocalDate.now() : java.time.LocalDate.parse(end.substring(0, 10));
            java.time.Period period = java.time.Period.between(from, to);
            String years = period.getYears() == 0 ? "" : period.getYears() + (period.getYears() == 1 ? " yr" : " yrs");
            String months = period.getMonths() == 0 ? "" : period.getMonths() + (period.getMonths() == 1 ? " mo" : " mos");
            return (years + " " + months).trim();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void indexation(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject body = c.json();
        if (!body.has("indexation")) {
            c.error(400, "Bad Request", "indexation is required");
            return;
        }
        member.addProperty("allow_indexation", body.get("indexation").getAsBoolean());
        c.result(details(member));
    }

    // ---- the editor

    /** POST members/{id}/editor/{type}: one section of the member's own profile, replaced by what the request sends. */
    private void editor(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        if (c.longParam(1) != member.get("id").getAsLong()) {
            c.error(403, "Forbidden", "A member edits only their own profile");
            return;
        }
        String type = c.param(2);
        int before = filled(member);
        String contentType = String.valueOf(c.header("Content-Type"));
        Map<String, Call.Part> parts = c.multipart();
        Map<String, String> form = contentType.startsWith("application/x-www-form-urlencoded") ? c.form() : Map.of();
        JsonObject body = contentType.startsWith("application/json") ? c.json() : new JsonObject();
        switch (type) {
            case "name": {
                String value = form.getOrDefault("value", "").trim();
                int space = value.indexOf(' ');
                if (space <= 0 || value.substring(space + 1).trim().isEmpty()) {
                    c.error(400, "Bad Request", "A first and a last name are required");
                    return;
                }
                member.addProperty("first_name", value.substring(0, space).trim());
                member.addProperty("last_name", value.substring(space + 1).trim());
                break;
            }
            case "introduction": {
                String value = Store.str(body, "value").trim();
                if (!value.isEmpty() && value.length() < 20) {
                    c.error(400, "Bad Request", "The introduction has at least 20 characters");
                    return;
                }
                member.addProperty("introduction", value);
                break;
            }
            case "skills":
                member.add("skills", skills(body.getAsJsonArray("value")));
                break;
            case "languages":
                member.add("languages", languages(body.getAsJsonArray("value")));
                break;
            case "personalInformation":
                personalInformation(member, body.getAsJsonObject("value"));
                break;
            case "avatar": {
                Call.Part file = parts.get("value[file]");
                if (file == null || file.data.length == 0) {
                    c.error(400, "Bad Request", "A picture is required");
                    return;
                }
                long id = store.newId();
                member.addProperty("avatar", "https://cdn.example/member/" + member.get("id").getAsString() + "-" + id + ".png");
                member.addProperty("_avatar_bytes", file.data.length);
                break;
            }
            case "location": {
                JsonObject place = place(Call.text(parts, "value[place_id]"));
                if (place == null) {
                    c.error(400, "Bad Request", "Unknown place");
                    return;
                }
                member.add("location", place);
                break;
            }
            case "contactInformation":
                member.addProperty("contact_email", Call.text(parts, "value[email]"));
                member.addProperty("phone", Call.text(parts, "value[phone]"));
                member.addProperty("skype", Call.text(parts, "value[skype]"));
                break;
            case "experiences":
                member.add("experiences", experiences(body.getAsJsonArray("value")));
                break;
            case "educations":
                member.add("educations", educations(body.getAsJsonArray("value")));
                break;
            case "cvs":
            case "attachments":
                member.add(type, files(member, type, parts));
                break;
            case "sections":
                member.add("sections", sections(member, parts));
                break;
            case "competition-participations":
                member.add("awards", awards(body.getAsJsonArray("value")));
                break;
            case "parseCV":
                parseCv(c, member, body, before);
                return;
            default:
                c.error(404, "Not Found", "No editor section " + type);
                return;
        }
        completion(member, before);
        c.result(details(member));
    }

    /** An organization of the store by id, else a new one (a placeholder) by the name sent, stored so that it is known by its id. */
    private JsonObject organization(JsonObject sent, String type) {
        if (sent == null) {
            return new JsonObject();
        }
        if (sent.has("id") && !sent.get("id").isJsonNull()) {
            JsonObject known = store.organizationById(sent.get("id").getAsLong());
            if (known != null) {
                return Store.visible(known).getAsJsonObject();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", store.newId());
        o.addProperty("name", Store.str(sent, "name"));
        o.addProperty("type", type);
        o.addProperty("avatar", "");
        o.addProperty("is_placeholder", true);
        JsonObject place = sent.has("location") && sent.get("location").isJsonObject()
                ? place(Store.str(sent.getAsJsonObject("location"), "place_id")) : null;
        if (place != null) {
            o.add("location", place);
        }
        store.organizations.add(o);
        return o;
    }

    /** A date as the API gives it back (yyyy-MM-dd) from the form the app sends it in (yyyy/MM/dd). */
    private static String day(String date) {
        return date == null ? "" : date.trim().replace('/', '-');
    }

    /** The experiences sent, each with its company, department and place looked up. */
    JsonArray experiences(JsonArray value) {
        JsonArray experiences = new JsonArray();
        for (JsonElement e : value == null ? new JsonArray() : value) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject experience = new JsonObject();
            experience.addProperty("id", sent.has("id") && !sent.get("id").isJsonNull() ? sent.get("id").getAsLong() : store.newId());
            experience.addProperty("title", Store.str(sent, "jobTitle"));
            experience.add("company", organization(sent.has("company") ? sent.getAsJsonObject("company") : null, "company"));
            for (JsonObject d : store.departments) {
                if (Store.str(d, "id").equals(Store.str(sent, "department"))) {
                    experience.add("department", d);
                }
            }
            JsonObject place = sent.has("location") && sent.get("location").isJsonObject()
                    ? place(Store.str(sent.getAsJsonObject("location"), "place_id")) : null;
            if (place != null) {
                // the registration steps' row shows an experience's place by its label
                place.addProperty("label", Store.str(place, "name"));
            }
            experience.add("location", place == null ? new JsonObject() : place);
            experience.addProperty("start_date", day(Store.str(sent, "startDate")));
            experience.addProperty("end_date", day(Store.str(sent, "endDate")));
            // a job without an end date is the current one (the app reads it as is_public)
            experience.addProperty("is_public", Store.str(sent, "endDate").isBlank());
            experience.addProperty("description", Store.str(sent, "comment"));
            experiences.add(experience);
        }
        return experiences;
    }

    /** The educations sent, each with its school (and degree when the school lists it). */
    JsonArray educations(JsonArray value) {
        JsonArray educations = new JsonArray();
        for (JsonElement e : value == null ? new JsonArray() : value) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject education = new JsonObject();
            education.addProperty("id", sent.has("id") && !sent.get("id").isJsonNull() ? sent.get("id").getAsLong() : store.newId());
            JsonObject school = organization(sent.has("school") ? sent.getAsJsonObject("school") : null, "school");
            education.add("school", school);
            education.addProperty("degree", Store.str(sent, "degree"));
            education.addProperty("external_reference", Store.str(sent, "externalReference"));
            for (JsonObject d : store.list("school_degrees")) {
                if (Store.str(d, "id").equals(Store.str(sent, "schoolDegree"))) {
                    education.add("school_degree", Store.visible(d));
                    if (Store.str(sent, "degree").isEmpty()) {
                        education.addProperty("degree", Store.str(d, "name"));
                    }
                }
            }
            education.addProperty("start_date", day(Store.str(sent, "startDate")));
            education.addProperty("end_date", day(Store.str(sent, "endDate")));
            education.addProperty("comment", Store.str(sent, "comment"));
            educations.add(education);
        }
        return educations;
    }

    /** The member's files of a kind after an upload: the ones named by id kept, each new file stored with its bytes (base64 in the JSON store). */
    private JsonArray files(JsonObject member, String kind, Map<String, Call.Part> parts) {
        JsonArray old = member.has(kind) ? member.getAsJsonArray(kind) : new JsonArray();
        JsonArray files = new JsonArray();
        for (int i = 0; parts.containsKey("value[" + i + "][id]") || parts.containsKey("value[" + i + "][file]"); i++) {
            Call.Part id = parts.get("value[" + i + "][id]");
            if (id != null) {
                for (JsonElement e : old) {
                    if (Store.str(e.getAsJsonObject(), "id").equals(id.text().trim())) {
                        files.add(e);
                    }
                }
                continue;
            }
            Call.Part file = parts.get("value[" + i + "][file]");
            long fileId = store.newId();
            String title = Call.text(parts, "value[" + i + "][title]");
            String name = file.fileName == null || file.fileName.isEmpty() ? title : file.fileName;
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "pdf";
            JsonObject stored = new JsonObject();
            stored.addProperty("id", fileId);
            stored.addProperty("title", title.isEmpty() ? name : title);
            stored.addProperty("path", "https://cdn.example/files/" + fileId + "." + extension);
            stored.addProperty("extension", extension);
            stored.addProperty("_content", java.util.Base64.getEncoder().encodeToString(file.data));
            files.add(stored);
        }
        if (kind.equals("cvs")) {
            // an upload adds to the member's CVs; a request without files clears them
            if (!files.isEmpty()) {
                old.addAll(files);
                return old;
            }
        }
        return files;
    }

    private JsonArray sections(JsonObject member, Map<String, Call.Part> parts) {
        JsonArray sections = new JsonArray();
        for (int i = 0; parts.containsKey("value[" + i + "][title]"); i++) {
            String prefix = "value[" + i + "]";
            JsonObject section = new JsonObject();
            Call.Part id = parts.get(prefix + "[id]");
            section.addProperty("id", id == null ? store.newId() : Long.parseLong(id.text().trim()));
            section.addProperty("title", Call.text(parts, prefix + "[title]"));
            section.addProperty("content", Call.text(parts, prefix + "[content]"));
            section.addProperty("creation_date", Store.DATE_TIME.format(java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC)));
            String url = Call.text(parts, prefix + "[link]");
            JsonObject link = new JsonObject();
            link.addProperty("url", url);
            for (JsonObject page : store.list("link_previews")) {
                if (Store.str(page, "url").equals(url)) {
                    link = Store.visible(page).getAsJsonObject();
                }
            }
            section.add("link", link);
            Call.Part file = parts.get(prefix + "[file]");
            if (file != null) {
                long fileId = store.newId();
                JsonObject info = new JsonObject();
                info.addProperty("id", fileId);
                info.addProperty("name", file.fileName);
                info.addProperty("title", file.fileName);
                info.addProperty("url", "https://cdn.example/files/" + fileId);
                info.addProperty("path", "https://cdn.example/files/" + fileId);
                info.addProperty("mime_type", "application/pdf");
                info.addProperty("_content", java.util.Base64.getEncoder().encodeToString(file.data));
                section.add("file", info);
            }
            // a file already stored is sent back by its path and kept
            for (JsonElement e : member.has("sections") && parts.containsKey(prefix + "[file][path]") ? member.getAsJsonArray("sections") : new JsonArray()) {
                JsonObject kept = e.getAsJsonObject().get("file") instanceof JsonObject ? e.getAsJsonObject().getAsJsonObject("file") : new JsonObject();
                if (Store.str(kept, "path").equals(Call.text(parts, prefix + "[file][path]"))) {
                    section.add("file", kept);
                }
            }
            sections.add(section);
        }
        return sections;
    }

    private JsonArray awards(JsonArray value) {
        JsonArray awards = new JsonArray();
        for (JsonElement e : value == null ? new JsonArray() : value) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject sentCompetition = sent.has("competition") ? sent.getAsJsonObject("competition") : new JsonObject();
            JsonObject award = new JsonObject();
            award.addProperty("id", sent.has("id") && !sent.get("id").isJsonNull() ? sent.get("id").getAsLong() : store.newId());
            award.addProperty("award", Store.str(sent, "award"));
            JsonObject competition = new JsonObject();
            competition.addProperty("id", sentCompetition.has("id") && !sentCompetition.get("id").isJsonNull()
                    ? sentCompetition.get("id").getAsLong() : store.newId());
            competition.addProperty("name", Store.str(sentCompetition, "name"));
            // the app sends the competition's year alone and reads the date back as a day
            String date = day(Store.str(sentCompetition, "date"));
            competition.addProperty("date", date.length() == 4 ? date + "-01-01" : date);
            JsonObject place = sentCompetition.has("location") && sentCompetition.get("location").isJsonObject()
                    ? place(Store.str(sentCompetition.getAsJsonObject("location"), "place_id")) : null;
            competition.add("location", place == null ? new JsonObject() : place);
            award.add("competition", competition);
            awards.add(award);
        }
        return awards;
    }

    /**
     * POST editor/parseCV: reads the member's uploaded CV (plain text, "Field: value" lines) and
     * fills the profile from what it finds: the introduction, the phone, the birth date, skills and
     * languages. Without overwriting (isNewCV false) only empty parts are filled.
     */
    private void parseCv(Call c, JsonObject member, JsonObject body, int before) throws IOException {
        long cvId = body.has("parseCV") ? body.get("parseCV").getAsLong() : 0;
        JsonObject cv = null;
        for (JsonElement e : member.has("cvs") ? member.getAsJsonArray("cvs") : new JsonArray()) {
            if (e.getAsJsonObject().get("id").getAsLong() == cvId) {
                cv = e.getAsJsonObject();
            }
        }
        if (cv == null) {
            c.error(404, "Not Found", "No CV " + cvId);
            return;
        }
        boolean overwrite = body.has("isNewCV") && body.get("isNewCV").getAsBoolean();
        Map<String, String> found = new LinkedHashMap<>();
        for (String line : new String(java.util.Base64.getDecoder().decode(Store.str(cv, "_content")), java.nio.charset.StandardCharsets.UTF_8).split("\\r?\\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                found.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        JsonObject differences = new JsonObject();
        for (String[] field : new String[][] {{"introduction", "introduction", "introduction"}, {"phone", "phone", "phone"},
                {"birth date", "date_of_birth", "birthDate"}}) {
            String value = found.getOrDefault(field[0], "");
            boolean fill = !value.isEmpty() && (overwrite || Store.str(member, field[1]).isEmpty());
            if (fill) {
                member.addProperty(field[1], value);
            }
            differences.addProperty(field[2], fill ? value : "");
        }
        JsonArray newSkills = new JsonArray();
        if (found.containsKey("skills") && (overwrite || !member.has("skills") || member.getAsJsonArray("skills").isEmpty())) {
            JsonArray sent = new JsonArray();
            for (String name : found.get("skills").split(",")) {
                JsonObject skill = new JsonObject();
                skill.addProperty("name", name.trim());
                sent.add(skill);
            }
            newSkills = skills(sent);
            member.add("skills", newSkills);
        }
        JsonArray newLanguages = new JsonArray();
        if (found.containsKey("languages") && (overwrite || !member.has("languages") || member.getAsJsonArray("languages").isEmpty())) {
            JsonArray sent = new JsonArray();
            for (String name : found.get("languages").split(",")) {
                for (JsonObject known : store.list("languages")) {
                    if (Store.str(known, "name").equalsIgnoreCase(name.trim())) {
                        JsonObject language = new JsonObject();
                        language.addProperty("language", Store.str(known, "id"));
                        language.addProperty("level", 3);
                        sent.add(language);
                    }
                }
            }
            newLanguages = languages(sent);
            member.add("languages", newLanguages);
        }
        differences.add("skills", newSkills);
        differences.add("languages", newLanguages);
        differences.add("nationalities", new JsonArray());
        differences.add("educations", new JsonArray());
        differences.add("experiences", new JsonArray());
        differences.addProperty("hasDrivingLicence", "");
        completion(member, before);
        JsonObject o = new JsonObject();
        o.add("result", details(member));
        JsonObject parse = new JsonObject();
        parse.add("differences", differences);
        o.add("parseCvResult", parse);
        c.ok(o);
    }

    private JsonArray skills(JsonArray value) {
        JsonArray skills = new JsonArray();
        for (JsonElement e : value == null ? new JsonArray() : value) {
            JsonObject sent = e.getAsJsonObject();
            String name = Store.str(sent, "name").trim();
            if (name.isEmpty()) {
                continue;
            }
            JsonObject skill = new JsonObject();
            String code = Store.str(sent, "code");
            for (JsonObject known : store.list("skills")) {
                if (Store.str(known, "name").equalsIgnoreCase(name)) {
                    code = Store.str(known, "code");
                    name = Store.str(known, "name");
                }
            }
            skill.addProperty("code", code.isEmpty() ? name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") : code);
            skill.addProperty("name", name);
            skills.add(skill);
        }
        return skills;
    }

    /** Each sent language by its key in the languages list, at its level (1 to 5). */
    JsonArray languages(JsonArray value) {
        JsonArray languages = new JsonArray();
        for (JsonElement e : value == null ? new JsonArray() : value) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject known = null;
            for (JsonObject l : store.list("languages")) {
                // the app sends a language's key: its id (its code where it has none)
                if (Store.str(l, "id").equals(Store.str(sent, "language")) || Store.str(l, "code").equals(Store.str(sent, "language"))) {
                    known = l;
                }
            }
            if (known == null) {
                continue;
            }
            JsonObject language = new JsonObject();
            language.addProperty("id", sent.has("id") && !sent.get("id").isJsonNull() ? sent.get("id").getAsLong() : store.newId());
            language.addProperty("key", Store.str(known, "id").isEmpty() ? Store.str(known, "code") : Store.str(known, "id"));
            language.addProperty("name", Store.str(known, "name"));
            language.addProperty("level", Math.max(1, Math.min(5, sent.get("level").getAsInt())));
            language.addProperty("is_native", sent.get("level").getAsInt() >= 5);
            languages.add(language);
        }
        return languages;
    }

    /** The nationalities whose ids are sent, as the store lists them. */
    JsonArray nationalities(JsonObject value) {
        JsonArray nationalities = new JsonArray();
        for (String id : Store.strings(value, "nationalities")) {
            for (JsonObject n : store.list("nationalities")) {
                if (Store.str(n, "id").equals(id)) {
                    nationalities.add(n);
                }
            }
        }
        return nationalities;
    }

    private void personalInformation(JsonObject member, JsonObject value) {
        if (value == null) {
            value = new JsonObject();
        }
        member.addProperty("has_driving_licence", value.has("hasDrivingLicence") && value.get("hasDrivingLicence").getAsBoolean());
        member.addProperty("date_of_birth", day(Store.str(value, "birthDate")));
        member.add("nationalities", nationalities(value));
        JsonArray permits = new JsonArray();
        for (String key : Store.strings(value, "workPermits")) {
            for (JsonObject p : store.list("geographical_regions")) {
                if (Store.str(p, "code").equals(key) || Store.str(p, "id").equals(key)) {
                    permits.add(p);
                }
            }
        }
        member.add("work_permits", permits);
    }

    /**
     * The profile's completion after a save: a tenth more or less for each part the member filled in or emptied; the
     * profile is full once all ten parts are filled in, and no longer once one is emptied.
     */
    static void completion(JsonObject member, int before) {
        int filled = filled(member);
        member.addProperty("completion", Math.max(0, Math.min(100, member.get("completion").getAsInt() + (filled - before) * 10)));
        member.addProperty("is_full_profile", filled == 10 || filled >= before && member.get("is_full_profile").getAsBoolean());
    }

    /** How many of the profile's ten parts the member has filled in. */
    static int filled(JsonObject member) {
        int filled = 0;
        for (String text : List.of("avatar", "introduction", "date_of_birth", "phone")) {
            filled += Store.str(member, text).isEmpty() ? 0 : 1;
        }
        for (String list : List.of("experiences", "educations", "languages", "skills", "cvs")) {
            filled += member.has(list) && member.get(list).isJsonArray() && member.getAsJsonArray(list).size() > 0 ? 1 : 0;
        }
        filled += Store.str(member.getAsJsonObject("location"), "place_id").isEmpty() ? 0 : 1;
        return filled;
    }

    // ---- reference lists

    JsonObject place(String placeId) {
        for (JsonObject p : store.list("places")) {
            if (Store.str(p, "place_id").equals(placeId)) {
                // the app reads a location's id apart from its place_id, and sends that id back as the place (the location check)
                JsonObject place = p.deepCopy();
                place.addProperty("id", placeId);
                return place;
            }
        }
        return null;
    }

    private List<JsonObject> schools() {
        List<JsonObject> schools = new ArrayList<>();
        for (JsonObject o : store.organizations) {
            if ("school".equals(Store.str(o, "type"))) {
                schools.add(Store.visible(o).getAsJsonObject());
            }
        }
        return schools;
    }

    private void degrees(Call c) throws IOException {
        long school = c.longParam(1);
        JsonArray degrees = new JsonArray();
        for (JsonObject d : store.list("school_degrees")) {
            if (d.get("_school_id").getAsLong() == school) {
                degrees.add(Store.visible(d));
            }
        }
        c.result(degrees);
    }

    private void searchSkills(Call c) throws IOException {
        String keyword = String.valueOf(c.query("keyword")).trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject s : store.list("skills")) {
            if (!keyword.isEmpty() && Store.str(s, "name").toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(s);
            }
        }
        c.result(found);
    }

    /** Organizations whose name holds the keyword, as profiles (the experience editor's company search). */
    private void searchOrganizations(Call c) throws IOException {
        String keyword = String.valueOf(c.query("keyword")).trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject o : store.organizations) {
            if (!keyword.isEmpty() && Store.str(o, "name").toLowerCase(Locale.ROOT).contains(keyword)) {
                // as the app's Profile reads an organization
                JsonObject profile = new JsonObject();
                for (String field : List.of("id", "name", "short_name", "type", "slug", "avatar", "headline")) {
                    if (o.has(field)) {
                        profile.add(field, o.get(field));
                    }
                }
                found.add(profile);
            }
        }
        c.result(found);
    }
}
