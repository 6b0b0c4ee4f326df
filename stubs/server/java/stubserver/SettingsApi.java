// Stands in for the main API's account settings endpoints (api.app.example): the member's own
// names, username and password.
package stubserver;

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
    }

    /** Fields left out or empty keep their value; a username another member has is refused. */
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
}
