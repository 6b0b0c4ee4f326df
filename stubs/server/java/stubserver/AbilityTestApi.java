// Stands in for the app's ability test server (api-v.example, "miyagi"): whether a member may
// attempt a test (a cooldown after each finished attempt), attempts, answers scored per question
// and per group, the latest attempt.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The ability test's endpoints, as the app's AbilityTestService declares them. Its answers are bare JSON (no "result"). */
final class AbilityTestApi {
    static final String HOST = "api-v.example";

    private final Store store;

    AbilityTestApi(Store store) {
        this.store = store;
        // attempts of the seed are given as started minutes ago
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        for (JsonObject attempt : store.list("ability_attempts")) {
            attempt.addProperty("_started", now.minusMinutes(attempt.get("_started_minutes_ago").getAsLong()).toEpochSecond());
        }
    }

    void register(StubServer s) {
        s.route(HOST, "GET", "/miyagi/test/{test}/can_attempt", this::canAttempt);
        s.route(HOST, "POST", "/miyagi/attempt", this::createAttempt);
        s.route(HOST, "GET", "/miyagi/attempt/latest", this::latest);
        s.route(HOST, "GET", "/miyagi/attempt/{id}", this::attempt);
        s.route(HOST, "POST", "/miyagi/attempt/{id}/question/{question}", this::answer);
    }

    private void error(Call c, int status, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("title", message);
        o.addProperty("detail", message);
        c.respond(status, o);
    }

    private JsonObject test(long id) {
        for (JsonObject t : store.list("ability_tests")) {
            if (t.get("id").getAsLong() == id) {
                return t;
            }
        }
        return null;
    }

    /** The member's latest attempt at the test, or null. */
    private JsonObject latestOf(long memberId, long testId) {
        JsonObject latest = null;
        for (JsonObject a : store.list("ability_attempts")) {
            if (a.get("_member_id").getAsLong() == memberId && a.get("_test_id").getAsLong() == testId
                    && (latest == null || a.get("_started").getAsLong() >= latest.get("_started").getAsLong())) {
                latest = a;
            }
        }
        return latest;
    }

    /** Seconds until the member may attempt again: the test's cooldown after the latest finished attempt. */
    private long secondsBeforeNext(JsonObject test, JsonObject latest) {
        if (latest == null || !latest.get("completed").getAsBoolean()) {
            return 0;
        }
        long next = latest.get("_started").getAsLong() + test.get("_cooldown_days").getAsLong() * 86400;
        return Math.max(0, next - OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond());
    }

    /** The attempt as the app's Attempt reads it: its test's questions without their right answers, its results so far. */
    private JsonObject view(JsonObject attempt) {
        JsonObject o = Store.visible(attempt).getAsJsonObject();
        o.addProperty("time_started", Store.DATE_TIME.format(
                OffsetDateTime.ofInstant(java.time.Instant.ofEpochSecond(attempt.get("_started").getAsLong()), ZoneOffset.UTC)));
        JsonObject test = test(attempt.get("_test_id").getAsLong());
        JsonObject t = new JsonObject();
        t.addProperty("id", test.get("id").getAsLong());
        t.add("questions", Store.visible(test.getAsJsonArray("questions")));
        o.add("test", t);
        return o;
    }

    private void canAttempt(Call c) throws IOException {
        JsonObject test = test(Long.parseLong(c.param(0)));
        String member = c.query("member_id");
        if (test == null || member == null) {
            error(c, 404, "No such test");
            return;
        }
        JsonObject latest = latestOf(Long.parseLong(member), test.get("id").getAsLong());
        long wait = secondsBeforeNext(test, latest);
        JsonObject o = new JsonObject();
        o.addProperty("can_attempt", wait == 0);
        o.addProperty("time_before_next_attempt", wait);
        if (latest != null) {
            o.add("attempt", view(latest));
        } else {
            // no attempt yet: an empty one, started now
            JsonObject none = new JsonObject();
            none.addProperty("id", 0);
            none.addProperty("completed", false);
            none.addProperty("success", false);
            none.addProperty("score", 0);
            none.add("questions_results", new JsonArray());
            none.addProperty("time_started", Store.DATE_TIME.format(OffsetDateTime.now(ZoneOffset.UTC)));
            o.add("attempt", none);
        }
        c.ok(o);
    }

    /** POST attempt: a new attempt, refused while the cooldown after the latest finished one runs. */
    private void createAttempt(Call c) throws IOException {
        JsonObject body = c.json();
        JsonObject test = test(body.has("test_id") ? body.get("test_id").getAsLong() : 0);
        if (test == null || !body.has("member_id") || store.memberById(body.get("member_id").getAsLong()) == null) {
            error(c, 400, "A member and a test are required");
            return;
        }
        long memberId = body.get("member_id").getAsLong();
        if (secondsBeforeNext(test, latestOf(memberId, test.get("id").getAsLong())) > 0) {
            error(c, 403, "The next attempt is not allowed yet");
            return;
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("id", store.newId());
        attempt.addProperty("completed", false);
        attempt.addProperty("success", false);
        attempt.addProperty("score", 0);
        attempt.add("questions_results", new JsonArray());
        attempt.addProperty("_member_id", memberId);
        attempt.addProperty("_test_id", test.get("id").getAsLong());
        attempt.addProperty("_started", OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond());
        store.list("ability_attempts").add(attempt);
        c.ok(view(attempt));
    }

    private JsonObject attemptById(long id) {
        for (JsonObject a : store.list("ability_attempts")) {
            if (a.get("id").getAsLong() == id) {
                return a;
            }
        }
        return null;
    }

    private void attempt(Call c) throws IOException {
        JsonObject attempt = attemptById(c.longParam(0));
        if (attempt == null) {
            error(c, 404, "No such attempt");
            return;
        }
        c.ok(view(attempt));
    }

    private void latest(Call c) throws IOException {
        String member = c.query("member_id");
        JsonObject latest = member == null ? null : latestOf(Long.parseLong(member), c.intQuery("test_id", 1));
        if (latest == null) {
            error(c, 404, "No attempt yet");
            return;
        }
        c.ok(view(latest));
    }

    /**
     * POST an answer: the question scored (its points when the chosen answers are exactly the right
     * ones), its group's score so far; after the last question the attempt is completed, scored and
     * passed or failed.
     */
    private void answer(Call c) throws IOException {
        JsonObject attempt = attemptById(c.longParam(0));
        if (attempt == null) {
            error(c, 404, "No such attempt");
            return;
        }
        if (attempt.get("completed").getAsBoolean()) {
            error(c, 409, "The attempt is finished");
            return;
        }
        JsonObject test = test(attempt.get("_test_id").getAsLong());
        long questionId = c.longParam(1);
        JsonObject question = null;
        for (JsonElement q : test.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("id").getAsLong() == questionId) {
                question = q.getAsJsonObject();
            }
        }
        List<Long> chosen = Store.longs(c.json(), "selected_answers_ids");
        if (question == null || chosen.isEmpty()) {
            error(c, 400, "Unknown question or no answer");
            return;
        }
        Set<Long> right = new HashSet<>();
        for (JsonElement a : question.getAsJsonArray("answers")) {
            if (a.getAsJsonObject().get("_correct").getAsBoolean()) {
                right.add(a.getAsJsonObject().get("id").getAsLong());
            }
        }
        boolean success = right.equals(new HashSet<>(chosen));
        JsonArray results = attempt.getAsJsonArray("questions_results");
        for (int i = results.size() - 1; i >= 0; i--) {
            if (results.get(i).getAsJsonObject().get("question_id").getAsLong() == questionId) {
                results.remove(i);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", store.newId());
        result.addProperty("question_id", questionId);
        result.addProperty("score", success ? question.get("max_points").getAsInt() : 0);
        result.addProperty("success", success);
        result.addProperty("_group_id", question.get("group_id").getAsLong());
        results.add(result);
        // each result carries its group's score over the questions answered so far
        for (JsonElement r : results) {
            JsonObject each = r.getAsJsonObject();
            each.add("group_result", groupResult(test, results, each.get("_group_id").getAsLong()));
        }
        int score = 0;
        for (JsonElement r : results) {
            score += r.getAsJsonObject().get("score").getAsInt();
        }
        attempt.addProperty("score", score);
        if (results.size() == test.getAsJsonArray("questions").size()) {
            attempt.addProperty("completed", true);
            attempt.addProperty("success", score >= test.get("_pass_score").getAsInt());
        }
        c.ok(view(attempt));
    }

    private static JsonObject groupResult(JsonObject test, JsonArray results, long groupId) {
        int score = 0;
        int max = 0;
        for (JsonElement q : test.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("group_id").getAsLong() == groupId) {
                max += q.getAsJsonObject().get("max_points").getAsInt();
            }
        }
        for (JsonElement r : results) {
            if (r.getAsJsonObject().get("_group_id").getAsLong() == groupId) {
                score += r.getAsJsonObject().get("score").getAsInt();
            }
        }
        JsonObject o = new JsonObject();
        for (JsonElement g : test.getAsJsonArray("_groups")) {
            if (g.getAsJsonObject().get("id").getAsLong() == groupId) {
                o.add("group", g);
            }
        }
        // in points, as the results page shows it against the group's max points
        o.addProperty("score", score);
        o.addProperty("success", score * 2 >= max);
        return o;
    }
}
