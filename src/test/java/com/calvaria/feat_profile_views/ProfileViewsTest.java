package com.calvaria.feat_profile_views;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.inbox.InboxSteps;

import com.google.gson.JsonPrimitive;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * F3: who viewed my profile, each with where the member stands with them; connecting from a row
 * sends the request. The screen is opened as My profile's views counter opens it, with the count of
 * views that the screen reads (profile_views_count) and that counter's intent does not carry yet.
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
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        ProfileViewsActivity views = AppTestSupport.launch(ProfileViewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileViewsActivity.class).putExtra("profile_views_count", 4));
        View screen = views.getWindow().getDecorView();
        InboxSteps.shows(() -> screen, "Hugo Lambert");
        InboxSteps.shows(() -> screen, "Nina Petrova");
        assertNotNull(AppTestSupport.withText(InboxSteps.row(screen, "Lea Fontaine"), "Message"));
        assertNotNull(AppTestSupport.withText(InboxSteps.row(screen, "Priya Nair"), "Pending"));

        View hugo = InboxSteps.row(screen, "Hugo Lambert");
        InboxSteps.row(hugo, "Connect").performClick();
        InboxSteps.shows(() -> InboxSteps.row(screen, "Hugo Lambert"), "Pending");
        AppTestSupport.await("the request stored",
                () -> InboxSteps.stored("members", 2007).getAsJsonArray("_connection_requests").contains(new JsonPrimitive(1)));
    }
}
