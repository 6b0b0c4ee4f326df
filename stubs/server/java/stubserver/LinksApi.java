// Stands in for the link tracking server that the app's tracked links (e-mail and push campaigns) go
// through: each tracked link answers with a redirect to its target, as a click tracker does.
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

/** Tracked links: GET /l/{id} redirects to the link's target; unknown links are not found. */
final class LinksApi {
    static final String HOST = "www.careers.example";

    private final Store store;

    LinksApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route(HOST, "GET", "/l/{id}", this::follow);
    }

    private void follow(Call c) throws IOException {
        for (JsonObject link : store.list("tracked_links")) {
            if (Store.str(link, "id").equals(c.param(0))) {
                link.addProperty("_clicks", link.has("_clicks") ? link.get("_clicks").getAsInt() + 1 : 1);
                c.exchange.getResponseHeaders().set("Location", Store.str(link, "_target"));
                c.exchange.sendResponseHeaders(302, -1);
                return;
            }
        }
        c.error(404, "Not Found", "No link " + c.param(0));
    }
}
