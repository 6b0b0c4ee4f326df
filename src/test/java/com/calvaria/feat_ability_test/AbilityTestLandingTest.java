package com.calvaria.feat_ability_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

/** The ability test's landing page from my profile: its cooldown gate and the reminder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AbilityTestLandingTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** My profile's ability test section opens the landing page; a recent attempt holds the next one back, and a reminder is set. */
    @Test
    public void landingShowsTheCooldownAndSetsTheReminder() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        // Nora took the test: the section offers it again
        AppTestSupport.awaitText(profile.getWindow().getDecorView(), "Take the test again");
        AppTestSupport.tapText(profile.getWindow().getDecorView(), "Take the test again");
        AbilityTestLandingPageActivity landing = AppTestSupport.follow(AbilityTestLandingPageActivity.class);
        View page = landing.getWindow().getDecorView();
        // Remind me tapped as soon as it shows
        AppTestSupport.awaitText(page, "Remind me");
        AppTestSupport.tapText(page, "Remind me");
        assertFalse(landing.getBinding().getAbility().getCanAttempt());
        assertTrue(landing.getBinding().getAbility().getTimeBeforeNextAttempt() > 0);
        // during the cooldown the page offers no start
        assertNull(AppTestSupport.visibleTexts(page).toString(), AppTestSupport.withText(page, "Start the test"));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getNextScheduledAlarm() != null);
        assertTrue(landing.getPreferencesManager().getMiscPreferences().isAbilityTestReminderActive());
    }
}
