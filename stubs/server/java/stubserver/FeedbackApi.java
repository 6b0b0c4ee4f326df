// Stands in for the main API's app feedback endpoint (api.app.example) and for Firebase Remote
// Config's server (firebaseremoteconfig.googleapis.com): the values published in the project's
// template, which the app's Remote Config client fetches and activates.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * POST /api/{v}/app-feedbacks: the member's feedback kept in "app_feedbacks". Remote Config: PUT
 * remoteConfig publishes a template (its parameters' default values, kept in "remote_config"),
 * POST namespaces/firebase:fetch gives the published values as the app's entries.
 */
final class FeedbackApi {
    static final String REMOTE_CONFIG_HOST = "firebaseremoteconfig.googleapis.com";

    private final Store store;

    FeedbackApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.route(MainApi.HOST, "POST", "/api/{v}/app-feedbacks", this::appFeedback);
        s.route(REMOTE_CONFIG_HOST, "PUT", "/v1/projects/{project}/remoteConfig", this::publish);
        s.route(REMOTE_CONFIG_HOST, "POST", "/v1/projects/{project}/namespaces/firebase:fetch", this::fetch);
    }

    private void appFeedback(Call c) throws IOException {
        JsonObject member = store.member(c);
        if (member == null) {
            return;
        }
        JsonObject body = c.json();
        if (Store.str(body, "feedback").isBlank()) {
            c.error(422, "Unprocessable Entity", "feedback: This value should not be blank.");
            return;
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", store.newId());
        feedback.addProperty("member_id", member.get("id").getAsLong());
        feedback.addProperty("feedback", Store.str(body, "feedback"));
        feedback.addProperty("device", Store.str(body, "device"));
        feedback.addProperty("device_language", Store.str(body, "device_language"));
        store.list("app_feedbacks").add(feedback);
        c.result(feedback);
    }

    /** The template's parameters replace the published ones: {"parameters": {key: {"defaultValue": {"value": ...}}}}. */
    private void publish(Call c) throws IOException {
        JsonObject template = c.json();
        List<JsonObject> published = store.list("remote_config");
        published.clear();
        JsonObject parameters = template.has("parameters") ? template.getAsJsonObject("parameters") : new JsonObject();
        for (Map.Entry<String, JsonElement> parameter : parameters.entrySet()) {
            JsonObject value = new JsonObject();
            value.addProperty("key", parameter.getKey());
            value.addProperty("value", Store.str(parameter.getValue().getAsJsonObject().getAsJsonObject("defaultValue"), "value"));
            published.add(value);
        }
        c.ok(template);
    }

    /** The published values as entries; a project with none published has no template. */
    private void fetch(Call c) throws IOException {
        JsonObject answer = new JsonObject();
        List<JsonObject> published = store.list("remote_config");
        if (published.isEmpty()) {
            answer.addProperty("state", "NO_TEMPLATE");
        } else {
            JsonObject entries = new JsonObject();
            for (JsonObject value : published) {
                entries.addProperty(Store.str(value, "key"), Store.str(value, "value"));
            }
            answer.add("entries", entries);
            answer.addProperty("state", "UPDATE");
        }
        c.ok(answer);
    }
}
