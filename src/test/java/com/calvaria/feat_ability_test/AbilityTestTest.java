package com.calvaria.feat_ability_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_ability_test_landing_page.AbilityTestLandingPageActivity;
import com.calvaria.feat_ability_test_result.AbilityTestResultPageActivity;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** G13-G15: the ability test's landing page (its cooldown gate and reminder), taking the test, its results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AbilityTestTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** G13: my profile's ability test section opens the landing page; a recent attempt holds the next one back, and a reminder is set. */
    @Test
    public void landingShowsTheCooldownAndSetsTheReminder() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        AppTestSupport.await("the ability test section", () -> profile.getBinding().topSection.primaryButton.isShown()
                || profile.getBinding().bottomSection.primaryButton.isShown());
        (profile.getBinding().topSection.primaryButton.isShown() ? profile.getBinding().topSection : profile.getBinding().bottomSection)
                .primaryButton.performClick();
        AbilityTestLandingPageActivity landing = AppTestSupport.follow(AbilityTestLandingPageActivity.class);
        AppTestSupport.await("can_attempt", () -> landing.getBinding().getAbility() != null);
        System.out.println("LANDING COOLDOWN " + AppTestSupport.visibleTexts(landing.getWindow().getDecorView()));
        assertFalse(landing.getBinding().getAbility().getCanAttempt());
        assertTrue(landing.getBinding().getAbility().getTimeBeforeNextAttempt() > 0);

        View remind = ProfileTestSupport.field(landing.getBinding(), "retryButton");
        AppTestSupport.await("the reminder button", remind::isShown);
        remind.performClick();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getNextScheduledAlarm() != null);
        assertTrue(landing.getPreferencesManager().getMiscPreferences().isAbilityTestReminderActive());
    }

    /** G14, G15: from the reminder's action, a member with no attempt takes the test: each answer posted, then the results by group. */
    @Test
    public void takingTheTestPostsEachAnswerAndShowsTheResults() {
        SignInTest.signIn("noah.berg@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        Intent reminder = new Intent("action.ability_test_landing_page.open").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        AbilityTestLandingPageActivity landing = AppTestSupport.launch(AbilityTestLandingPageActivity.class, reminder);
        AppTestSupport.await("can_attempt", () -> landing.getBinding().getAbility() != null);
        System.out.println("LANDING OPEN " + AppTestSupport.visibleTexts(landing.getWindow().getDecorView()));
        assertTrue(landing.getBinding().getAbility().getCanAttempt());

        View start = ProfileTestSupport.field(landing.getBinding(), "primaryButton");
        AppTestSupport.await("the start button", start::isShown);
        start.performClick();
        AbilityTestActivity test = AppTestSupport.follow(AbilityTestActivity.class);
        answer(test, "What is 15% of 240?", "36");
        answer(test, "Which number comes next: 2, 6, 18, 54, ...?", "108");
        answer(test, "Pick the word closest in meaning to 'brief'.", "Short");

        AbilityTestResultPageActivity results = AppTestSupport.follow(AbilityTestResultPageActivity.class);
        ProfileTestSupport.awaitText(results, "Numerical reasoning");
        System.out.println("RESULTS " + AppTestSupport.visibleTexts(results.getWindow().getDecorView()));
        ProfileTestSupport.awaitText(results, "Verbal reasoning");

        JsonObject attempt = null;
        for (com.google.gson.JsonElement e : AppTestSupport.storeList("ability_attempts")) {
            if (e.getAsJsonObject().get("_member_id").getAsLong() == 1602) {
                attempt = e.getAsJsonObject();
            }
        }
        assertTrue(attempt.get("completed").getAsBoolean());
        assertEquals(20, attempt.get("score").getAsInt());
        assertEquals(3, attempt.getAsJsonArray("questions_results").size());
    }

    /** Shows the question, taps the answer and the next button; waits for the next question or the end. */
    private static void answer(AbilityTestActivity test, String question, String answer) {
        ProfileTestSupport.awaitText(test, question);
        View row = AppTestSupport.withText(test.getWindow().getDecorView(), answer);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Object binding = ProfileTestSupport.field(test, "binding");
        ProfileTestSupport.tap(binding, "actionIcon");
        AppTestSupport.await("the answer posted", () -> test.isFinishing() || !ProfileTestSupport.shows(test.getWindow().getDecorView(), question));
    }
}
