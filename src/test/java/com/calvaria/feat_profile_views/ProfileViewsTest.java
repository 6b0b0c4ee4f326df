/*
 * Opens My profile as a signed-in member, follows its "4 followers" counter to the profile views
 * screen, and checks that each viewer row shows the member's standing with that viewer. Tapping
 * Connect on a row must switch that row to Pending and must add a connection request to the stored
 * member.
 */
package com.calvaria.feat_profile_views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.inbox.InboxSteps;

import com.google.gson.JsonPrimitive;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Who viewed my profile, from My profile's first counter (the number of viewers), each with
 * where the member stands with them; connecting from a row sends the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProfileViewsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void viewersListedAndConnectFromARow() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("alex.martin@example.com", "Alex");
        ProfileTestSupport.awaitText(profile, "4 followers");
        AppTestSupport.tapText(profile.getWindow().getDecorView(), "4 followers");
        ProfileViewsActivity views = AppTestSupport.follow(ProfileViewsActivity.class);
        // The counter's number reaches the screen as the profile_views_count extra; a missing
        // extra reads as 0 and fails this check.
        assertEquals(4, views.getIntent().getIntExtra("profile_views_count", 0));
        View screen = views.getWindow().getDecorView();
        InboxSteps.shows(() -> screen, "Hugo Lambert");
        InboxSteps.shows(() -> screen, "Nina Petrova");
        // Each row's button text shows the member's standing with that viewer: Message for one
        // row, Pending for another.
        assertNotNull(AppTestSupport.withText(InboxSteps.row(screen, "Elena Fontaine"), "Message"));
        assertNotNull(AppTestSupport.withText(InboxSteps.row(screen, "Priya Nair"), "Pending"));

        View hugo = InboxSteps.row(screen, "Hugo Lambert");
        AppTestSupport.tapText(hugo, "Connect");
        // The row is looked up again on each poll instead of reusing hugo.
        InboxSteps.shows(() -> InboxSteps.row(screen, "Hugo Lambert"), "Pending");
        // Waits until member 2007's _connection_requests array contains the JSON number 1.
        AppTestSupport.await("the request stored",
                () -> InboxSteps.stored("members", 2007).getAsJsonArray("_connection_requests").contains(new JsonPrimitive(1)));
    }
}
