/*
 * Drives the feedback survey end to end against the server that AppTestSupport starts once for the
 * class. publish puts a campaign into Remote Config. The first test then signs in, opens the
 * drawer entry and answers both questions. It checks the analytics events, the stored campaign id,
 * and that a freshly launched Home no longer offers the entry. The second test skips Remote
 * Config: it builds a config object and launches the survey through Navigator's intent. first is
 * the depth-first search that reaches the survey's comment box.
 */
package com.calvaria.feat_in_app_feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeTabsTest;
import com.calvaria.model.feedback2.InAppFeedbackConfig;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * With a feedback campaign published in Remote Config, Home's drawer offers "Give us feedback",
 * which opens the survey of the campaign's template; the answers go to the analytics the code
 * calls and the campaign is kept as answered. An unknown template closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InAppFeedbackTest {

    /**
     * Runs once before every test of the class, so both tests and their Remote Config publish
     * share one server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Publishes Remote Config's template as its console does (the REST API's PUT of the project's remoteConfig). */
    private static void publish(String key, String value) throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL("https://firebaseremoteconfig.googleapis.com/v1/projects/calvaria-placeholder/remoteConfig").openConnection();
        put.setRequestMethod("PUT");
        // setDoOutput must be set before getOutputStream, which otherwise refuses to open a
        // request body.
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/json");
        // Builds {"parameters":{key:{"defaultValue":{"value":value}}}}, so the whole campaign JSON
        // travels as one escaped string value.
        com.google.gson.JsonObject template = new com.google.gson.JsonObject();
        com.google.gson.JsonObject parameters = new com.google.gson.JsonObject();
        com.google.gson.JsonObject parameter = new com.google.gson.JsonObject();
        com.google.gson.JsonObject defaultValue = new com.google.gson.JsonObject();
        defaultValue.addProperty("value", value);
        parameter.add("defaultValue", defaultValue);
        parameters.add(key, parameter);
        template.add("parameters", parameters);
        // Closing the stream finishes the body before getResponseCode sends the request and reads
        // the reply.
        try (OutputStream out = put.getOutputStream()) {
            out.write(template.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status but 200 fails here, rather than later as a missing drawer entry.
        assertEquals(200, put.getResponseCode());
    }

    @Test
    public void publishedCampaignIsAnsweredFromTheDrawer() throws Exception {
        // Campaign 7 and template 1 reappear below in the answer event, the submitted keys and the
        // stored campaign id.
        publish("in_app_feedback_config", "{\"feedback_available\":true,\"campaign_id\":7,\"template_id\":1,"
                + "\"first_question_title\":\"Did you find the job you were looking for?\","
                + "\"first_question_first_answer_value\":\"Yes, I did\",\"first_question_second_answer_value\":\"Not yet\","
                + "\"second_question_title\":\"What could we do better?\",\"second_question_hint\":\"Your suggestion\"}");
        SignInTest.signIn("alex.martin@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        View drawer = HomeTabsTest.openDrawer(home);
        // Waits for the entry rather than assuming the drawer is already filled when it opens.
        AppTestSupport.awaitText(drawer, "Give us feedback");
        AppTestSupport.tapText(drawer, "Give us feedback");

        InAppFeedbackActivity survey = AppTestSupport.follow(InAppFeedbackActivity.class);
        View root = survey.findViewById(android.R.id.content);
        AppTestSupport.awaitText(root, "Did you find the job you were looking for?");
        // The visible texts are the failure message, so a failing run shows what the screen held.
        assertTrue(AppTestSupport.visibleTexts(root).toString(), AppTestSupport.visibleTexts(root).containsAll(
                List.of("Yes, I did", "Not yet", "What could we do better?")));

        // The second answer is recorded as answer=no; exactly one event is expected for one tap.
        AppTestSupport.tapText(root, "Not yet");
        assertEquals(1, AppTestSupport.analytics("in_app_feedback_answer_selected").size());
        String selected = AppTestSupport.analytics("in_app_feedback_answer_selected").get(0);
        assertTrue(selected, selected.contains("answer=no") && selected.contains("campaign_id=7") && selected.contains("question_type=template_1_first_question"));

        // The comment box is the first EditText met depth-first under the content root.
        EditText comment = first(root, EditText.class);
        comment.setText("More jobs near Lyon");
        AppTestSupport.tapText(root, "Send");
        // the answers are sent once the screen's short delay has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        AppTestSupport.awaitText(root, "Thank you for your answers");
        String submitted = AppTestSupport.analytics("in_app_feedback_submitted").get(0);
        assertTrue(submitted, submitted.contains("template_1_first_answer=no") && submitted.contains("template_1_second_answer=More jobs near Lyon"));
        // The default of 0 makes a missing key fail against 7.
        assertEquals(7, RuntimeEnvironment.getApplication().getSharedPreferences("app_life_preferences", Context.MODE_PRIVATE)
                .getInt("last_in_app_campaign_answered_id", 0));

        // back on Home, the answered campaign is no longer offered
        survey.finish();
        AppTestSupport.closeAll();
        HomeActivity again = AppTestSupport.launch(HomeActivity.class, Navigator.homeIntent(RuntimeEnvironment.getApplication(), false));
        View drawerAgain = HomeTabsTest.openDrawer(again);
        // Waiting for another entry first makes sure the drawer is filled, so the absence checked
        // next is not just an unloaded list.
        AppTestSupport.awaitText(drawerAgain, "Account settings");
        assertFalse(AppTestSupport.visibleTexts(drawerAgain).contains("Give us feedback"));
    }

    /** A config whose template the app doesn't know closes the survey. */
    @Test
    public void unknownTemplateCloses() {
        // Built directly with a template number the survey does not handle; nothing is published.
        InAppFeedbackConfig config = new InAppFeedbackConfig(true, 8, 9, "A question", "Yes", "No", "Why?", "Tell us");
        InAppFeedbackActivity survey = AppTestSupport.launch(InAppFeedbackActivity.class,
                Navigator.inAppFeedbackIntent(RuntimeEnvironment.getApplication(), config));
        // isFinishing right after launch shows the activity finished itself while being created.
        assertTrue(survey.isFinishing());
    }

    /**
     * Pre-order: the view itself first, then each child in index order; null when nothing matches.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // The null lets the caller's loop go on to the next sibling.
        return null;
    }
}
