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

/** G14: the ability test from the reminder's action: an attempt created for the member, its first question shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AbilityTestTakingTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** G14: from the reminder's action, a member with no attempt starts the test: the attempt is stored and its first question shown. */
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

        View start = ProfileTestSupport.field(landing.getBinding(), "primaryButton");
        AppTestSupport.await("the start button", start::isShown);
        start.performClick();
        AppTestSupport.await("an attempt", () -> AppTestSupport.storeList("ability_attempts").toString().contains("\"_member_id\":1602"));
        AbilityTestActivity test = AppTestSupport.follow(AbilityTestActivity.class);
        ProfileTestSupport.awaitText(test, "Question 1 of 3");
        ProfileTestSupport.awaitText(test, "What is 15% of 240?");
    }
}
