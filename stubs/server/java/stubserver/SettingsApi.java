// Stands in for the main API's account settings endpoints (api.app.example): the member's own
// names, username and password; the notification settings (push and e-mail flags, the second
// e-mail, the job alerts' switches in one batch); and the objects a notification of the notification
// center is about.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

/** /api/{v}/members/settings: the signed-in member's first and last name, username and password. */
final class SettingsApi {
    private final Store store;

    SettingsApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route(MainApi.HOST, "POST", "/api/{v}/members/settings", this::accountSettings);
        s.route(MainApi.HOST, "GET", "/api/{v}/notifications-settings", this::notificationSettings);
        s.route(MainApi.HOST, "PUT", "/api/{v}/notifications-settings", this::editNotificationSettings);
        s.route(MainApi.HOST, "POST", "/api/{v}/members/use-second-email", this::useSecondEmail);
        s.route(MainApi.HOST, "PUT", "/api/{v}/saved-searches", this::editSavedSearches);
    }

    /**
     * Fields left out or empty keep their value. The username is the member's sign-in e-mail (the
     * app signs in with username = e-mail): a new one is the address to sign in with; one another
     * member has is refused.
     */
    private void accountSettings(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject body = c.json();
        String username = Store.str(body, "username").trim();
        for (JsonObject other : store.members) {
            if (other != member && !username.isEmpty() && username.equalsIgnoreCase(Store.str(other, "username"))) {
                c.error(422, "Unprocessable Entity", "username: This username is already taken.");
                return;
            }
        }
        if (!username.isEmpty()) {
            member.addProperty("username", username);
            member.addProperty("_email", username);
        }
        if (!Store.str(body, "firstName").isBlank()) {
            member.addProperty("first_name", Store.str(body, "firstName").trim());
        }
        if (!Store.str(body, "lastName").isBlank()) {
            member.addProperty("last_name", Store.str(body, "lastName").trim());
        }
        if (!Store.str(body, "password").isEmpty()) {
            member.addProperty("_password", Store.str(body, "password"));
        }
        c.result(Store.visible(member));
    }

    /** The push flags and the mail flags, each flag 1 (on) or 0 (off). */
    private static final String[] PUSH_FLAGS = {"job-application-update", "message", "connection-request", "newstag", "comment", "event-invitation"};
    private static final String[] MAIL_FLAGS = {"job-application-submitted", "job-application-update", "job-application-expiration",
        "weekly-newsletter", "message", "connection-accepted", "connection-request", "newstag", "share", "comment",
        "event-invitation", "event-update", "event-cancel", "event-reminder"};

    /** The member's notification settings, every flag on until the member changes it. */
    private static JsonObject settingsOf(JsonObject member) {
        if (!member.has("_notification_settings")) {
            JsonObject settings = new JsonObject();
            settings.add("notificationsPush", flags(PUSH_FLAGS));
            settings.add("notifications", flags(MAIL_FLAGS));
            settings.addProperty("use_email_2", false);
            member.add("_notification_settings", settings);
        }
        return member.getAsJsonObject("_notification_settings");
    }

    private static JsonObject flags(String[] names) {
        JsonObject o = new JsonObject();
        for (String name : names) {
            o.addProperty(name, 1);
        }
        return o;
    }

    /** GET notifications-settings. */
    private void notificationSettings(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member != null) {
            c.ok(settingsOf(member).deepCopy());
        }
    }

    /** PUT notifications-settings: the flags given (0 or 1) replace the member's; an unknown flag or another value is refused. */
    private void editNotificationSettings(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject body = c.json();
        JsonObject settings = settingsOf(member);
        for (String section : new String[] {"notificationsPush", "notifications"}) {
            if (!body.has(section)) {
                continue;
            }
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : body.getAsJsonObject(section).entrySet()) {
                int value = e.getValue().getAsInt();
                if (!settings.getAsJsonObject(section).has(e.getKey()) || (value != 0 && value != 1)) {
                    c.error(400, "Bad Request", section + "." + e.getKey() + ": unknown flag or value");
                    return;
                }
            }
        }
        for (String section : new String[] {"notificationsPush", "notifications"}) {
            if (body.has(section)) {
                body.getAsJsonObject(section).entrySet().forEach(e -> settings.getAsJsonObject(section).addProperty(e.getKey(), e.getValue().getAsInt()));
            }
        }
        c.ok(settings.deepCopy());
    }

    /** POST members/use-second-email: whether e-mails go to the member's second address. */
    private void useSecondEmail(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject body = c.json();
        if (!body.has("use_email_2")) {
            c.error(400, "Bad Request", "use_email_2 is required");
            return;
        }
        settingsOf(member).addProperty("use_email_2", body.get("use_email_2").getAsBoolean());
        c.ok(settingsOf(member).deepCopy());
    }

    /** PUT saved-searches: each of the member's saved searches in the batch takes its e-mail and push switches. */
    private void editSavedSearches(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonArray batch = c.json().getAsJsonArray("savedSearches");
        JsonArray result = new JsonArray();
        for (com.google.gson.JsonElement e : batch) {
            JsonObject given = e.getAsJsonObject();
            JsonObject search = byId(store.list("saved_searches"), given, "id");
            if (search == null || search.get("_member").getAsLong() != member.get("id").getAsLong()) {
                c.error(404, "Not Found", "No saved search " + given.get("id"));
                return;
            }
        }
        for (com.google.gson.JsonElement e : batch) {
            JsonObject given = e.getAsJsonObject();
            JsonObject search = byId(store.list("saved_searches"), given, "id");
            boolean push = given.has("pushAlert") && given.get("pushAlert").getAsBoolean();
            search.addProperty("alert", given.has("alert") && given.get("alert").getAsBoolean());
            search.addProperty("pushAlert", push);
            search.addProperty("push_notification", push);
            search.addProperty("push_alert", push);
            result.add(Store.visible(search));
        }
        JsonObject o = new JsonObject();
        o.add("savedSearches", result);
        c.ok(o);
    }

    private static JsonObject byId(java.util.List<JsonObject> list, JsonObject n, String field) {
        if (n.has(field)) {
            for (JsonObject o : list) {
                if (o.get("id").getAsLong() == n.get(field).getAsLong()) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The post a notification names, as a short post: id, content and its owner. */
    private static JsonObject post(Store store, JsonObject n) {
        JsonObject news = byId(store.list("news"), n, "_news_id");
        if (news == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", news.get("id").getAsLong());
        o.addProperty("content", Store.str(news, "content"));
        JsonObject owner = store.memberById(news.get("_owner_id").getAsLong());
        if (owner != null) {
            o.add("owner", Store.profile(owner));
        }
        return o;
    }

    /**
     * Adds to the notification o (as sent) what its kind is about, from the store: the post of a
     * tag or share, the comment and its post, the event and who invited, the album (without its
     * items, which the app fetches).
     */
    static void attach(Store store, JsonObject n, JsonObject o) {
        JsonObject from = n.has("_from_member_id") ? store.memberById(n.get("_from_member_id").getAsLong()) : null;
        switch (Store.str(n, "type")) {
            case "newstag":
            case "share":
                o.add(Store.str(n, "type").equals("share") ? "share" : "news", post(store, n));
                break;
            case "comment": {
                JsonObject comment = new JsonObject();
                comment.add("owner", from == null ? null : Store.profile(from));
                comment.add("news", post(store, n));
                o.add("comment", comment);
                break;
            }
            case "event_invitation": {
                JsonObject attendee = new JsonObject();
                attendee.add("event", Store.visible(byId(store.list("events"), n, "_event_id")));
                attendee.add("sender", from == null ? null : Store.profile(from));
                attendee.add("profile", Store.profile(store.memberById(n.get("_member_id").getAsLong())));
                o.add("attendee", attendee);
                break;
            }
            case "album_tag": {
                JsonObject album = byId(store.list("albums"), n, "_album_id");
                JsonObject shortAlbum = new JsonObject();
                for (String field : new String[] {"id", "title", "cover", "owner", "type", "creation_date"}) {
                    if (album.has(field)) {
                        shortAlbum.add(field, album.get(field));
                    }
                }
                JsonObject item = new JsonObject();
                item.add("album", shortAlbum);
                item.add("mentions", new JsonArray());
                o.add("album_item", item);
                break;
            }
            default:
                break;
        }
    }
}
