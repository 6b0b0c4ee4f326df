package com.calvaria.feat_notification_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeTabsTest;
import com.calvaria.model.album.Album;
import com.calvaria.model.attendee.Event;
import com.calvaria.ui.custom.CalvariaBadgeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notification center from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NotificationCenterTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Robin has 22 notifications, 20 unread: the drawer's badge shows "9+"; the center reads them a
     * page of 20 at a time, marking each page read; each kind opens its target; back on Home the
     * badge is gone.
     */
    @Test
    public void notificationsPageMarkedReadOpenTheirTargetsAndTheBadgeFollows() {
        SignInTest.signIn("robin.lefevre@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        View drawer = HomeTabsTest.openDrawer(home);
        CalvariaBadgeView badge = badge(drawer);
        AppTestSupport.await("the unread count", () -> badge.getVisibility() == View.VISIBLE);
        assertTrue(AppTestSupport.visibleTexts(badge).contains("9+"));

        AppTestSupport.tapText(drawer, "Notifications");
        InAppNotificationActivity center = AppTestSupport.follow(InAppNotificationActivity.class);
        View screen = center.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, "Sam Okafor accepted your connection request");
        assertTrue(AppTestSupport.visibleTexts(screen).toString(), AppTestSupport.visibleTexts(screen).contains("Camille Durand mentioned you in a post"));
        assertTrue("the first page is read", AppTestSupport.storeItem("notifications", 21020).get("_read").getAsBoolean());

        // the last row of the first page in sight loads the second page, which is marked read in turn
        RecyclerView list = find(screen, RecyclerView.class);
        scrollTo(list, 19);
        AppTestSupport.await("the second page", () -> list.getAdapter().getItemCount() == 22);
        assertTrue(AppTestSupport.storeItem("notifications", 21022).get("_read").getAsBoolean());
        scrollTo(list, 21);
        AppTestSupport.awaitText(screen, "Recruiting Northwind shared your post");
        scrollTo(list, 0);
        AppTestSupport.awaitText(screen, "Sam Okafor accepted your connection request");

        while (AppTestSupport.nextStarted() != null) {
            // the screens opened before
        }
        assertEquals("com.calvaria.feat_member_profile.profile.MemberProfileActivity",
                target(tapRow(screen, "Sam Okafor accepted your connection request")).getComponent().getClassName());
        Intent post = target(tapRow(screen, "Camille Durand mentioned you in a post"));
        assertEquals("com.calvaria.post.PostActivity", post.getComponent().getClassName());
        assertEquals(7001L, post.getLongExtra("news_id", 0));
        Intent event = target(tapRow(screen, "Jonas Weber invited you to Northwind Data Night"));
        assertEquals("com.calvaria.feat_events.EventsActivity", event.getComponent().getClassName());
        assertEquals(19201L, ((Event) event.getParcelableExtra("event")).getId());
        // the notification's album has no items: the album is fetched first
        tapRow(screen, "Northwind Analytics tagged you in an album");
        Intent album = target(null);
        assertEquals("com.calvaria.feat_albums.album_details.AlbumActivity", album.getComponent().getClassName());
        Album fetched = album.getParcelableExtra("album");
        assertEquals(19101L, fetched.getAlbumId());
        assertEquals(3, fetched.getItemCount());
        Intent dashboard = target(tapRow(screen, "Your membership is confirmed"));
        assertEquals(HomeActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("action.job_dashboard.open", dashboard.getAction());

        // the invite entry
        AppTestSupport.tapText(screen, "Invite friends");
        AppTestSupport.await("the invite dialog", () -> center.getSupportFragmentManager().findFragmentByTag("invite_contacts_dialog") != null);

        // back on Home, every notification is read
        center.finish();
        AppTestSupport.resume(home);
        AppTestSupport.await("the badge gone", () -> badge.getVisibility() == View.GONE);
    }

    /** Scrolls the list to the position, and lets it lay out (a frame). */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Taps the row's words; gives null (the intent comes through target). */
    private static Intent tapRow(View screen, String text) {
        AppTestSupport.tapText(screen, text);
        return null;
    }

    /** The next screen the app starts. */
    private static Intent target(Intent ignored) {
        Intent[] started = new Intent[1];
        AppTestSupport.await("a screen started", () -> (started[0] = AppTestSupport.nextStarted()) != null);
        return started[0];
    }

    /** The badge of the drawer's Notifications row. */
    private static CalvariaBadgeView badge(View drawer) {
        return find((View) AppTestSupport.withText(drawer, "Notifications").getParent(), CalvariaBadgeView.class);
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
