package com.calvaria.feat_notification_center;

import static org.junit.Assert.assertEquals;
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

/** J1: the notification center from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NotificationCenterTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void notificationsShowMarkedReadAndOpenTheirTarget() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        AppTestSupport.tapText(HomeTabsTest.openDrawer(home), "Notifications");
        InAppNotificationActivity center = AppTestSupport.follow(InAppNotificationActivity.class);
        View screen = center.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, "Sam Okafor accepted your connection request");
        assertTrue("the page read marks them read", AppTestSupport.storeItem("notifications", 9001).get("_read").getAsBoolean());
        assertTrue(AppTestSupport.storeItem("notifications", 9002).get("_read").getAsBoolean());
        AppTestSupport.awaitText(screen, "Sam Okafor accepted your connection request");
        while (AppTestSupport.nextStarted() != null) {
            // the screens opened before
        }
        // the row's tap area holds its text
        View row = AppTestSupport.withText(screen, "Sam Okafor accepted your connection request");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        clickable(row).performClick();
        Intent profile = AppTestSupport.nextStarted();
        assertEquals("com.calvaria.feat_member_profile.profile.MemberProfileActivity", profile.getComponent().getClassName());
    }

    static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
