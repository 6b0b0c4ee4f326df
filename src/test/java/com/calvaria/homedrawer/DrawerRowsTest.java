/*
 * Signs in and checks each row of Home's drawer by the intent that tapping it starts. The tap
 * helper empties the queue of started intents, opens the drawer again, taps the row and returns
 * the single new intent, so each check sees only its own row's result. Rows that open screens are
 * checked by class name. Share, support, contact, privacy and terms rows are checked by action,
 * data and extras. The test first asserts that rows hidden by build flavour, update state and
 * Remote Config defaults are missing.
 */
package com.calvaria.homedrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeTabsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each row of Home's drawer opens what its presenter method does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DrawerRowsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Taps the drawer's row and gives the intent the app started. */
    static Intent tap(HomeActivity home, String row) {
        // Empties the intents earlier taps started, so that the intent read after this tap can
        // only come from this row.
        while (AppTestSupport.nextStarted() != null) {
            // what earlier taps started
        }
        // The drawer is opened again before every row.
        View drawer = HomeTabsTest.openDrawer(home);
        AppTestSupport.tapText(drawer, row);
        Intent started = AppTestSupport.nextStarted();
        // Fails with the row's name when the tap started nothing.
        assertNotNull(row + " started nothing", started);
        return started;
    }

    static String target(Intent intent) {
        // Returns null for an implicit intent, which is why the chooser, mail and web rows are
        // checked by action instead.
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void eachRowOpensItsScreen() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        View drawer = HomeTabsTest.openDrawer(home);
        // the flavour is "prod": no developer settings; no pending update: no update check; Remote Config's default: no feedback
        assertFalse(AppTestSupport.visibleTexts(drawer).toString(), AppTestSupport.visibleTexts(drawer).contains("Developer settings"));
        assertFalse(AppTestSupport.visibleTexts(drawer).contains("Check for updates"));
        assertFalse(AppTestSupport.visibleTexts(drawer).contains("Give us feedback"));

        // Compares class names as strings, so the test doesn't need to import those activities.
        assertEquals("com.calvaria.feat_notification_center.InAppNotificationActivity", target(tap(home, "Notifications")));
        assertEquals("com.calvaria.settings.notifications.NotificationSettingsActivity", target(tap(home, "Notification settings")));
        assertEquals("com.calvaria.feat_account_settings.AccountSettingsActivity", target(tap(home, "Account settings")));

        // Sharing goes through a system chooser, with the real share intent wrapped in
        // EXTRA_INTENT.
        Intent share = tap(home, "Share the app");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://app.example/share"));

        // The support mail is a SENDTO with a mailto address, and its body starts with a prompt
        // for the problem.
        Intent support = tap(home, "Contact support");
        assertEquals(Intent.ACTION_SENDTO, support.getAction());
        assertEquals("mailto", support.getData().getScheme());
        assertTrue(support.getStringExtra(Intent.EXTRA_TEXT).startsWith("Please describe your problem"));
        // Only the action is checked for the contact row.
        Intent contact = tap(home, "Contact us");
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());

        // The privacy and terms rows open their pages as VIEW intents with fixed addresses.
        Intent privacy = tap(home, "Privacy policy");
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://www.careers.example/en/privacy-policy", privacy.getDataString());
        Intent terms = tap(home, "Terms and Conditions");
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://www.careers.example/en/terms-and-conditions", terms.getDataString());
        assertEquals("com.calvaria.feat_member_profile.my_profile.MyProfileActivity", target(tap(home, "See my profile")));
    }
}
