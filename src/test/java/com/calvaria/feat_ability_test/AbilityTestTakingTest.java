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

/** The ability test from the reminder's action: an attempt created, each question answered in turn, then the results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AbilityTestTakingTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** From the reminder's action, a member with no attempt starts the test: the attempt is stored, its first question shown; an answer is posted and the next question shown. */
    @Test
    public void startingTheTestCreatesAnAttemptAndShowsItsFirstQuestion() {
        SignInTest.signIn("noah.berg@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        Intent reminder = new Intent("action.ability_test_landing_page.open").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // the reminder's action opens the landing page (its intent filter)
        assertEquals(AbilityTestLandingPageActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(reminder, 0).activityInfo.name);
        AbilityTestLandingPageActivity landing = AppTestSupport.launch(AbilityTestLandingPageActivity.class, reminder);
        AppTestSupport.await("can_attempt", () -> landing.getBinding().getAbility() != null);
        assertTrue(landing.getBinding().getAbility().getCanAttempt());

        AppTestSupport.awaitText(landing.getWindow().getDecorView(), "Start the test");
        AppTestSupport.tapText(landing.getWindow().getDecorView(), "Start the test");
        AppTestSupport.await("an attempt", () -> AppTestSupport.storeList("ability_attempts").toString().contains("\"_member_id\":1602"));
        AbilityTestActivity test = AppTestSupport.follow(AbilityTestActivity.class);
        ProfileTestSupport.awaitText(test, "Question 1 of 3");
        ProfileTestSupport.awaitText(test, "What is 15% of 240?");

        // an answer chosen and "next": the answer posted, the second question shown
        answer(test, "36");
        AppTestSupport.await("the answer stored", () -> attemptOf(1602).toString().contains("\"question_id\":1681"));
        ProfileTestSupport.awaitText(test, "Question 2 of 3");
        ProfileTestSupport.awaitText(test, "Which number comes next: 2, 6, 18, 54, ...?");
        ProfileTestSupport.awaitText(test, "162");
    }

    /** After the last question the result page shows the attempt's results by group; the completion is kept. */
    @Test
    public void theLastAnswerOpensTheResultsByGroup() {
        SignInTest.signIn("lea.hoffmann@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        AbilityTestLandingPageActivity landing = AppTestSupport.launch(AbilityTestLandingPageActivity.class,
                new Intent("action.ability_test_landing_page.open").setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        AppTestSupport.awaitText(landing.getWindow().getDecorView(), "Start the test");
        AppTestSupport.tapText(landing.getWindow().getDecorView(), "Start the test");
        AbilityTestActivity test = AppTestSupport.follow(AbilityTestActivity.class);
        ProfileTestSupport.awaitText(test, "What is 15% of 240?");
        answer(test, "36");
        ProfileTestSupport.awaitText(test, "Question 2 of 3");
        answer(test, "108");
        ProfileTestSupport.awaitText(test, "Question 3 of 3");
        answer(test, "Short");

        AbilityTestResultPageActivity results = AppTestSupport.follow(AbilityTestResultPageActivity.class);
        // each group's score out of its questions' points: one of two numerical questions right, the verbal one right
        ProfileTestSupport.awaitText(results, "Numerical reasoning 10/20");
        ProfileTestSupport.awaitText(results, "Verbal reasoning 10/10");
        assertEquals("Ability test", ProfileTestSupport.<com.calvaria.feat_ability_test_result.binding.AbilityTestResultBinding>field(results, "binding").toolbar.getTitle().toString());
        JsonObject attempt = attemptOf(1603);
        assertTrue(attempt.get("completed").getAsBoolean());
        assertEquals(20, attempt.get("score").getAsInt());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app_life_preferences", Context.MODE_PRIVATE)
                .getBoolean("has_completed_the_ability_test", false));
        // its button closes the page
        AppTestSupport.tapText(results.getWindow().getDecorView(), "Close");
        assertTrue(results.isFinishing());
    }

    /** Taps the answer row showing the text, then the "next" button once it is enabled. */
    private static void answer(AbilityTestActivity test, String text) {
        View root = test.getWindow().getDecorView();
        AppTestSupport.await("the answer " + text, () -> AppTestSupport.withText(root, text) != null);
        AppTestSupport.tapText(root, text);
        View next = ProfileTestSupport.field(ProfileTestSupport.<Object>field(test, "binding"), "actionIcon");
        AppTestSupport.await("next enabled", next::isClickable);
        AppTestSupport.tapText(root, "Next");
    }

    /** The member's latest attempt in the store. */
    private static JsonObject attemptOf(long memberId) {
        JsonObject found = null;
        for (com.google.gson.JsonElement e : AppTestSupport.storeList("ability_attempts")) {
            if (e.getAsJsonObject().get("_member_id").getAsLong() == memberId) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }
}
