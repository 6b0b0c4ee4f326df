// Stands in for the app's tracking events service (api-s.careers.example, RunnelService): it keeps
// each event it is sent, as the service would record it.
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

/** POST /runnel/events: an event with its type, object and actor, kept in the store's "runnel_events". */
final class RunnelApi {
    static final String HOST = "api-s.careers.example";

    private final Store store;

    RunnelApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route(HOST, "POST", "/runnel/events", this::event);
    }

    private void event(Call c) throws IOException {
        JsonObject event = c.json();
        if (Store.str(event, "type").isEmpty() || !event.has("object") || !event.has("actor")) {
            c.error(400, "Bad Request", "An event needs a type, an object and an actor");
            return;
        }
        event.addProperty("_received_at", System.currentTimeMillis());
        store.list("runnel_events").add(event);
        c.ok(new JsonObject());
    }
}
