/*
 * Tests a member's connections list. From another member's profile, the "14 connections" link
 * opens the list, and a later page loads past the first rows. Tapping a row starts that member's
 * profile by slug.
 */
package com.calvaria.connections;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.MemberProfileTest;
import com.calvaria.feat_member_profile.profile.MemberProfileActivity;
import com.calvaria.inbox.InboxSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A member's connections, from the count on their profile, a page at a time; a row opens that member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ConnectionsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void connectionsListedPageByPage() {
        // Opened as alex.martin on the profile with slug elena-fontaine, whose connection count
        // reads 14.
        MemberProfileActivity profile = MemberProfileTest.openLink("alex.martin@example.com", "elena-fontaine");
        MemberProfileTest.tap(profile.getWindow().getDecorView(), "14 connections");
        ConnectionsActivity connections = AppTestSupport.follow(ConnectionsActivity.class);
        View screen = connections.getWindow().getDecorView();
        InboxSteps.shows(() -> screen, "Camille Durand");

        // the second page (past the first ten) comes in; the end of the list shows it
        RecyclerView list = InboxSteps.first(screen, RecyclerView.class);
        // At least 14 rows means a later page has loaded; the number matches the count on the
        // profile's link.
        AppTestSupport.await("the second page", () -> list.getAdapter().getItemCount() >= 14);
        // Scrolling to the last row lays it out, so its name can be found among the views.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        InboxSteps.shows(() -> screen, "Rita Santos");

        AppTestSupport.tapText(screen, "Rita Santos");
        Intent next = AppTestSupport.nextStarted();
        assertEquals(MemberProfileActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row starts the profile with its member's slug in the member_slug extra.
        assertEquals("rita-santos", next.getStringExtra("member_slug"));
    }
}
