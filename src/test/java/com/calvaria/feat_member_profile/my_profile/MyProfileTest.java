/*
 * Opens My profile through Home's drawer using the shared support helpers, and checks it against
 * what the server stores. It covers the section texts, the incomplete-profile banner leading to
 * the CV editor, the status block leading to the completion dialog, and the visibility toggle,
 * which must both open its dialog and store allow_indexation as true. Texts are awaited rather
 * than read at once, because the profile binds data only after the activity starts.
 */
package com.calvaria.feat_member_profile.my_profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvaria.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My profile from Home's drawer shows the member's profile as the server holds it; its completion dialog; its visibility switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyProfileTest {

    /**
     * Runs once before any test of the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void drawerHeaderOpensMyProfileWithItsSections() {
        // Signs in, taps the drawer's "Hi Nora" greeting and waits for the first name on My
        // profile.
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        // awaitText matches any shown text containing the given one, so "SQL" also passes inside a
        // longer skills line.
        ProfileTestSupport.awaitText(profile, "Data engineer at Northwind Analytics");
        ProfileTestSupport.awaitText(profile, "September 2022 - now");
        ProfileTestSupport.awaitText(profile, "Ecole Superieure de Gestion");
        ProfileTestSupport.awaitText(profile, "Swedish");
        ProfileTestSupport.awaitText(profile, "SQL");
        ProfileTestSupport.awaitText(profile, "+46 70 123 45 67");
        ProfileTestSupport.awaitText(profile, "nora.lindqvist@example.com");
        assertTrue(ProfileTestSupport.shows(profile.getWindow().getDecorView(), "Your profile is incomplete"));
        // she has an introduction: its edit control shows, not its add control
        assertTrue(AppTestSupport.visibleTexts(profile.getWindow().getDecorView()).contains("Edit introduction"));
        assertFalse(AppTestSupport.visibleTexts(profile.getWindow().getDecorView()).contains("Add an introduction"));
        // the CV banner's button for an incomplete profile opens the CV editor
        AppTestSupport.tapText(profile.getWindow().getDecorView(), "Fill in from your CV");
        // The editor activity must host the CV fragment with its view created.
        ProfileTestSupport.editorOf(AppTestSupport.follow(com.calvaria.feat_member_profile_edition.EditMyProfileActivity.class),
                com.calvaria.feat_member_profile_edition.cvedit.EditCvFragment.class);
    }

    /** For a member who never took the ability test, the page shows once the profile is in, and its status opens the completion dialog. */
    @Test
    public void memberWithoutAbilityTestReachesTheCompletionDialog() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("noah.berg@example.com", "Noah");
        // The binding field frameFortyOne is read by reflection. The test waits until it is shown
        // and "Loading…" has gone, so the tap below lands on the loaded status.
        android.view.View status = ProfileTestSupport.field(profile.getBinding(), "frameFortyOne");
        AppTestSupport.await("the profile's status", status::isShown);
        AppTestSupport.await("no loading state", () -> !ProfileTestSupport.shows(profile.getWindow().getDecorView(), "Loading…"));
        AppTestSupport.tapText(status, "See how complete your profile is");
        AppTestSupport.await("the completion dialog", () -> profile.getSupportFragmentManager().findFragmentByTag("profile_completion_dialog") != null);
    }

    @Test
    public void visibilitySwitchAllowsIndexationAndExplainsIt() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("noah.berg@example.com", "Noah");
        // The binding's toggle is clicked directly.
        profile.getBinding().toggle.performClick();
        AppTestSupport.await("the indexation dialog", () -> profile.getSupportFragmentManager().findFragmentByTag("indexation_dialog") != null);
        // has is checked before get, so a record still without the key keeps the wait going
        // instead of throwing on a null element.
        AppTestSupport.await("indexation stored", () -> ProfileTestSupport.stored(1602).has("allow_indexation")
                && ProfileTestSupport.stored(1602).get("allow_indexation").getAsBoolean());
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("indexation_dialog");
    }
}
