/*
 * Tests the app feedback sheet, reached after signing in by handing Braze's in-app message manager
 * a modal message whose extras mark it as in_app_feedback. The shared helper waits for the sheet
 * fragment and its question text. The tests then take the No path, with a typed or blank comment,
 * or the Yes path to rating. They check the server's stored feedback, the started store intent,
 * the stored tracking event or the Analytics log. The server starts once for the class, so the
 * blank-comment test compares the feedback count against its own earlier reading.
 */
package com.calvaria.core.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.braze.models.inappmessage.InAppMessageModal;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Braze's in-app message "in_app_feedback" reaches Home (InAppFeedbackViewFactory hands its
 * text to the InAppFeedbackReceiver), which shows the app feedback sheet with the message as its
 * question; "No" asks for a comment, which is posted (app-feedbacks); "Yes" offers the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppFeedbackTest {

    /**
     * Used both as the message body and as the sheet's expected question, so the sheet must show
     * the message text as given.
     */
    private static final String QUESTION = "Do you enjoy the app?";

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /** Signs in, then Braze's server sends the feedback campaign's in-app message: Home shows the sheet. */
    private static View sheetFromBrazeMessage(String email) {
        SignInTest.signIn(email, "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        // what Braze's SDK does with a triggered in-app message its server sent
        InAppMessageModal message = new InAppMessageModal();
        message.setMessage(QUESTION);
        // With this extra set to in_app_feedback, the app shows its own sheet, which the wait
        // below finds by fragment tag.
        message.setExtras(Collections.singletonMap("calvaria_message_type", "in_app_feedback"));
        BrazeInAppMessageManager.getInstance().addInAppMessage(message);
        // One-element array so the lambda can store the fragment it finds, since a lambda may only
        // capture effectively final locals.
        Fragment[] sheet = new Fragment[1];
        AppTestSupport.await("the feedback sheet", () -> {
            sheet[0] = home.getSupportFragmentManager().findFragmentByTag("app_feedback_sheet");
            // The view check waits past the fragment being added until it has created its view,
            // which the text lookups need.
            return sheet[0] != null && sheet[0].getView() != null;
        });
        View view = sheet[0].getView();
        AppTestSupport.awaitText(view, QUESTION);
        return view;
    }

    @Test
    public void noLeadsToACommentThatIsPostedAndStored() {
        View sheet = sheetFromBrazeMessage("alex.martin@example.com");
        AppTestSupport.tapText(sheet, "No");
        AppTestSupport.awaitText(sheet, "Sorry to hear that. Tell us what we can do better.");
        EditText comment = sheet.findViewById(com.calvaria.R.id.comment_field);
        comment.setText("The job alerts come too late");
        AppTestSupport.tapText(sheet, "Send");
        // The toast list doubles as the failure message, showing what did appear.
        assertTrue(AppTestSupport.toastTexts().toString(), AppTestSupport.toastTexts().contains("Thank you for your feedback!"));

        JsonObject[] stored = new JsonObject[1];
        // The stored feedback is matched by its text and waited for, since it may arrive after the
        // toast.
        AppTestSupport.await("the feedback stored", () -> {
            for (com.google.gson.JsonElement e : AppTestSupport.storeList("app_feedbacks")) {
                if (e.getAsJsonObject().get("feedback").getAsString().equals("The job alerts come too late")) {
                    stored[0] = e.getAsJsonObject();
                }
            }
            return stored[0] != null;
        });
        // member_id 1 and language en are what the stored record must carry for the signed-in
        // member on this device's default language.
        assertEquals(1, stored[0].get("member_id").getAsLong());
        assertEquals("en", stored[0].get("device_language").getAsString());
    }

    /** Taps "Yes", then "Rate the app", and gives what the app started. */
    private static Intent rate(View sheet) {
        AppTestSupport.tapText(sheet, "Yes");
        AppTestSupport.awaitText(sheet, "Glad you like the app! Would you rate it on the store?");
        // Drains every intent already queued, such as those from signing in, so the next one read
        // is the store's.
        while (AppTestSupport.nextStarted() != null) {
            // what signing in started
        }
        AppTestSupport.tapText(sheet, "Rate the app");
        // Read once after the tap; null would mean the tap started nothing.
        Intent store = AppTestSupport.nextStarted();
        assertNotNull(store);
        return store;
    }

    @Test
    public void yesOpensThePlayStoreListing() {
        // the device's Play Store app, which opens market links
        ActivityInfo market = new ActivityInfo();
        // Registering the store's activity for that exact market intent makes it resolvable, so
        // the app starts it and the started intent carries the store's package as its component.
        market.name = "com.google.android.finsky.activities.MainActivity";
        market.packageName = "com.android.vending";
        market.applicationInfo = new ApplicationInfo();
        market.applicationInfo.packageName = "com.android.vending";
        ResolveInfo resolved = new ResolveInfo();
        resolved.activityInfo = market;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calvaria")), resolved);

        Intent store = rate(sheetFromBrazeMessage("alex.martin@example.com"));
        assertEquals("market://details?id=com.calvaria", store.getDataString());
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        // the app's tracking event for the rating, from the screen it was asked on
        AppTestSupport.await("the rating event", () -> {
            for (com.google.gson.JsonElement e : AppTestSupport.storeList("runnel_events")) {
                // Matched by type and by the text HomeActivity anywhere in the event's JSON, where
                // the screen the rating was asked on is recorded.
                if (e.getAsJsonObject().get("type").getAsString().equals("AppMaybeRated") && e.toString().contains("HomeActivity")) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Without the Play Store app, the listing opens on the web. */
    @Test
    public void withoutThePlayStoreTheWebListingOpens() {
        // No resolve info is registered here, so the market intent does not resolve and the app
        // falls back to the https listing.
        Intent store = rate(sheetFromBrazeMessage("alex.martin@example.com"));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calvaria", store.getDataString());
    }

    /** A blank comment is only tracked: nothing is posted. */
    @Test
    public void blankCommentIsNotPosted() {
        View sheet = sheetFromBrazeMessage("alex.martin@example.com");
        // Counted first, since feedbacks from earlier tests in the class can already be stored.
        int before = AppTestSupport.storeList("app_feedbacks").size();
        AppTestSupport.tapText(sheet, "No");
        AppTestSupport.tapText(sheet, "Send");
        // Runs the main looper's pending work so the tracking log line is written before the logs
        // are read; nothing is awaited here.
        shadowOf(Looper.getMainLooper()).idle();
        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            // Matches the submit event logged with an empty message and success=true: "message="
            // followed straight by a comma or closing brace, as in
            // "feedback_screen_submit_feedback {message=, success=true}"; (?s) lets . match across
            // line breaks.
            tracked |= item.msg.startsWith("feedback_screen_submit_feedback ") && item.msg.matches("(?s).*message=[,}].*") && item.msg.contains("success=true");
        }
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString(), tracked);
        JsonArray stored = AppTestSupport.storeList("app_feedbacks");
        // An unchanged count means the blank comment never reached the server's store.
        assertEquals(before, stored.size());
    }
}
